/*
 * Binds the logout layout, whose RelativeLayout root holds two buttons found by ID. inflate builds
 * the tree and hands the root to bind. If either button is missing, bind throws a
 * NullPointerException naming the first missing one instead of building a binding.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bLogout;

  @NonNull
  public final Button bSignout;

  private LogoutBinding(@NonNull RelativeLayout rootView, @NonNull Button bLogout,
      @NonNull Button bSignout) {
    this.rootView = rootView;
    this.bLogout = bLogout;
    this.bSignout = bSignout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since attaching calls parent.addView
   * on the view inflated without attaching.
   */
  @NonNull
  public static LogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.b_logout;
      Button bLogout = ViewBindings.findChildViewById(rootView, id);
      if (bLogout == null) {
        break missingId;
      }

      // Checked only after b_logout is found, so if both buttons are missing the message names
      // b_logout.
      id = R.id.b_signout;
      Button bSignout = ViewBindings.findChildViewById(rootView, id);
      if (bSignout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with another root type fails with a
      // ClassCastException.
      return new LogoutBinding((RelativeLayout) rootView, bLogout, bSignout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
