/*
 * Talks to the point endpoint for the signed-in user: List fetches the point total and history,
 * and Purchase asks the server to buy a product. Each call resets the static activity, preference
 * and Firebase fields. It then posts the user id, the stored provider code and a MODE row through
 * ServerConnect.httpPost and parses the reply with getJSON.get. List also saves the returned total
 * under the POINTHAP preference as a side effect. Purchase never returns null and turns failures
 * into a status/message pair instead.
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

public class appPoint {
    private static final String TAG = "appPoint";

    static FirebaseAuth     mAuth;
    static FirebaseUser     currentUser;
    static sPreference      spreference;
    static Activity         mActivity;

    /**
     * Returns one eight-column row per POINTLIST entry, tagged "POINT", or null if anything fails
     * before the table is allocated.
     */
    public static String[][] List(Activity activity) {
        String[][] result = null;

        mActivity = activity;

        spreference= new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            String[][] values = new String[3][2];

            values[0][0] = "ID";
            values[0][1] = currentUser.getUid();

            values[1][0] = "CD";
            values[1][1] = spreference.getValue("PROVIDER", "-");

            values[2][0] = "MODE";
            values[2][1] = "LIST";

            String url = "https://api.example/xml/appPoint.php";

            String jsondata = ServerConnect.httpPost(mActivity, url, values);
            Logout.w(TAG, "g :", url);
            Logout.w(TAG, "return :", jsondata);

            JsonObject jObject =  getJSON.get(mActivity, jsondata);

            // The total is saved before the list is parsed, so it persists even when the POINTLIST
            // part of the reply is missing or malformed.
            String sPoint = jObject.get("POINT").getAsString();
            spreference.put("POINTHAP", sPoint);

            JsonArray jsonarray = jObject.getAsJsonArray("POINTLIST");

            int iSize = jsonarray.size();
            // A failure inside the loop below returns this table with the later rows' cells still
            // null.
            result = new String[iSize][8];

            for (int i = 0; i< iSize ; i++)  {
                JsonElement element = jsonarray.get(i);

                result[i][0] = "POINT";
                result[i][1] = element.getAsJsonObject().get("NUM").getAsString();
                result[i][2] = element.getAsJsonObject().get("ITEM_CD").getAsString();
                result[i][3] = element.getAsJsonObject().get("ITEM_NM").getAsString();
                result[i][4] = element.getAsJsonObject().get("POINT").getAsString();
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
     * Sends value[1] as PRODUCTID, so callers must pass at least two elements; index 0 is not
     * read. Returns {RETCODE, RETMSG} from the server, or {"0", the error_data string} when the
     * request or parse fails.
     */
    public static String[] Purchase(Activity activity, String[] value)  {
        // Allocated up front so both catch blocks can fill it in place instead of returning null.
        String[] result = new String[2];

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

            values[3][0] = "PRODUCTID";
            // A value array shorter than two throws here, and the outer handler then returns the
            // error pair without sending anything.
            values[3][1] = value[1];

            String url = "https://api.example/xml/appPoint.php";

            String jsondata = ServerConnect.httpPost(mActivity, url, values);
            Logout.w(TAG, "g :", url);
            Logout.w(TAG, "return :", jsondata);

            // The inner try separates a bad reply from a failed request, but both handlers produce
            // the same "0" code and localized message.
            try {
                JsonObject jObject =  getJSON.get(mActivity, jsondata);

                result[0] = jObject.get("RETCODE").getAsString();
                result[1] = jObject.get("RETMSG").getAsString();

            }
            catch (Exception e) {
                e.printStackTrace();
                result[0] = "0" ;
                // The message is read through mActivity, which was set at the top of this same
                // call.
                result[1] = mActivity.getResources().getString(R.string.error_data);
            }



        }
        catch (Exception e) {
            e.printStackTrace();
            result[0] = "0" ;
            result[1] = mActivity.getResources().getString(R.string.error_data);
        }

        return result;

    }
}
