/*
 * Sends a MAIL_CYCLE value for the signed-in user, with the ID and stored PROVIDER, and returns
 * the server's RETCODE and RETMSG as a two-slot array. Both a bad reply and any earlier exception
 * give code "0" with the errors text, not the error_data or error_connect texts the other calls
 * use.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class appMailcycle {
    private static final String TAG = "appMailcycle";
    static Activity mActivity;
    static sPreference spreference;
    static FirebaseUser currentUser;
    static FirebaseAuth mAuth;

    public static String[] List(Activity actv, String val) {
        mActivity = actv;
        spreference = new sPreference(mActivity);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String ReturnMsg[];     //Return message

        ReturnMsg = new String[2];

        try {
            final String[][] parameter;
            parameter = new String[3][2];

            parameter[0][0] = "ID";
            parameter[0][1] = currentUser.getUid();
            parameter[1][0] = "CD";
            parameter[1][1] = spreference.getValue("PROVIDER","-");
            parameter[2][0] = "MAIL_CYCLE";
            // val is sent unchanged. Whether it was accepted shows only through the returned code.
            parameter[2][1] = val;

            String tg = ServerConnect.httpPost(mActivity,
                    "https://server.example/app/xml/appMailcycle.php", parameter);

            Logout.w(TAG,"g :","https://server.example/app/xml/appMailcycle.php");
            Logout.w(TAG,"return :",tg);

            JsonObject jsonDetail = null;
            try
            {
                jsonDetail = getJSON.get(mActivity, tg);
                ReturnMsg[0] = jsonDetail.get("RETCODE").getAsString();
                ReturnMsg[1] = jsonDetail.get("RETMSG").getAsString();
            }
            catch(Exception e1)
            {
                e1.printStackTrace();
                ReturnMsg[0] = "0";
                // The inner and outer handlers set identical results, so callers cannot tell a
                // parse failure from a connection failure.
                ReturnMsg[1]= mActivity.getResources().getString(R.string.errors);
            }

        }
        catch (Exception e2)
        {
            e2.printStackTrace();
            ReturnMsg[0] = "0";
            ReturnMsg[1]= mActivity.getResources().getString(R.string.errors);
        }


        return ReturnMsg;
    }
}
