/*
 * Loads the home screen data for the signed-in user. It posts the ID and the stored PROVIDER and
 * purchaseList values. From the reply it saves HASH_NUM, SAVE_NUM and REPLY_NUM to sPreference and
 * SETTING to dbSettingArray. It also saves HASH, RECOMMEND, REPLY and EXCHBOX to dbLetterArray,
 * and EVENT and NOTICE to dbNoticeArray. Each section is stored in its own try, so one missing
 * section does not stop the rest. It returns RETCODE and RETMSG, or code "0" with error_data if
 * the reply or any of the three counts cannot be read.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Db.dbLetterArray;
import com.daltario.Db.dbNoticeArray;
import com.daltario.Db.dbSettingArray;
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

public class appMain {
    private static final String TAG = "appMain";
    static Activity mActivity;
    static sPreference spreference;
    static FirebaseUser currentUser;
    static FirebaseAuth mAuth;

    public static String[] List(Activity actv) {

        mActivity = actv;
        spreference = new sPreference(mActivity);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String ReturnMsg[];     //Return message

        ReturnMsg = new String[2];

        try
        {
            final String[][] parameter;
            parameter = new String[3][2];

            parameter[0][0] = "ID";
            parameter[0][1] = currentUser.getUid();
            parameter[1][0] = "CD";
            parameter[1][1] = spreference.getValue("PROVIDER","-");
            parameter[2][0] = "PURCHASE";
            // purchaseList falls back to an empty string when nothing is stored.
            parameter[2][1] = spreference.getValue("purchaseList","");

            String tg = ServerConnect.httpPost(mActivity,
                    "https://server.example/app/xml/appMain.php", parameter);

            Logout.w(TAG,"g :","https://server.example/app/xml/appMain.php");
            Logout.w(TAG,"return :",tg);

            JsonObject jsonDetail = null;
            try
            {
                //View 초기화
                dbLetterArray.del(mActivity, "RECOMMEND");

                jsonDetail = getJSON.get(mActivity, tg);
                ReturnMsg[0] = jsonDetail.get("RETCODE").getAsString();
                ReturnMsg[1] = jsonDetail.get("RETMSG").getAsString();
                // The counts are saved one at a time. If SAVE_NUM is missing, HASH_NUM is already
                // saved but the method returns "0".
                String val_HASH_NUM = jsonDetail.get("HASH_NUM").getAsString();
                spreference.put("HASH_NUM",val_HASH_NUM);
                String val_SAVE_NUM = jsonDetail.get("SAVE_NUM").getAsString();
                spreference.put("SAVE_NUM",val_SAVE_NUM);
                String val_REPLY_NUM = jsonDetail.get("REPLY_NUM").getAsString();
                spreference.put("REPLY_NUM",val_REPLY_NUM);

                try {
                    JsonElement settingArray = jsonDetail.get("SETTING");
                    // A SETTING failure is only logged, so the code and counts above still stand.
                    dbSettingArray.put(mActivity, settingArray, "SETTING");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

            }
            catch(Exception e3)
            {
                e3.printStackTrace();
                ReturnMsg[0] = "0";
                ReturnMsg[1] = mActivity.getResources().getString(R.string.error_data);
                // The early return keeps the section steps from running on a null or partial
                // reply.
                return ReturnMsg;
            }

            try
            {
                try
                {
                    // getAsJsonArray returns null for a missing key and throws ClassCastException
                    // for a non-array value. Only the thrown case reaches this catch.
                    JsonArray dataArray = jsonDetail.getAsJsonArray("HASH");
                    Logout.w(TAG, "JsonArray RECOMMEND", dataArray + "");
                    dbLetterArray.put(mActivity, dataArray, "HASH");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    Logout.w(TAG,"JsonArray RECOMMEND nodate");
                }

                try
                {
                    JsonArray dataArray = jsonDetail.getAsJsonArray("RECOMMEND");
                    Logout.w(TAG,"JsonArray RECOMMEND",dataArray+"");
                    dbLetterArray.put(mActivity,dataArray,"RECOMMEND");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    Logout.w(TAG,"JsonArray RECOMMEND nodate");
                }


                try
                {
                    JsonArray dataArray = jsonDetail.getAsJsonArray("REPLY");
                    dbLetterArray.put(mActivity,dataArray,"REPLY");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    // A failed REPLY or EXCHBOX store clears the old rows. HASH keeps its old
                    // rows, and RECOMMEND was already cleared before parsing.
                    dbLetterArray.del(mActivity, "REPLY");
                    Logout.w(TAG,"JsonArray REPLY nodate");
                }

                try
                {
                    JsonArray dataArray = jsonDetail.getAsJsonArray("EXCHBOX");
                    dbLetterArray.put(mActivity,dataArray,"EXCHBOX");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    dbLetterArray.del(mActivity, "EXCHBOX");
                    Logout.w(TAG,"JsonArray EXCHBOX no data");
                }


                // EVENT and NOTICE are cleared before each put, so after this call they hold only
                // this reply's entries or nothing.
                dbNoticeArray.del(mActivity, "EVENT");
                try
                {
                    JsonArray dataArray = jsonDetail.getAsJsonArray("EVENT");
                    dbNoticeArray.put(mActivity,dataArray,"EVENT");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    Logout.w(TAG,"JsonArray EVENT no data");
                }

                dbNoticeArray.del(mActivity, "NOTICE");
                try
                {
                    JsonArray dataArray = jsonDetail.getAsJsonArray("NOTICE");
                    dbNoticeArray.put(mActivity,dataArray,"NOTICE");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    Logout.w(TAG,"JsonArray NOTICE no data");
                }


            }
            catch(Exception e1)
            {
                // The inner catches absorb failures from each section, so this is reached only if
                // a statement outside them throws, such as a dbNoticeArray.del call.
                e1.printStackTrace();
                ReturnMsg[0] = "0";
                ReturnMsg[1] = mActivity.getResources().getString(R.string.error_data);
            }

        }
        catch (Exception e2)
        {
            e2.printStackTrace();
            ReturnMsg[0] = "0";
            ReturnMsg[1] = mActivity.getResources().getString(R.string.error_data);
        }

        // On success the array holds the server's code and message unchanged. The counts and lists
        // are read from the local stores, not from this result.
        return ReturnMsg;
    }
}
