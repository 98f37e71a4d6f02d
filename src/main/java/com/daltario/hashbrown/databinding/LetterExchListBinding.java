/*
 * Gives typed access to the letter_exch_list layout's required Button, ListView and one further
 * RelativeLayout. It follows the same inflate-then-bind path as the other bindings in this
 * package: inflate always returns the inflated root and attaches it to a parent only when asked,
 * and bind resolves three ids in order and throws if any is missing.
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
 * A view binding class for the {@code letter_exch_list.xml} layout.
 */
public final class LetterExchListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button letterReply;

    @NonNull
    public final ListView listDaily;

    @NonNull
    public final RelativeLayout wb;

    /**
     * Only bind calls this, so the three child fields are never null once set.
     */
    private LetterExchListBinding(@NonNull RelativeLayout rootView, @NonNull Button letterReply,
            @NonNull ListView listDaily, @NonNull RelativeLayout wb) {
        this.rootView = rootView;
        this.letterReply = letterReply;
        this.listDaily = listDaily;
        this.wb = wb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without parent-derived layout params and is left
     * unattached.
     */
    @NonNull
    public static LetterExchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterExchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root; with true, LayoutInflater
        // would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.letter_exch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterExchListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Unlike the letter_daily_list binding, the first id checked here is letter_reply
            // rather than letter_write.
            id = R.id.letter_reply;
            Button letterReply = ViewBindings.findChildViewById(rootView, id);
            if (letterReply == null) {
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

            // Casting the root to RelativeLayout throws ClassCastException if the layout's top
            // view is of another type.
            return new LetterExchListBinding((RelativeLayout) rootView, letterReply, listDaily, wb);
        }
        // Converts the failing numeric id into its resource name so the exception text identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
