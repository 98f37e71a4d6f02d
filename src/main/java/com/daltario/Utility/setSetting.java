/*
 * Builds the app-specific path Android/data/<package>/files under external storage and creates it
 * when it is not already a directory. storage saves the path in preferences under "mainDir", while
 * getStorage returns it.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.os.Environment;

import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.io.File;

public class setSetting {

    private static final String TAG = "setSetting";

    public static void storage(Activity activity, sPreference pref) {
        Logout.w(TAG, "storage");
        String myPackage = activity.getPackageName();
        File file;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+myPackage+"/files";
        // The path is stored before the directory check, so the preference is written whether or
        // not creation succeeds.
        pref.put("mainDir",filePath);
        file = new File(filePath);
        if (!file.isDirectory())
            file.mkdirs();
    }

    public static String getStorage(Activity activity) {
        Logout.w(TAG, "getStorage");
        String myPackage = activity.getPackageName();
        File file;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+myPackage+"/files";
        file = new File(filePath);
        if (!file.isDirectory())
            file.mkdirs();
        return filePath;
    }

}
