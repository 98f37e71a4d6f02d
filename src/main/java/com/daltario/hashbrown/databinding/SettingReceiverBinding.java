/*
 * Holds typed references to the views of the setting_receiver layout under a RelativeLayout root:
 * a FlexboxLayout, a RelativeLayout, two LinearLayouts, an ImageView, three Buttons and a
 * ScrollView. Either inflate overload inflates R.layout.setting_receiver and hands the root to
 * bind. bind finds each view by ID and builds the instance only when all nine are present. Any
 * miss raises a NullPointerException naming the first absent ID.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;

public final class SettingReceiverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout bReceiveAdd;

  @NonNull
  public final RelativeLayout boxReceive;

  @NonNull
  public final LinearLayout boxStore;

  @NonNull
  public final ImageView cName;

  @NonNull
  public final Button goAddLetter;

  @NonNull
  public final Button goNoAd;

  @NonNull
  public final Button goStore;

  @NonNull
  public final LinearLayout mailCycle;

  @NonNull
  public final ScrollView scroll;

  /**
   * Only bind calls this, after confirming that each of the nine views exists, so no field of an
   * instance is null.
   */
  private SettingReceiverBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout bReceiveAdd, @NonNull RelativeLayout boxReceive,
      @NonNull LinearLayout boxStore, @NonNull ImageView cName, @NonNull Button goAddLetter,
      @NonNull Button goNoAd, @NonNull Button goStore, @NonNull LinearLayout mailCycle,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bReceiveAdd = bReceiveAdd;
    this.boxReceive = boxReceive;
    this.boxStore = boxStore;
    this.cName = cName;
    this.goAddLetter = goAddLetter;
    this.goNoAd = goNoAd;
    this.goStore = goStore;
    this.mailCycle = mailCycle;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the root is
    // added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingReceiverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break from this block skips the return and reaches the throw with id naming the view that
    // was absent.
    missingId: {
      id = R.id.b_receive_add;
      FlexboxLayout bReceiveAdd = ViewBindings.findChildViewById(rootView, id);
      if (bReceiveAdd == null) {
        break missingId;
      }

      id = R.id.box_receive;
      RelativeLayout boxReceive = ViewBindings.findChildViewById(rootView, id);
      if (boxReceive == null) {
        break missingId;
      }

      id = R.id.box_store;
      LinearLayout boxStore = ViewBindings.findChildViewById(rootView, id);
      if (boxStore == null) {
        break missingId;
      }

      id = R.id.c_name;
      ImageView cName = ViewBindings.findChildViewById(rootView, id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.go_add_letter;
      Button goAddLetter = ViewBindings.findChildViewById(rootView, id);
      if (goAddLetter == null) {
        break missingId;
      }

      id = R.id.go_no_ad;
      Button goNoAd = ViewBindings.findChildViewById(rootView, id);
      if (goNoAd == null) {
        break missingId;
      }

      id = R.id.go_store;
      Button goStore = ViewBindings.findChildViewById(rootView, id);
      if (goStore == null) {
        break missingId;
      }

      id = R.id.mail_cycle;
      LinearLayout mailCycle = ViewBindings.findChildViewById(rootView, id);
      if (mailCycle == null) {
        break missingId;
      }

      // R.id.scroll is also looked up by SettingListBinding, so the same ID can be bound in either
      // layout; each lookup searches only under its own rootView.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new SettingReceiverBinding((RelativeLayout) rootView, bReceiveAdd, boxReceive,
          boxStore, cName, goAddLetter, goNoAd, goStore, mailCycle, scroll);
    }
    // Converts the ID of the first missing view, in lookup order, to its resource name for the
    // message. For example, a hierarchy that has the earlier views but lacks go_no_ad reports
    // go_no_ad, even if mail_cycle is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
