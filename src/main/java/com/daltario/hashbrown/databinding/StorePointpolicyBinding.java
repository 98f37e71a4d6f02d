/*
 * Binds store_pointpolicy, a RelativeLayout root holding two card views, six text views named
 * name1 to name6, six named point1 to point6, and a LinearLayout under the top id. The inflate
 * methods produce the root and pass it to bind, which checks fifteen ids in a fixed order and
 * stops at the first one missing, naming it in a NullPointerException. Only after all fifteen
 * lookups succeed is the private constructor called, so every public field of a returned instance
 * refers to a view in this tree. The root fills two of the fields: rootView, read through getRoot,
 * and fbody.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class StorePointpolicyBinding implements ViewBinding {
  /**
   * Returned by getRoot; all other fields except fbody are found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * card and card2 must be CardView instances, or the cast on assignment in bind fails.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card2;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout fbody;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final TextView name6;

  /**
   * point1 to point6 are looked up only after all six name views, so a layout missing both a name
   * and a point view reports the name.
   */
  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final TextView point4;

  @NonNull
  public final TextView point5;

  @NonNull
  public final TextView point6;

  @NonNull
  public final LinearLayout top;

  private StorePointpolicyBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull CardView card2, @NonNull RelativeLayout fbody, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView name4,
      @NonNull TextView name5, @NonNull TextView name6, @NonNull TextView point1,
      @NonNull TextView point2, @NonNull TextView point3, @NonNull TextView point4,
      @NonNull TextView point5, @NonNull TextView point6, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.card = card;
    this.card2 = card2;
    this.fbody = fbody;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.point5 = point5;
    this.point6 = point6;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePointpolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePointpolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches in a separate step, so bind receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.store_pointpolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePointpolicyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id left on
    // the failed lookup.
    missingId: {
      // card is checked first, so a layout with none of these children reports card.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      // This cast runs after the two card lookups, so a missing card is reported before a root
      // that is not a RelativeLayout.
      RelativeLayout fbody = (RelativeLayout) rootView;

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name4;
      TextView name4 = ViewBindings.findChildViewById(rootView, id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.name5;
      TextView name5 = ViewBindings.findChildViewById(rootView, id);
      if (name5 == null) {
        break missingId;
      }

      id = R.id.name6;
      TextView name6 = ViewBindings.findChildViewById(rootView, id);
      if (name6 == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      TextView point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point5;
      TextView point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      id = R.id.point6;
      TextView point6 = ViewBindings.findChildViewById(rootView, id);
      if (point6 == null) {
        break missingId;
      }

      // top is checked last, so it is reported only when the other fourteen lookups have all
      // succeeded.
      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and fbody end up as the same object.
      return new StorePointpolicyBinding((RelativeLayout) rootView, card, card2, fbody, name1,
          name2, name3, name4, name5, name6, point1, point2, point3, point4, point5, point6, top);
    }
    // For example, if the cards and name1 to name6 resolve but point3 does not, id is R.id.point3
    // here, and the message ends with its resource name in package:id/point3 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
