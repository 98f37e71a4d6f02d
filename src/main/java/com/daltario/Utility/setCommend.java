package com.daltario.Utility;

import android.app.Activity;

import com.smart.util.Logout;

public class setCommend {

    private static final String TAG = "setCommend";

    /**
     * Ends every activity of the task and then the process itself. Steps after killProcess may
     * never run, so the activities are finished before it.
     */
    public static void appFinish(Activity activity) {
        Logout.w(TAG, "appFinish");
        activity.finish();
        activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.runFinalization();
        System.exit(0);
    }
}
