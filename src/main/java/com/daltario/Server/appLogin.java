/*
 * Registers or refreshes the signed-in user on the server and syncs the local member record. start
 * sends seven fields: PROVIDER, user ID, display name, email, device UUID, stored MYLOCATION and
 * the default time zone ID. It then reads RETCODE and RETMSG. When RETCODE is "1", it reads the
 * MEMBER object, and dbMember either stores that object or deletes the local record depending on
 * its STATUS. A bad reply reports error_data, and any earlier exception reports error_connect.
 */
package com.daltario.Server;

import android.app.Activity;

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

import java.util.TimeZone;

public class appLogin {
    private static final String TAG = "appLogin";
    static Activity mActivity;
    static sPreference spreference;
    static FirebaseUser currentUser;
    static FirebaseAuth mAuth;

    public static String[] start(Activity actv) {

        mActivity = actv;
        spreference = new sPreference(mActivity);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String ReturnMsg[];     //Return message
        // The device's default zone is read once per call and sent by its ID string.
        TimeZone tz = TimeZone.getDefault();


        ReturnMsg = new String[4];

        try
        {
            final String[][] parameter;
            parameter = new String[7][2];

            String para[] = {"CD","ID","NAME","EMAIL","DEVICE_ID","LOCATION","TZ"};

            // para has exactly seven names for the seven rows, so every key is filled. The value
            // assignments below rely on this index order.
            for(int i=0 ; i< parameter.length ; i++)
                parameter[i][0] = para[i];

            parameter[0][1]= spreference.getValue("PROVIDER","-");
            parameter[1][1]= currentUser.getUid();
            parameter[2][1]= currentUser.getDisplayName();
            parameter[3][1]= currentUser.getEmail();
            parameter[4][1]= Utility.getDeviceUUID(mActivity);
            parameter[5][1]= spreference.getValue("MYLOCATION","");
            parameter[6][1]= tz.getID();

            String tg = ServerConnect.httpPost(mActivity,
                    "https://server.example/app/xml/appMember.php", parameter);

            Logout.w(TAG,"g :","https://server.example/app/xml/appMember.php");
            Logout.w(TAG,"return :",tg);

            JsonObject jsonDetail = null;
            try
            {
                jsonDetail = getJSON.get(mActivity, tg);
                ReturnMsg[0] = jsonDetail.get("RETCODE").getAsString();
                ReturnMsg[1] = jsonDetail.get("RETMSG").getAsString();

                // For any other RETCODE, slots 2 and 3 stay null and RETMSG is returned unchanged.
                if(ReturnMsg[0].equals("1"))
                {
                    JsonElement userArray = jsonDetail.get("MEMBER");
                    // From here slot 1 holds STATUS rather than a message, so callers must read
                    // slot 1 in light of slot 0. If MEMBER or any of its three fields is missing,
                    // the whole result becomes code "0" even though RETCODE was "1".
                    ReturnMsg[1] = userArray.getAsJsonObject().get("STATUS").getAsString();
                    ReturnMsg[2] = userArray.getAsJsonObject().get("LOGIN_CD").getAsString();
                    ReturnMsg[3] = userArray.getAsJsonObject().get("USER_EMAIL").getAsString();

                    // Only a STATUS of exactly "MEMBER" keeps a local row. Every other status
                    // removes it.
                    if (ReturnMsg[1].equals("MEMBER"))
                        dbMember.put(mActivity, userArray);
                    else
                        dbMember.del(mActivity);
                }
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
            // A missing signed-in user also lands here, so it reports as a connection error.
            ReturnMsg[1] = mActivity.getResources().getString(R.string.error_connect);
        }

        return ReturnMsg;
    }

}
