/*
 * Holds the seven required children of letter_daily_list_content, three Buttons and four
 * TextViews, under a RelativeLayout root. Callers either inflate a new tree, optionally adding it
 * to a parent, or wrap an existing tree. Both paths end in bind, which checks the children in
 * field order and builds the holder only when all seven are present. Once construction succeeds
 * the public fields are final and non-null, so callers can use them without checks.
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

/**
 * A view binding class for the {@code letter_daily_list_content.xml} layout.
 */
public final class LetterDailyListContentBinding implements ViewBinding {
    /**
     * Stored with the narrower RelativeLayout type so that getRoot can return it and callers need
     * no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bSize;

    @NonNull
    public final TextView letter;

    @NonNull
    public final TextView letterFrom;

    @NonNull
    public final TextView letterTitle;

    @NonNull
    public final Button letterWrite;

    @NonNull
    public final TextView matching;

    @NonNull
    public final Button reward;

    /**
     * Reached only from bind, after each of the seven lookups has returned a non-null view.
     */
    private LetterDailyListContentBinding(@NonNull RelativeLayout rootView,
            @NonNull Button bSize, @NonNull TextView letter, @NonNull TextView letterFrom,
            @NonNull TextView letterTitle, @NonNull Button letterWrite, @NonNull TextView matching,
            @NonNull Button reward) {
        this.rootView = rootView;
        this.bSize = bSize;
        this.letter = letter;
        this.letterFrom = letterFrom;
        this.letterTitle = letterTitle;
        this.letterWrite = letterWrite;
        this.matching = matching;
        this.reward = reward;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is added to no
     * view group.
     */
    @NonNull
    public static LetterDailyListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterDailyListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because a true value would
        // make inflate return the parent instead of this layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.letter_daily_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap a tree inflated elsewhere, provided its root is a RelativeLayout and all seven
     * ids are found under it.
     */
    @NonNull
    public static LetterDailyListContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are absent only the earliest one
            // is reported; for example, if both letter_title and reward are missing, the message
            // names letter_title.
            id = R.id.b_size;
            Button bSize = ViewBindings.findChildViewById(rootView, id);
            if (bSize == null) {
                break missingId;
            }

            id = R.id.letter;
            TextView letter = ViewBindings.findChildViewById(rootView, id);
            if (letter == null) {
                break missingId;
            }

            id = R.id.letter_from;
            TextView letterFrom = ViewBindings.findChildViewById(rootView, id);
            if (letterFrom == null) {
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

            id = R.id.reward;
            Button reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            return new LetterDailyListContentBinding((RelativeLayout) rootView, bSize, letter,
                    letterFrom, letterTitle, letterWrite, matching, reward);
        }
        // getResourceName turns the numeric id into its package:type/name string, so the message
        // shows a readable view name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing child ends here as a NullPointerException; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
