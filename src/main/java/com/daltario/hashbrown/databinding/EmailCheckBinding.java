/*
 * Binds the email_check layout by looking up eleven required child views by ID and holding them in
 * final public fields next to the RelativeLayout root. Both inflate overloads end in bind, which
 * also accepts a tree inflated elsewhere. Only bind calls the constructor, so every instance has
 * every view present. Lookups run in a fixed order and stop at the first absent ID, and that ID is
 * reported in a NullPointerException.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class EmailCheckBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bNext;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout cNext;

  @NonNull
  public final TextView emailMent;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView signwith1;

  @NonNull
  public final TextView signwith2;

  @NonNull
  public final TextView tNext;

  @NonNull
  public final LinearLayout top;

  /**
   * Private and reached only from bind after all lookups succeed. Arguments are positional, and
   * several share a type (three RelativeLayouts, four TextViews). Reordering them in the bind call
   * would still compile but would store views in the wrong fields.
   */
  private EmailCheckBinding(@NonNull RelativeLayout rootView, @NonNull Button bNext,
      @NonNull RelativeLayout box1, @NonNull RelativeLayout box2, @NonNull RelativeLayout cNext,
      @NonNull TextView emailMent, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull TextView signwith1, @NonNull TextView signwith2, @NonNull TextView tNext,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.box1 = box1;
    this.box2 = box2;
    this.cNext = cNext;
    this.emailMent = emailMent;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.signwith1 = signwith1;
    this.signwith2 = signwith2;
    this.tNext = tNext;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the flag is only acted on through addView below, which
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.email_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out leaves id on the failed view. For
    // example, b_next, box1 and box2 found but c_next missing ends with id equal to R.id.c_next.
    missingId: {
      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.c_next;
      RelativeLayout cNext = ViewBindings.findChildViewById(rootView, id);
      if (cNext == null) {
        break missingId;
      }

      id = R.id.email_ment;
      TextView emailMent = ViewBindings.findChildViewById(rootView, id);
      if (emailMent == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.signwith1;
      TextView signwith1 = ViewBindings.findChildViewById(rootView, id);
      if (signwith1 == null) {
        break missingId;
      }

      id = R.id.signwith2;
      TextView signwith2 = ViewBindings.findChildViewById(rootView, id);
      if (signwith2 == null) {
        break missingId;
      }

      id = R.id.t_next;
      TextView tNext = ViewBindings.findChildViewById(rootView, id);
      if (tNext == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Otherwise a ClassCastException
      // is thrown here, after every child lookup has passed.
      return new EmailCheckBinding((RelativeLayout) rootView, bNext, box1, box2, cNext, emailMent,
          icon1, icon2, signwith1, signwith2, tNext, top);
    }
    // Only reached through a break; the message carries the full resource name of the first
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
