/*
 * Wraps the letter_read_list layout so callers get its child views as typed final fields instead
 * of repeated lookups. Both inflate overloads end in bind, which looks up each required view in a
 * fixed order. It then either builds the instance or throws, naming the first view that is absent.
 * The constructor is private and called only from bind, so every looked-up field of an instance is
 * non-null and never reassigned. getRoot returns the same RelativeLayout that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterReadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button letterDaily;

  @NonNull
  public final RecyclerView letterExchange;

  @NonNull
  public final Button letterMy;

  @NonNull
  public final Button letterReplyNum;

  @NonNull
  public final Button letterSaveNum;

  @NonNull
  public final Button letterWrite;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RelativeLayout wb;

  private LetterReadListBinding(@NonNull RelativeLayout rootView, @NonNull Button letterDaily,
      @NonNull RecyclerView letterExchange, @NonNull Button letterMy,
      @NonNull Button letterReplyNum, @NonNull Button letterSaveNum, @NonNull Button letterWrite,
      @NonNull ScrollView scroll, @NonNull RelativeLayout wb) {
    this.rootView = rootView;
    this.letterDaily = letterDaily;
    this.letterExchange = letterExchange;
    this.letterMy = letterMy;
    this.letterReplyNum = letterReplyNum;
    this.letterSaveNum = letterSaveNum;
    this.letterWrite = letterWrite;
    this.scroll = scroll;
    this.wb = wb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterReadListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; false keeps it detached so
    // attaching can happen on the next lines. A true attachToParent with a null parent reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.letter_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterReadListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported,
    // e.g. letter_daily ahead of letter_exchange.
    missingId: {
      id = R.id.letter_daily;
      Button letterDaily = ViewBindings.findChildViewById(rootView, id);
      if (letterDaily == null) {
        break missingId;
      }

      id = R.id.letter_exchange;
      RecyclerView letterExchange = ViewBindings.findChildViewById(rootView, id);
      if (letterExchange == null) {
        break missingId;
      }

      id = R.id.letter_my;
      Button letterMy = ViewBindings.findChildViewById(rootView, id);
      if (letterMy == null) {
        break missingId;
      }

      id = R.id.letter_reply_num;
      Button letterReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (letterReplyNum == null) {
        break missingId;
      }

      id = R.id.letter_save_num;
      Button letterSaveNum = ViewBindings.findChildViewById(rootView, id);
      if (letterSaveNum == null) {
        break missingId;
      }

      id = R.id.letter_write;
      Button letterWrite = ViewBindings.findChildViewById(rootView, id);
      if (letterWrite == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.wb;
      RelativeLayout wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new LetterReadListBinding((RelativeLayout) rootView, letterDaily, letterExchange,
          letterMy, letterReplyNum, letterSaveNum, letterWrite, scroll, wb);
    }
    // The label and this local share a name, which Java allows because labels live in their own
    // namespace; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
