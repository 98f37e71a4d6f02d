/*
 * Inflates or wraps the notice_list layout and binds its ListView listNotice and LinearLayout top
 * to fields. bind checks list_notice before top and runs the constructor only when both exist;
 * otherwise it throws naming the first absent ID.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class NoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listNotice;

  @NonNull
  public final LinearLayout top;

  private NoticeListBinding(@NonNull LinearLayout rootView, @NonNull ListView listNotice,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.listNotice = listNotice;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand below, so root is always the layout's
    // root and never parent.
    View root = inflater.inflate(R.layout.notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.list_notice;
      ListView listNotice = ViewBindings.findChildViewById(rootView, id);
      if (listNotice == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast. top is found beneath it, so top is a
      // separate, nested LinearLayout.
      return new NoticeListBinding((LinearLayout) rootView, listNotice, top);
    }
    // If both list_notice and top are missing, only list_notice is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
