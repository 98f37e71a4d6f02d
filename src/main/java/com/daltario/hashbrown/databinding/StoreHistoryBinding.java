/*
 * Wraps one inflated store_history layout and keeps typed references to its views, so callers need
 * no findViewById calls. Either inflate method loads the layout and hands its root to bind, which
 * looks up each required child by id and fails fast on the first one absent. Only bind calls the
 * private constructor, and only after every lookup has succeeded, so a returned instance has a
 * view in every field.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class StoreHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to get it and does no id lookup.
   */
  @NonNull
  public final RelativeLayout fbody;

  @NonNull
  public final ListView point;

  @NonNull
  public final LinearLayout popupBody;

  @NonNull
  public final CardView popupMain;

  @NonNull
  public final LinearLayout top;

  private StoreHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout fbody,
      @NonNull ListView point, @NonNull LinearLayout popupBody, @NonNull CardView popupMain,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.fbody = fbody;
    this.point = point;
    this.popupBody = popupBody;
    this.popupMain = popupMain;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so a container supplies no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches in a separate step, so bind gets the layout's own root and
    // not parent; when attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.store_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block leaves it on the first
    // missing view, in the order below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      RelativeLayout fbody = (RelativeLayout) rootView;

      id = R.id.point;
      ListView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.popup_body;
      LinearLayout popupBody = ViewBindings.findChildViewById(rootView, id);
      if (popupBody == null) {
        break missingId;
      }

      id = R.id.popup_main;
      CardView popupMain = ViewBindings.findChildViewById(rootView, id);
      if (popupMain == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new StoreHistoryBinding((RelativeLayout) rootView, fbody, point, popupBody, popupMain,
          top);
    }
    // Reached only through a break. For example, if point and popup_body are found but popup_main
    // is not, id is R.id.popup_main and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
