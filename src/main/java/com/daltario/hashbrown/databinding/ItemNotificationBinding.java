/*
 * Binds the item_notification layout: an ImageView, a TextView and a Button inside a
 * RelativeLayout root. Callers inflate through either overload or pass an existing tree to bind.
 * bind looks up the three children in order and throws on the first one that is absent.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button toggle;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView line,
      @NonNull TextView name, @NonNull Button toggle) {
    this.rootView = rootView;
    this.line = line;
    this.name = name;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's own root. When attachToParent is true the
    // root is then added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. Since id is set just before
    // each search, a tree with line and name but no toggle leaves id at R.id.toggle for the error
    // message.
    missingId: {
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toggle;
      Button toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException after the
      // three lookups succeed.
      return new ItemNotificationBinding((RelativeLayout) rootView, line, name, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
