/*
 * Static helpers that read device, locale, package, network and display facts for the app's
 * screens, plus a few input checks and log dumps. Each method takes the Context or Activity it
 * needs on every call, so the helpers don't rely on call order or on each other's state. The
 * language helpers feed chkFontlang and chkUrl, the version code goes into chkUrl, and
 * getDeviceUUID keeps its value in sPreference so it stays the same across restarts.
 */
package com.daltario.Utility;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class Utility {
    public  static Context  context;
    static Activity mActivity;

    /**
     * Returns true when a package with the given name is installed, relying on getPackageInfo
     * throwing NameNotFoundException otherwise; the returned info itself is not used.
     */
    public static boolean checkAppName(Context context, String appname) {
        PackageManager pkgMgr = context.getPackageManager();
        try {
            PackageInfo pi = pkgMgr.getPackageInfo(appname, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Returns the name of the last listed account whose type contains "google" or "app.signin"
     * after index 0, so a type such as "com.google" matches but one starting with "google" does
     * not; null when nothing matches.
     */
    public static String getGoogleAccount(Activity mActivity) {
        String accountName = null;

        int readPermission = ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.GET_ACCOUNTS);

        // The permission request is asynchronous: the account scan below runs at once, before the
        // user answers, and the answer arrives in the activity's onRequestPermissionsResult with
        // request code 8111.
        if (Build.VERSION.SDK_INT >= 23 && readPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(
                            mActivity,
                            new String[]{
                                    Manifest.permission.GET_ACCOUNTS },
                            8111);
        }

        AccountManager accountManager = AccountManager.get(mActivity);
        Account account[] = accountManager.getAccounts();

        // Later matches overwrite earlier ones; every account is logged as type:name whether it
        // matches or not.
        for (int i =0; i < account.length; i++) {
            Logout.w("Account",account[i].type+":" + account[i].name);
            if (account[i].type.indexOf("google") > 0) {
                accountName = account[i].name;
            }
            if (account[i].type.indexOf("app.signin") > 0) {
                accountName = account[i].name;
            }
        }
        return accountName;
    }
    public static String getPackage(Activity mActivity) {
        String packageName = mActivity.getPackageName();
        return packageName;
    }
    /**
     * Builds <external storage>/Android/data/<package>/files and creates any missing directories;
     * getImageStorage returns the same path.
     */
    public static String getPhotoStorage(Activity mActivity) {
        String packageName = mActivity.getPackageName();
        String packagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+packageName+"/files";

        File directory = new File(packagePath);
        if (!directory.isDirectory()) directory.mkdirs();
        return packagePath;
    }
    public static String getImageStorage(Activity mActivity) {
        String packageName = mActivity.getPackageName();
        String packagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+packageName+"/files";

        File directory = new File(packagePath);
        if (!directory.isDirectory()) directory.mkdirs();
        return packagePath;
    }
    public static String getDeviceIMEINumber(Context context) {
        String IMEINumber = "";

        return IMEINumber;
    }
    /**
     * Returns a per-install id kept under the "UUID" preference key and creates it on first use.
     * Example: a random UUID loses its four dashes, leaving 32 hex characters, then its first
     * character becomes "G", giving a 32-character id starting with G. Any exception is swallowed
     * and whatever id holds at that point is returned.
     */
    public static String getDeviceUUID(Context context) {
        String id = "";
        sPreference spreference = new sPreference(context);
        try {
            id = spreference.getValue("UUID","");
            if (id.equals("")) {
                id = UUID.randomUUID().toString();
                id = id.replace("-","");
                id = "G" + id.substring(1);
                spreference.put("UUID",id);
            }
        } catch (Exception e) {
        }

        return id;
    }

    public static String getSystemLanguage(Context context) {
        // English name of the current locale's language, e.g. "Korean" for a ko locale.
        String uLang = context.getResources().getConfiguration().locale.getDisplayLanguage(Locale.ENGLISH);
        return uLang;
    }

    public static String getSystemLanguageCode(Context context) {
        // Upper-cased language code such as "JA" or "ZH"; chkFontlang compares against these
        // upper-case forms.
        String uLang = context.getResources().getConfiguration().locale.getLanguage().toUpperCase();
        return uLang;
    }
    public static String getSystemLanguageDetail(Context context) {
        // Locale.toString form such as "ko_KR", which chkUrl sends as langdet.
        String uLang = context.getResources().getConfiguration().locale.toString();
        return uLang;
    }
    public static String getSystemCountry(Context context) {
        String country = context.getResources().getConfiguration().locale.getCountry();
        return country;
    }

    public static String getAppVersion(Activity mActivity) {
        PackageInfo packageinfo=null;

        final String packageName = mActivity.getPackageName();
        try {
            packageinfo = mActivity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageinfo.versionName;
    }

    /**
     * Numeric versionCode of the running package, which chkUrl appends as appCode.
     */
    public static int getAppVersionCode(Activity mActivity) {
        PackageInfo packageinfo=null;

        final String packageName = mActivity.getPackageName();
        try {
            packageinfo = mActivity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageinfo.versionCode;
    }
    /**
     * Returns "3G" when mobile data is connected or connecting, otherwise "Wifi" when Wi-Fi is,
     * otherwise "None"; mobile wins when both are up.
     */
    public static String isNetworkState(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        boolean isMobile = mobile != null && mobile.isConnectedOrConnecting();
        NetworkInfo wifi = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        boolean isWifi = wifi.isConnectedOrConnecting();
        String getState ="None";
        if (isMobile) getState ="3G";
        else if (isWifi) getState ="Wifi";
        return getState;
    }
    /**
     * Creates the directory and any missing parents; does nothing when it already exists as a
     * directory.
     */
    public static void checkDir(String dirName) {
        final File dir = new File(dirName);
        if( !dir.isDirectory() ) {
            dir.mkdirs();
        }
    }
    /**
     * Simple class name of the top activity in the most recent task: the full name is split on
     * dots and the last piece kept, e.g. "com.daltario.hashbrown.MainActivity" gives
     * "MainActivity".
     */
    public static String GetClassName(Context context) {
        String className="";
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> mRunningTask = mActivityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo name =mRunningTask.get(0);
        String className_arr[] = name.topActivity.getClassName().split("[.]");
        className = className_arr[className_arr.length - 1];
        return className;
    }

    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        } else {
            return Pattern.matches("[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+", email.trim());
        }
    }

    /**
     * True only for a trimmed string of ASCII letters and digits that holds at least one of each.
     * Example: "abc123" passes; "abc", "123" and "abc-123" fail, and an empty string fails because
     * every pattern needs one character.
     */
    public static boolean isPwd(String pwd) {
        if (pwd == null) {
            return false;
        } else {
            boolean bType1 = Pattern.matches("^[a-zA-Z]+$", pwd.trim()); // 문자열
            boolean bType2 = Pattern.matches("^[0-9]+$", pwd.trim()); // 숫자열
            boolean bType3 = Pattern.matches("^[a-zA-Z0-9]+$", pwd.trim()); // 영문숫자조합 여부확인
            if (bType3 == true) {
                if ((bType1 == false) & (bType2 == false)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The value returned comes from the navigation-bar check at the end, not from hasSoftwareKeys.
     */
    public static boolean hasSoftKeys(WindowManager windowManager, Context mContext){        boolean hasSoftwareKeys = true;

        if(Build.VERSION.SDK_INT >= 17){

            Display d = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            // Soft keys are inferred when the real screen exceeds the app-usable area in either
            // dimension, e.g. a real height of 2340 against a usable 2210 leaves 130 px for a bar.
            hasSoftwareKeys =  (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
            Logout.w("hasSoftKeys ","SoftwareKeys " +  realHeight+":"+displayHeight);

        }else{

            boolean hasMenuKey = ViewConfiguration.get(mContext).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            hasSoftwareKeys =  hasMenuKey || hasBackKey;
        }


        boolean hasNavigationBar = false;
        Resources rs = mContext.getResources();
        // Uses the platform's own config_showNavigationBar boolean when that resource exists (id >
        // 0); otherwise assumes a navigation bar whenever the device lacks a hardware Back or Home
        // key.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        } else {
            hasNavigationBar = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) ||
                    !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        }

        return  hasNavigationBar;

    }
    /**
     * Converts a fixed 24 dp to pixels and truncates, e.g. 66 at density 2.75.
     */
    private static int statusBarHeight(Resources res) {
        return (int) (24 * res.getDisplayMetrics().density);
    }
    public static boolean isRTL() {
        return isRTL(Locale.getDefault());
    }

    /**
     * Checks the first character of the locale's display name, which is rendered in the default
     * locale, against the two right-to-left directionality classes. With the no-argument overload
     * the name is in the locale's own language, so an Arabic default gives Arabic script and true.
     */
    public static boolean isRTL(Locale locale) {
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }
    /**
     * Width in pixels of the app-usable display area, from getMetrics rather than getRealMetrics.
     */
    public static int dispWidth(Activity mActivity) {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels ;
    }
    public static int dispWidthDp(Activity mActivity) {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = mActivity.getResources().getDisplayMetrics().density;
        // Pixel width divided by density and rounded, e.g. 1080 px at density 2.75 is 392.7 dp,
        // returned as 393.
        float dpWidth  = outMetrics.widthPixels / density;
        return Math.round(dpWidth);
    }

    /**
     * Logs the whole array on one line as " [0]first [1]second".
     */
    public static void dispArryString(String TAG, String[] disp) {
        String view = "";
        for (int i = 0; i < disp.length; i++) {
            view += " [" + i + "]" + disp[i];
        }
        Logout.w(TAG,view);
    }
    public static void dispArryString(String TAG, String[][] disp) {
        String view = "";
        for (int i = 0; i < disp.length; i++) {
            for (int j = 0; j < disp[i].length; j++) {
                view = " [" + j + "]" + disp[i];
            }
            Logout.w(TAG,view);
        }
    }
}
