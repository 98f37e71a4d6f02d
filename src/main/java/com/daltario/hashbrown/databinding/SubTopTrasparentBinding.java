/*
 * Gives typed access to the back button and subtitle text of the sub_top_trasparent layout.
 * Inflating creates the tree and hands its root to bind, which requires both children to exist and
 * the root to be a RelativeLayout before it builds the holder.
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

public final class SubTopTrasparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView subTitle;

  private SubTopTrasparentBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.back = back;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTopTrasparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot turn the root's XML layout attributes into layout
    // parameters, so whoever adds getRoot to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTopTrasparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_top_trasparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTopTrasparentBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks to the throw below, and id keeps the failing ID. So
    // if back exists but sub_title does not, the message names sub_title.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new SubTopTrasparentBinding((RelativeLayout) rootView, back, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
