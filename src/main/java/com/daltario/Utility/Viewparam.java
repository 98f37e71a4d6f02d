/*
 * Logs each row of a two-dimensional string array under the tag with its first two columns; every
 * row needs at least two entries.
 */
package com.daltario.Utility;

import android.content.Context;

import com.smart.util.Logout;

public class Viewparam {
    public  static Context context;

    public static void List(String TAG, String[][] listData) {
        for (int i=0;i < listData.length;i++) {
            Logout.w(TAG,listData[i][0],listData[i][1]);
        }
    }
}
