/*
 * Binds the transparent layout, whose only required child is the RelativeLayout with ID body.
 * Inflation creates the tree and passes the root to bind. bind checks for body, casts the root to
 * RelativeLayout and returns a holder whose getRoot and body are two different views of that tree.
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

public final class TransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  private TransparentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that root is the layout's own top view; attaching
    // to parent, when asked, happens on the next line.
    View root = inflater.inflate(R.layout.transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single break, so reaching the lines after it always
    // means body was not found.
    missingId: {
      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      return new TransparentBinding((RelativeLayout) rootView, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
