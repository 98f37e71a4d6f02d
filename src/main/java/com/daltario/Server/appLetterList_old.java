/*
 * Posts the signed-in user's ID, the stored PROVIDER value and a caller-given list type to the
 * server, then reads a result code, a message and two counts from the reply. Once those four
 * fields parse, it clears the local LETTER rows in dbLetterArray and stores the array found under
 * the type key. The result is a four-slot array: code, message, SAVE_NUM, REPLY_NUM. Any failure
 * sets code "0" with the error_data text. The static fields are overwritten on every call.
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

public class appLetterList_old {
    private static final String TAG = "appLetterList";

    static Activity mActivity;
    static sPreference  spreference;
    static FirebaseUser currentUser;
    static FirebaseAuth mAuth;

    /**
     * Slots 2 and 3 stay null whenever the reply cannot be parsed.
     */
    public static String[] List(Activity actv, String type) {
        mActivity = actv;
        spreference = new sPreference(mActivity);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String ReturnMsg[];     //Return message

        ReturnMsg = new String[4];

        try {
            final String[][] parameter;
            parameter = new String[3][2];

            parameter[0][0] = "ID";
            // With no signed-in user, getCurrentUser returns null and this line throws, so the
            // outer catch returns code "0".
            parameter[0][1] = currentUser.getUid();
            parameter[1][0] = "CD";
            parameter[1][1] = spreference.getValue("PROVIDER","-");
            parameter[2][0] = "TYPE";
            parameter[2][1] = type;

            String tg = ServerConnect.httpPost(mActivity,
                    "https://server.example/app/xml/appHash.php", parameter);

            Logout.w(TAG,"g :","https://server.example/app/xml/appHash.php");
            Logout.w(TAG,"return :",tg);


            JsonObject jsonDetail = null;
            try
            {
                //RET CODE & 메세지 구하기
                jsonDetail = getJSON.get(mActivity, tg);
                ReturnMsg[0] = jsonDetail.get("RETCODE").getAsString();
                ReturnMsg[1] = jsonDetail.get("RETMSG").getAsString();
                ReturnMsg[2] = jsonDetail.get("SAVE_NUM").getAsString();
                ReturnMsg[3] = jsonDetail.get("REPLY_NUM").getAsString();
                // LETTER rows are deleted only after all four fields have been read, so a
                // malformed reply leaves the old local list in place.
                dbLetterArray.del(mActivity, "LETTER");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                ReturnMsg[0] = "0";
                ReturnMsg[1] = mActivity.getResources().getString(R.string.error_data);
                // The early return skips the store step, because jsonDetail may still be null
                // here.
                return ReturnMsg;
            }

            try {
                // A non-array value under the type key throws here and is ignored. The code and
                // counts already read are still returned.
                JsonArray listArray = jsonDetail.getAsJsonArray(type);
                dbLetterArray.put(mActivity, listArray, type);
            }
            catch(Exception e1)
            {

            }


        }
        catch (Exception e2)
        {
            e2.printStackTrace();
            ReturnMsg[0] = "0";
            ReturnMsg[1]= mActivity.getResources().getString(R.string.error_data);
            return ReturnMsg;
        }


        return ReturnMsg;
    }
}
