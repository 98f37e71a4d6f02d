/*
 * Binds the setting_tnc layout, pairing four TextViews with four Buttons under a RelativeLayout
 * root. Both inflate overloads inflate R.layout.setting_tnc and delegate to bind. bind resolves
 * the eight views by ID in a set order and constructs the binding only after every one is found;
 * otherwise it throws a NullPointerException naming the first ID it could not find.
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

public final class SettingTncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tPoint;

  @NonNull
  public final TextView tPrivacy;

  @NonNull
  public final TextView tTerms;

  @NonNull
  public final TextView tUse;

  @NonNull
  public final Button vPoint;

  @NonNull
  public final Button vPrivacy;

  @NonNull
  public final Button vTerms;

  @NonNull
  public final Button vUse;

  /**
   * Private, so the only route to an instance is bind with a complete hierarchy; the arguments
   * follow the order of the lookups.
   */
  private SettingTncBinding(@NonNull RelativeLayout rootView, @NonNull TextView tPoint,
      @NonNull TextView tPrivacy, @NonNull TextView tTerms, @NonNull TextView tUse,
      @NonNull Button vPoint, @NonNull Button vPrivacy, @NonNull Button vTerms,
      @NonNull Button vUse) {
    this.rootView = rootView;
    this.tPoint = tPoint;
    this.tPrivacy = tPrivacy;
    this.tTerms = tTerms;
    this.tUse = tUse;
    this.vPoint = vPoint;
    this.vPrivacy = vPrivacy;
    this.vTerms = vTerms;
    this.vUse = vUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from parent while the
    // returned view is always the inflated root; addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTncBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each null result breaks out here with id set to the ID of that lookup.
    missingId: {
      id = R.id.t_point;
      TextView tPoint = ViewBindings.findChildViewById(rootView, id);
      if (tPoint == null) {
        break missingId;
      }

      id = R.id.t_privacy;
      TextView tPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tPrivacy == null) {
        break missingId;
      }

      id = R.id.t_terms;
      TextView tTerms = ViewBindings.findChildViewById(rootView, id);
      if (tTerms == null) {
        break missingId;
      }

      id = R.id.t_use;
      TextView tUse = ViewBindings.findChildViewById(rootView, id);
      if (tUse == null) {
        break missingId;
      }

      // All four TextViews are checked before any Button, so if both t_use and v_point are missing
      // the message names t_use.
      id = R.id.v_point;
      Button vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      id = R.id.v_privacy;
      Button vPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacy == null) {
        break missingId;
      }

      id = R.id.v_terms;
      Button vTerms = ViewBindings.findChildViewById(rootView, id);
      if (vTerms == null) {
        break missingId;
      }

      id = R.id.v_use;
      Button vUse = ViewBindings.findChildViewById(rootView, id);
      if (vUse == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new SettingTncBinding((RelativeLayout) rootView, tPoint, tPrivacy, tTerms, tUse,
          vPoint, vPrivacy, vTerms, vUse);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
