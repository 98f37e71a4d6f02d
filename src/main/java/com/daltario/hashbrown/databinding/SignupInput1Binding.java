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

/**
 * A view binding for {@link android.view.ViewGroup ViewGroups} of layout
 * <code>signup&#95;input1.xml</code>.
 */
public final class SignupInput1Binding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view generated from <code>&#64;+id/b_age</code>.
   */
  @NonNull
  public final FlexboxLayout bAge;

  /**
   * A view generated from <code>&#64;+id/b_first_name</code>.
   */
  @NonNull
  public final EditText bFirstName;

  /**
   * A view generated from <code>&#64;+id/b_gender</code>.
   */
  @NonNull
  public final FlexboxLayout bGender;

  /**
   * A view generated from <code>&#64;+id/b_last_name</code>.
   */
  @NonNull
  public final EditText bLastName;

  /**
   * A view generated from <code>&#64;+id/b_next</code>.
   */
  @NonNull
  public final Button bNext;

  /**
   * A view generated from <code>&#64;+id/c_next</code>.
   */
  @NonNull
  public final RelativeLayout cNext;

  /**
   * A view generated from <code>&#64;+id/email</code>.
   */
  @NonNull
  public final TextView email;

  /**
   * A view generated from <code>&#64;+id/scroll</code>.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * A view generated from <code>&#64;+id/signup_ment_01</code>.
   */
  @NonNull
  public final TextView signupMent01;

  /**
   * A view generated from <code>&#64;+id/signup_ment_02</code>.
   */
  @NonNull
  public final TextView signupMent02;

  /**
   * A view generated from <code>&#64;+id/t_age</code>.
   */
  @NonNull
  public final TextView tAge;

  /**
   * A view generated from <code>&#64;+id/t_email</code>.
   */
  @NonNull
  public final TextView tEmail;

  /**
   * A view generated from <code>&#64;+id/t_first_name</code>.
   */
  @NonNull
  public final TextView tFirstName;

  /**
   * A view generated from <code>&#64;+id/t_gender</code>.
   */
  @NonNull
  public final TextView tGender;

  /**
   * A view generated from <code>&#64;+id/t_last_name</code>.
   */
  @NonNull
  public final TextView tLastName;

  /**
   * A view generated from <code>&#64;+id/t_next</code>.
   */
  @NonNull
  public final TextView tNext;

  /**
   * Only bind() calls this, and only once all sixteen views have been found, which keeps every
   * field non-null.
   */
  private SignupInput1Binding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout bAge,
      @NonNull EditText bFirstName, @NonNull FlexboxLayout bGender, @NonNull EditText bLastName,
      @NonNull Button bNext, @NonNull RelativeLayout cNext, @NonNull TextView email,
      @NonNull ScrollView scroll, @NonNull TextView signupMent01, @NonNull TextView signupMent02,
      @NonNull TextView tAge, @NonNull TextView tEmail, @NonNull TextView tFirstName,
      @NonNull TextView tGender, @NonNull TextView tLastName, @NonNull TextView tNext) {
    this.rootView = rootView;
    this.bAge = bAge;
    this.bFirstName = bFirstName;
    this.bGender = bGender;
    this.bLastName = bLastName;
    this.bNext = bNext;
    this.cNext = cNext;
    this.email = email;
    this.scroll = scroll;
    this.signupMent01 = signupMent01;
    this.signupMent02 = signupMent02;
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

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return a new instance of the layout.
   */
  @NonNull
  public static SignupInput1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout parameters from the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup the layout is inflated against.
   * @param attachedToParent Whether the inflated root view is added to the parent.
   * @return a new instance of the layout.
   */
  @NonNull
  public static SignupInput1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachedToParent) {
    // Inflation never attaches; when attachedToParent is true the root is added afterwards, so the
    // binding is built from the same view either way.
    View root = inflater.inflate(R.layout.signup_input1, parent, false);
    if (attachedToParent) {
      // A null parent combined with attachedToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view hierarchy to a new instance of the layout.
   *
   * @param rootView The root view of an existing view hierarchy. This view hierarchy's structure
   *     should match the hierarchy of the layout from which this binding was generated.
   * @return a new instance of the layout bound to the given view hierarchy.
   * @throws NullPointerException if any required view is not found in the given view hierarchy.
   */
  @NonNull
  public static SignupInput1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The order of these lookups decides which ID is reported when several views are missing; only
    // the first is named.
    missingId: {
      id = R.id.b_age;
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

      // This view uses the bare ID email rather than a prefixed one; renaming that ID in the
      // layout requires renaming it here too.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The ID scroll is shared with other layouts, but lookups only search below the given root,
      // so each binding finds its own copy.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.signup_ment_01;
      TextView signupMent01 = ViewBindings.findChildViewById(rootView, id);
      if (signupMent01 == null) {
        break missingId;
      }

      id = R.id.signup_ment_02;
      TextView signupMent02 = ViewBindings.findChildViewById(rootView, id);
      if (signupMent02 == null) {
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

      // The root must be a RelativeLayout or the cast throws ClassCastException, even after every
      // child was found.
      return new SignupInput1Binding((RelativeLayout) rootView, bAge, bFirstName, bGender,
          bLastName, bNext, cNext, email, scroll, signupMent01, signupMent02, tAge, tEmail,
          tFirstName, tGender, tLastName, tNext);
    }
    // Resolves the failing ID to its resource name; an ID missing from these resources makes
    // getResourceName throw before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
