/*
 * Wraps the store_hashcoin layout in an object with typed fields for four child views and the
 * RelativeLayout root. The inflate overloads create the tree and delegate to bind. bind looks up
 * each ID in order, throws naming the first missing one, and otherwise returns an instance with
 * every field set.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;

public final class StoreHashcoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FlexboxLayout from the Google flexbox library. The view under b_month must be that class, or
   * the cast in bind fails.
   */
  @NonNull
  public final FlexboxLayout bMonth;

  @NonNull
  public final Button coinList;

  @NonNull
  public final TextView mycoin;

  /**
   * The ScrollView found under the root by the sc1 ID.
   */
  @NonNull
  public final ScrollView sc1;

  private StoreHashcoinBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout bMonth,
      @NonNull Button coinList, @NonNull TextView mycoin, @NonNull ScrollView sc1) {
    this.rootView = rootView;
    this.bMonth = bMonth;
    this.coinList = coinList;
    this.mycoin = mycoin;
    this.sc1 = sc1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHashcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHashcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to this layout's root. addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_hashcoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHashcoinBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups go b_month, coin_list, mycoin, sc1, and the first null stops the block with id
      // naming that view.
      id = R.id.b_month;
      FlexboxLayout bMonth = ViewBindings.findChildViewById(rootView, id);
      if (bMonth == null) {
        break missingId;
      }

      id = R.id.coin_list;
      Button coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      id = R.id.mycoin;
      TextView mycoin = ViewBindings.findChildViewById(rootView, id);
      if (mycoin == null) {
        break missingId;
      }

      id = R.id.sc1;
      ScrollView sc1 = ViewBindings.findChildViewById(rootView, id);
      if (sc1 == null) {
        break missingId;
      }

      // The root is cast only once all four children are found. A non-RelativeLayout root throws
      // ClassCastException instead of the missing-view exception.
      return new StoreHashcoinBinding((RelativeLayout) rootView, bMonth, coinList, mycoin, sc1);
    }
    // Converts the int left in id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
