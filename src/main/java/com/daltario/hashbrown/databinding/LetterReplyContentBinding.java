/*
 * Wraps the letter_reply_content layout and exposes 32 of its views as typed final fields:
 * buttons, text views, image views, cards, scroll views and nested layouts. inflate builds the
 * view tree and hands the root to bind. bind makes 31 id lookups in a fixed order and casts the
 * root once for body. It then passes everything positionally to the private constructor, or throws
 * naming the first view absent. Callers read the fields directly; getRoot and body return the same
 * RelativeLayout.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterReplyContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertWarning;

  @NonNull
  public final Button bSizeMinus;

  @NonNull
  public final Button bSizePlus;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final CardView delete;

  @NonNull
  public final RelativeLayout fromBox;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final TextView letter;

  @NonNull
  public final RelativeLayout letterBoard;

  /**
   * Both board ImageViews, letterBoardImg and letterBoardObj, come from separate ids, so they are
   * separate views.
   */
  @NonNull
  public final ImageView letterBoardImg;

  @NonNull
  public final ImageView letterBoardObj;

  @NonNull
  public final Button letterCopy;

  @NonNull
  public final Button letterDelete;

  @NonNull
  public final TextView letterFrom;

  @NonNull
  public final TextView letterLang;

  @NonNull
  public final Button letterMutual;

  @NonNull
  public final Button letterPrevious;

  @NonNull
  public final TextView letterSender;

  @NonNull
  public final TextView letterSenderdetail;

  @NonNull
  public final TextView letterTitle;

  @NonNull
  public final Button letterWrite;

  @NonNull
  public final TextView matching;

  @NonNull
  public final CardView mutual;

  @NonNull
  public final LinearLayout postscript;

  @NonNull
  public final CardView previous;

  @NonNull
  public final RelativeLayout report;

  @NonNull
  public final LinearLayout reportBox;

  @NonNull
  public final ScrollView sc1;

  @NonNull
  public final ScrollView sc2;

  @NonNull
  public final RelativeLayout sender;

  @NonNull
  public final TextView tSize;

  @NonNull
  public final RelativeLayout wb;

  /**
   * Takes 33 arguments by position, eight of them Buttons and eight TextViews, so swapping two
   * arguments of the same type in the bind call still compiles but binds the wrong view to a
   * field. Keep this parameter order and the argument order in bind in step.
   */
  private LetterReplyContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alertWarning, @NonNull Button bSizeMinus, @NonNull Button bSizePlus,
      @NonNull RelativeLayout body, @NonNull CardView delete, @NonNull RelativeLayout fromBox,
      @NonNull LinearLayout lang, @NonNull TextView letter, @NonNull RelativeLayout letterBoard,
      @NonNull ImageView letterBoardImg, @NonNull ImageView letterBoardObj,
      @NonNull Button letterCopy, @NonNull Button letterDelete, @NonNull TextView letterFrom,
      @NonNull TextView letterLang, @NonNull Button letterMutual, @NonNull Button letterPrevious,
      @NonNull TextView letterSender, @NonNull TextView letterSenderdetail,
      @NonNull TextView letterTitle, @NonNull Button letterWrite, @NonNull TextView matching,
      @NonNull CardView mutual, @NonNull LinearLayout postscript, @NonNull CardView previous,
      @NonNull RelativeLayout report, @NonNull LinearLayout reportBox, @NonNull ScrollView sc1,
      @NonNull ScrollView sc2, @NonNull RelativeLayout sender, @NonNull TextView tSize,
      @NonNull RelativeLayout wb) {
    this.rootView = rootView;
    this.alertWarning = alertWarning;
    this.bSizeMinus = bSizeMinus;
    this.bSizePlus = bSizePlus;
    this.body = body;
    this.delete = delete;
    this.fromBox = fromBox;
    this.lang = lang;
    this.letter = letter;
    this.letterBoard = letterBoard;
    this.letterBoardImg = letterBoardImg;
    this.letterBoardObj = letterBoardObj;
    this.letterCopy = letterCopy;
    this.letterDelete = letterDelete;
    this.letterFrom = letterFrom;
    this.letterLang = letterLang;
    this.letterMutual = letterMutual;
    this.letterPrevious = letterPrevious;
    this.letterSender = letterSender;
    this.letterSenderdetail = letterSenderdetail;
    this.letterTitle = letterTitle;
    this.letterWrite = letterWrite;
    this.matching = matching;
    this.mutual = mutual;
    this.postscript = postscript;
    this.previous = previous;
    this.report = report;
    this.reportBox = reportBox;
    this.sc1 = sc1;
    this.sc2 = sc2;
    this.sender = sender;
    this.tSize = tSize;
    this.wb = wb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the inflater never attaches. Attaching
    // is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.letter_reply_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterReplyContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups follow field order from alert_warning to wb, so with several views absent only the
    // earliest is named. For example, a layout lacking both letter_copy and sc2 reports
    // letter_copy.
    missingId: {
      id = R.id.alert_warning;
      Button alertWarning = ViewBindings.findChildViewById(rootView, id);
      if (alertWarning == null) {
        break missingId;
      }

      id = R.id.b_size_minus;
      Button bSizeMinus = ViewBindings.findChildViewById(rootView, id);
      if (bSizeMinus == null) {
        break missingId;
      }

      id = R.id.b_size_plus;
      Button bSizePlus = ViewBindings.findChildViewById(rootView, id);
      if (bSizePlus == null) {
        break missingId;
      }

      // This cast runs before the delete lookup and sets no id, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view message.
      RelativeLayout body = (RelativeLayout) rootView;

      id = R.id.delete;
      CardView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.from_box;
      RelativeLayout fromBox = ViewBindings.findChildViewById(rootView, id);
      if (fromBox == null) {
        break missingId;
      }

      id = R.id.lang;
      LinearLayout lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.letter_board;
      RelativeLayout letterBoard = ViewBindings.findChildViewById(rootView, id);
      if (letterBoard == null) {
        break missingId;
      }

      id = R.id.letter_board_img;
      ImageView letterBoardImg = ViewBindings.findChildViewById(rootView, id);
      if (letterBoardImg == null) {
        break missingId;
      }

      id = R.id.letter_board_obj;
      ImageView letterBoardObj = ViewBindings.findChildViewById(rootView, id);
      if (letterBoardObj == null) {
        break missingId;
      }

      id = R.id.letter_copy;
      Button letterCopy = ViewBindings.findChildViewById(rootView, id);
      if (letterCopy == null) {
        break missingId;
      }

      id = R.id.letter_delete;
      Button letterDelete = ViewBindings.findChildViewById(rootView, id);
      if (letterDelete == null) {
        break missingId;
      }

      id = R.id.letter_from;
      TextView letterFrom = ViewBindings.findChildViewById(rootView, id);
      if (letterFrom == null) {
        break missingId;
      }

      id = R.id.letter_lang;
      TextView letterLang = ViewBindings.findChildViewById(rootView, id);
      if (letterLang == null) {
        break missingId;
      }

      id = R.id.letter_mutual;
      Button letterMutual = ViewBindings.findChildViewById(rootView, id);
      if (letterMutual == null) {
        break missingId;
      }

      id = R.id.letter_previous;
      Button letterPrevious = ViewBindings.findChildViewById(rootView, id);
      if (letterPrevious == null) {
        break missingId;
      }

      id = R.id.letter_sender;
      TextView letterSender = ViewBindings.findChildViewById(rootView, id);
      if (letterSender == null) {
        break missingId;
      }

      id = R.id.letter_senderdetail;
      TextView letterSenderdetail = ViewBindings.findChildViewById(rootView, id);
      if (letterSenderdetail == null) {
        break missingId;
      }

      id = R.id.letter_title;
      TextView letterTitle = ViewBindings.findChildViewById(rootView, id);
      if (letterTitle == null) {
        break missingId;
      }

      id = R.id.letter_write;
      Button letterWrite = ViewBindings.findChildViewById(rootView, id);
      if (letterWrite == null) {
        break missingId;
      }

      id = R.id.matching;
      TextView matching = ViewBindings.findChildViewById(rootView, id);
      if (matching == null) {
        break missingId;
      }

      id = R.id.mutual;
      CardView mutual = ViewBindings.findChildViewById(rootView, id);
      if (mutual == null) {
        break missingId;
      }

      id = R.id.postscript;
      LinearLayout postscript = ViewBindings.findChildViewById(rootView, id);
      if (postscript == null) {
        break missingId;
      }

      id = R.id.previous;
      CardView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.report;
      RelativeLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_box;
      LinearLayout reportBox = ViewBindings.findChildViewById(rootView, id);
      if (reportBox == null) {
        break missingId;
      }

      id = R.id.sc1;
      ScrollView sc1 = ViewBindings.findChildViewById(rootView, id);
      if (sc1 == null) {
        break missingId;
      }

      id = R.id.sc2;
      ScrollView sc2 = ViewBindings.findChildViewById(rootView, id);
      if (sc2 == null) {
        break missingId;
      }

      id = R.id.sender;
      RelativeLayout sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.t_size;
      TextView tSize = ViewBindings.findChildViewById(rootView, id);
      if (tSize == null) {
        break missingId;
      }

      id = R.id.wb;
      RelativeLayout wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the root appears twice, once as
      // rootView and once as body.
      return new LetterReplyContentBinding((RelativeLayout) rootView, alertWarning, bSizeMinus,
          bSizePlus, body, delete, fromBox, lang, letter, letterBoard, letterBoardImg,
          letterBoardObj, letterCopy, letterDelete, letterFrom, letterLang, letterMutual,
          letterPrevious, letterSender, letterSenderdetail, letterTitle, letterWrite, matching,
          mutual, postscript, previous, report, reportBox, sc1, sc2, sender, tSize, wb);
    }
    // id holds whatever was assigned just before the null lookup, e.g. R.id.report_box if
    // reportBox was missing. That depends on each id assignment staying directly ahead of its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
