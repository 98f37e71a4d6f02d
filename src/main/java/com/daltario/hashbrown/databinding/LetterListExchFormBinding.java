/*
 * Binds the letter_list_exch_form layout: an inflate overload builds the view tree, bind looks up
 * nine required children by id in a fixed order, and the private constructor stores them with the
 * root in final fields. Because a missing child stops bind before any instance exists, every
 * public field of a built LetterListExchFormBinding is non-null and can be used directly; getRoot
 * returns the root for placing in a parent or list.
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

public final class LetterListExchFormBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns exactly the view bind was given.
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

  /**
   * Reached only from bind after all nine lookups succeed, so no argument here is null; parameters
   * follow the field order.
   */
  private LetterListExchFormBinding(@NonNull RelativeLayout rootView,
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
  public static LetterListExchFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params, so the root is sized by whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListExchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the result is always the inflated root
    // rather than parent; parent is passed only for layout params.
    View root = inflater.inflate(R.layout.letter_list_exch_form, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListExchFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Only the first absent id in this order is reported: with letter_date and rl_01 both
      // missing, the break comes at letter_date and rl_01 is never looked up.
      id = R.id.letter_banner;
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

      return new LetterListExchFormBinding((RelativeLayout) rootView, letterBanner, letterBox,
          letterDate, letterErase, letterObj, letterSelect, letterText, letterView, rl01);
    }
    // getResourceName turns the int id back into its full name, e.g. package:id/letter_date, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
