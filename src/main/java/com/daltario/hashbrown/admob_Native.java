/*
 * Clears and hides a list row's ad container.
 */
package com.daltario.hashbrown;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fills the letter_list_ad row with a native ad. The ads SDK here is a stand-in that serves no
 * ad, so the row's letter_box is left empty and hidden.
 */
public class admob_Native {
    public static void set(Activity activity, View view) {
        ViewGroup box = view.findViewById(R.id.letter_box);
        // The old children are removed first, so a row that is reused keeps nothing from before.
        box.removeAllViews();
        box.setVisibility(View.GONE);
    }
}
