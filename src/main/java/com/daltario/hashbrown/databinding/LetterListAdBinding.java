/*
 * Binds the letter_list_ad layout, whose root RelativeLayout holds a letter_box RelativeLayout;
 * both inflate overloads end in bind, which finds that child, wraps the pair and hands the root
 * back through getRoot.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterListAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout letterBox;

  private LetterListAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout letterBox) {
    this.rootView = rootView;
    this.letterBox = letterBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attachToRoot stays false and the attach is done by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.letter_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.letter_box;
      RelativeLayout letterBox = ViewBindings.findChildViewById(rootView, id);
      if (letterBox == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; binding any other root
      // type throws ClassCastException here.
      return new LetterListAdBinding((RelativeLayout) rootView, letterBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
