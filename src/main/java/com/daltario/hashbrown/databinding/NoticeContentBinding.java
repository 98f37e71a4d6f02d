/*
 * Gives typed access to the views of the notice_content layout, whose root is a LinearLayout:
 * title, date and content text views, two image views, and the banner, image and top containers.
 * Both inflate overloads inflate that layout and pass the root to bind, which can also wrap a tree
 * inflated elsewhere. bind searches the root's children for eight ids in turn and throws a
 * NullPointerException naming the first one absent. Otherwise it casts the root to LinearLayout
 * and builds a binding whose fields never change.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class NoticeContentBinding implements ViewBinding {
    /**
     * Root returned by getRoot, typed as LinearLayout because bind casts the root to that class; a
     * layout with another root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final TextView eventContent;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView eventTitle;

    @NonNull
    public final ImageView iBanner;

    @NonNull
    public final ImageView iImage;

    @NonNull
    public final RelativeLayout image;

    /**
     * A LinearLayout found among the root's children by id top, so it is a different object from
     * rootView even though both have the same type.
     */
    @NonNull
    public final LinearLayout top;

    private NoticeContentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout banner,
                                 @NonNull TextView eventContent, @NonNull TextView eventDate,
                                 @NonNull TextView eventTitle, @NonNull ImageView iBanner,
                                 @NonNull ImageView iImage, @NonNull RelativeLayout image,
                                 @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.banner = banner;
        this.eventContent = eventContent;
        this.eventDate = eventDate;
        this.eventTitle = eventTitle;
        this.iBanner = iBanner;
        this.iImage = iImage;
        this.image = image;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the result is neither attached to a container nor given
        // layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the value returned is the LinearLayout root that
        // bind expects, not the parent; a non-null parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.notice_content, parent, false);
        // With attachToParent true the caller must pass a non-null parent, or this addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeContentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break the error message names
        // that id.
        int id;
        // A null lookup breaks out of this block and skips the searches after it; only a run in
        // which all eight views are found reaches the return.
        missingId: {
            id = R.id.banner;
            RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.event_content;
            TextView eventContent = ViewBindings.findChildViewById(rootView, id);
            if (eventContent == null) {
                break missingId;
            }

            id = R.id.event_date;
            TextView eventDate = ViewBindings.findChildViewById(rootView, id);
            if (eventDate == null) {
                break missingId;
            }

            id = R.id.event_title;
            TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            id = R.id.i_banner;
            ImageView iBanner = ViewBindings.findChildViewById(rootView, id);
            if (iBanner == null) {
                break missingId;
            }

            id = R.id.i_image;
            ImageView iImage = ViewBindings.findChildViewById(rootView, id);
            if (iImage == null) {
                break missingId;
            }

            // The id image is searched separately from i_image above, and each id must be present
            // on its own.
            id = R.id.image;
            RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // Only here is the root cast, after all lookups have succeeded, so a missing child is
            // reported before a wrong root type would be.
            return new NoticeContentBinding((LinearLayout) rootView, banner, eventContent, eventDate,
                    eventTitle, iBanner, iImage, image, top);
        }
        // For example, if i_banner is absent, banner and the three text views are found, id stays
        // R.id.i_banner, and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
