/*
 * Binds the sub_top layout: inflate builds the view tree and passes its root to bind, which looks
 * up the five required children by ID and wraps them with the root in an immutable holder. The
 * root must be a RelativeLayout. topBack is a separate RelativeLayout found inside it, distinct
 * from the root returned by getRoot. Any missing child stops binding with an exception naming that
 * child's resource ID.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class SubTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final Button reward;

  @NonNull
  public final Button shop;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final RelativeLayout topBack;

  private SubTopBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull Button reward, @NonNull Button shop, @NonNull TextView subTitle,
      @NonNull RelativeLayout topBack) {
    this.rootView = rootView;
    this.back = back;
    this.reward = reward;
    this.shop = shop;
    this.subTitle = subTitle;
    this.topBack = topBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater, because inflating with attach set to true returns
    // the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.sub_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, reward, shop, sub_title, top_back. The first one that fails
    // breaks out with id set to its ID, and later IDs are not checked.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.reward;
      Button reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.shop;
      Button shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.top_back;
      RelativeLayout topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new SubTopBinding((RelativeLayout) rootView, back, reward, shop, subTitle, topBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
