/*
 * Launches an installed app by its package name, or sends the user to the app's store page.
 */
package com.smart.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.daltario.Utility.Utility;

public class openApplication {

    static Activity mActivity;

    public static void go(Activity activity, String appNm) {
        mActivity = activity;

        // When Utility.checkAppName is true but the package manager has no launch intent, the
        // store page opens instead, so both branches start an activity.
        if( Utility.checkAppName(mActivity,appNm) ){
            PackageManager pm = mActivity.getPackageManager();
            Intent mIntent = pm.getLaunchIntentForPackage(appNm);
            if( mIntent == null ){
                mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appNm));
            }
            mActivity.startActivity(mIntent);
        }else{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appNm));
            mActivity.startActivity(intent);
        }
    }

    public static boolean check(Activity activity, String appNm) {
        mActivity = activity;
        return Utility.checkAppName(mActivity,appNm);
    }
}
