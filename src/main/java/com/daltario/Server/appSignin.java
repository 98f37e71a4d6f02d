/*
 * Handles member sign-up requests: select fetches the current member, insert registers one and
 * update edits one. All three post to the same endpoint with a different MODE and hand the reply's
 * MEMBER element to dbMember.put. insert and update build a fixed-layout parameter table through
 * setNewParam and setEditParam. Those two builders read the static mActivity, spreference and
 * currentUser fields, so insert or update must set those fields before the builders run. A caller
 * that keeps an earlier result sees it overwritten by the next call.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Db.DBadapter;
import com.daltario.Db.dbMember;
import com.daltario.Utility.Utility;
import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

/**
 * Member sign-in calls. returnValue is a single static array shared by every call. select clears
 * it first, so a failed select returns nulls; a failed insert or update returns "0" and an error
 * message.
 */
public class appSignin {
    private final static String TAG = "appSignin";

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;

    static Activity mActivity;
    static sPreference spreference;

    /**
     * Holds RETCODE in slot 0 and RETMSG in slot 1 and is never reallocated.
     */
    static String[] returnValue = new String[2];

    public static String[] listTag = DBadapter.memberInfo;
    static boolean dbDelete = true;

    /**
     * Fixed layout shared by setNewParam and setEditParam. Slots 0–5 are filled from the session
     * and the device, and slots 6–14 from the caller's data, making 15 rows in all.
     */
    static String[] paramNames = new String[]{"MODE", "CD", "ID", "DEVICE_ID", "PROFILE", "LANGUAGE", "EMAIL", "GENDER", "FIRST_NAME", "LAST_NAME", "AGE", "LOCATION", "THEME", "GROUP", "LANGUAGE_LIST"};

