/*
 * Binds the login layout. inflate builds the tree from R.layout.login, and bind fetches each child
 * by ID in a fixed order before calling the private constructor. The root is exposed twice, as
 * getRoot and as body, because bind casts the root for body rather than searching for it. The
 * first ID not found ends bind with a NullPointerException that names it, so a constructed binding
 * never holds a null view.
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

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apple;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ImageView google;

  @NonNull
  public final Button loginApple;

  @NonNull
  public final RelativeLayout loginBox;

  @NonNull
  public final Button loginGoogle;

  @NonNull
  public final TextView signwith;

  @NonNull
  public final TextView signwith2;

  /**
   * top is the only LinearLayout in the binding. If the view under that ID has another type, its
   * lookup fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final LinearLayout top;

  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView apple,
      @NonNull RelativeLayout body, @NonNull ImageView google, @NonNull Button loginApple,
      @NonNull RelativeLayout loginBox, @NonNull Button loginGoogle, @NonNull TextView signwith,
      @NonNull TextView signwith2, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.apple = apple;
    this.body = body;
    this.google = google;
    this.loginApple = loginApple;
    this.loginBox = loginBox;
    this.loginGoogle = loginGoogle;
    this.signwith = signwith;
    this.signwith2 = signwith2;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   * Inflating without attaching returns the login root itself, and a non-null parent still
   * supplies its layout params.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.apple;
      ImageView apple = ViewBindings.findChildViewById(rootView, id);
      if (apple == null) {
        break missingId;
      }

      // body needs no lookup and cannot be null. It sits between the apple and google checks
      // without changing which ID a failure reports.
      RelativeLayout body = (RelativeLayout) rootView;

      id = R.id.google;
      ImageView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.login_apple;
      Button loginApple = ViewBindings.findChildViewById(rootView, id);
      if (loginApple == null) {
        break missingId;
      }

      id = R.id.login_box;
      RelativeLayout loginBox = ViewBindings.findChildViewById(rootView, id);
      if (loginBox == null) {
        break missingId;
      }

      id = R.id.login_google;
      Button loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.signwith;
      TextView signwith = ViewBindings.findChildViewById(rootView, id);
      if (signwith == null) {
        break missingId;
      }

      id = R.id.signwith2;
      TextView signwith2 = ViewBindings.findChildViewById(rootView, id);
      if (signwith2 == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView and body are passed as the same
      // object.
      return new LoginBinding((RelativeLayout) rootView, apple, body, google, loginApple, loginBox,
          loginGoogle, signwith, signwith2, top);
    }
    // For example, if apple and google are found but login_apple is not, id still holds
    // R.id.login_apple and the message ends with ":id/login_apple".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
