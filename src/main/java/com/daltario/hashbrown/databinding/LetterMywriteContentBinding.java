/*
 * Gives typed access to seven named children of the letter_mywrite_content layout under a
 * RelativeLayout root: a CardView, three TextViews, two Buttons and an ImageView. The inflate
 * overloads build the view tree and defer to bind. bind resolves each child by ID in a fixed order
 * and either builds the final instance or throws, naming the first missing ID. All fields are
 * final and set once in the private constructor.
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

public final class LetterMywriteContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bSize;

  /**
   * Typed as the androidx CardView, so the layout's card_event element must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CardView cardEvent;

  @NonNull
  public final TextView letter;

  @NonNull
  public final TextView letterFrom;

  @NonNull
  public final ImageView letterPaper;

  @NonNull
  public final Button letterWrite;

  @NonNull
  public final TextView matching;

  private LetterMywriteContentBinding(@NonNull RelativeLayout rootView, @NonNull Button bSize,
      @NonNull CardView cardEvent, @NonNull TextView letter, @NonNull TextView letterFrom,
      @NonNull ImageView letterPaper, @NonNull Button letterWrite, @NonNull TextView matching) {
    this.rootView = rootView;
    this.bSize = bSize;
    this.cardEvent = cardEvent;
    this.letter = letter;
    this.letterFrom = letterFrom;
    this.letterPaper = letterPaper;
    this.letterWrite = letterWrite;
    this.matching = matching;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterMywriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterMywriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added through addView
    // instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.letter_mywrite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterMywriteContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run b_size, card_event, letter, letter_from, letter_paper, letter_write, matching.
    // If letter and matching are both absent, only letter is reported, because the break leaves at
    // the first null.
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

      id = R.id.letter_write;
      Button letterWrite = ViewBindings.findChildViewById(rootView, id);
      if (letterWrite == null) {
        break missingId;
      }

      id = R.id.matching;
      TextView matching = ViewBindings.findChildViewById(rootView, id);
      if (matching == null) {
        break missingId;
      }

      // Reached only with all seven children non-null; the root cast throws ClassCastException for
      // a root of another class.
      return new LetterMywriteContentBinding((RelativeLayout) rootView, bSize, cardEvent, letter,
          letterFrom, letterPaper, letterWrite, matching);
    }
    // Resolves the ID stored last before the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
