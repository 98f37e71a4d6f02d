/*
 * Holds typed references into the letter_mywite_list layout: a Button, a ListView and a
 * RelativeLayout under a RelativeLayout root. Inflating goes through bind, which looks up the
 * three children by ID and throws with the resource name of the first one absent. The instance is
 * built only after all three are found.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterMywiteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button letterWrite;

  @NonNull
  public final ListView listDaily;

  @NonNull
  public final RelativeLayout wb;

  private LetterMywiteListBinding(@NonNull RelativeLayout rootView, @NonNull Button letterWrite,
      @NonNull ListView listDaily, @NonNull RelativeLayout wb) {
    this.rootView = rootView;
    this.letterWrite = letterWrite;
    this.listDaily = listDaily;
    this.wb = wb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterMywiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterMywiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; addView then attaches it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.letter_mywite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterMywiteListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run letter_write, list_daily, wb. Setting id before each one lets the code after the
    // block report the view whose lookup came back null.
    missingId: {
      id = R.id.letter_write;
      Button letterWrite = ViewBindings.findChildViewById(rootView, id);
      if (letterWrite == null) {
        break missingId;
      }

      id = R.id.list_daily;
      ListView listDaily = ViewBindings.findChildViewById(rootView, id);
      if (listDaily == null) {
        break missingId;
      }

      id = R.id.wb;
      RelativeLayout wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // All three children were found; casting the root throws ClassCastException if it is not a
      // RelativeLayout.
      return new LetterMywiteListBinding((RelativeLayout) rootView, letterWrite, listDaily, wb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
