/*
 * Wraps the letter_reply_list layout, giving typed final access to its write button, its ListView
 * and the wb layout. Both inflate overloads end in bind. bind looks up three views in order and
 * either builds the instance or throws naming the first view absent.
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

public final class LetterReplyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button letterWrite;

  @NonNull
  public final ListView listDaily;

  @NonNull
  public final RelativeLayout wb;

  private LetterReplyListBinding(@NonNull RelativeLayout rootView, @NonNull Button letterWrite,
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
  public static LetterReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.letter_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterReplyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order decides the report: if list_daily and wb are both absent, only list_daily is named.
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

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new LetterReplyListBinding((RelativeLayout) rootView, letterWrite, listDaily, wb);
    }
    // The message carries the full package:type/entry name from getResources, e.g. the entry
    // list_daily when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
