/*
 * Loads the point shop catalog for the signed-in user and returns it as one table with two kinds
 * of rows: POINTSHOP items followed by POINTNUM items. After a single POST and parse, each array
 * is copied in its own try block. This way a missing or malformed POINTSHOP array does not stop
 * the POINTNUM rows from loading, and the reverse also holds. The second block grows the table by
 * moving the first block's rows into a larger array.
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

public class appPointShop {
    private static final String TAG = "appPointShop";

    static FirebaseAuth     mAuth;
    static FirebaseUser     currentUser;
    static sPreference      spreference;
    static Activity         mActivity;

    /**
     * Both row kinds are six columns wide and differ in the last two: POINTSHOP rows carry ITEM_MT
     * then POINT, and POINTNUM rows carry POINT then ICON.
     */
    public static String[][] List(Activity activity)  {
        String[][] result = null;


        mActivity = activity;

        spreference= new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            String[][] values = new String[2][2];

            values[0][0] = "ID";
            values[0][1] = currentUser.getUid();

            values[1][0] = "CD";
            values[1][1] = spreference.getValue("PROVIDER", "-");

            String url = "https://api.example/xml/appPointShop.php";

            String jsondata = ServerConnect.httpPost(mActivity, url, values);
            Logout.w(TAG, "g :", url);
            Logout.w(TAG, "return :", jsondata);

            JsonObject jObject = getJSON.get(mActivity, jsondata);
            try {
                JsonArray jsonarray = jObject.getAsJsonArray("POINTSHOP");

                int iSize = jsonarray.size();
                // If this block throws mid-loop, result keeps the partly filled rows and the
                // second block appends its rows after them.
                result = new String[iSize][6];

                for (int i = 0; i < iSize; i++) {
                    JsonElement element = jsonarray.get(i);

                    result[i][0] = "POINTSHOP";
                    result[i][1] = element.getAsJsonObject().get("NUM").getAsString();
                    result[i][2] = element.getAsJsonObject().get("ITEM_CD").getAsString();
                    result[i][3] = element.getAsJsonObject().get("ITEM_NM").getAsString();
                    result[i][4] = element.getAsJsonObject().get("ITEM_MT").getAsString();
                    result[i][5] = element.getAsJsonObject().get("POINT").getAsString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JsonArray jsonarray = jObject.getAsJsonArray("POINTNUM");

                int iSize = jsonarray.size();
                // offset is the number of rows already present, or 0 when the first block left
                // result null. For example, 3 shop items and 2 point items give a 5x6 table with
                // POINTNUM rows at indexes 3 and 4.
                int offset = (result == null) ? 0 : result.length;
                String[][] merged = new String[offset + iSize][6];
                // arraycopy copies the row references into the larger array, so the existing rows
                // are reused, not duplicated.
                if (offset > 0) System.arraycopy(result, 0, merged, 0, offset);
                result = merged;

                for (int i = 0; i < iSize; i++) {
                    JsonElement element = jsonarray.get(i);

                    result[offset + i][0] = "POINTNUM";
                    result[offset + i][1] = element.getAsJsonObject().get("NUM").getAsString();
                    result[offset + i][2] = element.getAsJsonObject().get("ITEM_CD").getAsString();
                    result[offset + i][3] = element.getAsJsonObject().get("ITEM_NM").getAsString();
                    result[offset + i][4] = element.getAsJsonObject().get("POINT").getAsString();
                    result[offset + i][5] = element.getAsJsonObject().get("ICON").getAsString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e) {
            // Reached only when the request or the top-level parse fails; the inner blocks catch
            // their own errors, and here the caller gets null.
            result = null;
            e.printStackTrace();
        }

        return result;

    }

}
