/*
 * Wraps the store_coinpoint_form layout in an object with typed fields for six child views and the
 * root. The inflate overloads create the tree and pass it to bind. bind resolves each ID under the
 * root in order and throws naming the first one absent. Otherwise it constructs an instance whose
 * fields are all non-null.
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

public final class StoreCoinpointFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bBit;

  /**
   * Typed as an AndroidX CardView, so the view under this ID must be that class or a subclass.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private StoreCoinpointFormBinding(@NonNull RelativeLayout rootView, @NonNull Button bBit,
      @NonNull CardView card, @NonNull TextView coin, @NonNull TextView detail,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bBit = bBit;
    this.card = card;
    this.coin = coin;
    this.detail = detail;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCoinpointFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCoinpointFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root is returned and bound. The parent only
    // supplies layout params unless attachToParent asks for addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.store_coinpoint_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCoinpointFormBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which ID is reported when several are missing: b_bit first, title last.
      id = R.id.b_bit;
      Button bBit = ViewBindings.findChildViewById(rootView, id);
      if (bBit == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new StoreCoinpointFormBinding((RelativeLayout) rootView, bBit, card, coin, detail,
          icon, title);
    }
    // id still holds the failed lookup's ID. getResourceName gives its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
