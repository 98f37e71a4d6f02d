/*
 * Binds the list_form layout, whose root view itself carries the ID set_r01. bind therefore needs
 * no child lookups, and getRoot and setR01 return the same RelativeLayout.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltario.hashbrown.R;

public final class ListFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout setR01;

  private ListFormBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout setR01) {
    this.rootView = rootView;
    this.setR01 = setR01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFormBinding bind(@NonNull View rootView) {
    // This binding makes no child lookups, so this check is the only guard on rootView. The
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    RelativeLayout setR01 = (RelativeLayout) rootView;
    return new ListFormBinding((RelativeLayout) rootView, setR01);
  }
}
