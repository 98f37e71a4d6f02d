/*
 * Wraps the store_coinitem layout in an object with typed fields for seven of its views and the
 * root. The inflate overloads build the tree and pass it to bind. bind finds each required child
 * ID in a fixed order and aliases fbody to the root itself. It throws on the first ID that is
 * missing and otherwise returns an instance with no null fields.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class StoreCoinitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID under the root, unlike fbody, which is the root itself.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Button btnBuy;

  /**
   * The same object as rootView. bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout fbody;

  @NonNull
  public final LinearLayout ment;

  @NonNull
  public final TextView puchaseMent;

  @NonNull
  public final TextView puchaseText1;

  @NonNull
  public final TextView puchaseText2;

  @NonNull
  public final TextView puchaseText3;

  private StoreCoinitemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull Button btnBuy, @NonNull RelativeLayout fbody, @NonNull LinearLayout ment,
      @NonNull TextView puchaseMent, @NonNull TextView puchaseText1, @NonNull TextView puchaseText2,
      @NonNull TextView puchaseText3) {
    this.rootView = rootView;
    this.back = back;
    this.btnBuy = btnBuy;
    this.fbody = fbody;
    this.ment = ment;
    this.puchaseMent = puchaseMent;
    this.puchaseText1 = puchaseText1;
    this.puchaseText2 = puchaseText2;
    this.puchaseText3 = puchaseText3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCoinitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCoinitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is this layout's root, the
    // tree bind expects. Passing true with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.store_coinitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCoinitemBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress. A break then reports that exact ID. If
      // back is absent, the message names back even when later views are missing too.
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // No lookup here, so id keeps the value from btn_buy. A root that is not a RelativeLayout
      // throws ClassCastException at this point, before the remaining lookups run.
      RelativeLayout fbody = (RelativeLayout) rootView;

      id = R.id.ment;
      LinearLayout ment = ViewBindings.findChildViewById(rootView, id);
      if (ment == null) {
        break missingId;
      }

      id = R.id.puchase_ment;
      TextView puchaseMent = ViewBindings.findChildViewById(rootView, id);
      if (puchaseMent == null) {
        break missingId;
      }

      id = R.id.puchase_text1;
      TextView puchaseText1 = ViewBindings.findChildViewById(rootView, id);
      if (puchaseText1 == null) {
        break missingId;
      }

      id = R.id.puchase_text2;
      TextView puchaseText2 = ViewBindings.findChildViewById(rootView, id);
      if (puchaseText2 == null) {
        break missingId;
      }

      id = R.id.puchase_text3;
      TextView puchaseText3 = ViewBindings.findChildViewById(rootView, id);
      if (puchaseText3 == null) {
        break missingId;
      }

      // The root cast repeats the one made for fbody, and both fields hold the same reference.
      return new StoreCoinitemBinding((RelativeLayout) rootView, back, btnBuy, fbody, ment,
          puchaseMent, puchaseText1, puchaseText2, puchaseText3);
    }
    // Reached only through a break. getResourceName expands the int into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
