/*
 * Binds the popup_language layout: the RelativeLayout root, also exposed as fbody, plus a CardView
 * popupMain, LinearLayouts popupBody and top, and a ListView popupList found beneath it. bind
 * checks popup_body, popup_list, popup_main and then top. It creates the binding only if all four
 * exist; otherwise it reports the first absent one by resource name.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class PopupLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * fbody refers to the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout fbody;

  @NonNull
  public final LinearLayout popupBody;

  @NonNull
  public final ListView popupList;

  @NonNull
  public final CardView popupMain;

  @NonNull
  public final LinearLayout top;

  private PopupLanguageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout fbody,
      @NonNull LinearLayout popupBody, @NonNull ListView popupList, @NonNull CardView popupMain,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.fbody = fbody;
    this.popupBody = popupBody;
    this.popupList = popupList;
    this.popupMain = popupMain;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes root the layout's own root and not parent; when requested, the view is added
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // fbody is the root, so it is cast before any lookup and never checked for null;
      // findChildViewById looks only below the root and could not return it. A root that is not a
      // RelativeLayout throws ClassCastException here, before id is set, which compiles because no
      // break comes first.
      RelativeLayout fbody = (RelativeLayout) rootView;

      id = R.id.popup_body;
      LinearLayout popupBody = ViewBindings.findChildViewById(rootView, id);
      if (popupBody == null) {
        break missingId;
      }

      id = R.id.popup_list;
      ListView popupList = ViewBindings.findChildViewById(rootView, id);
      if (popupList == null) {
        break missingId;
      }

      id = R.id.popup_main;
      CardView popupMain = ViewBindings.findChildViewById(rootView, id);
      if (popupMain == null) {
        break missingId;
      }

      // notice_list also uses the top ID. Each binding searches only its own root, so the two do
      // not clash.
      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new PopupLanguageBinding((RelativeLayout) rootView, fbody, popupBody, popupList,
          popupMain, top);
    }
    // This is reached only by a break. If popup_list and top are both missing, popup_list is named
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
