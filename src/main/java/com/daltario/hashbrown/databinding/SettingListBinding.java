/*
 * Wraps the setting_list layout and holds typed references to its ten Button views, ten
 * RelativeLayout containers and one ScrollView, so callers avoid repeated ID lookups. Callers get
 * an instance from either inflate overload, which inflates R.layout.setting_list and passes the
 * root to bind, or by calling bind directly on an existing hierarchy. bind looks up every view by
 * ID in a fixed order and only then calls the private constructor, so every field of a returned
 * instance refers to a found view. A hierarchy missing any ID produces a NullPointerException
 * naming that ID instead of a partial binding.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class SettingListBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot; bind casts the
   * passed view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bLogin;

  @NonNull
  public final Button bLogout;

  @NonNull
  public final Button bMyinfo;

  @NonNull
  public final Button bMymailbox;

  @NonNull
  public final Button bNoti;

  @NonNull
  public final Button bNotice;

  @NonNull
  public final Button bReceiver;

  @NonNull
  public final Button bSender;

  @NonNull
  public final Button bTerm;

  @NonNull
  public final Button bVer;

  @NonNull
  public final RelativeLayout cLogin;

  @NonNull
  public final RelativeLayout cLogout;

  @NonNull
  public final RelativeLayout cMyinfo;

  @NonNull
  public final RelativeLayout cMymailbox;

  @NonNull
  public final RelativeLayout cNoti;

  @NonNull
  public final RelativeLayout cNotice;

  @NonNull
  public final RelativeLayout cReceiver;

  @NonNull
  public final RelativeLayout cSender;

  @NonNull
  public final RelativeLayout cTerm;

  @NonNull
  public final RelativeLayout cVer;

  @NonNull
  public final ScrollView scroll;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter only after
   * each lookup has succeeded; the argument order must match the call at the end of bind.
   */
  private SettingListBinding(@NonNull RelativeLayout rootView, @NonNull Button bLogin,
      @NonNull Button bLogout, @NonNull Button bMyinfo, @NonNull Button bMymailbox,
      @NonNull Button bNoti, @NonNull Button bNotice, @NonNull Button bReceiver,
      @NonNull Button bSender, @NonNull Button bTerm, @NonNull Button bVer,
      @NonNull RelativeLayout cLogin, @NonNull RelativeLayout cLogout,
      @NonNull RelativeLayout cMyinfo, @NonNull RelativeLayout cMymailbox,
      @NonNull RelativeLayout cNoti, @NonNull RelativeLayout cNotice,
      @NonNull RelativeLayout cReceiver, @NonNull RelativeLayout cSender,
      @NonNull RelativeLayout cTerm, @NonNull RelativeLayout cVer, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.bLogout = bLogout;
    this.bMyinfo = bMyinfo;
    this.bMymailbox = bMymailbox;
    this.bNoti = bNoti;
    this.bNotice = bNotice;
    this.bReceiver = bReceiver;
    this.bSender = bSender;
    this.bTerm = bTerm;
    this.bVer = bVer;
    this.cLogin = cLogin;
    this.cLogout = cLogout;
    this.cMyinfo = cMyinfo;
    this.cMymailbox = cMymailbox;
    this.cNoti = cNoti;
    this.cNotice = cNotice;
    this.cReceiver = cReceiver;
    this.cSender = cSender;
    this.cTerm = cTerm;
    this.cVer = cVer;
    this.scroll = scroll;
  }

  /**
   * Returns the same view given to bind, which is the inflated layout root when the instance was
   * created through inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent is used only to build the
    // root's layout parameters and the inflater returns the inflated root rather than the parent;
    // attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.setting_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still holding the ID that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if b_login is found
      // but b_logout is not, id is R.id.b_logout and no later view is searched, so only the first
      // missing ID is reported.
      id = R.id.b_login;
      Button bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.b_logout;
      Button bLogout = ViewBindings.findChildViewById(rootView, id);
      if (bLogout == null) {
        break missingId;
      }

      id = R.id.b_myinfo;
      Button bMyinfo = ViewBindings.findChildViewById(rootView, id);
      if (bMyinfo == null) {
        break missingId;
      }

      id = R.id.b_mymailbox;
      Button bMymailbox = ViewBindings.findChildViewById(rootView, id);
      if (bMymailbox == null) {
        break missingId;
      }

      id = R.id.b_noti;
      Button bNoti = ViewBindings.findChildViewById(rootView, id);
      if (bNoti == null) {
        break missingId;
      }

      id = R.id.b_notice;
      Button bNotice = ViewBindings.findChildViewById(rootView, id);
      if (bNotice == null) {
        break missingId;
      }

      id = R.id.b_receiver;
      Button bReceiver = ViewBindings.findChildViewById(rootView, id);
      if (bReceiver == null) {
        break missingId;
      }

      id = R.id.b_sender;
      Button bSender = ViewBindings.findChildViewById(rootView, id);
      if (bSender == null) {
        break missingId;
      }

      id = R.id.b_term;
      Button bTerm = ViewBindings.findChildViewById(rootView, id);
      if (bTerm == null) {
        break missingId;
      }

      id = R.id.b_ver;
      Button bVer = ViewBindings.findChildViewById(rootView, id);
      if (bVer == null) {
        break missingId;
      }

      id = R.id.c_login;
      RelativeLayout cLogin = ViewBindings.findChildViewById(rootView, id);
      if (cLogin == null) {
        break missingId;
      }

      id = R.id.c_logout;
      RelativeLayout cLogout = ViewBindings.findChildViewById(rootView, id);
      if (cLogout == null) {
        break missingId;
      }

      id = R.id.c_myinfo;
      RelativeLayout cMyinfo = ViewBindings.findChildViewById(rootView, id);
      if (cMyinfo == null) {
        break missingId;
      }

      id = R.id.c_mymailbox;
      RelativeLayout cMymailbox = ViewBindings.findChildViewById(rootView, id);
      if (cMymailbox == null) {
        break missingId;
      }

      id = R.id.c_noti;
      RelativeLayout cNoti = ViewBindings.findChildViewById(rootView, id);
      if (cNoti == null) {
        break missingId;
      }

      id = R.id.c_notice;
      RelativeLayout cNotice = ViewBindings.findChildViewById(rootView, id);
      if (cNotice == null) {
        break missingId;
      }

      id = R.id.c_receiver;
      RelativeLayout cReceiver = ViewBindings.findChildViewById(rootView, id);
      if (cReceiver == null) {
        break missingId;
      }

      id = R.id.c_sender;
      RelativeLayout cSender = ViewBindings.findChildViewById(rootView, id);
      if (cSender == null) {
        break missingId;
      }

      id = R.id.c_term;
      RelativeLayout cTerm = ViewBindings.findChildViewById(rootView, id);
      if (cTerm == null) {
        break missingId;
      }

      id = R.id.c_ver;
      RelativeLayout cVer = ViewBindings.findChildViewById(rootView, id);
      if (cVer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the cast requires the passed root
      // itself to be a RelativeLayout, otherwise it throws ClassCastException.
      return new SettingListBinding((RelativeLayout) rootView, bLogin, bLogout, bMyinfo, bMymailbox,
          bNoti, bNotice, bReceiver, bSender, bTerm, bVer, cLogin, cLogout, cMyinfo, cMymailbox,
          cNoti, cNotice, cReceiver, cSender, cTerm, cVer, scroll);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
