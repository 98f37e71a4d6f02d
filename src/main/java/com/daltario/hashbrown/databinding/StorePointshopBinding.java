/*
 * Holds typed references to the views of the store_pointshop layout so callers can reach them
 * without their own lookups. Either inflate overload creates the layout and hands the new root to
 * bind. bind finds each required child by ID in a fixed order and constructs the holder only once
 * all seven are found. The root itself must be a RelativeLayout because bind casts it. Instances
 * are immutable after construction, and every field points at a view inside the one tree returned
 * by getRoot.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;

public final class StorePointshopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout bPoint;

  @NonNull
  public final Button bPolicy;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mypoint;

  @NonNull
  public final Button pointList;

  @NonNull
  public final ScrollView sc1;

  @NonNull
  public final TextView tPoint;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * child views is null.
   */
  private StorePointshopBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout bPoint,
      @NonNull Button bPolicy, @NonNull ImageView icon, @NonNull TextView mypoint,
      @NonNull Button pointList, @NonNull ScrollView sc1, @NonNull TextView tPoint) {
    this.rootView = rootView;
    this.bPoint = bPoint;
    this.bPolicy = bPolicy;
    this.icon = icon;
    this.mypoint = mypoint;
    this.pointList = pointList;
    this.sc1 = sc1;
    this.tPoint = tPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePointshopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own XML layout attributes are not turned into layout parameters,
    // so the container that later adds getRoot decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePointshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout
    // parameters. Attaching is done by hand below, which lets bind receive the layout's own root;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.store_pointshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePointshopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips the constructor
    // and falls through to the exception, with id still holding the ID that was not found. For
    // example, if b_point and b_policy are found but icon is not, id equals R.id.icon at the
    // throw.
    missingId: {
      id = R.id.b_point;
      FlexboxLayout bPoint = ViewBindings.findChildViewById(rootView, id);
      if (bPoint == null) {
        break missingId;
      }

      id = R.id.b_policy;
      Button bPolicy = ViewBindings.findChildViewById(rootView, id);
      if (bPolicy == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mypoint;
      TextView mypoint = ViewBindings.findChildViewById(rootView, id);
      if (mypoint == null) {
        break missingId;
      }

      id = R.id.point_list;
      Button pointList = ViewBindings.findChildViewById(rootView, id);
      if (pointList == null) {
        break missingId;
      }

      id = R.id.sc1;
      ScrollView sc1 = ViewBindings.findChildViewById(rootView, id);
      if (sc1 == null) {
        break missingId;
      }

      id = R.id.t_point;
      TextView tPoint = ViewBindings.findChildViewById(rootView, id);
      if (tPoint == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new StorePointshopBinding((RelativeLayout) rootView, bPoint, bPolicy, icon, mypoint,
          pointList, sc1, tPoint);
    }
    // Turns the numeric ID into its resource name so the message names the missing view; only the
    // first missing ID is reported, even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
