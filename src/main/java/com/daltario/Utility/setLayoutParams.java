/*
 * Places a view in a RelativeLayout from coordinates on a 750-unit design width, scaling margins
 * and size by dWidth. A width or height of zero or less becomes WRAP_CONTENT.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class setLayoutParams {

    private static final String TAG = "setLayoutParams";

    static ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public static void set(Activity activity, View view, int dWidth, int marginLeft, int marginTop, int width, int height) {
        int isLocale = activity.getResources().getConfiguration().getLayoutDirection();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(paramsMatch);

        // Direction 1 is right-to-left. The right margin is the gap after the view: marginLeft 100
        // with width 200 leaves 450 units, which is 648 pixels at dWidth 1080.
        if(isLocale == 1) {
            params.rightMargin = dWidth * (750-marginLeft-width) / 750; // horizontal
        }
        else {
            params.leftMargin = dWidth * marginLeft / 750;
        }
        params.leftMargin = dWidth * marginLeft / 750;
        // Vertical values are also scaled by dWidth, so the design's proportions hold.
        params.topMargin = dWidth * marginTop / 750;
        if (width>0) params.width = dWidth*width / 750;
        else params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (height>0) params.height = dWidth*height / 750;
        else params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        view.setLayoutParams(params);
    }
}
