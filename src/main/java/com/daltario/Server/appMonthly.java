/*
 * Fetches the signed-in user's monthly item list and monthly purchase records from the server, and
 * turns each reply into a table of strings. Both methods follow the same path. They store the
 * activity and a new sPreference in the static fields and read the current Firebase user. They
 * post an ID/CD/MODE key-value table with ServerConnect.httpPost, parse the reply with
 * getJSON.get, and copy each object of the MONTHLYLIST array into one row. On any exception the
 * stack trace is printed and whatever result holds at that moment is returned.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Utility.getJSON;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class appMonthly {
    private static final String TAG = "appMonthly";

    /**
     * Shared static state, reassigned at the start of every call to either method, so it always
     * reflects the most recent call.
     */
    static FirebaseAuth     mAuth;
    static FirebaseUser     currentUser;
    static sPreference      spreference;
    static Activity         mActivity;

    /**
     * Posts user id, the provider code and MODE=LIST, then returns one eight-column row per
     * MONTHLYLIST entry, with column 0 always "MONTHLY". For example, a reply with two entries
     * gives a 2x8 array.
     */
    public static String[][] List(Activity activity)  {
        String[][] result = null;

        mActivity = activity;

        spreference= new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            String[][] values = new String[3][2];

            values[0][0] = "ID";
            // getCurrentUser returns null when nobody is signed in; the resulting exception is
            // caught below and null is returned, since result is still unassigned.
            values[0][1] = currentUser.getUid();

            values[1][0] = "CD";
            // The provider code comes from the saved PROVIDER preference, and "-" is sent when it
            // was never stored.
            values[1][1] = spreference.getValue("PROVIDER", "-");

            values[2][0] = "MODE";
            values[2][1] = "LIST";

            String url = "https://api.example/xml/appMonthly.php";

            // Blocking POST; the raw reply is logged before parsing, so the payload is visible
            // even when parsing fails.
            String jsondata = ServerConnect.httpPost(mActivity, url, values);
            Logout.w(TAG, "g :", url);
            Logout.w(TAG, "return :", jsondata);

            // Gson returns null for an absent MONTHLYLIST key, so size() throws and the method
            // returns null.
            JsonArray jsonarray = getJSON.get(mActivity, jsondata).getAsJsonArray("MONTHLYLIST");

            int iSize = jsonarray.size();
            // Allocated before the loop, so a failure partway through returns this array with the
            // unfilled rows' cells still null.
            result = new String[iSize][8];

            for (int i = 0; i< iSize ; i++)  {
                JsonElement element = jsonarray.get(i);

                result[i][0] = "MONTHLY";
                // get returns null for a missing key, and getAsString then throws, which ends the
                // copy at this row.
                result[i][1] = element.getAsJsonObject().get("NUM").getAsString();
                result[i][2] = element.getAsJsonObject().get("ITEM_CD").getAsString();
                result[i][3] = element.getAsJsonObject().get("ITEM_NM").getAsString();
                result[i][4] = element.getAsJsonObject().get("COIN").getAsString();
                result[i][5] = element.getAsJsonObject().get("CONTENT").getAsString();
                result[i][6] = element.getAsJsonObject().get("COMMENT_CD").getAsString();
                result[i][7] = element.getAsJsonObject().get("CRE_DATE").getAsString();
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Same request as List but with MODE=PURCHASE. Returns ten columns per entry: the "MONTHLY"
     * tag, number, item code, order id, month, the three PDATE/SDATE/EDATE values, REMAIN and
     * creation time.
     */
    public static String[][] Purchase(Activity activity)  {
        String[][] result = null;

        mActivity = activity;

        spreference= new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            String[][] values = new String[4][2];

            values[0][0] = "ID";
            values[0][1] = currentUser.getUid();

            values[1][0] = "CD";
            values[1][1] = spreference.getValue("PROVIDER", "-");

            values[2][0] = "MODE";
            values[2][1] = "PURCHASE";

            String url = "https://api.example/xml/appMonthly.php";

            String jsondata = ServerConnect.httpPost(mActivity, url, values);
            Logout.w(TAG, "g :", url);
            Logout.w(TAG, "return :", jsondata);

            JsonArray jsonarray = getJSON.get(mActivity, jsondata).getAsJsonArray("MONTHLYLIST");

            int iSize = jsonarray.size();
            // Width 10 matches the ten columns written below, including the tag at index 0.
            result = new String[iSize][10];

            for (int i = 0; i< iSize ; i++)  {
                JsonElement element = jsonarray.get(i);

                result[i][0] = "MONTHLY";
                result[i][1] = element.getAsJsonObject().get("NUM").getAsString();
                result[i][2] = element.getAsJsonObject().get("ITEM_CD").getAsString();
                result[i][3] = element.getAsJsonObject().get("ORDER_ID").getAsString();
                result[i][4] = element.getAsJsonObject().get("MONTH").getAsString();
                result[i][5] = element.getAsJsonObject().get("PDATE").getAsString();
                result[i][6] = element.getAsJsonObject().get("SDATE").getAsString();
                result[i][7] = element.getAsJsonObject().get("EDATE").getAsString();
                result[i][8] = element.getAsJsonObject().get("REMAIN").getAsString();
                result[i][9] = element.getAsJsonObject().get("CRE_DATE").getAsString();
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

}
