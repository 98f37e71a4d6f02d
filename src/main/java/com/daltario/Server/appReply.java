/*
 * Sends two kinds of request to the server through ServerConnect.httpPost and reduces each JSON
 * reply to a two-element array holding RETCODE then RETMSG. save forwards the caller's parameter
 * pairs unchanged. List builds its own ID and CD pairs from the signed-in Firebase user and the
 * stored PROVIDER preference. Both methods reassign the static Activity and Firebase fields on
 * each call, so those fields always hold the values from the most recent call.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class appReply {
    private final static String TAG = "appReply";

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;

    static Activity mActivity;
    static sPreference spreference;

    /**
     * s is a table of name/value pairs, with the parameter name at index 0 of each row and its
     * value at index 1, handed to httpPost without change.
     */
    public static String[] save(Activity a, String[][] s) {
        String[] resultJson = new String[2];

        mActivity = a;

        //firebase 인증 모듈
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            String g = ServerConnect.httpPost(mActivity, "https://server.example/hashbrown/xml/appReply.php", s);
            Logout.w(TAG, "g :", "https://server.example/hashbrown/xml/appReply.php");
            Logout.w(TAG, "return :", g);

            try {
                JsonObject retJsonObject = getJSON.get(mActivity, g);

                resultJson[0] = retJsonObject.get("RETCODE").getAsString();
                resultJson[1] = retJsonObject.get("RETMSG").getAsString();

            } catch (Exception e) {
                e.printStackTrace();
                resultJson[0] = "0";
                resultJson[1] = mActivity.getResources().getString(R.string.error_data);
            }

        } catch (Exception e) {
            e.printStackTrace();
            resultJson[0] = "0";
            resultJson[1] = mActivity.getResources().getString(R.string.error_data);
        }
        return resultJson;
    }

    public static String[] List(Activity a) {
        String[] resultJson = new String[2];

        mActivity = a;

        spreference = new sPreference(mActivity);

        //firebase 인증 모듈
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {

            //파라미터 정의
            String[][] s = new String[2][2];
            s[0][0] = "ID";
            // With no signed-in user this throws, and the outer catch returns "0" with error_data.
            s[0][1] = currentUser.getUid();
            s[1][0] = "CD";
            // Falls back to "-" when no PROVIDER has been stored.
            s[1][1] = spreference.getValue("PROVIDER", "-");

            String g = ServerConnect.httpPost(mActivity, "https://server.example/hashbrown/xml/appHash.php", s);
            Logout.w(TAG, "g :", "https://server.example/hashbrown/xml/appHash.php");
            Logout.w(TAG, "return :", g);

            try {
                JsonObject retJsonObject = getJSON.get(mActivity, g);

                resultJson[0] = retJsonObject.get("RETCODE").getAsString();
                resultJson[1] = retJsonObject.get("RETMSG").getAsString();

            } catch (Exception e) {
                e.printStackTrace();
                resultJson[0] = "0";
                resultJson[1] = mActivity.getResources().getString(R.string.error_data);
            }

        } catch (Exception e) {
            e.printStackTrace();
            resultJson[0] = "0";
            resultJson[1] = mActivity.getResources().getString(R.string.error_data);
        }
        return resultJson;
    }

}
