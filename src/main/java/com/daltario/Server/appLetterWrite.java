/*
 * Sends letter data to the server and reads back a status. save flattens the user's ID and stored
 * PROVIDER value, plus three caller arrays, into 24 key/value pairs and posts them. List posts
 * only the ID and PROVIDER pair. Both return the server's RETCODE and RETMSG as a two-slot array,
 * or code "0" with the error_data text on failure. Both overwrite the shared static fields on each
 * call.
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

public class appLetterWrite {
    private static final String TAG = "appLetterWrite";
    static Activity mActivity;
    static sPreference spreference;
    static FirebaseUser currentUser;
    static FirebaseAuth mAuth;

    /**
     * param1 needs at least 8 entries, param2 at least 5 and param3 at least 9, in the order of
     * key2, key3 and key4. A shorter array, a null entry in param3 or a missing signed-in user
     * throws inside the try and yields code "0".
     */
    public static String[] save(Activity actv, String param1[], String param2[], String param3[]) {

        mActivity = actv;
        spreference = new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String ReturnMsg[];     //Return message

        ReturnMsg = new String[2];

        try {
            String value1[] = new String[2];
            String key1[] = new String[2];
            String key2[] = new String[8];
            String key3[] = new String[5];
            String key4[] = new String[9];

            value1[0] = currentUser.getUid();
            value1[1] = spreference.getValue("PROVIDER","-");

            key1[0] = "ID";
            key1[1] = "CD";

            key2[0] = "ANY_ONE";
            key2[1] = "THEME";
            key2[2] = "FIRST_NAME";
            key2[3] = "LAST_NAME";
            key2[4] = "GENDER";
            key2[5] = "AREA";
            key2[6] = "AGE";
            key2[7] = "GROUP";

            key3[0] = "TITLE";
            key3[1] = "LETTER";
            key3[2] = "FONT";
            key3[3] = "SIZE";
            key3[4] = "PAPER";

            key4[0] = "ALL_REVEAL";
            key4[1] = "CHK_LAST_NAME";
            key4[2] = "CHK_FIRST_NAME";
            key4[3] = "CHK_GENDER";
            key4[4] = "CHK_AREA";
            key4[5] = "CHK_AGE";
            key4[6] = "CHK_GROUP";
            key4[7] = "CHK_REPLY";
            key4[8] = "CHK_BOARD";

            // 24 rows = 2 identity pairs + 8 profile fields + 5 letter fields + 9 flags. cnt runs
            // from 0 to 24 across the four loops, so profile fields land in rows 2-9, letter
            // fields in rows 10-14 and flags in rows 15-23, in that send order.
            final String[][] parameter = new String[24][2];
            int cnt = 0;
            for (int i = 0; i < 2; i++) {
                parameter[cnt][0] = key1[i];
                parameter[cnt][1] = value1[i];
                cnt++;
            }

            for (int i = 0; i < 8; i++) {
                parameter[cnt][0] = key2[i];
                parameter[cnt][1] = param1[i];
                cnt++;
            }

            for (int i = 0; i < 5; i++) {
                parameter[cnt][0] = key3[i];
                parameter[cnt][1] = param2[i];
                cnt++;
            }
            for (int i = 0; i < 9; i++) {
                parameter[cnt][0] = key4[i];
                // Only emptiness matters here. For example, param3 {"x", "", ...} sends
                // ALL_REVEAL=Y and CHK_LAST_NAME=N, and the entries' text itself is never sent.
                if (!param3[i].equals("")) {
                    parameter[cnt][1] = "Y";
                } else {
                    parameter[cnt][1] = "N";
                }
                cnt++;
            }

            String tg = ServerConnect.httpPost(mActivity,
                    "https://server.example/app/xml/appLetter.php", parameter);


            Logout.w(TAG,"g :","https://server.example/app/xml/appLetter.php");
            Logout.w(TAG,"return :",tg);

            try {
                JsonObject jsonDetail = getJSON.get(mActivity, tg);
                ReturnMsg[0] = jsonDetail.get("RETCODE").getAsString();
                ReturnMsg[1] = jsonDetail.get("RETMSG").getAsString();

            } catch (Exception e) {
                e.printStackTrace();
                // This inner catch covers an unparseable reply or a missing RETCODE/RETMSG. The
                // outer catch covers any exception while building or posting the parameters. Both
                // give the same error text.
                ReturnMsg[0] = "0";
                ReturnMsg[1] = mActivity.getResources().getString(R.string.error_data);
            }


        } catch (Exception e2) {
            e2.printStackTrace();
            ReturnMsg[0] = "0";
            ReturnMsg[1] = mActivity.getResources().getString(R.string.error_data);
        }


        return ReturnMsg;
    }

    /**
     * Posts to the same endpoint as appLetterList_old.List but without a TYPE pair. It reads only
     * RETCODE and RETMSG and touches no local tables.
     */
    public static String[] List(Activity actv) {

        mActivity = actv;
        spreference = new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String ReturnMsg[];     //Return message

        ReturnMsg = new String[2];

        try {
            final String[][] parameter;
            parameter = new String[2][2];

            parameter[0][0] = "ID";
            parameter[0][1] = currentUser.getUid();
            parameter[1][0] = "CD";
            parameter[1][1] = spreference.getValue("PROVIDER","-");

            String tg = ServerConnect.httpPost(mActivity,
                    "https://server.example/app/xml/appHash.php", parameter);

            Logout.w(TAG,"g :","https://server.example/app/xml/appHash.php");
            Logout.w(TAG,"return :",tg);


            JsonObject jsonDetail = null;
            try
            {
                // Nothing else from the reply is kept, so any list data it carries is dropped.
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
        catch (Exception e2)
        {
            e2.printStackTrace();
            ReturnMsg[0] = "0";
            ReturnMsg[1] = mActivity.getResources().getString(R.string.error_data);
        }


        return ReturnMsg;
    }
}
