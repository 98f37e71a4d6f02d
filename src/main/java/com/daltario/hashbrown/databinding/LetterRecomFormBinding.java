/*
 * Wraps the letter_recom_form layout, exposing its banner image, card, select button and text as
 * typed final fields. inflate builds the view tree and passes it to bind, which looks up four
 * child views in order and throws naming the first one absent. letterRecom is the root itself, so
 * letterRecom and getRoot hand back the same RelativeLayout.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterRecomFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView letterBanner;

  @NonNull
  public final CardView letterBox;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout letterRecom;

  @NonNull
  public final Button letterSelect;

  @NonNull
  public final TextView letterText;

  private LetterRecomFormBinding(@NonNull RelativeLayout rootView, @NonNull ImageView letterBanner,
      @NonNull CardView letterBox, @NonNull RelativeLayout letterRecom,
      @NonNull Button letterSelect, @NonNull TextView letterText) {
    this.rootView = rootView;
    this.letterBanner = letterBanner;
    this.letterBox = letterBox;
    this.letterRecom = letterRecom;
    this.letterSelect = letterSelect;
    this.letterText = letterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterRecomFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterRecomFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.letter_recom_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterRecomFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.letter_banner;
      ImageView letterBanner = ViewBindings.findChildViewById(rootView, id);
      if (letterBanner == null) {
        break missingId;
      }

      id = R.id.letter_box;
      CardView letterBox = ViewBindings.findChildViewById(rootView, id);
      if (letterBox == null) {
        break missingId;
      }

      // No id is assigned for this step, so a wrong root type surfaces as ClassCastException, not
      // as the missing-view message. Because the cast comes before the letter_select lookup, it
      // fails first even when later views are also absent.
      RelativeLayout letterRecom = (RelativeLayout) rootView;

      id = R.id.letter_select;
      Button letterSelect = ViewBindings.findChildViewById(rootView, id);
      if (letterSelect == null) {
        break missingId;
      }

      id = R.id.letter_text;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      return new LetterRecomFormBinding((RelativeLayout) rootView, letterBanner, letterBox,
          letterRecom, letterSelect, letterText);
    }
    // id still holds the value set just before the failing lookup, e.g. R.id.letter_box when
    // letterBox came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
