/*
 * Binds the custom_progress layout: a GeometricProgressView and a TextView under a RelativeLayout
 * root. inflate builds the tree and passes it to bind, which looks up both children and throws if
 * either is absent. As a result, a returned binding never holds a null view.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class CustomProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GeometricProgressView progressView;

  @NonNull
  public final TextView textView1;

  private CustomProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull GeometricProgressView progressView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout parameters without
    // attaching it; attaching then happens through addView.
    View root = inflater.inflate(R.layout.custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. After a break it names the first missing view: if
    // progressView is found but textView1 is not, id is R.id.textView1.
    int id;
    missingId: {
      id = R.id.progressView;
      GeometricProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new CustomProgressBinding((RelativeLayout) rootView, progressView, textView1);
    }
    // getResourceName yields the full package:type/entry name, so the exception names the layout
    // ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
