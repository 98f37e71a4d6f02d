/*
 * Binds store_point, a RelativeLayout root with a list view and two views whose ids are named for
 * a popup, a LinearLayout and a CardView. The inflate methods produce the root, and bind finds
 * point, popup_body and popup_main by id in that order and throws for the first one missing. The
 * private constructor runs only after all three succeed, so each field of a returned instance is
 * set.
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

public final class StorePointBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three views below are found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView point;

  @NonNull
  public final LinearLayout popupBody;

  /**
   * The view with id popup_main must be a CardView, or the cast on assignment in bind fails.
   */
  @NonNull
  public final CardView popupMain;

  private StorePointBinding(@NonNull RelativeLayout rootView, @NonNull ListView point,
      @NonNull LinearLayout popupBody, @NonNull CardView popupMain) {
    this.rootView = rootView;
    this.point = point;
    this.popupBody = popupBody;
    this.popupMain = popupMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.store_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePointBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the lookup that returned null.
    missingId: {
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

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type.
      return new StorePointBinding((RelativeLayout) rootView, point, popupBody, popupMain);
    }
    // For example, if point resolves but popup_body does not, popup_main is never looked up and
    // the message names popup_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
