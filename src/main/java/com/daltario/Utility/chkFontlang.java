/*
 * Hides the given view when the system language code is JA or starts with ZH and shows it for
 * every other language.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.view.View;

import com.smart.util.Logout;

public class chkFontlang  {
    private static final String TAG = "chkFontlang";

    public static void set(Activity mActivity,View view) {
        String ulang = Utility.getSystemLanguageCode(mActivity);
        Logout.w(TAG,"LanguageCode",ulang);
        if (ulang.equals("JA")) {
            view.setVisibility(View.GONE);
        } else if (ulang.startsWith("ZH")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
