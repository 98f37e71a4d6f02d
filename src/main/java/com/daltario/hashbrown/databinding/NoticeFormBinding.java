/*
 * Inflates or wraps the notice_form layout and exposes five child views as typed, non-null fields.
 * Both inflate overloads end in bind. bind looks up each child under the root in a fixed order and
 * calls the private constructor only once all five are found, so every instance holds views that
 * exist. The first absent view stops the lookup and is named in a NullPointerException.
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

public final class NoticeFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notice;

  @NonNull
  public final ImageView noticeBanner;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeDate;

  @NonNull
  public final TextView noticeText;

  private NoticeFormBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout notice,
      @NonNull ImageView noticeBanner, @NonNull TextView noticeContent,
      @NonNull TextView noticeDate, @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.notice = notice;
    this.noticeBanner = noticeBanner;
    this.noticeContent = noticeContent;
    this.noticeDate = noticeDate;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root. With true the inflater would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.notice_form, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.notice;
      // findChildViewById searches only below rootView, not rootView itself, so notice is a
      // RelativeLayout nested inside the root.
      RelativeLayout notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_banner;
      ImageView noticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (noticeBanner == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_date;
      TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDate == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new NoticeFormBinding((RelativeLayout) rootView, notice, noticeBanner, noticeContent,
          noticeDate, noticeText);
    }
    // This is reached only through a break, so id is the first view missing in lookup order. If
    // notice_banner and notice_text are both absent, the message names notice_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
