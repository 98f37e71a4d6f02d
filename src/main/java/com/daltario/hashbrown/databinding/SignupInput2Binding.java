/*
 * Wraps the signup_input2 layout in an object whose final fields point at fourteen of its views,
 * plus the root. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each required ID under the root and fails with the first ID it cannot find. It builds an
 * instance only after every lookup succeeds, so no field is ever null. Callers reach the views
 * through the fields and pass getRoot() to whatever displays the layout.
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

public final class SignupInput2Binding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout. getRoot hands it out, and it is the tree
   * every other field was found in.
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
  public final TextView signupMent03;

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
   * Private, so bind is the only way to get an instance. bind calls it only after all fourteen
   * lookups returned non-null.
   */
  private SignupInput2Binding(@NonNull RelativeLayout rootView, @NonNull Button aLanguage,
      @NonNull FlexboxLayout bGroup, @NonNull FlexboxLayout bLanguage, @NonNull EditText bLocation,
      @NonNull Button bNext, @NonNull FlexboxLayout bTheme, @NonNull RelativeLayout cNext,
      @NonNull ScrollView scroll, @NonNull TextView signupMent03, @NonNull TextView tArea,
      @NonNull TextView tGroup, @NonNull TextView tLanguage, @NonNull TextView tNext,
      @NonNull TextView tTheme) {
    this.rootView = rootView;
    this.aLanguage = aLanguage;
    this.bGroup = bGroup;
    this.bLanguage = bLanguage;
    this.bLocation = bLocation;
    this.bNext = bNext;
    this.bTheme = bTheme;
    this.cNext = cNext;
    this.scroll = scroll;
    this.signupMent03 = signupMent03;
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
  public static SignupInput2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent layout to build layout params from. Layout
    // attributes on the XML root are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the layout's own root, and bind would search the wrong tree. The parent is still passed so
    // that the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.signup_input2, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupInput2Binding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several IDs are missing, only the first one in this
      // sequence is reported. findChildViewById returns a generic type, so a view of the wrong
      // class under this ID fails the implicit cast with ClassCastException instead of reaching
      // the missing-ID path.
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

      id = R.id.signup_ment_03;
      TextView signupMent03 = ViewBindings.findChildViewById(rootView, id);
      if (signupMent03 == null) {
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

      // The root cast runs only after every lookup has passed. A root that is not a RelativeLayout
      // throws ClassCastException here, never the missing-view exception.
      return new SignupInput2Binding((RelativeLayout) rootView, aLanguage, bGroup, bLanguage,
          bLocation, bNext, bTheme, cNext, scroll, signupMent03, tArea, tGroup, tLanguage, tNext,
          tTheme);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:type/entry
    // form, e.g. com.daltario.hashbrown:id/b_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
