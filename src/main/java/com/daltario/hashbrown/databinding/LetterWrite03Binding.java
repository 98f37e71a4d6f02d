/*
 * Binds the letter_write_03 layout to typed fields. inflate builds the view tree from
 * R.layout.letter_write_03 and hands its root to bind. bind looks up each child view by ID in a
 * fixed order and passes them all, with the root, to the private constructor. Every public field
 * is final and is set only after all lookups succeed, so a constructed binding never holds a null
 * view. A missing ID ends bind with a NullPointerException naming that ID, and the root must be a
 * RelativeLayout because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class LetterWrite03Binding implements ViewBinding {
  /**
   * The layout's root view, cast to RelativeLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView allReveal;

  @NonNull
  public final TextView alltext;

  @NonNull
  public final TextView area;

  /**
   * Each lookup in bind takes its type from the local variable it is assigned to. If the view
   * under an ID such as box_pb has another type, bind throws a ClassCastException instead of
   * treating the view as missing.
   */
  @NonNull
  public final RelativeLayout boxPb;

  @NonNull
  public final RelativeLayout boxPr;

  @NonNull
  public final ImageView cAge;

  @NonNull
  public final ImageView cArea;

  @NonNull
  public final ImageView cFirstName;

  @NonNull
  public final ImageView cGender;

  @NonNull
  public final ImageView cGroup;

  @NonNull
  public final ImageView cLastName;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final Button letterSend;

  @NonNull
  public final Button modifyInfo;

  @NonNull
  public final ImageView permitBoard;

  @NonNull
  public final ImageView permitReply;

  @NonNull
  public final TextView tAge;

  @NonNull
  public final TextView tArea;

  @NonNull
  public final TextView tBoard;

  @NonNull
  public final TextView tFirstName;

  @NonNull
  public final TextView tGender;

  @NonNull
  public final TextView tGroup;

  @NonNull
  public final TextView tLastName;

  @NonNull
  public final TextView tReply;

  @NonNull
  public final TextView textBase;

  /**
   * Private, so instances come only from bind, after all 29 child lookups have returned views.
   * Many parameters share the TextView or ImageView type, so a reordered call would still compile
   * but would bind the wrong views.
   */
  private LetterWrite03Binding(@NonNull RelativeLayout rootView, @NonNull TextView age,
      @NonNull ImageView allReveal, @NonNull TextView alltext, @NonNull TextView area,
      @NonNull RelativeLayout boxPb, @NonNull RelativeLayout boxPr, @NonNull ImageView cAge,
      @NonNull ImageView cArea, @NonNull ImageView cFirstName, @NonNull ImageView cGender,
      @NonNull ImageView cGroup, @NonNull ImageView cLastName, @NonNull TextView firstName,
      @NonNull TextView gender, @NonNull TextView group, @NonNull TextView lastName,
      @NonNull Button letterSend, @NonNull Button modifyInfo, @NonNull ImageView permitBoard,
      @NonNull ImageView permitReply, @NonNull TextView tAge, @NonNull TextView tArea,
      @NonNull TextView tBoard, @NonNull TextView tFirstName, @NonNull TextView tGender,
      @NonNull TextView tGroup, @NonNull TextView tLastName, @NonNull TextView tReply,
      @NonNull TextView textBase) {
    this.rootView = rootView;
    this.age = age;
    this.allReveal = allReveal;
    this.alltext = alltext;
    this.area = area;
    this.boxPb = boxPb;
    this.boxPr = boxPr;
    this.cAge = cAge;
    this.cArea = cArea;
    this.cFirstName = cFirstName;
    this.cGender = cGender;
    this.cGroup = cGroup;
    this.cLastName = cLastName;
    this.firstName = firstName;
    this.gender = gender;
    this.group = group;
    this.lastName = lastName;
    this.letterSend = letterSend;
    this.modifyInfo = modifyInfo;
    this.permitBoard = permitBoard;
    this.permitReply = permitReply;
    this.tAge = tAge;
    this.tArea = tArea;
    this.tBoard = tBoard;
    this.tFirstName = tFirstName;
    this.tGender = tGender;
    this.tGroup = tGroup;
    this.tLastName = tLastName;
    this.tReply = tReply;
    this.textBase = textBase;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, which is valid because
   * bind already cast the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater builds no layout
   * params from the root's XML, so the caller supplies them when adding the root to a container.
   */
  @NonNull
  public static LetterWrite03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. parent may be null only when attachToParent is
   * false, because the attach step calls parent.addView.
   */
  @NonNull
  public static LetterWrite03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent. A non-null
    // parent still supplies the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.letter_write_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws when the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches letter_write_03, including one that was inflated
   * elsewhere. Each child is looked up in a fixed order, and the first ID not found ends the
   * search.
   */
  @NonNull
  public static LetterWrite03Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names exactly the
    // missing view. For example, if age and allReveal are found but alltext is not, id equals
    // R.id.alltext when control reaches the throw.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.all_reveal;
      ImageView allReveal = ViewBindings.findChildViewById(rootView, id);
      if (allReveal == null) {
        break missingId;
      }

      id = R.id.alltext;
      TextView alltext = ViewBindings.findChildViewById(rootView, id);
      if (alltext == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.box_pb;
      RelativeLayout boxPb = ViewBindings.findChildViewById(rootView, id);
      if (boxPb == null) {
        break missingId;
      }

      id = R.id.box_pr;
      RelativeLayout boxPr = ViewBindings.findChildViewById(rootView, id);
      if (boxPr == null) {
        break missingId;
      }

      id = R.id.c_age;
      ImageView cAge = ViewBindings.findChildViewById(rootView, id);
      if (cAge == null) {
        break missingId;
      }

      id = R.id.c_area;
      ImageView cArea = ViewBindings.findChildViewById(rootView, id);
      if (cArea == null) {
        break missingId;
      }

      id = R.id.c_first_name;
      ImageView cFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cFirstName == null) {
        break missingId;
      }

      id = R.id.c_gender;
      ImageView cGender = ViewBindings.findChildViewById(rootView, id);
      if (cGender == null) {
        break missingId;
      }

      id = R.id.c_group;
      ImageView cGroup = ViewBindings.findChildViewById(rootView, id);
      if (cGroup == null) {
        break missingId;
      }

      id = R.id.c_last_name;
      ImageView cLastName = ViewBindings.findChildViewById(rootView, id);
      if (cLastName == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.letter_send;
      Button letterSend = ViewBindings.findChildViewById(rootView, id);
      if (letterSend == null) {
        break missingId;
      }

      id = R.id.modify_info;
      Button modifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (modifyInfo == null) {
        break missingId;
      }

      id = R.id.permit_board;
      ImageView permitBoard = ViewBindings.findChildViewById(rootView, id);
      if (permitBoard == null) {
        break missingId;
      }

      id = R.id.permit_reply;
      ImageView permitReply = ViewBindings.findChildViewById(rootView, id);
      if (permitReply == null) {
        break missingId;
      }

      id = R.id.t_age;
      TextView tAge = ViewBindings.findChildViewById(rootView, id);
      if (tAge == null) {
        break missingId;
      }

      id = R.id.t_area;
      TextView tArea = ViewBindings.findChildViewById(rootView, id);
      if (tArea == null) {
        break missingId;
      }

      id = R.id.t_board;
      TextView tBoard = ViewBindings.findChildViewById(rootView, id);
      if (tBoard == null) {
        break missingId;
      }

      id = R.id.t_first_name;
      TextView tFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tFirstName == null) {
        break missingId;
      }

      id = R.id.t_gender;
      TextView tGender = ViewBindings.findChildViewById(rootView, id);
      if (tGender == null) {
        break missingId;
      }

      id = R.id.t_group;
      TextView tGroup = ViewBindings.findChildViewById(rootView, id);
      if (tGroup == null) {
        break missingId;
      }

      id = R.id.t_last_name;
      TextView tLastName = ViewBindings.findChildViewById(rootView, id);
      if (tLastName == null) {
        break missingId;
      }

      id = R.id.t_reply;
      TextView tReply = ViewBindings.findChildViewById(rootView, id);
      if (tReply == null) {
        break missingId;
      }

      id = R.id.text_base;
      TextView textBase = ViewBindings.findChildViewById(rootView, id);
      if (textBase == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout. Swapping two arguments of the same type here would compile
      // but bind the wrong views.
      return new LetterWrite03Binding((RelativeLayout) rootView, age, allReveal, alltext, area,
          boxPb, boxPr, cAge, cArea, cFirstName, cGender, cGroup, cLastName, firstName, gender,
          group, lastName, letterSend, modifyInfo, permitBoard, permitReply, tAge, tArea, tBoard,
          tFirstName, tGender, tGroup, tLastName, tReply, textBase);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. In the example
    // above, the message ends with ":id/alltext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
