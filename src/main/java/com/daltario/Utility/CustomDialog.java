/*
 * Shows a title-less, full-width popup with a given message, building a fresh Dialog on every call
 * with a transparent window background so only the layout's own shapes are visible.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.R;

public class CustomDialog {
    static String TAG = "CustomDialog";
    private static Activity mActivity;

    public static void callFunction(Activity context, String mesgase) {
        mActivity = context;
        final Dialog dialog = new Dialog(mActivity);
        mActivity.getLocalClassName();
        // The no-title feature must be requested before setContentView, or Android throws
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // The lookups come after setContentView, which is what lets findViewById on the dialog
        // find these views; the message goes into the TextView with id mesgase.
        TextView mesgs = (TextView) dialog.findViewById(com.daltario.hashbrown.R.id.mesgase);
        mesgs.setText(mesgase);
        CardView cardView = (CardView) dialog.findViewById(com.daltario.hashbrown.R.id.cardview);
        ImageView line = (ImageView) dialog.findViewById(com.daltario.hashbrown.R.id.line);
        LinearLayout alertbox = (LinearLayout) dialog.findViewById(com.daltario.hashbrown.R.id.alertbox);
    }
}
