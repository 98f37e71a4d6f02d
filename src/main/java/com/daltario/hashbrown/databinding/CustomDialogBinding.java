/*
 * Gives typed, non-null references to the views of the custom_dialog layout so callers need no
 * findViewById calls. Either inflate overload builds the view tree and hands it to bind, which
 * looks up the four required child views by ID and builds the binding. bind can also be called on
 * a tree inflated elsewhere. Fields are set once in the private constructor, and getRoot returns
 * the RelativeLayout that the layout's root has to be.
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

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alertbox;

  @NonNull
  public final RelativeLayout bb;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView mesgase;

  private CustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alertbox,
      @NonNull RelativeLayout bb, @NonNull CardView cardview, @NonNull TextView mesgase) {
    this.rootView = rootView;
    this.alertbox = alertbox;
    this.bb = bb;
    this.cardview = cardview;
    this.mesgase = mesgase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters. The view is added below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. Because id holds the ID last
    // tried, a tree with alertbox present but bb absent breaks out with id equal to R.id.bb, and
    // that name goes into the message.
    missingId: {
      id = R.id.alertbox;
      LinearLayout alertbox = ViewBindings.findChildViewById(rootView, id);
      if (alertbox == null) {
        break missingId;
      }

      id = R.id.bb;
      RelativeLayout bb = ViewBindings.findChildViewById(rootView, id);
      if (bb == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.mesgase;
      TextView mesgase = ViewBindings.findChildViewById(rootView, id);
      if (mesgase == null) {
        break missingId;
      }

      return new CustomDialogBinding((RelativeLayout) rootView, alertbox, bb, cardview, mesgase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
