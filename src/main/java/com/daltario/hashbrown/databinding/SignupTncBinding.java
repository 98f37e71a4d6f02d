/*
 * Wraps the signup_tnc layout in an object whose final fields point at twelve of its views, plus
 * the root. The inflate overloads build the tree and delegate to bind. bind resolves each required
 * ID under the root in a fixed order. It either returns a fully populated instance or throws
 * naming the first ID it could not find, so holders of an instance can use every field without
 * null checks.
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

public final class SignupTncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bAll;

  @NonNull
  public final Button bNext;

  @NonNull
  public final Button bPrivacy;

  @NonNull
  public final Button bTerms;

  @NonNull
  public final Button bUse;

  @NonNull
  public final RelativeLayout cAll;

  @NonNull
  public final RelativeLayout cNext;

  /**
   * Declared as a Button, so the view bound under t_all must be a Button or a subclass. A plain
   * TextView there fails the cast in bind.
   */
  @NonNull
  public final Button tAll;

  @NonNull
  public final TextView tNext;

  @NonNull
  public final TextView vPrivacy;

  @NonNull
  public final TextView vTerms;

  @NonNull
  public final TextView vUse;

  /**
   * Private. It is reached only from bind after every one of the twelve lookups succeeded.
   */
  private SignupTncBinding(@NonNull RelativeLayout rootView, @NonNull Button bAll,
      @NonNull Button bNext, @NonNull Button bPrivacy, @NonNull Button bTerms, @NonNull Button bUse,
      @NonNull RelativeLayout cAll, @NonNull RelativeLayout cNext, @NonNull Button tAll,
      @NonNull TextView tNext, @NonNull TextView vPrivacy, @NonNull TextView vTerms,
      @NonNull TextView vUse) {
    this.rootView = rootView;
    this.bAll = bAll;
    this.bNext = bNext;
    this.bPrivacy = bPrivacy;
    this.bTerms = bTerms;
    this.bUse = bUse;
    this.cAll = cAll;
    this.cNext = cNext;
    this.tAll = tAll;
    this.tNext = tNext;
    this.vPrivacy = vPrivacy;
    this.vTerms = vTerms;
    this.vUse = vUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's root, not the parent. Attaching, when
    // asked, happens on the next line instead.
    View root = inflater.inflate(R.layout.signup_tnc, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupTncBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was absent. For example, if b_all and b_next are both missing, the message names b_all.
      id = R.id.b_all;
      Button bAll = ViewBindings.findChildViewById(rootView, id);
      if (bAll == null) {
        break missingId;
      }

      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.b_privacy;
      Button bPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (bPrivacy == null) {
        break missingId;
      }

      id = R.id.b_terms;
      Button bTerms = ViewBindings.findChildViewById(rootView, id);
      if (bTerms == null) {
        break missingId;
      }

      id = R.id.b_use;
      Button bUse = ViewBindings.findChildViewById(rootView, id);
      if (bUse == null) {
        break missingId;
      }

      id = R.id.c_all;
      RelativeLayout cAll = ViewBindings.findChildViewById(rootView, id);
      if (cAll == null) {
        break missingId;
      }

      id = R.id.c_next;
      RelativeLayout cNext = ViewBindings.findChildViewById(rootView, id);
      if (cNext == null) {
        break missingId;
      }

      id = R.id.t_all;
      // The assignment casts the generic result to Button. A non-Button view with this ID throws
      // ClassCastException here.
      Button tAll = ViewBindings.findChildViewById(rootView, id);
      if (tAll == null) {
        break missingId;
      }

      id = R.id.t_next;
      TextView tNext = ViewBindings.findChildViewById(rootView, id);
      if (tNext == null) {
        break missingId;
      }

      id = R.id.v_privacy;
      TextView vPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacy == null) {
        break missingId;
      }

      id = R.id.v_terms;
      TextView vTerms = ViewBindings.findChildViewById(rootView, id);
      if (vTerms == null) {
        break missingId;
      }

      id = R.id.v_use;
      TextView vUse = ViewBindings.findChildViewById(rootView, id);
      if (vUse == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked last. A root of another type throws ClassCastException
      // after all the lookups have already passed.
      return new SignupTncBinding((RelativeLayout) rootView, bAll, bNext, bPrivacy, bTerms, bUse,
          cAll, cNext, tAll, tNext, vPrivacy, vTerms, vUse);
    }
    // getResourceName turns the failing int into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
