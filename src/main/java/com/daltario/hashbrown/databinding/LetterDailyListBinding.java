/*
 * Gives callers typed, non-null references to the required children of the letter_daily_list
 * layout, so they need no repeated id lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks the children up in a fixed order and then either builds the holder
 * or throws with the name of the first id it could not find, so a partly filled instance never
 * exists.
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
 * A view binding class for the {@code letter_daily_list.xml} layout.
 */
public final class LetterDailyListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button letterWrite;

    @NonNull
    public final ListView listDaily;

    @NonNull
    public final RelativeLayout wb;

    /**
     * Private, so bind is the only route to an instance, and every argument has already passed its
     * null check there.
     */
    private LetterDailyListBinding(@NonNull RelativeLayout rootView, @NonNull Button letterWrite,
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

    @NonNull
    public static LetterDailyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static LetterDailyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns this layout's own root rather
        // than the parent; the attaching is then done by hand below.
        View root = inflater.inflate(R.layout.letter_daily_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterDailyListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.letter_write;
            // A null result leaves the block with id still set to this lookup, so the message
            // below names this view.
            Button letterWrite = ViewBindings.findChildViewById(rootView, id);
            if (letterWrite == null) {
                break missingId;
            }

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

            // The root is cast without an instanceof test, so a tree whose root is not a
            // RelativeLayout throws ClassCastException here.
            return new LetterDailyListBinding((RelativeLayout) rootView, letterWrite, listDaily, wb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
