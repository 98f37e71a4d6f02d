/*
 * Talks to the subscription billing endpoint. List posts the user id, the PROVIDER preference with
 * "-" as its fallback, and MODE=LIST, then flattens each MONTHLYLIST entry into an eight-column
 * row tagged "MONTHLY". Purchase posts a caller-built query and returns {RETCODE, RETMSG}. Both
 * calls store the activity and preference helper in shared static fields that every call
 * overwrites, and they turn failures into a null list or a {"0", error_data text} pair.
 */
package com.daltario.Server;

import android.app.Activity;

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

public class appBillingSubs {

    private static final String TAG = "appBillingSubs";

    static Activity mActivity;

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;

    static sPreference spreference;

    public static String[][] List(Activity mActivity) {
        appBillingSubs.mActivity = mActivity;
        spreference = new sPreference(appBillingSubs.mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String g = "https://api.example/hashbrown/xml/appBillingSubs.php";
        // Stays null unless the reply parses and holds a MONTHLYLIST array, so callers must handle
        // null as well as an empty array.
        String[][] returnValue = null;

        try {
            String[][] query = new String[3][2];
            query[0][0] = "ID";
            query[0][1] = currentUser.getUid();

            query[1][0] = "CD";
            query[1][1] = spreference.getValue("PROVIDER","-");

            query[2][0] = "MODE";
            query[2][1] = "LIST";

            String s = ServerConnect.httpPost(appBillingSubs.mActivity, g, query);
            Logout.w(TAG,"g :", g);
            Logout.w(TAG,"return :", s);

            try {
                JsonObject data = getJSON.get(appBillingSubs.mActivity, s);
                JsonArray jArray = data.getAsJsonArray("MONTHLYLIST");

                int jSize = jArray.size();
                // Columns are the fixed tag, then NUM, ITEM_CD, ITEM_NM, COIN, CONTENT, COMMENT_CD
                // and CRE_DATE, each read as a string.
                returnValue = new String[jSize][8];

                // An entry missing a field stops the loop; for example, a failure at entry 2 of 5
                // leaves row 2 partly null and rows 3 and 4 fully null.
                for (int j = 0; j < jSize; j++) {
                    JsonElement element = jArray.get(j);

                    returnValue[j][0] = "MONTHLY";
                    returnValue[j][1] = element.getAsJsonObject().get("NUM").getAsString();
                    returnValue[j][2] = element.getAsJsonObject().get("ITEM_CD").getAsString();
                    returnValue[j][3] = element.getAsJsonObject().get("ITEM_NM").getAsString();
                    returnValue[j][4] = element.getAsJsonObject().get("COIN").getAsString();
                    returnValue[j][5] = element.getAsJsonObject().get("CONTENT").getAsString();
                    returnValue[j][6] = element.getAsJsonObject().get("COMMENT_CD").getAsString();
                    returnValue[j][7] = element.getAsJsonObject().get("CRE_DATE").getAsString();
                }
            } catch (Exception e) {
                // rows read before the failure are still returned
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure before or during the post, such as there being no signed-in user, discards
            // any result and returns null.
            returnValue = null;
        }

        return returnValue;
    }

    public static String[] Purchase(Activity mActivity, String[][] query) {
        appBillingSubs.mActivity = mActivity;
        spreference = new sPreference(appBillingSubs.mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String g = "https://api.example/hashbrown/xml/appBillingSubs.php";

        // Slot 0 carries the server RETCODE and slot 1 its RETMSG, or "0" and the error_data
        // string if posting or parsing fails.
        String[] returnValue = new String[2];

        try {
            String s = ServerConnect.httpPost(appBillingSubs.mActivity, g, query);
            Logout.w(TAG,"g :", g);
            Logout.w(TAG,"return :", s);

            try {
                JsonObject data = getJSON.get(appBillingSubs.mActivity, s);

                returnValue[0] = data.get("RETCODE").getAsString();
                returnValue[1] = data.get("RETMSG").getAsString();

            } catch (Exception e) {
                e.printStackTrace();
                returnValue[0] ="0";
                returnValue[1] = appBillingSubs.mActivity.getResources().getString(R.string.error_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnValue[0] ="0";
            returnValue[1] = appBillingSubs.mActivity.getResources().getString(R.string.error_data);
        }
        return returnValue;

    }
}
