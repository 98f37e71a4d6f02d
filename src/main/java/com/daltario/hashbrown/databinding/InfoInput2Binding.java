/*
 * Binds the info_input2 layout, resolving thirteen required views by ID below a RelativeLayout
 * root. The views are two Buttons, three FlexboxLayouts, an EditText, a RelativeLayout, a
 * ScrollView and five TextViews. Each inflate overload ends in bind, which checks the views one by
 * one in a fixed order. It returns a binding only when every view is present, and otherwise throws
 * a NullPointerException carrying the name of the first missing ID.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;

public final class InfoInput2Binding implements ViewBinding {
  /**
   * The view passed to bind, kept after casting to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aLanguage;

  @NonNull
  public final FlexboxLayout bGroup;

  @NonNull
  public final FlexboxLayout bLanguage;

  @NonNull
  public final EditText bLocation;

  @NonNull
  public final Button bNext;

  @NonNull
  public final FlexboxLayout bTheme;

  @NonNull
  public final RelativeLayout cNext;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tArea;

  @NonNull
  public final TextView tGroup;

  @NonNull
  public final TextView tLanguage;

  @NonNull
  public final TextView tNext;

  @NonNull
  public final TextView tTheme;

  /**
   * Private and called only from bind. Parameters are positional with repeated types (two Buttons,
   * three FlexboxLayouts, five TextViews), so a reordered argument list would compile but mislabel
   * views.
   */
  private InfoInput2Binding(@NonNull RelativeLayout rootView, @NonNull Button aLanguage,
      @NonNull FlexboxLayout bGroup, @NonNull FlexboxLayout bLanguage, @NonNull EditText bLocation,
      @NonNull Button bNext, @NonNull FlexboxLayout bTheme, @NonNull RelativeLayout cNext,
      @NonNull ScrollView scroll, @NonNull TextView tArea, @NonNull TextView tGroup,
      @NonNull TextView tLanguage, @NonNull TextView tNext, @NonNull TextView tTheme) {
    this.rootView = rootView;
    this.aLanguage = aLanguage;
    this.bGroup = bGroup;
    this.bLanguage = bLanguage;
    this.bLocation = bLocation;
    this.bNext = bNext;
    this.bTheme = bTheme;
    this.cNext = cNext;
    this.scroll = scroll;
    this.tArea = tArea;
    this.tGroup = tGroup;
    this.tLanguage = tLanguage;
    this.tNext = tNext;
    this.tTheme = tTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoInput2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a free-standing root: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation. Attachment happens through
    // addView, and for that the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_input2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoInput2Binding bind(@NonNull View rootView) {
    // id records the ID being searched for, so it identifies the failing view after a break. For
    // example, a_language and b_group present but b_language absent leaves id at R.id.b_language.
    int id;
    missingId: {
      // Each lookup's type comes from the local's declared type. A view of a different class under
      // the same ID throws ClassCastException here instead of taking the missing-view path.
      id = R.id.a_language;
      Button aLanguage = ViewBindings.findChildViewById(rootView, id);
      if (aLanguage == null) {
        break missingId;
      }

      id = R.id.b_group;
      FlexboxLayout bGroup = ViewBindings.findChildViewById(rootView, id);
      if (bGroup == null) {
        break missingId;
      }

      id = R.id.b_language;
      FlexboxLayout bLanguage = ViewBindings.findChildViewById(rootView, id);
      if (bLanguage == null) {
        break missingId;
      }

      id = R.id.b_location;
      EditText bLocation = ViewBindings.findChildViewById(rootView, id);
      if (bLocation == null) {
        break missingId;
      }

      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.b_theme;
      FlexboxLayout bTheme = ViewBindings.findChildViewById(rootView, id);
      if (bTheme == null) {
        break missingId;
      }

      id = R.id.c_next;
      RelativeLayout cNext = ViewBindings.findChildViewById(rootView, id);
      if (cNext == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.t_area;
      TextView tArea = ViewBindings.findChildViewById(rootView, id);
      if (tArea == null) {
        break missingId;
      }

      id = R.id.t_group;
      TextView tGroup = ViewBindings.findChildViewById(rootView, id);
      if (tGroup == null) {
        break missingId;
      }

      id = R.id.t_language;
      TextView tLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tLanguage == null) {
        break missingId;
      }

      id = R.id.t_next;
      TextView tNext = ViewBindings.findChildViewById(rootView, id);
      if (tNext == null) {
        break missingId;
      }

      id = R.id.t_theme;
      TextView tTheme = ViewBindings.findChildViewById(rootView, id);
      if (tTheme == null) {
        break missingId;
      }

      // The root cast to RelativeLayout succeeds only if the layout's top element is one; it runs
      // after all thirteen lookups have passed.
      return new InfoInput2Binding((RelativeLayout) rootView, aLanguage, bGroup, bLanguage,
          bLocation, bNext, bTheme, cNext, scroll, tArea, tGroup, tLanguage, tNext, tTheme);
    }
    // Converts the numeric ID of the first missing view into its resource name for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
