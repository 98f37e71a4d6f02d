/*
 * Binds store_point_form, a RelativeLayout root holding an image view and two text views. The
 * inflate methods load the layout, and bind resolves icon, text1 and text2 by id, taking setR01
 * from the root itself. A missing child stops bind with a NullPointerException naming it;
 * otherwise the private constructor fills every field.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class StorePointFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id icon must be an ImageView, or the cast on assignment in bind fails.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Same RelativeLayout as rootView; it comes from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout setR01;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private StorePointFormBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout setR01, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.icon = icon;
    this.setR01 = setR01;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePointFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePointFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is the result; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.store_point_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePointFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is looked up first, so a layout missing every child reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a layout without icon throws NullPointerException
      // even when the root is not a RelativeLayout.
      RelativeLayout setR01 = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; both fields refer to the same object.
      return new StorePointFormBinding((RelativeLayout) rootView, icon, setR01, text1, text2);
    }
    // For example, with icon and text1 found but text2 absent, id is R.id.text2 and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
