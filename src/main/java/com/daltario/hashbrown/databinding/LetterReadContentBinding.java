/*
 * Binds the letter_read_content layout, whose RelativeLayout root holds thirty-three children that
 * are looked up by ID and exposed as typed fields. The root is exposed twice, as the private
 * rootView and as the public body field. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then call bind. bind checks the children one by one in a
 * fixed order and builds the binding only when every lookup succeeds; otherwise it throws, naming
 * the first missing ID.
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

public final class LetterReadContentBinding implements ViewBinding {
  /**
   * Root passed to bind; it is the same object as body.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertWarning;

  @NonNull
  public final Button bSize;

  @NonNull
  public final Button bSizeMinus;

  @NonNull
  public final Button bSizePlus;

  /**
   * Not a child lookup: bind assigns the root itself here, so body and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout from;

  @NonNull
  public final RelativeLayout fromBox;

  /**
   * One of three CardView fields, with nottome and putup; each must be the androidx CardView class
   * in the layout or bind fails its cast.
   */
  @NonNull
  public final CardView keep;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final TextView letter;

  @NonNull
  public final RelativeLayout letterBoard;

  @NonNull
  public final ImageView letterBoardImg;

  @NonNull
  public final ImageView letterBoardObj;

  @NonNull
  public final Button letterCopy;

  @NonNull
  public final TextView letterFrom;

  @NonNull
  public final TextView letterLang;

  @NonNull
  public final Button letterNot;

  @NonNull
  public final Button letterRecom;

  @NonNull
  public final Button letterSave;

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
  public final CardView nottome;

  @NonNull
  public final LinearLayout postscript;

  @NonNull
  public final CardView putup;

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
   * Takes the root and the thirty-four public fields in declaration order. bind passes the root
   * object for both rootView and body.
   */
  private LetterReadContentBinding(@NonNull RelativeLayout rootView, @NonNull Button alertWarning,
      @NonNull Button bSize, @NonNull Button bSizeMinus, @NonNull Button bSizePlus,
      @NonNull RelativeLayout body, @NonNull RelativeLayout from, @NonNull RelativeLayout fromBox,
      @NonNull CardView keep, @NonNull LinearLayout lang, @NonNull TextView letter,
      @NonNull RelativeLayout letterBoard, @NonNull ImageView letterBoardImg,
      @NonNull ImageView letterBoardObj, @NonNull Button letterCopy, @NonNull TextView letterFrom,
      @NonNull TextView letterLang, @NonNull Button letterNot, @NonNull Button letterRecom,
      @NonNull Button letterSave, @NonNull TextView letterSender,
      @NonNull TextView letterSenderdetail, @NonNull TextView letterTitle,
      @NonNull Button letterWrite, @NonNull TextView matching, @NonNull CardView nottome,
      @NonNull LinearLayout postscript, @NonNull CardView putup, @NonNull RelativeLayout report,
      @NonNull LinearLayout reportBox, @NonNull ScrollView sc1, @NonNull ScrollView sc2,
      @NonNull RelativeLayout sender, @NonNull TextView tSize, @NonNull RelativeLayout wb) {
    this.rootView = rootView;
    this.alertWarning = alertWarning;
    this.bSize = bSize;
    this.bSizeMinus = bSizeMinus;
    this.bSizePlus = bSizePlus;
    this.body = body;
    this.from = from;
    this.fromBox = fromBox;
    this.keep = keep;
    this.lang = lang;
    this.letter = letter;
    this.letterBoard = letterBoard;
    this.letterBoardImg = letterBoardImg;
    this.letterBoardObj = letterBoardObj;
    this.letterCopy = letterCopy;
    this.letterFrom = letterFrom;
    this.letterLang = letterLang;
    this.letterNot = letterNot;
    this.letterRecom = letterRecom;
    this.letterSave = letterSave;
    this.letterSender = letterSender;
    this.letterSenderdetail = letterSenderdetail;
    this.letterTitle = letterTitle;
    this.letterWrite = letterWrite;
    this.matching = matching;
    this.nottome = nottome;
    this.postscript = postscript;
    this.putup = putup;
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
    // Returns the same object held in body.
    return rootView;
  }

  @NonNull
  public static LetterReadContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterReadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout parameters here. Attachment goes through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.letter_read_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterReadContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The thirty-three lookups follow the field order, each storing its ID in id first. The first
    // null breaks out of the block, and the message names that ID; later views are never checked.
    missingId: {
      id = R.id.alert_warning;
      // The generic result is cast to Button on assignment, so a view with this ID but another
      // class throws ClassCastException instead of being reported as missing.
      Button alertWarning = ViewBindings.findChildViewById(rootView, id);
      if (alertWarning == null) {
        break missingId;
      }

      id = R.id.b_size;
      Button bSize = ViewBindings.findChildViewById(rootView, id);
      if (bSize == null) {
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

      // body has no failure path, since id is not updated and nothing is searched. This cast runs
      // after the first four lookups, so a root that is not a RelativeLayout passes those checks
      // and then throws ClassCastException here.
      RelativeLayout body = (RelativeLayout) rootView;
      id = R.id.from;
      RelativeLayout from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_box;
      RelativeLayout fromBox = ViewBindings.findChildViewById(rootView, id);
      if (fromBox == null) {
        break missingId;
      }

      id = R.id.keep;
      CardView keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.lang;
      LinearLayout lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.letter;
      // letter is checked before letter_board, letter_copy and the other letter_ views. If letter
      // and letter_title are both absent, the message names letter.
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

      id = R.id.letter_not;
      Button letterNot = ViewBindings.findChildViewById(rootView, id);
      if (letterNot == null) {
        break missingId;
      }

      id = R.id.letter_recom;
      Button letterRecom = ViewBindings.findChildViewById(rootView, id);
      if (letterRecom == null) {
        break missingId;
      }

      id = R.id.letter_save;
      Button letterSave = ViewBindings.findChildViewById(rootView, id);
      if (letterSave == null) {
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

      id = R.id.nottome;
      CardView nottome = ViewBindings.findChildViewById(rootView, id);
      if (nottome == null) {
        break missingId;
      }

      id = R.id.postscript;
      LinearLayout postscript = ViewBindings.findChildViewById(rootView, id);
      if (postscript == null) {
        break missingId;
      }

      id = R.id.putup;
      CardView putup = ViewBindings.findChildViewById(rootView, id);
      if (putup == null) {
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

      // sc1 and sc2 are separate lookups, so each ScrollView must carry its own ID in the layout.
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

      // Last lookup; a null here leaves id at wb after all thirty-two earlier lookups have passed.
      id = R.id.wb;
      RelativeLayout wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once through body.
      return new LetterReadContentBinding((RelativeLayout) rootView, alertWarning, bSize,
          bSizeMinus, bSizePlus, body, from, fromBox, keep, lang, letter, letterBoard,
          letterBoardImg, letterBoardObj, letterCopy, letterFrom, letterLang, letterNot, letterRecom,
          letterSave, letterSender, letterSenderdetail, letterTitle, letterWrite, matching, nottome,
          postscript, putup, report, reportBox, sc1, sc2, sender, tSize, wb);
    }
    // Turns the ID left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
