/*
 * Wraps a letter_list_reply_form layout with a RelativeLayout root and holds typed references to
 * nine of its child views. Both inflate overloads end in bind, which resolves every child by ID
 * and only then calls the private constructor. A caller can either inflate fresh views or pass an
 * already inflated root to bind, and getRoot returns whichever root was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterListReplyFormBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView letterBanner;

  @NonNull
  public final RelativeLayout letterBox;

  @NonNull
  public final TextView letterDate;

  @NonNull
  public final Button letterErase;

  @NonNull
  public final ImageView letterObj;

  @NonNull
  public final Button letterSelect;

  @NonNull
  public final TextView letterText;

  @NonNull
  public final ImageView letterView;

  @NonNull
  public final RelativeLayout rl01;

  private LetterListReplyFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView letterBanner, @NonNull RelativeLayout letterBox,
      @NonNull TextView letterDate, @NonNull Button letterErase, @NonNull ImageView letterObj,
      @NonNull Button letterSelect, @NonNull TextView letterText, @NonNull ImageView letterView,
      @NonNull RelativeLayout rl01) {
    this.rootView = rootView;
    this.letterBanner = letterBanner;
    this.letterBox = letterBox;
    this.letterDate = letterDate;
    this.letterErase = letterErase;
    this.letterObj = letterObj;
    this.letterSelect = letterSelect;
    this.letterText = letterText;
    this.letterView = letterView;
    this.rl01 = rl01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListReplyFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListReplyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but passing parent still lets it build layout
    // parameters from the parent's type. Attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.letter_list_reply_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListReplyFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its lookup, so a null result plus the break leaves id naming that
    // view for the message. Views are checked in this fixed order, and only the first missing one
    // is reported: if letter_date and rl_01 are both absent, the message names letter_date.
    missingId: {
      id = R.id.letter_banner;
      // findChildViewById returns a generic view that is cast to the declared type on assignment.
      // A view with this ID but another class therefore raises ClassCastException rather than
      // counting as missing.
      ImageView letterBanner = ViewBindings.findChildViewById(rootView, id);
      if (letterBanner == null) {
        break missingId;
      }

      id = R.id.letter_box;
      RelativeLayout letterBox = ViewBindings.findChildViewById(rootView, id);
      if (letterBox == null) {
        break missingId;
      }

      id = R.id.letter_date;
      TextView letterDate = ViewBindings.findChildViewById(rootView, id);
      if (letterDate == null) {
        break missingId;
      }

      id = R.id.letter_erase;
      Button letterErase = ViewBindings.findChildViewById(rootView, id);
      if (letterErase == null) {
        break missingId;
      }

      id = R.id.letter_obj;
      ImageView letterObj = ViewBindings.findChildViewById(rootView, id);
      if (letterObj == null) {
        break missingId;
      }

      id = R.id.letter_select;
      Button letterSelect = ViewBindings.findChildViewById(rootView, id);
      if (letterSelect == null) {
        break missingId;
      }

      id = R.id.letter_text;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      id = R.id.letter_view;
      ImageView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.rl_01;
      RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LetterListReplyFormBinding((RelativeLayout) rootView, letterBanner, letterBox,
          letterDate, letterErase, letterObj, letterSelect, letterText, letterView, rl01);
    }
    // Turns the numeric ID stored before the break into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
