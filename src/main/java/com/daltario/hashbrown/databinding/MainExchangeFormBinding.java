/*
 * Gives typed access to the views of the main_exchange_form layout, so callers reach its button,
 * text views and containers without their own lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind can also be called directly on a tree inflated elsewhere. It
 * searches for each required child by id in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it; otherwise it hands every view found to the
 * private constructor. Every field is final and set once.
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

public final class MainExchangeFormBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the root to RelativeLayout, so a
     * layout with any other root type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bExchange;

    @NonNull
    public final RelativeLayout boardExchange;

    @NonNull
    public final TextView dateExchange;

    @NonNull
    public final RelativeLayout exchangeNo;

    @NonNull
    public final RelativeLayout exchangeYes;

    @NonNull
    public final TextView infoExchange;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root here instead of
     * searching the root's children for it.
     */
    @NonNull
    public final RelativeLayout setR01;

    @NonNull
    public final TextView tExchange;

    private MainExchangeFormBinding(@NonNull RelativeLayout rootView, @NonNull Button bExchange,
                                    @NonNull RelativeLayout boardExchange, @NonNull TextView dateExchange,
                                    @NonNull RelativeLayout exchangeNo, @NonNull RelativeLayout exchangeYes,
                                    @NonNull TextView infoExchange, @NonNull RelativeLayout setR01,
                                    @NonNull TextView tExchange) {
        this.rootView = rootView;
        this.bExchange = bExchange;
        this.boardExchange = boardExchange;
        this.dateExchange = dateExchange;
        this.exchangeNo = exchangeNo;
        this.exchangeYes = exchangeYes;
        this.infoExchange = infoExchange;
        this.setR01 = setR01;
        this.tExchange = tExchange;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainExchangeFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout parameters from a container
        // and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainExchangeFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root and not the parent; a
        // non-null parent only supplies layout parameters, and attaching happens separately below.
        View root = inflater.inflate(R.layout.main_exchange_form, parent, false);
        // A true flag with a null parent makes the addView call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainExchangeFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path after it; reaching
        // the return means all seven searched views exist.
        missingId: {
            id = R.id.b_exchange;
            Button bExchange = ViewBindings.findChildViewById(rootView, id);
            if (bExchange == null) {
                break missingId;
            }

            id = R.id.board_exchange;
            RelativeLayout boardExchange = ViewBindings.findChildViewById(rootView, id);
            if (boardExchange == null) {
                break missingId;
            }

            id = R.id.date_exchange;
            TextView dateExchange = ViewBindings.findChildViewById(rootView, id);
            if (dateExchange == null) {
                break missingId;
            }

            id = R.id.exchange_no;
            RelativeLayout exchangeNo = ViewBindings.findChildViewById(rootView, id);
            if (exchangeNo == null) {
                break missingId;
            }

            id = R.id.exchange_yes;
            RelativeLayout exchangeYes = ViewBindings.findChildViewById(rootView, id);
            if (exchangeYes == null) {
                break missingId;
            }

            id = R.id.info_exchange;
            TextView infoExchange = ViewBindings.findChildViewById(rootView, id);
            if (infoExchange == null) {
                break missingId;
            }

            // Taken from the root with no search and no null check, so setR01 can never be the
            // view reported missing.
            RelativeLayout setR01 = (RelativeLayout) rootView;

            id = R.id.t_exchange;
            TextView tExchange = ViewBindings.findChildViewById(rootView, id);
            if (tExchange == null) {
                break missingId;
            }

            return new MainExchangeFormBinding((RelativeLayout) rootView, bExchange, boardExchange,
                    dateExchange, exchangeNo, exchangeYes, infoExchange, setR01, tExchange);
        }
        // For example, if date_exchange is absent, id still equals R.id.date_exchange here and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
