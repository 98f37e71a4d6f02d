/*
 * Binds the permission layout: a Button agree, TextViews permit02 and version, a ScrollView
 * scroll, and body, which is the ConstraintLayout root itself rather than a child. bind looks up
 * agree, permit_02, scroll and version in that order under the root. It builds the binding only
 * when all four exist; otherwise the first absent ID is thrown by resource name.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class PermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agree;

  /**
   * body is the same object that getRoot returns, so changes through either act on one view.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TextView permit02;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView version;

  private PermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button agree,
      @NonNull ConstraintLayout body, @NonNull TextView permit02, @NonNull ScrollView scroll,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.agree = agree;
    this.body = body;
    this.permit02 = permit02;
    this.scroll = scroll;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's root rather than parent; attaching happens by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // body is taken from the root by cast instead of a lookup, because findChildViewById
      // searches only descendants and would never match the root. So body can never be the missing
      // view, but this cast throws for a root that is not a ConstraintLayout.
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = R.id.permit_02;
      TextView permit02 = ViewBindings.findChildViewById(rootView, id);
      if (permit02 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new PermissionBinding((ConstraintLayout) rootView, agree, body, permit02, scroll,
          version);
    }
    // A layout lacking only scroll gets past agree and permit_02, and the message ends in
    // id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
