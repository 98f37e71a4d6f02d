/*
 * Binds store_monthlyplan: a RelativeLayout root holding a FlexboxLayout from the Flexbox library,
 * a button and a ScrollView. The inflate methods load the layout, and bind checks the three ids in
 * the order b_month, monthly_list, sc1, throwing for the first absent one. A returned instance
 * exposes those views as final fields and the root through getRoot.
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
import com.google.android.flexbox.FlexboxLayout;

public final class StoreMonthlyplanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FlexboxLayout, so the view with id b_month must be that class or a subclass, or the
   * cast on assignment in bind fails.
   */
  @NonNull
  public final FlexboxLayout bMonth;

  @NonNull
  public final Button monthlyList;

  @NonNull
  public final ScrollView sc1;

  private StoreMonthlyplanBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout bMonth, @NonNull Button monthlyList, @NonNull ScrollView sc1) {
    this.rootView = rootView;
    this.bMonth = bMonth;
    this.monthlyList = monthlyList;
    this.sc1 = sc1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMonthlyplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMonthlyplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the result as the layout root; a true attachToParent makes addView run on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.store_monthlyplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMonthlyplanBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read after a break to name the missing view.
    missingId: {
      id = R.id.b_month;
      FlexboxLayout bMonth = ViewBindings.findChildViewById(rootView, id);
      if (bMonth == null) {
        break missingId;
      }

      id = R.id.monthly_list;
      Button monthlyList = ViewBindings.findChildViewById(rootView, id);
      if (monthlyList == null) {
        break missingId;
      }

      id = R.id.sc1;
      ScrollView sc1 = ViewBindings.findChildViewById(rootView, id);
      if (sc1 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a missing child wins over a wrong
      // root type.
      return new StoreMonthlyplanBinding((RelativeLayout) rootView, bMonth, monthlyList, sc1);
    }
    // For example, with b_month and monthly_list found but sc1 absent, id is R.id.sc1 and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
