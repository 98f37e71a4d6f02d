/*
 * Gives typed, non-null access to the letter_hash_list layout's Button, ListView and one more
 * RelativeLayout, using the same ids as the other two list bindings with a write button. The
 * inflate overloads build the tree and delegate to bind. bind verifies the three children in order
 * and returns a holder only when all are found; otherwise it throws naming the missing id.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

/**
 * A view binding class for the {@code letter_hash_list.xml} layout.
 */
public final class LetterHashListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button letterWrite;

    @NonNull
    public final ListView listDaily;

    @NonNull
    public final RelativeLayout wb;

    /**
     * Private, so every instance comes out of bind with all three child fields already checked for
     * null.
     */
    private LetterHashListBinding(@NonNull RelativeLayout rootView, @NonNull Button letterWrite,
            @NonNull ListView listDaily, @NonNull RelativeLayout wb) {
        this.rootView = rootView;
        this.letterWrite = letterWrite;
        this.listDaily = listDaily;
        this.wb = wb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching; the root is returned free-standing.
     */
    @NonNull
    public static LetterHashListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterHashListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root; any attaching
        // happens afterwards by an explicit addView.
        View root = inflater.inflate(R.layout.letter_hash_list, parent, false);
        // Only reached with a non-null parent when attachToParent is true; a null parent here
        // would fail in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterHashListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.letter_write;
            Button letterWrite = ViewBindings.findChildViewById(rootView, id);
            if (letterWrite == null) {
                break missingId;
            }

            // Reached only if letter_write was found, so a missing list_daily is reported even
            // when the next id is also absent.
            id = R.id.list_daily;
            ListView listDaily = ViewBindings.findChildViewById(rootView, id);
            if (listDaily == null) {
                break missingId;
            }

            id = R.id.wb;
            RelativeLayout wb = ViewBindings.findChildViewById(rootView, id);
            if (wb == null) {
                break missingId;
            }

            // The unconditional RelativeLayout cast of the root throws ClassCastException for any
            // other root type.
            return new LetterHashListBinding((RelativeLayout) rootView, letterWrite, listDaily, wb);
        }
        // Resolves the id from the failed lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
