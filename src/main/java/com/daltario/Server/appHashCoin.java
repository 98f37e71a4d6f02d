/*
 * Talks to the coin endpoint. List posts the user id, the PROVIDER preference and MODE=LIST,
 * stores the reply's HASHCOIN value in preferences under HASHCOIN, and flattens each COINLIST
 * entry into an eight-column row tagged "COIN". Purchase posts MODE=PURCHASE with one product id
 * and returns {RETCODE, RETMSG}. Both share static activity, auth and preference fields that each
 * call overwrites.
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

public class appHashCoin {

    private static final String TAG = "appCoin";

    static Activity mActivity;

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;

    static sPreference spreference;

    public static String[][] List(Activity mActivity) {
        appHashCoin.mActivity = mActivity;
        spreference = new sPreference(appHashCoin.mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String g = "https://api.example/hashbrown/xml/appHashCoin.php";
        // Stays null if the post fails, the reply cannot be parsed, or HASHCOIN or COINLIST is
        // missing, since those are read before the array is allocated.
        String[][] returnValue = null;

        try {
            String[][] query = new String[3][2];
            query[0][0] = "ID";
            query[0][1] = currentUser.getUid();

            query[1][0] = "CD";
            query[1][1] = spreference.getValue("PROVIDER", "-");

            query[2][0] = "MODE";
            query[2][1] = "LIST";

            String s = ServerConnect.httpPost(appHashCoin.mActivity, g, query);
            Logout.w(TAG, "g :", g);
            Logout.w(TAG, "return :", s);

            try {
                JsonObject data = getJSON.get(appHashCoin.mActivity, s);
                // The balance is saved before the list is parsed, so it is updated even when
                // COINLIST is absent and List returns null.
                String cHashcoin = data.get("HASHCOIN").getAsString();
                spreference.put("HASHCOIN", cHashcoin);

                JsonArray jArray = data.getAsJsonArray("COINLIST");

                int jSize = jArray.size();
                // Columns are the tag, then NUM, ITEM_CD, ITEM_NM, COIN, CONTENT, COMMENT_CD and
                // CRE_DATE.
                returnValue = new String[jSize][8];

                // A missing field stops the loop, leaving that row and every later one with null
                // cells.
                for (int j = 0; j < jSize; j++) {
                    JsonElement element = jArray.get(j);

                    returnValue[j][0] = "COIN";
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
            returnValue = null;
        }

        return returnValue;
    }

    /**
     * Only list[1] is sent, as PRODUCTID, so list needs at least two entries; when a row from List
     * is passed, that value is its NUM column.
     */
    public static String[] Purchase(Activity mActivity, String[] list) {
        appHashCoin.mActivity = mActivity;
        spreference = new sPreference(appHashCoin.mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String g = "https://api.example/hashbrown/xml/appHashCoin.php";

        String[] returnValue = new String[2];

        try {
            // Four fixed pairs: ID, CD with "-" as the PROVIDER fallback, MODE=PURCHASE and
            // PRODUCTID.
            String[][] query = new String[4][2];
            query[0][0] = "ID";
            query[0][1] = currentUser.getUid();

            query[1][0] = "CD";
            query[1][1] = spreference.getValue("PROVIDER","-");

            query[2][0] = "MODE";
            query[2][1] = "PURCHASE";

            query[3][0] = "PRODUCTID";
            query[3][1] = list[1];

            String s = ServerConnect.httpPost(appHashCoin.mActivity, g, query);
            Logout.w(TAG,"g :", g);
            Logout.w(TAG,"return :", s);

            try {
                JsonObject data = getJSON.get(appHashCoin.mActivity, s);

                returnValue[0] = data.get("RETCODE").getAsString();
                returnValue[1] = data.get("RETMSG").getAsString();

            } catch (Exception e) {
                e.printStackTrace();
                returnValue[0] ="0";
                returnValue[1] = appHashCoin.mActivity.getResources().getString(R.string.error_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnValue[0] ="0";
            // Both failure paths return "0" with the same error_data string, so callers cannot
            // tell a failed post from a bad reply.
            returnValue[1] = appHashCoin.mActivity.getResources().getString(R.string.error_data);
        }
        return returnValue;

    }
}
