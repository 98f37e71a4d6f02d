/*
 * Binds the letter_hash_form layout to typed fields for six required children: a CardView, a
 * banner ImageView, two Buttons, a TextView and a nested RelativeLayout. Both inflate overloads
 * build the tree and pass the root to bind. bind resolves the ids in field order and builds the
 * holder only if every one is present. The top-level root and the nested layout are distinct
 * views; only the root is reached through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

/**
 * A view binding class for the {@code letter_hash_form.xml} layout.
 */
public final class LetterHashFormBinding implements ViewBinding {
    /**
     * The bound tree's top view, distinct from the RelativeLayout child found by id below it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final ImageView letterBanner;

    @NonNull
    public final Button letterErase;

    @NonNull
    public final Button letterSelect;

    @NonNull
    public final TextView letterText;

    @NonNull
    public final RelativeLayout rl01;

    /**
     * Private; only bind calls it, with six children it has already confirmed are non-null.
     */
    private LetterHashFormBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
            @NonNull ImageView letterBanner, @NonNull Button letterErase,
            @NonNull Button letterSelect, @NonNull TextView letterText,
            @NonNull RelativeLayout rl01) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.letterBanner = letterBanner;
        this.letterErase = letterErase;
        this.letterSelect = letterSelect;
        this.letterText = letterText;
        this.rl01 = rl01;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so inflation creates no parent-derived layout params and attaches
     * nothing.
     */
    @NonNull
    public static LetterHashFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static LetterHashFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root; a true flag would return
        // the parent instead.
        View root = inflater.inflate(R.layout.letter_hash_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on the first absent child: the rest are not looked up, and no instance is
     * created.
     */
    @NonNull
    public static LetterHashFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cardview;
            // Typed directly as CardView from the generic lookup, so a different view type under
            // this id would throw ClassCastException.
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.letter_banner;
            ImageView letterBanner = ViewBindings.findChildViewById(rootView, id);
            if (letterBanner == null) {
                break missingId;
            }

            id = R.id.letter_erase;
            Button letterErase = ViewBindings.findChildViewById(rootView, id);
            if (letterErase == null) {
                break missingId;
            }

            id = R.id.letter_select;
            Button letterSelect = ViewBindings.findChildViewById(rootView, id);
            if (letterSelect == null) {
                break missingId;
            }

            id = R.id.letter_text;
            TextView letterText = ViewBindings.findChildViewById(rootView, id);
            if (letterText == null) {
                break missingId;
            }

            // Checked last, so it is reported only when the five earlier ids were all found; for
            // example, if both letter_erase and rl_01 are missing, the message names letter_erase.
            id = R.id.rl_01;
            RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
            if (rl01 == null) {
                break missingId;
            }

            // The cast of rootView is separate from the child lookups and throws
            // ClassCastException if the root is not a RelativeLayout.
            return new LetterHashFormBinding((RelativeLayout) rootView, cardview, letterBanner,
                    letterErase, letterSelect, letterText, rl01);
        }
        // The failed id is resolved to its resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
