/*
 * Fetches the signed-in user's point balance and point history. It saves the balance in the
 * POINTHAP preference and returns the history as rows of eight strings. A failure returns null or
 * a partly filled table.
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

public class appStore {
    private final static String TAG = "appStore";

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;

    static Activity mActivity;
    static sPreference spreference;

    /**
     * Each row holds 0 "POINT", 1 NUM, 2 ITEM_CD, 3 ITEM_NM, 4 POINT and 7 CRE_DATE, with columns
     * 5 and 6 left null. A POINTLIST of three entries gives a 3×8 array.
     */
    public static String[][] List(Activity a) {

        mActivity = a;

        spreference = new sPreference(mActivity);

        //firebase 인증 모듈
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String[][] returnValue = null;
        try {

            String[][] s = new String[2][2];
            s[0][0] = "ID";
            s[0][1] = currentUser.getUid();
            s[1][0] = "CD";
            s[1][1] = spreference.getValue("PROVIDER", "-");

            String g = ServerConnect.httpPost(mActivity, "https://server.example/hashbrown/xml/appPoint.php", s);
            Logout.w(TAG, "g :", "https://server.example/hashbrown/xml/appPoint.php");
            Logout.w(TAG, "return :", g);

            //문자열을 json object로 변환
            JsonObject retJsonObject = getJSON.get(mActivity, g);

            //현재포인트 저장
            String point = retJsonObject.get("POINT").getAsString();
            // The balance is saved before POINTLIST is read, so it is kept even if the list fails
            // to parse.
            spreference.put("POINTHAP", point);

            JsonArray payJsonArray = retJsonObject.getAsJsonArray("POINTLIST");
            int payArrayCount = payJsonArray.size();
            String[][] storeParam = new String[payArrayCount][8];
            // returnValue is set before the rows are filled, so an exception partway through
            // returns the array with the remaining rows null. A failure before this point returns
            // null.
            returnValue = storeParam;

            for (int i = 0; i < payArrayCount; i++) {
                JsonElement jsonElement = payJsonArray.get(i);
                storeParam[i][0] = "POINT";
                storeParam[i][1] = jsonElement.getAsJsonObject().get("NUM").getAsString();
                storeParam[i][2] = jsonElement.getAsJsonObject().get("ITEM_CD").getAsString();
                storeParam[i][3] = jsonElement.getAsJsonObject().get("ITEM_NM").getAsString();
                storeParam[i][4] = jsonElement.getAsJsonObject().get("POINT").getAsString();
                storeParam[i][7] = jsonElement.getAsJsonObject().get("CRE_DATE").getAsString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }
}
