/*
 * Runs the startup exchange: it collects account, app and device details into a 17-row name/value
 * table and posts it. When RETCODE is "1", it stores the reply's ITEM, STORE and PAPER arrays and
 * the MEMBER record in the local tables. The returned four-element array holds RETCODE, then the
 * member STATUS (or RETMSG, or an error text), then LOGIN_CD and USER_EMAIL. Each reply section is
 * parsed in its own try, so one missing or malformed section does not stop the others.
 */
package com.daltario.Server;

import android.app.Activity;
import android.os.Build;

import com.daltario.Db.dbItemArray;
import com.daltario.Db.dbMember;
import com.daltario.Db.dbPaperArray;
import com.daltario.Db.dbStoreArray;
import com.daltario.Utility.Utility;
import com.daltario.Utility.Viewparam;
import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

import java.util.TimeZone;

public class appStart {
    private final static String TAG = "appStart";

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;

    static Activity mActivity;
    static sPreference spreference;

    /**
     * s is sent as DEVICE_TOKEN. Slots 2 and 3 of the result stay null unless the reply's MEMBER
     * object carries those fields.
     */
    public static String[] start(Activity a, String s) {

        String[] retVal = new String[4];

        mActivity = a;

        spreference = new sPreference(mActivity);

        //firebase 인증 모듈
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        //타임존
        TimeZone tz = TimeZone.getDefault();

        try {

            String[] parmamName = new String[]{"CD", "ID", "NAME", "EMAIL", "DEVICE_ID", "APP_NM", "APP_VER", "DEVICE_CD", "DEVICE_KIND", "DEVICE_VER", "DEVICE_TOKEN", "LOCATION", "LAT", "LON", "TZ", "LANG", "NATION"};

            //파라미터 정의
            String[][] sp = new String[parmamName.length][2];

            for (int i = 0; i < sp.length; i++)
                sp[i][0] = parmamName[i];

            // With nobody signed in, the four account fields are sent as empty strings and the
            // request still goes out.
            if (currentUser != null) {
                sp[0][1] = spreference.getValue("PROVIDER", "-");
                sp[1][1] = currentUser.getUid();
                sp[2][1] = currentUser.getDisplayName();
                sp[3][1] = currentUser.getEmail();
            } else {
                sp[0][1] = ""; //provider
                sp[1][1] = ""; //id
                sp[2][1] = ""; //name
                sp[3][1] = ""; //email
            }

            sp[4][1] = Utility.getDeviceUUID(mActivity);
            sp[5][1] = Utility.getPackage(mActivity);
            sp[6][1] = Utility.getAppVersion(mActivity);
            sp[7][1] = "ANDROID";
            sp[8][1] = Build.MODEL;
            sp[9][1] = Build.VERSION.RELEASE;
            sp[10][1] = s;
            // LOCATION, LAT and LON are always sent empty.
            sp[11][1] = "";
            sp[12][1] = "";
            sp[13][1] = "";
            // TZ is the default zone's ID, such as "Europe/London".
            sp[14][1] = tz.getID();

            sp[15][1] = Utility.getSystemLanguageCode(mActivity);
            sp[16][1] = Utility.getSystemCountry(mActivity);

            //시스템 고정
            spreference.put("LANG", Utility.getSystemLanguageCode(mActivity));

            Viewparam.List(TAG, sp);

            String g = ServerConnect.httpPost(mActivity, "https://server.example/hashbrown/xml/appStart.php", sp);
            Logout.w(TAG, "g :", "https://server.example/hashbrown/xml/appStart.php");

            try {
                JsonObject retJsonObject = getJSON.get(mActivity, g);
                retVal[0] = retJsonObject.get("RETCODE").getAsString();
                retVal[1] = retJsonObject.get("RETMSG").getAsString();
                // Any other RETCODE leaves only slots 0 and 1 filled.
                if (retVal[0].equals("1")) {
                    try {
                        JsonArray appJsonArray = retJsonObject.getAsJsonArray("ITEM");
                        dbItemArray.put(mActivity, appJsonArray);
                        Logout.w(TAG, "appItem :", appJsonArray.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        JsonArray appJsonArray = retJsonObject.getAsJsonArray("STORE");
                        dbStoreArray.put(mActivity, appJsonArray);
                        Logout.w(TAG, "appStore :", appJsonArray.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        JsonArray appJsonArray = retJsonObject.getAsJsonArray("PAPER");
                        dbPaperArray.put(mActivity, appJsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        JsonElement appJsonElement = retJsonObject.get("MEMBER");
                        // STATUS replaces RETMSG in slot 1. If MEMBER is absent, is not an object
                        // or lacks a field, the catch sets slot 1 to the no_login text; slot 2 may
                        // already hold LOGIN_CD when only USER_EMAIL is missing.
                        retVal[1] = appJsonElement.getAsJsonObject().get("STATUS").getAsString();
                        retVal[2] = appJsonElement.getAsJsonObject().get("LOGIN_CD").getAsString();
                        retVal[3] = appJsonElement.getAsJsonObject().get("USER_EMAIL").getAsString();

                        // Only a STATUS of exactly "MEMBER" keeps the record locally; any other
                        // status clears it with dbMember.del.
                        if (retVal[1].equals("MEMBER"))
                            dbMember.put(mActivity, appJsonElement);
                        else
                            dbMember.del(mActivity);

                    } catch (Exception e) {
                        retVal[1] = mActivity.getResources().getString(R.string.no_login);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
                retVal[0] = "0";
                retVal[1] = mActivity.getResources().getString(R.string.error_data);
            }


        } catch (Exception e) {
            e.printStackTrace();
            // A failure in building the parameters or in the request gives error_connect, while a
            // reply that cannot be parsed gives error_data.
            retVal[0] = "0";
            retVal[1] = mActivity.getResources().getString(R.string.error_connect);
        }
        return retVal;
    }
}
