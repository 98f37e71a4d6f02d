/*
 * Binds the nodata_form layout, whose root must be a RelativeLayout and which must contain a
 * TextView with id letter_text. Both inflate overloads inflate the layout and call bind. bind
 * searches the root's children for that one id and throws a NullPointerException naming it when it
 * is absent.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class NodataFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView letterText;

    private NodataFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView letterText) {
        this.rootView = rootView;
        this.letterText = letterText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NodataFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NodataFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root; when attachToParent is
        // true, the root is added by hand below and parent must then be non-null.
        View root = inflater.inflate(R.layout.nodata_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NodataFormBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only route to the error path below, taken when
        // letter_text is not found.
        missingId: {
            id = R.id.letter_text;
            TextView letterText = ViewBindings.findChildViewById(rootView, id);
            if (letterText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout without a check, so a different root type throws
            // ClassCastException here.
            return new NodataFormBinding((RelativeLayout) rootView, letterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
