/*
 * Binds the small letter_exchange_form layout, made of a banner ImageView, one Button and one
 * TextView under a RelativeLayout root. inflate builds the tree and forwards its root to bind.
 * bind checks the three ids in order and constructs the holder only if none is missing, throwing
 * otherwise with the first missing name.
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

/**
 * A view binding class for the {@code letter_exchange_form.xml} layout.
 */
public final class LetterExchangeFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView letterBanner;

    @NonNull
    public final Button letterSelect;

    @NonNull
    public final TextView letterText;

    /**
     * Instances come only from bind, so all three fields are non-null from construction on.
     */
    private LetterExchangeFormBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView letterBanner, @NonNull Button letterSelect,
            @NonNull TextView letterText) {
        this.rootView = rootView;
        this.letterBanner = letterBanner;
        this.letterSelect = letterSelect;
        this.letterText = letterText;
    }

    /**
     * Returns the root with its concrete RelativeLayout type, narrowing ViewBinding's View return.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterExchangeFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true with a null parent fails at addView, so a parent is required
     * whenever attaching.
     */
    @NonNull
    public static LetterExchangeFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root; this is
        // the view bind searches.
        View root = inflater.inflate(R.layout.letter_exchange_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterExchangeFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Storing the id before each lookup lets the shared throw after the block report
            // whichever lookup failed.
            id = R.id.letter_banner;
            ImageView letterBanner = ViewBindings.findChildViewById(rootView, id);
            if (letterBanner == null) {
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

            // The root cast assumes a RelativeLayout at the top of the tree and throws
            // ClassCastException otherwise.
            return new LetterExchangeFormBinding((RelativeLayout) rootView, letterBanner,
                    letterSelect, letterText);
        }
        // Only reached by a break out of the block; the message carries the resource name, not the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
