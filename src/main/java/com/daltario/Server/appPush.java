/*
 * Sends the user's notification on/off choices to the server as Y/N flags, together with the user
 * id and the stored provider code. The method returns nothing: the reply is only logged, and any
 * failure is printed and swallowed.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.hashbrown.Define;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class appPush {
    private static final String TAG = "appPush";

    static FirebaseAuth     mAuth;
    static FirebaseUser     currentUser;
    static sPreference      spreference;
    static Activity         mActivity;

    /**
     * PushValue[i] is paired with the key Define.notiItem[i], so notiItem needs at least as many
     * entries as PushValue; otherwise the loop throws and nothing is sent.
     */
    public static void List(Activity activity, boolean[] PushValue)  {
        mActivity = activity;

        spreference= new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {
            // The two fixed rows come first, so flag i goes in row 2 + i. For example, three flags
            // give a five-row request.
            String[][] values = new String[PushValue.length + 2][2];

            values[0][0] = "ID";
            values[0][1] = currentUser.getUid();

            values[1][0] = "CD";
            values[1][1] = spreference.getValue("PROVIDER", "-");

            for (int i =0; i < PushValue.length ; i++) {
                values[2 + i][0] = Define.notiItem[i];
                if (PushValue[i]) {
                    values[2 + i][1] = "Y";
                }
                else {
                    values[2 + i][1] = "N";
                }
            }
            for (int i = 0; i< values.length; i++) {
            }

            String url = "https://api.example/xml/appPush.php";

            String jsondata = ServerConnect.httpPost(mActivity, url, values);
            Logout.w(TAG, "g :", url);
            Logout.w(TAG, "return :", jsondata);


        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

}
