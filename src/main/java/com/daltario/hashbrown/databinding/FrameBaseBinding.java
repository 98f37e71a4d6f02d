/*
 * Binds the frame_base layout, which has one required child, body, under a RelativeLayout root.
 * inflate builds the tree, and bind looks up body and throws with its resource name if it is
 * absent.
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

public final class FrameBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  private FrameBaseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBaseBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; the ID constant is used directly in both the
    // lookup and the error message.
    RelativeLayout body = ViewBindings.findChildViewById(rootView, R.id.body);
    if (body == null) {
      String missingId = rootView.getResources().getResourceName(R.id.body);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Succeeds only when the root view is a RelativeLayout; any other root throws
    // ClassCastException.
    return new FrameBaseBinding((RelativeLayout) rootView, body);
  }
}
