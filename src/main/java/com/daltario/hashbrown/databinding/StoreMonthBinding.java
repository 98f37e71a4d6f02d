/*
 * Binds store_month, a RelativeLayout root with one button and eight text views whose ids are
 * named for currency, month, content and name. The inflate methods turn the layout into a view
 * tree, and bind walks the nine ids in a fixed order, keeping the current id so that the first
 * absent view can be named in the exception. The root itself is never looked up by id; it is cast
 * to RelativeLayout only when the instance is built, after every lookup has passed.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class StoreMonthBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bBit;

  @NonNull
  public final TextView currency1;

  @NonNull
  public final TextView currency2;

  @NonNull
  public final TextView currency3;

  @NonNull
  public final TextView month1;

  @NonNull
  public final TextView month2;

  @NonNull
  public final TextView month3;

  @NonNull
  public final TextView tContent1;

  @NonNull
  public final TextView tName;

  private StoreMonthBinding(@NonNull RelativeLayout rootView, @NonNull Button bBit,
      @NonNull TextView currency1, @NonNull TextView currency2, @NonNull TextView currency3,
      @NonNull TextView month1, @NonNull TextView month2, @NonNull TextView month3,
      @NonNull TextView tContent1, @NonNull TextView tName) {
    this.rootView = rootView;
    this.bBit = bBit;
    this.currency1 = currency1;
    this.currency2 = currency2;
    this.currency3 = currency3;
    this.month1 = month1;
    this.month2 = month2;
    this.month3 = month3;
    this.tContent1 = tContent1;
    this.tName = tName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is never attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root; attaching afterwards with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.store_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMonthBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, carrying
    // the id of the failed lookup.
    missingId: {
      // b_bit is checked first, so a layout missing every child reports b_bit.
      id = R.id.b_bit;
      // The generic lookup is cast to Button on assignment, so a view with this id of another
      // class throws ClassCastException here rather than returning null.
      Button bBit = ViewBindings.findChildViewById(rootView, id);
      if (bBit == null) {
        break missingId;
      }

      id = R.id.currency1;
      TextView currency1 = ViewBindings.findChildViewById(rootView, id);
      if (currency1 == null) {
        break missingId;
      }

      id = R.id.currency2;
      TextView currency2 = ViewBindings.findChildViewById(rootView, id);
      if (currency2 == null) {
        break missingId;
      }

      id = R.id.currency3;
      TextView currency3 = ViewBindings.findChildViewById(rootView, id);
      if (currency3 == null) {
        break missingId;
      }

      id = R.id.month1;
      TextView month1 = ViewBindings.findChildViewById(rootView, id);
      if (month1 == null) {
        break missingId;
      }

      id = R.id.month2;
      TextView month2 = ViewBindings.findChildViewById(rootView, id);
      if (month2 == null) {
        break missingId;
      }

      id = R.id.month3;
      TextView month3 = ViewBindings.findChildViewById(rootView, id);
      if (month3 == null) {
        break missingId;
      }

      id = R.id.t_content1;
      TextView tContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tContent1 == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, so a missing child is reported before a
      // wrong root type is.
      return new StoreMonthBinding((RelativeLayout) rootView, bBit, currency1, currency2, currency3,
          month1, month2, month3, tContent1, tName);
    }
    // For example, if b_bit, the three currency views and month1 resolve but month2 does not, id
    // is R.id.month2 and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
