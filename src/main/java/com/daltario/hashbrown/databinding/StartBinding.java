/*
 * Wraps the start layout, whose only bound view is the root itself, which is exposed both as
 * getRoot() and as body. bind does no child lookups. It only checks for null and casts the given
 * view to ConstraintLayout.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltario.hashbrown.R;

public final class StartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout body;

  private StartBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    // Kept as an explicit check because no child lookup follows that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root's own type decides success here. Any ConstraintLayout is accepted, and anything
    // else throws ClassCastException.
    ConstraintLayout body = (ConstraintLayout) rootView;

    return new StartBinding((ConstraintLayout) rootView, body);
  }
}
