/*
 * Wraps the letter_reply_list_content layout so its two buttons, card, paper image and three text
 * views are typed final fields. inflate builds the view tree and passes it to bind. bind resolves
 * seven ids in order and constructs the binding only if every one is found; otherwise it throws,
 * naming the first missing view. getRoot returns the RelativeLayout that bind received.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterReplyListContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bSize;

  /**
   * CardView found under R.id.card_event.
   */
  @NonNull
  public final CardView cardEvent;

  @NonNull
  public final TextView letter;

  @NonNull
  public final TextView letterFrom;

  /**
   * ImageView found under R.id.letter_paper.
   */
  @NonNull
  public final ImageView letterPaper;

  @NonNull
  public final TextView letterTitle;

  @NonNull
  public final Button letterWrite;

  /**
   * Arguments are positional, and letter, letterFrom and letterTitle are all TextViews while bSize
   * and letterWrite are both Buttons. A swap among same-typed arguments compiles but binds the
   * wrong views.
   */
  private LetterReplyListContentBinding(@NonNull RelativeLayout rootView, @NonNull Button bSize,
      @NonNull CardView cardEvent, @NonNull TextView letter, @NonNull TextView letterFrom,
      @NonNull ImageView letterPaper, @NonNull TextView letterTitle, @NonNull Button letterWrite) {
    this.rootView = rootView;
    this.bSize = bSize;
    this.cardEvent = cardEvent;
    this.letter = letter;
    this.letterFrom = letterFrom;
    this.letterPaper = letterPaper;
    this.letterTitle = letterTitle;
    this.letterWrite = letterWrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterReplyListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterReplyListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent lets the root keep the width and height its XML declares; with a
    // null parent those attributes have nothing to build layout params from. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.letter_reply_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterReplyListContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Seven lookups run from b_size to letter_write; when several are absent, the earliest in this
    // order is the one reported.
    missingId: {
      id = R.id.b_size;
      Button bSize = ViewBindings.findChildViewById(rootView, id);
      if (bSize == null) {
        break missingId;
      }

      id = R.id.card_event;
      CardView cardEvent = ViewBindings.findChildViewById(rootView, id);
      if (cardEvent == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.letter_from;
      TextView letterFrom = ViewBindings.findChildViewById(rootView, id);
      if (letterFrom == null) {
        break missingId;
      }

      id = R.id.letter_paper;
      ImageView letterPaper = ViewBindings.findChildViewById(rootView, id);
      if (letterPaper == null) {
        break missingId;
      }

      id = R.id.letter_title;
      TextView letterTitle = ViewBindings.findChildViewById(rootView, id);
      if (letterTitle == null) {
        break missingId;
      }

      id = R.id.letter_write;
      Button letterWrite = ViewBindings.findChildViewById(rootView, id);
      if (letterWrite == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LetterReplyListContentBinding((RelativeLayout) rootView, bSize, cardEvent, letter,
          letterFrom, letterPaper, letterTitle, letterWrite);
    }
    // id still holds the failing lookup's value, e.g. R.id.letter_paper if letterPaper was null,
    // and getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
