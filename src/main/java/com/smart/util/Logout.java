/*
 * Wraps Android's warning and error logs so that a message is written only when Define.appReport
 * equals "Y". Each message is prefixed with header and a label, which lets output be filtered by
 * that prefix. The overloads differ only in the type of value appended.
 */
package com.smart.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.daltario.hashbrown.Define;

import java.util.List;

public class Logout {
    static String header = "tf_log ";
    static Activity mActivity;
    public static Context context;
    public static void w(String tag,String contents) {
        if (Define.appReport.equals("Y")) {
            Log.w(tag, header + tag + ": " + contents);
        }
    }
    public static void w(String tag,String[] contents) {
        if (Define.appReport.equals("Y")) {
            Log.w(tag, header + tag + ": " + contents);
        }
    }
    public static void w(String tag,int contents) {
        if (Define.appReport.equals("Y")) {
            Log.w(tag, header + tag + ": " + contents);
        }
    }
    public static void w(String tag,List contents) {
        if (Define.appReport.equals("Y")) {
            Log.w(tag, header + tag + ": " + contents);
        }
    }
    public static void w(String tag,double contents) {
        if (Define.appReport.equals("Y")) {
            Log.w(tag, header + tag + ": " + contents);
        }
    }
    public static void w(String tag,boolean contents) {
        if (Define.appReport.equals("Y")) {
            Log.w(tag, header + tag + ": " + contents);
        }
    }
    /**
     * tag sets the Android log tag, while tag0 replaces it as the label inside the message text.
     */
    public static void w(String tag,String tag0,String contents) {
        if (Define.appReport.equals("Y")) {
            Log.w(tag, header + tag0 + ": " + contents);
        }
    }
    public static void w(String tag,String tag0,int contents) {
        if (Define.appReport.equals("Y")) {
            Log.w(tag, header + tag0 + ": " + contents);
        }
    }
    public static void w(String tag,String tag0,Exception e) {

        // A null exception logs nothing, even when reporting is on.
        if (e==null) return;

        if (Define.appReport.equals("Y")) {
            // The exception is appended through its toString, so only its class and message appear
            // and no stack trace is logged.
            Log.w(tag, header + tag + ": " + tag0 + ": " + e);
        }
    }


    public static void e(String tag,String contents) {
        if (Define.appReport.equals("Y")) {
            Log.e(tag, header + tag + ": " + contents);
        }
    }
}
