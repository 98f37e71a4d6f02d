/*
 * Wraps the tnc_view layout so callers get its back button, the popup_main card and the popup_web
 * WebView as typed fields. The inflate overloads create the tree and defer to bind, which finds
 * all three by ID, casts the root to RelativeLayout and builds the holder. If any lookup fails,
 * bind throws instead, so a returned instance never holds a null view.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class TncViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final CardView popupMain;

  @NonNull
  public final WebView popupWeb;

  private TncViewBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull CardView popupMain, @NonNull WebView popupWeb) {
    this.rootView = rootView;
    this.back = back;
    this.popupMain = popupMain;
    this.popupWeb = popupWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TncViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TncViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. With attachToParent true, the root is added
    // afterwards by addView, and the method still returns a binding rooted at the inflated view,
    // not at parent.
    View root = inflater.inflate(R.layout.tnc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TncViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that, on a break, the throw below reports exactly the
    // ID whose view was absent. The order back, popup_main, popup_web decides which one is named
    // when several are missing.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.popup_main;
      CardView popupMain = ViewBindings.findChildViewById(rootView, id);
      if (popupMain == null) {
        break missingId;
      }

      id = R.id.popup_web;
      WebView popupWeb = ViewBindings.findChildViewById(rootView, id);
      if (popupWeb == null) {
        break missingId;
      }

      return new TncViewBinding((RelativeLayout) rootView, back, popupMain, popupWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
