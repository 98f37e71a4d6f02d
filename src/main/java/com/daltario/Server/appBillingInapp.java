/*
 * Posts a caller-built purchase query to the in-app billing endpoint and turns the JSON reply into
 * a two-element result {RETCODE, RETMSG}, also storing the reply's HASHCOIN value in preferences
 * under COINHAP. Any failure to post or parse yields {"0", error_data text}.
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

public class appBillingInapp {

    private static final String TAG = "appBillingInapp";

    static Activity mActivity;
    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;
    static sPreference spreference;

    public static String[] Purchase(Activity mActivity, String[][] query) {
        // The activity and preference helper are kept in static fields, so each call overwrites
        // those left by the previous one.
        appBillingInapp.mActivity = mActivity;
        spreference = new sPreference(appBillingInapp.mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String g = "https://api.example/hashbrown/xml/appBillingInapp.php";

        String[] returnValue = new String[2];

        try {
            String s = ServerConnect.httpPost(appBillingInapp.mActivity, g, query);
            Logout.w(TAG,"g :", g);
            Logout.w(TAG,"return :", s);

            try {
                JsonObject data = getJSON.get(appBillingInapp.mActivity, s);

                returnValue[0] = data.get("RETCODE").getAsString();
                returnValue[1] = data.get("RETMSG").getAsString();

                // HASHCOIN is read after the codes are set, so if it is missing the catch below
                // replaces a successful RETCODE with "0" and the error text.
                String cHashcoin = data.get("HASHCOIN").getAsString();
                spreference.put("COINHAP", cHashcoin);

            } catch (Exception e) {
                e.printStackTrace();
                returnValue[0] ="0";
                returnValue[1] = appBillingInapp.mActivity.getResources().getString(R.string.error_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnValue[0] ="0";
            returnValue[1] = appBillingInapp.mActivity.getResources().getString(R.string.error_data);
        }
        return returnValue;

    }
}