    public static String[] select(Activity a) {

        mActivity = a;

        spreference = new sPreference(mActivity);

        //firebase 인증 모듈
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {

            returnValue[0] = null;
            returnValue[1] = null;

            // The request carries only MODE and ID, with no CD, device or profile values, unlike
            // insert and update.
            String[] parmamName = new String[]{"MODE", "ID"};

            //파라미터 정의
            String[][] s = new String[parmamName.length][2];
            for (int i = 0; i < s.length; i++)
                s[i][0] = parmamName[i];

            s[0][1] = "LIST";
            // With no signed-in user this throws, and the outer catch leaves both slots null as
            // cleared above.
            s[1][1] = currentUser.getUid();

            Logout.w(TAG, "https://server.example/hashbrown/xml/appSignup.php");
            Logout.w(TAG, s.toString());

            String g = ServerConnect.httpPost(mActivity, "https://server.example/hashbrown/xml/appSignup.php", s);
            Logout.w(TAG, g);

            try {
                JsonObject retJsonObject = getJSON.get(mActivity, g);

                returnValue[0] = retJsonObject.get("RETCODE").getAsString();
                returnValue[1] = retJsonObject.get("RETMSG").getAsString();

                JsonElement jsonElementArray = retJsonObject.get("MEMBER");
                // Runs after RETCODE and RETMSG are stored, so the codes from the reply are still
                // returned if storing MEMBER throws.
                dbMember.put(mActivity, jsonElementArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    public static String[] insert(Activity a, String[][] s) {

        mActivity = a;

        spreference = new sPreference(mActivity);

        //firebase 인증 모듈
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            Logout.w(TAG, "https://server.example/hashbrown/xml/appSignup.php");

            //추가 파라미터 추가
            String[][] newS = setNewParam("NEW", s);

            // In insert and update, a failure before a reply arrives, whether in building the
            // table or in the request, gives error_connect. A reply that cannot be parsed gives
            // error_data.
            String g = ServerConnect.httpPost(mActivity, "https://server.example/hashbrown/xml/appSignup.php", newS);
            Logout.w(TAG, g);

            try {
                JsonObject retJsonObject = getJSON.get(mActivity, g);

                returnValue[0] = retJsonObject.get("RETCODE").getAsString();
                returnValue[1] = retJsonObject.get("RETMSG").getAsString();

                JsonElement jsonElementArray = retJsonObject.get("MEMBER");
                dbMember.put(mActivity, jsonElementArray);

            } catch (Exception e) {
                e.printStackTrace();
                returnValue[0] = "0";
                returnValue[1] = mActivity.getResources().getString(R.string.error_data);
            }

        } catch (Exception e) {
            e.printStackTrace();
            returnValue[0] = "0";
            returnValue[1] = mActivity.getResources().getString(R.string.error_connect);
        }
        return returnValue;
    }

    public static String[] update(Activity a, String[][] s) {

        mActivity = a;

        spreference = new sPreference(mActivity);

        //firebase 인증 모듈
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            Logout.w(TAG, "https://server.example/hashbrown/xml/appSignup.php");

            //추가 파라미터 추가
            String[][] newS = setEditParam("EDIT", s);

            String g = ServerConnect.httpPost(mActivity, "https://server.example/hashbrown/xml/appSignup.php", newS);

            Logout.w(TAG, g);

            try {
                JsonObject retJsonObject = getJSON.get(mActivity, g);

                returnValue[0] = retJsonObject.get("RETCODE").getAsString();
                returnValue[1] = retJsonObject.get("RETMSG").getAsString();

                JsonElement jsonElementArray = retJsonObject.get("MEMBER");
                dbMember.put(mActivity, jsonElementArray);

            } catch (Exception e) {
                e.printStackTrace();
                returnValue[0] = "0";
                returnValue[1] = mActivity.getResources().getString(R.string.error_data);
            }

        } catch (Exception e) {
            e.printStackTrace();
            returnValue[0] = "0";
            returnValue[1] = mActivity.getResources().getString(R.string.error_connect);
        }
        return returnValue;
    }

    /**
     * Builds the 15-row table in paramNames order, then copies the caller's pairs, name and value,
     * into rows 6 onward in the order given. param may therefore hold at most 9 rows; a longer one
     * throws ArrayIndexOutOfBoundsException. For example, three caller rows land in rows 6–8, and
     * rows 9–14 keep their paramNames names with null values.
     */
    public static String[][] setNewParam(String operationMode, String[][] param) {
        String[][] newParam = new String[paramNames.length][2];
        for (int i = 0; i < newParam.length; i++) {
            newParam[i][0] = paramNames[i];
        }

        String photoUrl = "";
        try {
            // getPhotoUrl can return null for an account without a photo. The resulting exception
            // is caught and PROFILE stays an empty string.
            photoUrl = currentUser.getPhotoUrl().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        newParam[0][1] = operationMode;
        newParam[1][1] = spreference.getValue("PROVIDER", "-");
        newParam[2][1] = currentUser.getUid();
        newParam[3][1] = Utility.getDeviceUUID(mActivity);
        newParam[4][1] = photoUrl;
        // The language code is sent in upper case, so "en" becomes "EN".
        newParam[5][1] = Utility.getSystemLanguageCode(mActivity).toUpperCase();

        for (int i = 0; i < param.length; i++) {
            int sub = i + 6;
            // The caller's names replace the paramNames names in these rows, so the names sent are
            // whatever the caller supplies.
            newParam[sub][0] = param[i][0];
            newParam[sub][1] = param[i][1];
        }

        for(int i=0;i<newParam.length;i++)
            Logout.w(TAG,newParam[i][0],newParam[i][1]);

        return newParam;
    }

    /**
     * Unlike setNewParam, keeps the paramNames names and takes only values from param, picked by
     * fixed index. param must therefore have at least 15 rows, laid out in the caller's own order.
     * For example, GENDER in row 7 gets param[8] and THEME in row 12 gets param[11]. The names in
     * param are never read.
     */
    public static String[][] setEditParam(String operationMode, String[][] param) {
        String[][] newParam = new String[paramNames.length][2];
        for (int i = 0; i < newParam.length; i++) {
            newParam[i][0] = paramNames[i];
        }

        String photoUrl = "";
        try {
            photoUrl = currentUser.getPhotoUrl().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        newParam[0][1] = operationMode;
        newParam[1][1] = spreference.getValue("PROVIDER", "-");
        newParam[2][1] = currentUser.getUid();
        newParam[3][1] = Utility.getDeviceUUID(mActivity);
        newParam[4][1] = photoUrl;
        newParam[5][1] = Utility.getSystemLanguageCode(mActivity).toUpperCase();

        newParam[6][1] = param[6][1]; //email
        newParam[7][1] = param[8][1]; //gender
        newParam[8][1] = param[3][1]; //first
        newParam[9][1] = param[4][1]; //last
        newParam[10][1] = param[9][1]; //age
        newParam[11][1] = param[12][1]; //location
        newParam[12][1] = param[11][1]; //theme
        newParam[13][1] = param[10][1]; //group
        newParam[14][1] = param[14][1]; //language

        for(int i=0;i<newParam.length;i++)
            Logout.w(TAG,newParam[i][0],newParam[i][1]);

        return newParam;
    }
}
