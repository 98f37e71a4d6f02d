/*
 * Binds the views of the letter_write_02 layout to typed public fields, mixing Buttons,
 * RelativeLayout containers, ImageViews, a FlexboxLayout, EditTexts and a TextView. Both inflate
 * methods inflate the layout and then call bind, which is also the entry point for a root inflated
 * elsewhere. Bind searches for the twenty-three required children in a fixed order and builds the
 * object only after every search succeeds. Otherwise it throws, naming the first ID it could not
 * find. Every field is final and assigned once in the private constructor, so an instance keeps
 * the same view references for its whole life.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so that callers can get the root through getRoot as well as reach the
 * named children.
 */
public final class LetterWrite02Binding implements ViewBinding {
  /**
   * The root that bind receives, cast to RelativeLayout; a layout whose root is another type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields each map to one ID in letter_write_02 and keep the view type that bind used
   * when it looked that ID up.
   */
  @NonNull
  public final Button bFont;

  @NonNull
  public final Button bNext;

  @NonNull
  public final Button bPaper;

  @NonNull
  public final Button bSizeMinus;

  @NonNull
  public final Button bSizePlus;

  @NonNull
  public final RelativeLayout boxFont;

  @NonNull
  public final RelativeLayout boxPaper;

  @NonNull
  public final Button font0;

  @NonNull
  public final Button font1;

  @NonNull
  public final Button font2;

  @NonNull
  public final Button font3;

  @NonNull
  public final Button font4;

  @NonNull
  public final Button fontClose;

  @NonNull
  public final Button fontClose2;

  @NonNull
  public final EditText letter;

  @NonNull
  public final RelativeLayout letterBoard;

  @NonNull
  public final ImageView letterBoardImg;

  @NonNull
  public final ImageView letterBoardObj;

  @NonNull
  public final FlexboxLayout paper;

  @NonNull
  public final Button paperClose;

  @NonNull
  public final RelativeLayout rFont;

  @NonNull
  public final TextView tSize;

  @NonNull
  public final EditText title;

  /**
   * Reachable only from bind, which passes the views in the order the fields are declared; the
   * constructor itself only stores them.
   */
  private LetterWrite02Binding(@NonNull RelativeLayout rootView, @NonNull Button bFont,
      @NonNull Button bNext, @NonNull Button bPaper, @NonNull Button bSizeMinus,
      @NonNull Button bSizePlus, @NonNull RelativeLayout boxFont, @NonNull RelativeLayout boxPaper,
      @NonNull Button font0, @NonNull Button font1, @NonNull Button font2, @NonNull Button font3,
      @NonNull Button font4, @NonNull Button fontClose, @NonNull Button fontClose2,
      @NonNull EditText letter, @NonNull RelativeLayout letterBoard,
      @NonNull ImageView letterBoardImg, @NonNull ImageView letterBoardObj,
      @NonNull FlexboxLayout paper, @NonNull Button paperClose, @NonNull RelativeLayout rFont,
      @NonNull TextView tSize, @NonNull EditText title) {
    this.rootView = rootView;
    this.bFont = bFont;
    this.bNext = bNext;
    this.bPaper = bPaper;
    this.bSizeMinus = bSizeMinus;
    this.bSizePlus = bSizePlus;
    this.boxFont = boxFont;
    this.boxPaper = boxPaper;
    this.font0 = font0;
    this.font1 = font1;
    this.font2 = font2;
    this.font3 = font3;
    this.font4 = font4;
    this.fontClose = fontClose;
    this.fontClose2 = fontClose2;
    this.letter = letter;
    this.letterBoard = letterBoard;
    this.letterBoardImg = letterBoardImg;
    this.letterBoardObj = letterBoardObj;
    this.paper = paper;
    this.paperClose = paperClose;
    this.rFont = rFont;
    this.tSize = tSize;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the stored root view itself rather than a copy.
    return rootView;
  }

  @NonNull
  public static LetterWrite02Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container-derived layout parameters, since there is no
    // parent to derive them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterWrite02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attachment lets LayoutInflater size the root's
    // layout parameters for parent and still return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.letter_write_02, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same lookup builds the binding.
    return bind(root);
  }

  @NonNull
  public static LetterWrite02Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the lookup.
    int id;
    // Because id is set before each search, a break leaves it holding the ID that failed; for
    // example, if every view up to font3 is found and font4 is not, id ends as R.id.font4 and
    // letter, paper, title and the rest are never searched.
    missingId: {
      id = R.id.b_font;
      Button bFont = ViewBindings.findChildViewById(rootView, id);
      if (bFont == null) {
        break missingId;
      }

      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.b_paper;
      Button bPaper = ViewBindings.findChildViewById(rootView, id);
      if (bPaper == null) {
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

      id = R.id.box_font;
      RelativeLayout boxFont = ViewBindings.findChildViewById(rootView, id);
      if (boxFont == null) {
        break missingId;
      }

      id = R.id.box_paper;
      RelativeLayout boxPaper = ViewBindings.findChildViewById(rootView, id);
      if (boxPaper == null) {
        break missingId;
      }

      id = R.id.font0;
      Button font0 = ViewBindings.findChildViewById(rootView, id);
      if (font0 == null) {
        break missingId;
      }

      id = R.id.font1;
      Button font1 = ViewBindings.findChildViewById(rootView, id);
      if (font1 == null) {
        break missingId;
      }

      id = R.id.font2;
      Button font2 = ViewBindings.findChildViewById(rootView, id);
      if (font2 == null) {
        break missingId;
      }

      id = R.id.font3;
      Button font3 = ViewBindings.findChildViewById(rootView, id);
      if (font3 == null) {
        break missingId;
      }

      id = R.id.font4;
      Button font4 = ViewBindings.findChildViewById(rootView, id);
      if (font4 == null) {
        break missingId;
      }

      id = R.id.font_close;
      Button fontClose = ViewBindings.findChildViewById(rootView, id);
      if (fontClose == null) {
        break missingId;
      }

      id = R.id.font_close2;
      Button fontClose2 = ViewBindings.findChildViewById(rootView, id);
      if (fontClose2 == null) {
        break missingId;
      }

      id = R.id.letter;
      EditText letter = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.paper;
      FlexboxLayout paper = ViewBindings.findChildViewById(rootView, id);
      if (paper == null) {
        break missingId;
      }

      id = R.id.paper_close;
      Button paperClose = ViewBindings.findChildViewById(rootView, id);
      if (paperClose == null) {
        break missingId;
      }

      id = R.id.r_font;
      RelativeLayout rFont = ViewBindings.findChildViewById(rootView, id);
      if (rFont == null) {
        break missingId;
      }

      id = R.id.t_size;
      TextView tSize = ViewBindings.findChildViewById(rootView, id);
      if (tSize == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all twenty-three searches return non-null views, so every field of the new
      // binding is set.
      return new LetterWrite02Binding((RelativeLayout) rootView, bFont, bNext, bPaper, bSizeMinus,
          bSizePlus, boxFont, boxPaper, font0, font1, font2, font3, font4, fontClose, fontClose2,
          letter, letterBoard, letterBoardImg, letterBoardObj, paper, paperClose, rFont, tSize,
          title);
    }
    // Turns the failed ID into its package:type/entry resource name, such as one ending in
    // id/font4 for the example above, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller sees the failure at bind time rather than
    // later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
