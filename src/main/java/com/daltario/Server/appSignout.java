/*
 * Reports a sign-out: posts the given uid together with the stored PROVIDER code and returns
 * RETCODE and RETMSG, or "0" with an error message.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class appSignout {
    private final static String TAG = "appSignout";

    static Activity mActivity;
    static sPreference spreference;

    /**
     * uid is supplied by the caller instead of being read from Firebase, so no signed-in Firebase
     * user is needed.
     */
    public static String[] out(Activity a, String uid) {
        String[] resultJson = new String[2];

        mActivity = a;

        spreference = new sPreference(mActivity);

        try {

            String[][] s = new String[2][2];
            s[0][0] = "ID";
            s[0][1] = uid;
            s[1][0] = "CD";
            s[1][1] = spreference.getValue("PROVIDER", "-");

            String g = ServerConnect.httpPost(mActivity, "https://server.example/hashbrown/xml/appSignout.php", s);
            Logout.w(TAG, "g :", "https://server.example/hashbrown/xml/appSignout.php");
            Logout.w(TAG, "return :", g);

            try {
                JsonObject retJsonObject = getJSON.get(mActivity, g);

                resultJson[0] = retJsonObject.get("RETCODE").getAsString();
                resultJson[1] = retJsonObject.get("RETMSG").getAsString();

            } catch (Exception e) {
                // A reply that cannot be parsed or lacks either field gives error_data. A failure
                // in the request itself falls to the outer catch and gives error_connect.
                e.printStackTrace();
                resultJson[0] = "0";
                resultJson[1] = mActivity.getResources().getString(R.string.error_data);
            }

        } catch (Exception e) {
            e.printStackTrace();
            resultJson[0] = "0";
            resultJson[1] = mActivity.getResources().getString(R.string.error_connect);
        }
        return resultJson;
    }

}
