/*
 * Gives typed access to the views of the notice layout: four buttons, and a banner image, date
 * text and title text for both an event and a notice. Either inflate overload inflates that layout
 * and passes its root to bind, which can also wrap an existing tree. bind searches the root's
 * children for ten ids in a fixed order. It stops at the first one missing and throws a
 * NullPointerException naming its resource. When all are present, it casts the root to
 * RelativeLayout and passes every view to the private constructor. Each field is then fixed for
 * the binding's lifetime.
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

public final class NoticeBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; unlike the lookups, this view is not searched for but
     * taken as given and cast, so a non-RelativeLayout root throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Button found under id b_event; it is separate from bEventList, which has its own id.
     */
    @NonNull
    public final Button bEvent;

    @NonNull
    public final Button bEventList;

    @NonNull
    public final Button bNotice;

    @NonNull
    public final Button bNoticeList;

    /**
     * Event image view, paired with eventDate and eventTitle in the same tree; the notice set is a
     * separate trio with its own ids.
     */
    @NonNull
    public final ImageView eventBanner;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView eventTitle;

    @NonNull
    public final ImageView noticeBanner;

    @NonNull
    public final TextView noticeDate;

    @NonNull
    public final TextView noticeTitle;

    private NoticeBinding(@NonNull RelativeLayout rootView, @NonNull Button bEvent,
                          @NonNull Button bEventList, @NonNull Button bNotice,
                          @NonNull Button bNoticeList, @NonNull ImageView eventBanner,
                          @NonNull TextView eventDate, @NonNull TextView eventTitle,
                          @NonNull ImageView noticeBanner, @NonNull TextView noticeDate,
                          @NonNull TextView noticeTitle) {
        this.rootView = rootView;
        this.bEvent = bEvent;
        this.bEventList = bEventList;
        this.bNotice = bNotice;
        this.bNoticeList = bNoticeList;
        this.eventBanner = eventBanner;
        this.eventDate = eventDate;
        this.eventTitle = eventTitle;
        this.noticeBanner = noticeBanner;
        this.noticeDate = noticeDate;
        this.noticeTitle = noticeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument inflate with a null parent and false, so the new root is
        // neither attached nor given layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, because with true the inflater would return the parent and
        // bind would then search the wrong root; a non-null parent here only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.notice, parent, false);
        // Adds the root to the parent by hand; a null parent with attachToParent true throws
        // NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup under way, so that after a break it identifies the view that
        // was not found.
        int id;
        // Each null result breaks out to the error path after this block, skipping the searches
        // that follow; the return is reached only when all ten views are found.
        missingId: {
            id = R.id.b_event;
            Button bEvent = ViewBindings.findChildViewById(rootView, id);
            if (bEvent == null) {
                break missingId;
            }

            id = R.id.b_event_list;
            Button bEventList = ViewBindings.findChildViewById(rootView, id);
            if (bEventList == null) {
                break missingId;
            }

            id = R.id.b_notice;
            Button bNotice = ViewBindings.findChildViewById(rootView, id);
            if (bNotice == null) {
                break missingId;
            }

            id = R.id.b_notice_list;
            Button bNoticeList = ViewBindings.findChildViewById(rootView, id);
            if (bNoticeList == null) {
                break missingId;
            }

            id = R.id.event_banner;
            ImageView eventBanner = ViewBindings.findChildViewById(rootView, id);
            if (eventBanner == null) {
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

            id = R.id.notice_banner;
            ImageView noticeBanner = ViewBindings.findChildViewById(rootView, id);
            if (noticeBanner == null) {
                break missingId;
            }

            id = R.id.notice_date;
            TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
            if (noticeDate == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (noticeTitle == null) {
                break missingId;
            }

            // Every reference passed here is non-null, matching the NonNull fields, since any null
            // lookup would already have left the block.
            return new NoticeBinding((RelativeLayout) rootView, bEvent, bEventList, bNotice,
                    bNoticeList, eventBanner, eventDate, eventTitle, noticeBanner, noticeDate,
                    noticeTitle);
        }
        // For example, if event_date is absent, bEvent through eventBanner are found, id is left
        // at R.id.event_date, and its full resource name ends the message; the notice views are
        // not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
