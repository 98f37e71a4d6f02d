/*
 * Downloads the event and notice lists for the signed-in user and merges them into one string
 * table, events first and then notices. A single POST sends the user id and the stored provider
 * code, and the reply is parsed once. The table is sized to the two array lengths combined, and
 * column 0 of each row ("EVENT" or "NOTICE") tells which list the row came from. If the request or
 * parse fails before the table is allocated, null is returned.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Utility.getJSON;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class appNotice {
    private static final String TAG = "appNotice";

    static FirebaseAuth     mAuth;
    static FirebaseUser     currentUser;
    static sPreference      spreference;
    static Activity mActivity;

    /**
     * Each row holds the tag, number, date, title, content, the BANNER value in column 5 and the
     * link in column 6. For example, 2 events and 3 notices give a 5x7 table, with events at rows
     * 0-1 and notices at rows 2-4.
     */
    public static String[][] List(Activity activity)  {
        int         i;
        int         idx;
        int         eSize;
        int         nSize;

        String[][] result = null;

        mActivity = activity;

        spreference= new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            // Only ID and CD are posted here; this request carries no MODE row.
            String[][] values = new String[2][2];

            values[0][0] = "ID";
            values[0][1] = currentUser.getUid();

            values[1][0] = "CD";
            values[1][1] = spreference.getValue("PROVIDER", "-");

            String url = "https://api.example/xml/appNotice.php";

            String jsondata = ServerConnect.httpPost(mActivity, url, values);
            Logout.w(TAG, "g :", url);
            Logout.w(TAG, "return :", jsondata);

            JsonObject jobject = getJSON.get(mActivity, jsondata);

            JsonArray jsonEvent = jobject.getAsJsonArray("EVENT");;

            eSize = jsonEvent.size();

            JsonArray jsonNotice = jobject.getAsJsonArray("NOTICE");

            nSize = jsonNotice.size();

            // Allocated before either loop, so a failure midway returns the table with the
            // remaining rows' cells still null.
            result = new String[eSize + nSize][7];

            // idx is the write position across both loops. It is not reset before the notice loop,
            // so notice rows continue right after the last event row.
            for (idx =0, i = 0; i < eSize ; i++, idx++)  {
                JsonElement element = jsonEvent.get(i);

                result[idx][0] = "EVENT";
                result[idx][1] = element.getAsJsonObject().get("NUM").getAsString();
                result[idx][2] = element.getAsJsonObject().get("DATE").getAsString();
                result[idx][3] = element.getAsJsonObject().get("TITLE").getAsString();
                result[idx][4] = element.getAsJsonObject().get("CONTENT").getAsString();
                result[idx][5] = element.getAsJsonObject().get("IMAGE").getAsString();
                result[idx][5] = element.getAsJsonObject().get("BANNER").getAsString();
                result[idx][6] = element.getAsJsonObject().get("LINK").getAsString();

            }

            for (i = 0; i < nSize ; i++, idx++)  {
                JsonElement element = jsonNotice.get(i);

                result[idx][0] = "NOTICE";
                result[idx][1] = element.getAsJsonObject().get("NUM").getAsString();
                result[idx][2] = element.getAsJsonObject().get("DATE").getAsString();
                result[idx][3] = element.getAsJsonObject().get("TITLE").getAsString();
                result[idx][4] = element.getAsJsonObject().get("CONTENT").getAsString();
                result[idx][5] = element.getAsJsonObject().get("IMAGE").getAsString();
                result[idx][5] = element.getAsJsonObject().get("BANNER").getAsString();
                result[idx][6] = element.getAsJsonObject().get("LINK").getAsString();

            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

}
