/*
 * Binds the notification layout's ten child views: five TextViews, noti10 to noti50, and five
 * Buttons, toggle10 to toggle50. Each field name is its ID with the underscore dropped, so noti_30
 * becomes noti30; renaming an ID in the layout renames the field. bind looks up all five noti IDs
 * first and then the toggles, and builds the binding only when all ten are present. Otherwise the
 * first missing ID is named in a NullPointerException.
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

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noti10;

  @NonNull
  public final TextView noti20;

  @NonNull
  public final TextView noti30;

  @NonNull
  public final TextView noti40;

  @NonNull
  public final TextView noti50;

  @NonNull
  public final Button toggle10;

  @NonNull
  public final Button toggle20;

  @NonNull
  public final Button toggle30;

  @NonNull
  public final Button toggle40;

  @NonNull
  public final Button toggle50;

  private NotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView noti10,
      @NonNull TextView noti20, @NonNull TextView noti30, @NonNull TextView noti40,
      @NonNull TextView noti50, @NonNull Button toggle10, @NonNull Button toggle20,
      @NonNull Button toggle30, @NonNull Button toggle40, @NonNull Button toggle50) {
    this.rootView = rootView;
    this.noti10 = noti10;
    this.noti20 = noti20;
    this.noti30 = noti30;
    this.noti40 = noti40;
    this.noti50 = noti50;
    this.toggle10 = toggle10;
    this.toggle20 = toggle20;
    this.toggle30 = toggle30;
    this.toggle40 = toggle40;
    this.toggle50 = toggle50;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and leaves the view detached, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root rather than parent, which inflate returns when it
    // attaches. Attaching is done by addView just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.noti_10;
      TextView noti10 = ViewBindings.findChildViewById(rootView, id);
      if (noti10 == null) {
        break missingId;
      }

      id = R.id.noti_20;
      TextView noti20 = ViewBindings.findChildViewById(rootView, id);
      if (noti20 == null) {
        break missingId;
      }

      id = R.id.noti_30;
      TextView noti30 = ViewBindings.findChildViewById(rootView, id);
      if (noti30 == null) {
        break missingId;
      }

      id = R.id.noti_40;
      TextView noti40 = ViewBindings.findChildViewById(rootView, id);
      if (noti40 == null) {
        break missingId;
      }

      id = R.id.noti_50;
      TextView noti50 = ViewBindings.findChildViewById(rootView, id);
      if (noti50 == null) {
        break missingId;
      }

      id = R.id.toggle_10;
      // The lookup result is cast to the declared type on assignment. A view with ID toggle_10
      // that is not a Button throws ClassCastException, not the missing-view message.
      Button toggle10 = ViewBindings.findChildViewById(rootView, id);
      if (toggle10 == null) {
        break missingId;
      }

      id = R.id.toggle_20;
      Button toggle20 = ViewBindings.findChildViewById(rootView, id);
      if (toggle20 == null) {
        break missingId;
      }

      id = R.id.toggle_30;
      Button toggle30 = ViewBindings.findChildViewById(rootView, id);
      if (toggle30 == null) {
        break missingId;
      }

      id = R.id.toggle_40;
      Button toggle40 = ViewBindings.findChildViewById(rootView, id);
      if (toggle40 == null) {
        break missingId;
      }

      id = R.id.toggle_50;
      Button toggle50 = ViewBindings.findChildViewById(rootView, id);
      if (toggle50 == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast.
      return new NotificationBinding((RelativeLayout) rootView, noti10, noti20, noti30, noti40,
          noti50, toggle10, toggle20, toggle30, toggle40, toggle50);
    }
    // This is reached only by a break, so id holds the first absent ID in order. If noti_50 and
    // toggle_10 are both missing, the message names noti_50, because all noti IDs are checked
    // before any toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
