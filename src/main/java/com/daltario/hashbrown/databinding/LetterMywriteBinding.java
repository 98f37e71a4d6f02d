/*
 * Binds the letter_mywrite layout, exposing its RelativeLayout root and one ListView child found
 * by ID. The inflate overloads create the views and hand the root to bind.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterMywriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listDaily;

  private LetterMywriteBinding(@NonNull RelativeLayout rootView, @NonNull ListView listDaily) {
    this.rootView = rootView;
    this.listDaily = listDaily;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterMywriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterMywriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; addView attaches afterward, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.letter_mywrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterMywriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With a single lookup, any failure reports list_daily: id is set just before the search, and
    // the break skips the constructor to reach the exception.
    missingId: {
      id = R.id.list_daily;
      ListView listDaily = ViewBindings.findChildViewById(rootView, id);
      if (listDaily == null) {
        break missingId;
      }

      // This still throws ClassCastException if the root is not a RelativeLayout, even when
      // list_daily was found.
      return new LetterMywriteBinding((RelativeLayout) rootView, listDaily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
