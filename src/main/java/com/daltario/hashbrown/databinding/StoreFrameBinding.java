/*
 * Wraps the store_frame layout in an object with typed fields for three buttons, three containers
 * and the root, with fbody aliased to the root. The inflate overloads build the tree and forward
 * it to bind. bind runs the child lookups in order and stops at the first missing ID. It returns
 * an instance only when all six children are found.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class StoreFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  /**
   * The same reference as rootView. It is not a child lookup.
   */
  @NonNull
  public final ConstraintLayout fbody;

  /**
   * The FrameLayout found under the root by the frameLayout ID.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout top;

  private StoreFrameBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull ConstraintLayout fbody,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linear, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.fbody = fbody;
    this.frameLayout = frameLayout;
    this.linear = linear;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is bound, not the parent, because attachToRoot is false. With
    // attachToParent true, a null parent makes the next addView call throw a NullPointerException.
    View root = inflater.inflate(R.layout.store_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFrameBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
      // found.
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // Cast without a lookup. A root of another type throws ClassCastException here, after the
      // three button lookups and before frameLayout.
      ConstraintLayout fbody = (ConstraintLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The same root cast is applied again for rootView, so fbody and getRoot() return one
      // object.
      return new StoreFrameBinding((ConstraintLayout) rootView, button1, button2, button3, fbody,
          frameLayout, linear, top);
    }
    // Builds the message from the name of the ID that failed, for example store_frame's top if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
