/*
 * Binds the popup_language_form layout: an ImageView checkbox, TextViews text1 and text2, and
 * setR01, which is the RelativeLayout root itself. bind checks checkbox, text1 and text2 under the
 * root in that order and builds the binding only when all three exist. Otherwise it throws naming
 * the first absent ID.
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

public final class PopupLanguageFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final RelativeLayout setR01;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private PopupLanguageFormBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox,
      @NonNull RelativeLayout setR01, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.setR01 = setR01;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLanguageFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLanguageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's root; attaching happens just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_language_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLanguageFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The result is cast to ImageView on assignment, so a checkbox view of another widget type
      // throws ClassCastException instead of the missing-view message.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // setR01 is the root cast, not found by lookup, so it can never be the missing view. The
      // cast still throws if the root is not a RelativeLayout.
      RelativeLayout setR01 = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new PopupLanguageFormBinding((RelativeLayout) rootView, checkbox, setR01, text1,
          text2);
    }
    // If checkbox is present but text1 and text2 are both missing, the message names text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
