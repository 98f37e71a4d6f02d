/*
 * Finishes the given activity with a slide-out transition when the VIEWDATE preference holds a
 * date other than today, with both dates formatted by Define.dayformat. A missing VIEWDATE
 * defaults to today's date, so the activity stays open.
 */
package com.daltario.Utility;

import android.app.Activity;

import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

import java.util.Date;

public class chkViewDate  {
    private static final String TAG = "chkViewDate";
    static Activity mActivity;
    static sPreference spreference;

    public static void set(Activity activity) {
        mActivity = activity;
        spreference = new sPreference(mActivity);
        String _today = Define.dayformat.format(new Date());

        String viewDate = spreference.getValue("VIEWDATE",Define.dayformat.format(new Date()));
        if(!viewDate.equals(_today)) {
            mActivity.finish();
            mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
        }
    }
}
