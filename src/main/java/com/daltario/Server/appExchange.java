/*
 * Fetches the exchange list for one letter. List posts the user id, the PROVIDER preference and
 * the given letter number, returns {RETCODE, RETMSG}, and replaces the locally stored EXCHANGELIST
 * with the reply's array through dbLetterArray. Failures give {"0", error_data text}.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Db.dbLetterArray;
import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class appExchange {

    private static final String TAG = "appExchange";

    static Activity mActivity;
    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;
    static sPreference spreference;

    public static String[] List(Activity mActivity, String hashNo) {
        // The activity and preference helper live in static fields that each call overwrites.
        appExchange.mActivity = mActivity;
        spreference = new sPreference(appExchange.mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String g = "https://api.example/hashbrown/xml/appExchange.php";

        String[] returnValue = new String[2];

        try {
            String[][] query = new String[3][2];
            query[0][0] = "ID";
            query[0][1] = currentUser.getUid();

            query[1][0] = "CD";
            query[1][1] = spreference.getValue("PROVIDER","-");

            query[2][0] = "LETTER_NO";
            query[2][1] = hashNo;

            String s = ServerConnect.httpPost(appExchange.mActivity, g, query);
            Logout.w(TAG,"g :", g);
            Logout.w(TAG,"return :", s);


            try {
                // The delete runs before the reply is parsed, so it still happens when parsing
                // then fails.
                dbLetterArray.del(mActivity, "EXCHANGELIST");

                JsonObject data = getJSON.get(appExchange.mActivity, s);

                returnValue[0] = data.get("RETCODE").getAsString();
                returnValue[1] = data.get("RETMSG").getAsString();

                // A missing or unsavable EXCHANGELIST array is only logged. The codes already read
                // are kept, so the result can report success with no list stored.
                try {
                    JsonArray jList = data.getAsJsonArray("EXCHANGELIST");
                    dbLetterArray.put(mActivity, jList, "EXCHANGELIST");

                } catch (Exception e) {
                    Logout.w(TAG,"JsonArray EXCHANGELIST");
                }

            } catch (Exception e) {
                e.printStackTrace();
                returnValue[0] ="0";
                returnValue[1] = appExchange.mActivity.getResources().getString(R.string.error_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnValue[0] ="0";
            returnValue[1] = appExchange.mActivity.getResources().getString(R.string.error_data);
        }
        return returnValue;

    }
}
