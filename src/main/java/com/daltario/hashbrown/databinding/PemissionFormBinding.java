/*
 * Binds the pemission_form layout: two TextViews, name01 and name02, and an ImageView,
 * pemissionIcon, all found under a RelativeLayout root. bind checks them in that order and builds
 * the binding only when all three exist. Otherwise it throws naming the first absent ID.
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

public final class PemissionFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name01;

  @NonNull
  public final TextView name02;

  @NonNull
  public final ImageView pemissionIcon;

  private PemissionFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView name01,
      @NonNull TextView name02, @NonNull ImageView pemissionIcon) {
    this.rootView = rootView;
    this.name01 = name01;
    this.name02 = name02;
    this.pemissionIcon = pemissionIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PemissionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PemissionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes root the layout's own root; when requested, the view is added to parent just
    // below, which then must not be null.
    View root = inflater.inflate(R.layout.pemission_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PemissionFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.name_01;
      TextView name01 = ViewBindings.findChildViewById(rootView, id);
      if (name01 == null) {
        break missingId;
      }

      id = R.id.name_02;
      TextView name02 = ViewBindings.findChildViewById(rootView, id);
      if (name02 == null) {
        break missingId;
      }

      // A missing icon is reported only when name_01 and name_02 both exist, since they are
      // checked first.
      id = R.id.pemission_icon;
      ImageView pemissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (pemissionIcon == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a RelativeLayout.
      return new PemissionFormBinding((RelativeLayout) rootView, name01, name02, pemissionIcon);
    }
    // A layout lacking only name_02 yields "Missing required view with ID: " followed by a name in
    // package:id/name_02 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
