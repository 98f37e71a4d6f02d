/*
 * Shows a short snackbar on the activity's root view, with an "Action" button that has no click
 * handler.
 */
package com.smart.util;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public class SnackView {

    public static void make(Activity mActivity, String message) {
        Snackbar.make(mActivity.getWindow().getDecorView().getRootView(), message,  Snackbar.LENGTH_SHORT)
                .setAction("Action", null).show();
    }
}
