/*
 * Binds the letter_list_num2 layout: a letter_banner image, a letter_box container and a
 * letter_num text under a RelativeLayout root. Either inflate overload hands the new root to bind,
 * which resolves the three ids in order and builds the binding only when all are present.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterListNum2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView letterBanner;

  @NonNull
  public final RelativeLayout letterBox;

  @NonNull
  public final TextView letterNum;

  /**
   * Private and called only from bind, so every argument is already non-null.
   */
  private LetterListNum2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView letterBanner,
      @NonNull RelativeLayout letterBox, @NonNull TextView letterNum) {
    this.rootView = rootView;
    this.letterBanner = letterBanner;
    this.letterBox = letterBox;
    this.letterNum = letterNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListNum2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListNum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params while still
    // returning this layout's root; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.letter_list_num2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListNum2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.letter_banner;
      ImageView letterBanner = ViewBindings.findChildViewById(rootView, id);
      if (letterBanner == null) {
        break missingId;
      }

      id = R.id.letter_box;
      RelativeLayout letterBox = ViewBindings.findChildViewById(rootView, id);
      if (letterBox == null) {
        break missingId;
      }

      // letter_num is checked last, so it is named in the error only when the banner and box were
      // both found.
      id = R.id.letter_num;
      TextView letterNum = ViewBindings.findChildViewById(rootView, id);
      if (letterNum == null) {
        break missingId;
      }

      return new LetterListNum2Binding((RelativeLayout) rootView, letterBanner, letterBox,
          letterNum);
    }
    // Produces a name such as package:id/letter_num for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
