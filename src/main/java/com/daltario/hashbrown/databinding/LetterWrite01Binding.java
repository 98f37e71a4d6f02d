/*
 * Binds the views of the letter_write_01 layout to typed public fields so that callers can reach
 * each child without looking it up themselves. A caller either inflates the layout through one of
 * the two inflate methods or hands an already inflated root to bind, and both paths end in bind.
 * Bind finds every required child by ID and then passes all of them to the private constructor. If
 * any child is absent, bind stops at the first missing one and throws, so an instance exists only
 * when all twenty-five views were found.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding, whose getRoot method exposes the layout's root view alongside the typed
 * child fields.
 */
public final class LetterWrite01Binding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the view it receives to RelativeLayout, so
   * letter_write_01 must have a RelativeLayout at its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child with the matching ID in letter_write_01, typed as bind
   * looked it up; once an instance exists, none of them is null.
   */
  @NonNull
  public final FlexboxLayout bAge;

  @NonNull
  public final EditText bArea;

  @NonNull
  public final EditText bFirstName;

  @NonNull
  public final FlexboxLayout bGender;

  @NonNull
  public final FlexboxLayout bGroup;

  @NonNull
  public final EditText bLastName;

  @NonNull
  public final Button bNext;

  @NonNull
  public final FlexboxLayout bTheme;

  @NonNull
  public final Button cAge;

  @NonNull
  public final Button cAnyone;

  @NonNull
  public final Button cArea;

  @NonNull
  public final Button cFirstName;

  @NonNull
  public final Button cGender;

  @NonNull
  public final Button cGroup;

  @NonNull
  public final Button cLastName;

  @NonNull
  public final Button cTheme;

  @NonNull
  public final TextView tAge;

  @NonNull
  public final TextView tAnyone;

  @NonNull
  public final TextView tArea;

  @NonNull
  public final TextView tFirstName;

  @NonNull
  public final TextView tGender;

  @NonNull
  public final TextView tGroup;

  @NonNull
  public final TextView tLastName;

  @NonNull
  public final TextView tTheme;

  @NonNull
  public final TextView textBase;

  /**
   * Private, so bind is the only way to build an instance; the constructor does no checks of its
   * own and relies on bind having rejected any missing view before calling it.
   */
  private LetterWrite01Binding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout bAge,
      @NonNull EditText bArea, @NonNull EditText bFirstName, @NonNull FlexboxLayout bGender,
      @NonNull FlexboxLayout bGroup, @NonNull EditText bLastName, @NonNull Button bNext,
      @NonNull FlexboxLayout bTheme, @NonNull Button cAge, @NonNull Button cAnyone,
      @NonNull Button cArea, @NonNull Button cFirstName, @NonNull Button cGender,
      @NonNull Button cGroup, @NonNull Button cLastName, @NonNull Button cTheme,
      @NonNull TextView tAge, @NonNull TextView tAnyone, @NonNull TextView tArea,
      @NonNull TextView tFirstName, @NonNull TextView tGender, @NonNull TextView tGroup,
      @NonNull TextView tLastName, @NonNull TextView tTheme, @NonNull TextView textBase) {
    this.rootView = rootView;
    this.bAge = bAge;
    this.bArea = bArea;
    this.bFirstName = bFirstName;
    this.bGender = bGender;
    this.bGroup = bGroup;
    this.bLastName = bLastName;
    this.bNext = bNext;
    this.bTheme = bTheme;
    this.cAge = cAge;
    this.cAnyone = cAnyone;
    this.cArea = cArea;
    this.cFirstName = cFirstName;
    this.cGender = cGender;
    this.cGroup = cGroup;
    this.cLastName = cLastName;
    this.cTheme = cTheme;
    this.tAge = tAge;
    this.tAnyone = tAnyone;
    this.tArea = tArea;
    this.tFirstName = tFirstName;
    this.tGender = tGender;
    this.tGroup = tGroup;
    this.tLastName = tLastName;
    this.tTheme = tTheme;
    this.textBase = textBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view that bind received, so it is the same object the inflate methods
    // created or the caller passed in.
    return rootView;
  }

  @NonNull
  public static LetterWrite01Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot derive layout parameters for the root from a
    // container, and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterWrite01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater build the root's layout
    // parameters from parent, while the return value stays the inflated root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.letter_write_01, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached and detached roots go through the same lookup, so both fail in the same way if the
    // layout lacks a view.
    return bind(root);
  }

  /**
   * Works on any view inflated from letter_write_01, not only one created by inflate; it throws
   * rather than returning null when the tree is incomplete.
   */
  @NonNull
  public static LetterWrite01Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the lookup.
    int id;
    // Every step stores its ID in id before searching, so after a break id names the view that was
    // not found; for example, if b_age is found but b_area is not, the block ends with id equal to
    // R.id.b_area and the remaining views are never searched.
    missingId: {
      id = R.id.b_age;
      FlexboxLayout bAge = ViewBindings.findChildViewById(rootView, id);
      if (bAge == null) {
        break missingId;
      }

      id = R.id.b_area;
      EditText bArea = ViewBindings.findChildViewById(rootView, id);
      if (bArea == null) {
        break missingId;
      }

      id = R.id.b_first_name;
      EditText bFirstName = ViewBindings.findChildViewById(rootView, id);
      if (bFirstName == null) {
        break missingId;
      }

      id = R.id.b_gender;
      FlexboxLayout bGender = ViewBindings.findChildViewById(rootView, id);
      if (bGender == null) {
        break missingId;
      }

      id = R.id.b_group;
      FlexboxLayout bGroup = ViewBindings.findChildViewById(rootView, id);
      if (bGroup == null) {
        break missingId;
      }

      id = R.id.b_last_name;
      EditText bLastName = ViewBindings.findChildViewById(rootView, id);
      if (bLastName == null) {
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

      id = R.id.c_age;
      Button cAge = ViewBindings.findChildViewById(rootView, id);
      if (cAge == null) {
        break missingId;
      }

      id = R.id.c_anyone;
      Button cAnyone = ViewBindings.findChildViewById(rootView, id);
      if (cAnyone == null) {
        break missingId;
      }

      id = R.id.c_area;
      Button cArea = ViewBindings.findChildViewById(rootView, id);
      if (cArea == null) {
        break missingId;
      }

      id = R.id.c_first_name;
      Button cFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cFirstName == null) {
        break missingId;
      }

      id = R.id.c_gender;
      Button cGender = ViewBindings.findChildViewById(rootView, id);
      if (cGender == null) {
        break missingId;
      }

      id = R.id.c_group;
      Button cGroup = ViewBindings.findChildViewById(rootView, id);
      if (cGroup == null) {
        break missingId;
      }

      id = R.id.c_last_name;
      Button cLastName = ViewBindings.findChildViewById(rootView, id);
      if (cLastName == null) {
        break missingId;
      }

      id = R.id.c_theme;
      Button cTheme = ViewBindings.findChildViewById(rootView, id);
      if (cTheme == null) {
        break missingId;
      }

      id = R.id.t_age;
      TextView tAge = ViewBindings.findChildViewById(rootView, id);
      if (tAge == null) {
        break missingId;
      }

      id = R.id.t_anyone;
      TextView tAnyone = ViewBindings.findChildViewById(rootView, id);
      if (tAnyone == null) {
        break missingId;
      }

      id = R.id.t_area;
      TextView tArea = ViewBindings.findChildViewById(rootView, id);
      if (tArea == null) {
        break missingId;
      }

      id = R.id.t_first_name;
      TextView tFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tFirstName == null) {
        break missingId;
      }

      id = R.id.t_gender;
      TextView tGender = ViewBindings.findChildViewById(rootView, id);
      if (tGender == null) {
        break missingId;
      }

      id = R.id.t_group;
      TextView tGroup = ViewBindings.findChildViewById(rootView, id);
      if (tGroup == null) {
        break missingId;
      }

      id = R.id.t_last_name;
      TextView tLastName = ViewBindings.findChildViewById(rootView, id);
      if (tLastName == null) {
        break missingId;
      }

      id = R.id.t_theme;
      TextView tTheme = ViewBindings.findChildViewById(rootView, id);
      if (tTheme == null) {
        break missingId;
      }

      id = R.id.text_base;
      TextView textBase = ViewBindings.findChildViewById(rootView, id);
      if (textBase == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LetterWrite01Binding((RelativeLayout) rootView, bAge, bArea, bFirstName, bGender,
          bGroup, bLastName, bNext, bTheme, cAge, cAnyone, cArea, cFirstName, cGender, cGroup,
          cLastName, cTheme, tAge, tAnyone, tArea, tFirstName, tGender, tGroup, tLastName, tTheme,
          textBase);
    }
    // getResourceName returns the full package:type/entry name of the ID, so in the example above
    // the message ends in id/b_area and points at the view that must be added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of producing a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
