/*
 * Binds the letter_exch_form layout to an object with six typed, non-null child fields: a banner
 * ImageView, three Buttons and two TextViews. inflate creates the tree, attaches it to a parent
 * only on request, and forwards the root to bind. bind resolves the ids one by one and throws on
 * the first gap instead of returning a binding with null fields.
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
 * A view binding class for the {@code letter_exch_form.xml} layout.
 */
public final class LetterExchFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView letterBanner;

    @NonNull
    public final Button letterErase;

    @NonNull
    public final Button letterReply;

    @NonNull
    public final Button letterSelect;

    @NonNull
    public final TextView letterText;

    @NonNull
    public final TextView sender;

    /**
     * Private, so an instance exists only after bind has confirmed that all six children are
     * present.
     */
    private LetterExchFormBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView letterBanner, @NonNull Button letterErase,
            @NonNull Button letterReply, @NonNull Button letterSelect,
            @NonNull TextView letterText, @NonNull TextView sender) {
        this.rootView = rootView;
        this.letterBanner = letterBanner;
        this.letterErase = letterErase;
        this.letterReply = letterReply;
        this.letterSelect = letterSelect;
        this.letterText = letterText;
        this.sender = sender;
    }

    /**
     * Overrides ViewBinding.getRoot with the covariant RelativeLayout return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller adds the root to a
     * hierarchy later if needed.
     */
    @NonNull
    public static LetterExchFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent that is not attached to still shapes the root's layout params during
     * inflation, while a true attachToParent needs a non-null parent for addView.
     */
    @NonNull
    public static LetterExchFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.letter_exch_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id and then tests the found view, so the code after the block
     * knows which id failed.
     */
    @NonNull
    public static LetterExchFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.letter_banner;
            ImageView letterBanner = ViewBindings.findChildViewById(rootView, id);
            if (letterBanner == null) {
                break missingId;
            }

            // The order matters only for error reporting: if letter_erase and sender are both
            // absent, the exception names letter_erase.
            id = R.id.letter_erase;
            Button letterErase = ViewBindings.findChildViewById(rootView, id);
            if (letterErase == null) {
                break missingId;
            }

            id = R.id.letter_reply;
            Button letterReply = ViewBindings.findChildViewById(rootView, id);
            if (letterReply == null) {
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

            id = R.id.sender;
            TextView sender = ViewBindings.findChildViewById(rootView, id);
            if (sender == null) {
                break missingId;
            }

            // The cast assumes the given root is a RelativeLayout; any other root type makes this
            // line throw ClassCastException.
            return new LetterExchFormBinding((RelativeLayout) rootView, letterBanner, letterErase,
                    letterReply, letterSelect, letterText, sender);
        }
        // Reached only through a break, since the success path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
