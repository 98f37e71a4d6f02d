/*
 * Binds the info_input1 layout by looking up fourteen required child views by ID under a
 * RelativeLayout root. The views are two FlexboxLayouts, two EditTexts, a Button, a
 * RelativeLayout, a ScrollView and seven TextViews. Both inflate overloads funnel into bind, and
 * only bind creates instances, so no field is ever null. Lookups go in a fixed order, and the
 * first missing ID ends the search with a NullPointerException naming that resource.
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

public final class InfoInput1Binding implements ViewBinding {
  /**
   * Root of the whole tree, exposed through getRoot; bind supplies it after casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout bAge;

  @NonNull
  public final EditText bFirstName;

  @NonNull
  public final FlexboxLayout bGender;

  @NonNull
  public final EditText bLastName;

  @NonNull
  public final Button bNext;

  @NonNull
  public final RelativeLayout cNext;

  @NonNull
  public final TextView email;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tAge;

  @NonNull
  public final TextView tEmail;

  @NonNull
  public final TextView tFirstName;

  @NonNull
  public final TextView tGender;

  @NonNull
  public final TextView tLastName;

  @NonNull
  public final TextView tNext;

  /**
   * Positional parameters, seven of them TextViews. Swapping two TextView arguments in the bind
   * call would compile yet bind the wrong views, so the order must match the field list.
   */
  private InfoInput1Binding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout bAge,
      @NonNull EditText bFirstName, @NonNull FlexboxLayout bGender, @NonNull EditText bLastName,
      @NonNull Button bNext, @NonNull RelativeLayout cNext, @NonNull TextView email,
      @NonNull ScrollView scroll, @NonNull TextView tAge, @NonNull TextView tEmail,
      @NonNull TextView tFirstName, @NonNull TextView tGender, @NonNull TextView tLastName,
      @NonNull TextView tNext) {
    this.rootView = rootView;
    this.bAge = bAge;
    this.bFirstName = bFirstName;
    this.bGender = bGender;
    this.bLastName = bLastName;
    this.bNext = bNext;
    this.cNext = cNext;
    this.email = email;
    this.scroll = scroll;
    this.tAge = tAge;
    this.tEmail = tEmail;
    this.tFirstName = tFirstName;
    this.tGender = tGender;
    this.tLastName = tLastName;
    this.tNext = tNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoInput1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoInput1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout's own root view; attaching is
    // done separately, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_input1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoInput1Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path knows which view failed. If b_age and
    // b_first_name are found but b_gender is not, id is R.id.b_gender when the block is left.
    int id;
    missingId: {
      id = R.id.b_age;
      // The lookup's result type is inferred from the local's declared type. A view of another
      // class under b_age would throw ClassCastException at this assignment rather than yield
      // null.
      FlexboxLayout bAge = ViewBindings.findChildViewById(rootView, id);
      if (bAge == null) {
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

      id = R.id.c_next;
      RelativeLayout cNext = ViewBindings.findChildViewById(rootView, id);
      if (cNext == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.t_age;
      TextView tAge = ViewBindings.findChildViewById(rootView, id);
      if (tAge == null) {
        break missingId;
      }

      id = R.id.t_email;
      TextView tEmail = ViewBindings.findChildViewById(rootView, id);
      if (tEmail == null) {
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

      id = R.id.t_last_name;
      TextView tLastName = ViewBindings.findChildViewById(rootView, id);
      if (tLastName == null) {
        break missingId;
      }

      id = R.id.t_next;
      TextView tNext = ViewBindings.findChildViewById(rootView, id);
      if (tNext == null) {
        break missingId;
      }

      // Needs the root view to be a RelativeLayout for this cast; the binding is built only after
      // all fourteen lookups succeed.
      return new InfoInput1Binding((RelativeLayout) rootView, bAge, bFirstName, bGender, bLastName,
          bNext, cNext, email, scroll, tAge, tEmail, tFirstName, tGender, tLastName, tNext);
    }
    // Reached only after a break; getResourceName turns the integer ID into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
