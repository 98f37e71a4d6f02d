/*
 * Builds the shared sub-page top bar inside a screen's container.
 */
package com.daltario;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltario.hashbrown.R;

/**
 * Puts the sub_top bar (back button and title) into a screen's top container.
 */
public class TopSubPage {
    /**
     * type is the bar's kind as the callers pass it (1 plain, 11 writing, 12 letter boxes); every
     * kind shows the same back button and title, and the bar's shop and reward buttons stay hidden.
     * back is 1 to show the back button and 0 to hide it.
     */
    public static void setPage(Activity activity, ViewGroup top, int title, int type, int back) {
        // The bar is inflated against top without attaching, so it gets top's layout params, then
        // added once; each call adds another bar, so a screen calls this once.
        View bar = activity.getLayoutInflater().inflate(R.layout.sub_top, top, false);
        top.addView(bar);
        ((TextView) bar.findViewById(R.id.sub_title)).setText(title);
        bar.findViewById(R.id.shop).setVisibility(View.GONE);
        bar.findViewById(R.id.reward).setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the button's space, so the title does not shift; any
        // back value other than 1, e.g. 0, hides it.
        bar.findViewById(R.id.back).setVisibility(back == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
