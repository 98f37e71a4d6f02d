/*
 * Appends the app's standard context parameters to a request URL before it is loaded. The command
 * is parsed once; id (the stored webID), lang, langdet, tz (the default time zone id) and appCode
 * are each added only when the query does not already carry them. The language values and version
 * code come from Utility.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.content.Context;
import android.location.Geocoder;
import android.net.Uri;
import android.view.WindowManager;

import com.smart.util.GeoTransPoint;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class chkUrl  {
    private static final String TAG = "chkUrl";
    static Activity mActivity;
    static sPreference spreference;
    static GeoTransPoint geoPoint;
    static Geocoder geocoder;
    public static String set(Activity activity,String command) {
        mActivity = activity;
        spreference = new sPreference(mActivity);
        geocoder = new Geocoder(mActivity, Locale.ENGLISH);

        String ulang = Utility.getSystemLanguageCode(mActivity);
        String uLndet = Utility.getSystemLanguageDetail(mActivity);
        int appVersionCode = Utility.getAppVersionCode(mActivity);

        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Date date = new Date();
        Uri param = Uri.parse(command);

        String tz = TimeZone.getDefault().getID();
        String message = command;

        // A bare path gets "?" so that the appended pairs have a query to join, and the resulting
        // "?&" is collapsed to "?" at the end. Example: "page.php" becomes
        // "page.php?id=...&lang=KO...", while "page.php?a=1" becomes "page.php?a=1&id=...".
        if(command.indexOf("?")< 0) {
            message = message+"?";
        }
        if (param.getQueryParameter("id") == null) {
            message = message + "&id=" + spreference.getValue("webID","");
        }
        if (param.getQueryParameter("lang") == null) {
            message = message+"&lang="+ulang;
        }
        if (param.getQueryParameter("langDet") == null) {
            message = message+"&langdet="+uLndet;
        }
        if (param.getQueryParameter("tz") == null) {
            message = message+"&tz="+tz;
        }
        if (param.getQueryParameter("appCode") == null) {
            message = message+"&appCode="+appVersionCode;
        }
        String url =message.replace("?&","?");
        Logout.w(TAG,"chkUrl2 :"+ url);

        return url;
    }
}
