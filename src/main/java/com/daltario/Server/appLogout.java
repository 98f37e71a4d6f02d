/*
 * Tells the server that the given user ID is logging out and returns its RETCODE and RETMSG as a
 * two-slot array. The ID comes from the caller rather than the current Firebase user, so no
 * signed-in user is needed. An unparseable reply gives code "0" with error_data, and any other
 * exception gives error_connect.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class appLogout {
    private static final String TAG = "appLogout";
    static Activity mActivity;
    static sPreference spreference;

    public static String[] out(Activity actv, String userID) {

        mActivity = actv;
        spreference = new sPreference(mActivity);

        String ReturnMsg[];     //Return message

        ReturnMsg = new String[2];

        try
        {
            final String[][] parameter;
            parameter = new String[2][2];

            parameter[0][0] = "ID";
            parameter[0][1] = userID;
            parameter[1][0] = "CD";
            // The PROVIDER value is still read from sPreference, so it must still be stored when
            // this runs.
            parameter[1][1] = spreference.getValue("PROVIDER","-");

            String tg = ServerConnect.httpPost(mActivity,
                    "https://server.example/app/xml/appLogout.php", parameter);

            Logout.w(TAG,"g :","https://server.example/app/xml/appLogout.php");
            Logout.w(TAG,"return :",tg);

            JsonObject jsonDetail = null;
            try
            {
                // No local tables are changed, whatever the reply says.
                jsonDetail = getJSON.get(mActivity, tg);
                ReturnMsg[0] = jsonDetail.get("RETCODE").getAsString();
                ReturnMsg[1] = jsonDetail.get("RETMSG").getAsString();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                ReturnMsg[0] = "0";
                ReturnMsg[1] = mActivity.getResources().getString(R.string.error_data);
            }

        }
        catch (Exception e1) {
            e1.printStackTrace();
            ReturnMsg[0] = "0";
            ReturnMsg[1] = mActivity.getResources().getString(R.string.error_connect);
        }

        return ReturnMsg;
    }
}
