/*
 * Gives typed access to the views of the main_reply_form layout: a button, three text views and
 * several RelativeLayout containers. Both inflate overloads build the tree from that layout and
 * delegate to bind, which can also wrap a tree inflated elsewhere. bind searches the root's
 * children for eight ids in a fixed order. The first one not found ends the search with a
 * NullPointerException naming that id. If none is missing, bind constructs the binding, whose
 * fields stay fixed.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class MainReplyFormBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind requires it to be a RelativeLayout and
     * casts it without a check.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bReply;

    @NonNull
    public final RelativeLayout boardReply;

    @NonNull
    public final RelativeLayout boxNum;

    @NonNull
    public final RelativeLayout replyNo;

    @NonNull
    public final TextView replyNum;

    @NonNull
    public final RelativeLayout replyYes;

    @NonNull
    public final TextView saveNum;

    /**
     * The same object as rootView, because bind assigns the cast root to it instead of searching
     * the root's children.
     */
    @NonNull
    public final RelativeLayout setR01;

    @NonNull
    public final TextView tReply;

    private MainReplyFormBinding(@NonNull RelativeLayout rootView, @NonNull Button bReply,
                                 @NonNull RelativeLayout boardReply, @NonNull RelativeLayout boxNum,
                                 @NonNull RelativeLayout replyNo, @NonNull TextView replyNum,
                                 @NonNull RelativeLayout replyYes, @NonNull TextView saveNum,
                                 @NonNull RelativeLayout setR01, @NonNull TextView tReply) {
        this.rootView = rootView;
        this.bReply = bReply;
        this.boardReply = boardReply;
        this.boxNum = boxNum;
        this.replyNo = replyNo;
        this.replyNum = replyNum;
        this.replyYes = replyYes;
        this.saveNum = saveNum;
        this.setR01 = setR01;
        this.tReply = tReply;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainReplyFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and false, leaving the new root detached and without
        // parent-supplied layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainReplyFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is what reaches bind; a
        // non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.main_reply_form, parent, false);
        // Attaches by hand after inflating; a true flag with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainReplyFormBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so on failure it holds the id that was not found.
        int id;
        // Labeled block: every null result breaks out to the code after it, and only a run with
        // all eight lookups successful reaches the return inside.
        missingId: {
            id = R.id.b_reply;
            Button bReply = ViewBindings.findChildViewById(rootView, id);
            if (bReply == null) {
                break missingId;
            }

            id = R.id.board_reply;
            RelativeLayout boardReply = ViewBindings.findChildViewById(rootView, id);
            if (boardReply == null) {
                break missingId;
            }

            id = R.id.box_num;
            RelativeLayout boxNum = ViewBindings.findChildViewById(rootView, id);
            if (boxNum == null) {
                break missingId;
            }

            id = R.id.reply_no;
            RelativeLayout replyNo = ViewBindings.findChildViewById(rootView, id);
            if (replyNo == null) {
                break missingId;
            }

            id = R.id.reply_num;
            TextView replyNum = ViewBindings.findChildViewById(rootView, id);
            if (replyNum == null) {
                break missingId;
            }

            id = R.id.reply_yes;
            RelativeLayout replyYes = ViewBindings.findChildViewById(rootView, id);
            if (replyYes == null) {
                break missingId;
            }

            id = R.id.save_num;
            TextView saveNum = ViewBindings.findChildViewById(rootView, id);
            if (saveNum == null) {
                break missingId;
            }

            // Uses the root directly with no lookup, so this field can never be the one reported
            // missing.
            RelativeLayout setR01 = (RelativeLayout) rootView;

            id = R.id.t_reply;
            TextView tReply = ViewBindings.findChildViewById(rootView, id);
            if (tReply == null) {
                break missingId;
            }

            return new MainReplyFormBinding((RelativeLayout) rootView, bReply, boardReply, boxNum,
                    replyNo, replyNum, replyYes, saveNum, setR01, tReply);
        }
        // Example: if save_num is absent, the searches for the earlier six ids succeed, id remains
        // R.id.save_num, and the message ends with its full resource name; t_reply is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
