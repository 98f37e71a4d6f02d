/*
 * Binds the main layout to typed fields. inflate builds the tree from R.layout.main and hands the
 * root to bind, which fetches twenty children by ID in a fixed order and passes them with the root
 * to the private constructor. The root itself is both getRoot and body, obtained by a cast rather
 * than a lookup. Any missing ID ends bind with a NullPointerException naming it, so a constructed
 * binding holds no null views.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bEvent;

  /**
   * The same object as the root returned by getRoot; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout boxExchange;

  @NonNull
  public final RelativeLayout boxHash;

  @NonNull
  public final RelativeLayout boxRecommand;

  @NonNull
  public final RelativeLayout boxReply;

  @NonNull
  public final RelativeLayout cardEvent;

  @NonNull
  public final ImageView iEvent;

  @NonNull
  public final Button letterWrite;

  @NonNull
  public final ImageView logoMain;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final Button mainLogo2Btn;

  @NonNull
  public final Button mainLogoBtn;

  @NonNull
  public final RelativeLayout newBox;

  @NonNull
  public final TextView newNum;

  @NonNull
  public final RelativeLayout repBox;

  @NonNull
  public final TextView repNum;

  /**
   * The ScrollView found under R.id.scroll. Its type comes from the local variable in bind, so a
   * view of another type under that ID throws ClassCastException instead of being treated as
   * missing.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button setting;

  @NonNull
  public final Button shop;

  @NonNull
  public final RelativeLayout wb;

  /**
   * Private, so instances come only from bind after all twenty lookups succeed. Many parameters
   * share the RelativeLayout, Button or ImageView type, so a reordered call would compile yet bind
   * the wrong views.
   */
  private MainBinding(@NonNull RelativeLayout rootView, @NonNull Button bEvent,
      @NonNull RelativeLayout body, @NonNull RelativeLayout boxExchange,
      @NonNull RelativeLayout boxHash, @NonNull RelativeLayout boxRecommand,
      @NonNull RelativeLayout boxReply, @NonNull RelativeLayout cardEvent,
      @NonNull ImageView iEvent, @NonNull Button letterWrite, @NonNull ImageView logoMain,
      @NonNull ImageView mainImage, @NonNull Button mainLogo2Btn, @NonNull Button mainLogoBtn,
      @NonNull RelativeLayout newBox, @NonNull TextView newNum, @NonNull RelativeLayout repBox,
      @NonNull TextView repNum, @NonNull ScrollView scroll, @NonNull Button setting,
      @NonNull Button shop, @NonNull RelativeLayout wb) {
    this.rootView = rootView;
    this.bEvent = bEvent;
    this.body = body;
    this.boxExchange = boxExchange;
    this.boxHash = boxHash;
    this.boxRecommand = boxRecommand;
    this.boxReply = boxReply;
    this.cardEvent = cardEvent;
    this.iEvent = iEvent;
    this.letterWrite = letterWrite;
    this.logoMain = logoMain;
    this.mainImage = mainImage;
    this.mainLogo2Btn = mainLogo2Btn;
    this.mainLogoBtn = mainLogoBtn;
    this.newBox = newBox;
    this.newNum = newNum;
    this.repBox = repBox;
    this.repNum = repNum;
    this.scroll = scroll;
    this.setting = setting;
    this.shop = shop;
    this.wb = wb;
  }

  /**
   * Returns the root cast in bind, narrowing the View return type of ViewBinding to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from the root's XML. The caller must
   * provide params when adding the root to a container.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the main root itself while a non-null
    // parent still shapes the root's layout params. Attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.b_event;
      Button bEvent = ViewBindings.findChildViewById(rootView, id);
      if (bEvent == null) {
        break missingId;
      }

      // Assigned between the b_event and box_exchange checks. A cast never yields null, so this
      // line never changes which ID a failure reports.
      RelativeLayout body = (RelativeLayout) rootView;

      id = R.id.box_exchange;
      RelativeLayout boxExchange = ViewBindings.findChildViewById(rootView, id);
      if (boxExchange == null) {
        break missingId;
      }

      id = R.id.box_hash;
      RelativeLayout boxHash = ViewBindings.findChildViewById(rootView, id);
      if (boxHash == null) {
        break missingId;
      }

      id = R.id.box_recommand;
      RelativeLayout boxRecommand = ViewBindings.findChildViewById(rootView, id);
      if (boxRecommand == null) {
        break missingId;
      }

      id = R.id.box_reply;
      RelativeLayout boxReply = ViewBindings.findChildViewById(rootView, id);
      if (boxReply == null) {
        break missingId;
      }

      id = R.id.card_event;
      RelativeLayout cardEvent = ViewBindings.findChildViewById(rootView, id);
      if (cardEvent == null) {
        break missingId;
      }

      id = R.id.i_event;
      ImageView iEvent = ViewBindings.findChildViewById(rootView, id);
      if (iEvent == null) {
        break missingId;
      }

      id = R.id.letter_write;
      Button letterWrite = ViewBindings.findChildViewById(rootView, id);
      if (letterWrite == null) {
        break missingId;
      }

      id = R.id.logo_main;
      ImageView logoMain = ViewBindings.findChildViewById(rootView, id);
      if (logoMain == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // main_logo2_btn is looked up before main_logo_btn, so if both are missing the message names
      // main_logo2_btn.
      id = R.id.main_logo2_btn;
      Button mainLogo2Btn = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo2Btn == null) {
        break missingId;
      }

      id = R.id.main_logo_btn;
      Button mainLogoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoBtn == null) {
        break missingId;
      }

      id = R.id.new_box;
      RelativeLayout newBox = ViewBindings.findChildViewById(rootView, id);
      if (newBox == null) {
        break missingId;
      }

      id = R.id.new_num;
      TextView newNum = ViewBindings.findChildViewById(rootView, id);
      if (newNum == null) {
        break missingId;
      }

      id = R.id.rep_box;
      RelativeLayout repBox = ViewBindings.findChildViewById(rootView, id);
      if (repBox == null) {
        break missingId;
      }

      id = R.id.rep_num;
      TextView repNum = ViewBindings.findChildViewById(rootView, id);
      if (repNum == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.setting;
      Button setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shop;
      Button shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.wb;
      RelativeLayout wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return views. The cast here cannot fail, since the
      // same cast for body has already succeeded.
      return new MainBinding((RelativeLayout) rootView, bEvent, body, boxExchange, boxHash,
          boxRecommand, boxReply, cardEvent, iEvent, letterWrite, logoMain, mainImage, mainLogo2Btn,
          mainLogoBtn, newBox, newNum, repBox, repNum, scroll, setting, shop, wb);
    }
    // Example: with b_event found but box_exchange absent, id holds R.id.box_exchange and the
    // message ends with ":id/box_exchange".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
