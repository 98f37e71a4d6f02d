/*
 * Gives typed, non-null access to the letter_exchbox_list layout's Button, ListView and one more
 * RelativeLayout. It checks the same three ids in the same order as the letter_daily_list and
 * letter_hash_list bindings. Each inflate overload ends in bind, which either returns a fully
 * filled holder or throws naming the first missing id.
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
 * A view binding class for the {@code letter_exchbox_list.xml} layout.
 */
public final class LetterExchboxListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button letterWrite;

    @NonNull
    public final ListView listDaily;

    @NonNull
    public final RelativeLayout wb;

    /**
     * Private; bind is the single caller and passes only views it has already checked for null.
     */
    private LetterExchboxListBinding(@NonNull RelativeLayout rootView,
            @NonNull Button letterWrite, @NonNull ListView listDaily,
            @NonNull RelativeLayout wb) {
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
     * Delegates with a null parent and no attaching, so the caller decides later where the root
     * goes.
     */
    @NonNull
    public static LetterExchboxListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterExchboxListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root itself rather than the
        // parent it might be added to.
        View root = inflater.inflate(R.layout.letter_exchbox_list, parent, false);
        // Attaching after inflation, not during it, keeps the returned root the same whether or
        // not a parent is given.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterExchboxListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // If this lookup returns null the block ends here, so the message names letter_write
            // even when the later ids are also absent.
            id = R.id.letter_write;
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

            // Throws ClassCastException if the bound tree's root is not a RelativeLayout.
            return new LetterExchboxListBinding((RelativeLayout) rootView, letterWrite, listDaily,
                    wb);
        }
        // Turns the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
