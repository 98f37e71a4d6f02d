/*
 * Gives typed access to the views of the main_recommand_form layout: a button, a text view and
 * four RelativeLayout containers. Callers either inflate that layout through one of the inflate
 * overloads, or pass an existing tree to bind. bind searches the root's children for each id in
 * turn and aborts at the first one missing, throwing a NullPointerException that names it. When
 * all are found it returns a binding whose fields all stay fixed.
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

public final class MainRecommandFormBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; bind casts the root to RelativeLayout unchecked, so a
     * different root type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bRecommand;

    @NonNull
    public final RelativeLayout boardRecommand;

    @NonNull
    public final RelativeLayout recommandNo;

    @NonNull
    public final RelativeLayout recommandYes;

    /**
     * Set to the root itself, so it and getRoot return the same view.
     */
    @NonNull
    public final RelativeLayout setR01;

    @NonNull
    public final TextView tRecommand;

    private MainRecommandFormBinding(@NonNull RelativeLayout rootView, @NonNull Button bRecommand,
                                     @NonNull RelativeLayout boardRecommand,
                                     @NonNull RelativeLayout recommandNo,
                                     @NonNull RelativeLayout recommandYes,
                                     @NonNull RelativeLayout setR01, @NonNull TextView tRecommand) {
        this.rootView = rootView;
        this.bRecommand = bRecommand;
        this.boardRecommand = boardRecommand;
        this.recommandNo = recommandNo;
        this.recommandYes = recommandYes;
        this.setR01 = setR01;
        this.tRecommand = tRecommand;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRecommandFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecommandFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so that the layout's root is returned rather than the
        // parent, which bind relies on.
        View root = inflater.inflate(R.layout.main_recommand_form, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecommandFormBinding bind(@NonNull View rootView) {
        // Tracks the id being searched for, so that after a break it identifies which view was not
        // found.
        int id;
        // A break from this block skips the return and reaches the error path; only when all five
        // searched views are found does control leave through the return.
        missingId: {
            id = R.id.b_recommand;
            Button bRecommand = ViewBindings.findChildViewById(rootView, id);
            if (bRecommand == null) {
                break missingId;
            }

            id = R.id.board_recommand;
            RelativeLayout boardRecommand = ViewBindings.findChildViewById(rootView, id);
            if (boardRecommand == null) {
                break missingId;
            }

            id = R.id.recommand_no;
            RelativeLayout recommandNo = ViewBindings.findChildViewById(rootView, id);
            if (recommandNo == null) {
                break missingId;
            }

            id = R.id.recommand_yes;
            RelativeLayout recommandYes = ViewBindings.findChildViewById(rootView, id);
            if (recommandYes == null) {
                break missingId;
            }

            // The root is reused here without a lookup, so this field never causes the error path.
            RelativeLayout setR01 = (RelativeLayout) rootView;

            id = R.id.t_recommand;
            TextView tRecommand = ViewBindings.findChildViewById(rootView, id);
            if (tRecommand == null) {
                break missingId;
            }

            return new MainRecommandFormBinding((RelativeLayout) rootView, bRecommand, boardRecommand,
                    recommandNo, recommandYes, setR01, tRecommand);
        }
        // For example, if recommand_no is absent, the loop stops with id equal to
        // R.id.recommand_no and that id's full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
