/*
 * Gives typed access to the views of the main_hash_form layout: a button, two text views and
 * several RelativeLayout containers. Either inflate overload builds the tree from that layout and
 * calls bind on its root. bind searches the root's children by id one at a time and builds the
 * binding only when all of them are present. If one is absent, it throws a NullPointerException
 * naming the first missing id. The binding keeps no other state.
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

public final class MainHashFormBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind requires the inflated root to be a RelativeLayout, since
     * it casts it without checking.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bHash;

    @NonNull
    public final RelativeLayout boardHash;

    @NonNull
    public final TextView dHash;

    @NonNull
    public final RelativeLayout hashNo;

    @NonNull
    public final RelativeLayout hashYes;

    /**
     * Always the same object as rootView, assigned from the root rather than found by id.
     */
    @NonNull
    public final RelativeLayout setR01;

    @NonNull
    public final TextView tHash;

    private MainHashFormBinding(@NonNull RelativeLayout rootView, @NonNull Button bHash,
                                @NonNull RelativeLayout boardHash, @NonNull TextView dHash,
                                @NonNull RelativeLayout hashNo, @NonNull RelativeLayout hashYes,
                                @NonNull RelativeLayout setR01, @NonNull TextView tHash) {
        this.rootView = rootView;
        this.bHash = bHash;
        this.boardHash = boardHash;
        this.dHash = dHash;
        this.hashNo = hashNo;
        this.hashYes = hashYes;
        this.setR01 = setR01;
        this.tHash = tHash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHashFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the result still has to be added to a
        // container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHashFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root; the parent, when non-null,
        // only provides layout parameters.
        View root = inflater.inflate(R.layout.main_hash_form, parent, false);
        // Attaching is done here by hand; with a null parent and a true flag this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainHashFormBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order and the first null breaks out, so later views are
        // not searched once one is missing.
        missingId: {
            id = R.id.b_hash;
            Button bHash = ViewBindings.findChildViewById(rootView, id);
            if (bHash == null) {
                break missingId;
            }

            id = R.id.board_hash;
            RelativeLayout boardHash = ViewBindings.findChildViewById(rootView, id);
            if (boardHash == null) {
                break missingId;
            }

            id = R.id.d_hash;
            TextView dHash = ViewBindings.findChildViewById(rootView, id);
            if (dHash == null) {
                break missingId;
            }

            id = R.id.hash_no;
            RelativeLayout hashNo = ViewBindings.findChildViewById(rootView, id);
            if (hashNo == null) {
                break missingId;
            }

            id = R.id.hash_yes;
            RelativeLayout hashYes = ViewBindings.findChildViewById(rootView, id);
            if (hashYes == null) {
                break missingId;
            }

            // No search is needed because the root itself is used, so this step cannot break out.
            RelativeLayout setR01 = (RelativeLayout) rootView;

            id = R.id.t_hash;
            TextView tHash = ViewBindings.findChildViewById(rootView, id);
            if (tHash == null) {
                break missingId;
            }

            return new MainHashFormBinding((RelativeLayout) rootView, bHash, boardHash, dHash, hashNo,
                    hashYes, setR01, tHash);
        }
        // id still holds the value set before the failed lookup; for example, a missing hash_yes
        // yields a message ending in the full resource name of R.id.hash_yes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
