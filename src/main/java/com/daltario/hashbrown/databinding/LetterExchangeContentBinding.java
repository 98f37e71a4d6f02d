/*
 * Wraps the letter_exchange_content layout, exposing ten required children, among them a CardView
 * from androidx.cardview and an ImageView, as public final fields. Construction always goes
 * through bind, which the two inflate overloads call after building the tree. bind checks each
 * child in the same order as the fields, stops at the first one it cannot find and throws with
 * that id's resource name. As a result, a returned instance always has every field set.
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
 * A view binding class for the {@code letter_exchange_content.xml} layout.
 */
public final class LetterExchangeContentBinding implements ViewBinding {
    /**
     * The tree's top view, returned from getRoot; the layout's root must be a RelativeLayout for
     * bind to succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bSize;

    @NonNull
    public final Button bt1;

    @NonNull
    public final Button bt2;

    @NonNull
    public final Button bt3;

    @NonNull
    public final CardView cardEvent;

    @NonNull
    public final TextView letter;

    @NonNull
    public final TextView letterFrom;

    @NonNull
    public final ImageView letterPaper;

    @NonNull
    public final Button letterWrite;

    @NonNull
    public final TextView matching;

    /**
     * Private, taking all ten children already checked for null by bind; the arguments come in the
     * same order as the lookups.
     */
    private LetterExchangeContentBinding(@NonNull RelativeLayout rootView, @NonNull Button bSize,
            @NonNull Button bt1, @NonNull Button bt2, @NonNull Button bt3,
            @NonNull CardView cardEvent, @NonNull TextView letter, @NonNull TextView letterFrom,
            @NonNull ImageView letterPaper, @NonNull Button letterWrite,
            @NonNull TextView matching) {
        this.rootView = rootView;
        this.bSize = bSize;
        this.bt1 = bt1;
        this.bt2 = bt2;
        this.bt3 = bt3;
        this.cardEvent = cardEvent;
        this.letter = letter;
        this.letterFrom = letterFrom;
        this.letterPaper = letterPaper;
        this.letterWrite = letterWrite;
        this.matching = matching;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * One-argument form: no parent supplies layout params and nothing is attached.
     */
    @NonNull
    public static LetterExchangeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is then added through
     * parent.addView.
     */
    @NonNull
    public static LetterExchangeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attach flag makes inflate hand back this layout's root, which bind expects,
        // instead of the parent group.
        View root = inflater.inflate(R.layout.letter_exchange_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose root is a RelativeLayout and that contains all ten ids below it; one
     * tree can be bound more than once, each call yielding a new holder.
     */
    @NonNull
    public static LetterExchangeContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // With ten sequential checks, the reported id depends on order: if card_event is
            // missing, the first four lookups succeed, the fifth breaks out, and id holds
            // card_event when the exception is built.
            id = R.id.b_size;
            Button bSize = ViewBindings.findChildViewById(rootView, id);
            if (bSize == null) {
                break missingId;
            }

            id = R.id.bt1;
            Button bt1 = ViewBindings.findChildViewById(rootView, id);
            if (bt1 == null) {
                break missingId;
            }

            id = R.id.bt2;
            Button bt2 = ViewBindings.findChildViewById(rootView, id);
            if (bt2 == null) {
                break missingId;
            }

            id = R.id.bt3;
            Button bt3 = ViewBindings.findChildViewById(rootView, id);
            if (bt3 == null) {
                break missingId;
            }

            id = R.id.card_event;
            // The generic lookup result is assigned straight to CardView; a view under this id
            // that is not a CardView would fail with ClassCastException.
            CardView cardEvent = ViewBindings.findChildViewById(rootView, id);
            if (cardEvent == null) {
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

            id = R.id.letter_paper;
            ImageView letterPaper = ViewBindings.findChildViewById(rootView, id);
            if (letterPaper == null) {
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

            // Reached only when all ten lookups returned non-null; the root cast to RelativeLayout
            // can still throw if the root type differs.
            return new LetterExchangeContentBinding((RelativeLayout) rootView, bSize, bt1, bt2, bt3,
                    cardEvent, letter, letterFrom, letterPaper, letterWrite, matching);
        }
        // getResourceName gives the package:type/name form of the id, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
