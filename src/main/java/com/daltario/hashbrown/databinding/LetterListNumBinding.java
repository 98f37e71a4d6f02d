/*
 * Binds the letter_list_num layout, which has no letter_box: its RelativeLayout root holds a
 * letter_add CardView and two text views, letter_num and letter_num2. bind looks the three up in
 * that order, and inflate feeds it a freshly inflated root.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterListNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView letterAdd;

  @NonNull
  public final TextView letterNum;

  @NonNull
  public final TextView letterNum2;

  /**
   * letterNum and letterNum2 share the TextView type, so swapping them at the call in bind would
   * compile yet bind each field to the other view.
   */
  private LetterListNumBinding(@NonNull RelativeLayout rootView, @NonNull CardView letterAdd,
      @NonNull TextView letterNum, @NonNull TextView letterNum2) {
    this.rootView = rootView;
    this.letterAdd = letterAdd;
    this.letterNum = letterNum;
    this.letterNum2 = letterNum2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root rather than parent because attachToRoot is false; the manual
    // addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.letter_list_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListNumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // First lookup; if letter_add is absent the error names it even when both text views are
      // missing.
      id = R.id.letter_add;
      CardView letterAdd = ViewBindings.findChildViewById(rootView, id);
      if (letterAdd == null) {
        break missingId;
      }

      id = R.id.letter_num;
      TextView letterNum = ViewBindings.findChildViewById(rootView, id);
      if (letterNum == null) {
        break missingId;
      }

      id = R.id.letter_num2;
      TextView letterNum2 = ViewBindings.findChildViewById(rootView, id);
      if (letterNum2 == null) {
        break missingId;
      }

      // ClassCastException here if the root element is not a RelativeLayout.
      return new LetterListNumBinding((RelativeLayout) rootView, letterAdd, letterNum, letterNum2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
