/*
 * Sends letter requests to one fixed detail endpoint. It builds the posted rows by pairing each
 * name in p with the value at the same index in c. List returns RETCODE, RETMSG and the TYPE and
 * LETTER_NO of the reply's LETTER object, in hashList order. Del removes the matching locally
 * stored letter once the server answers 1, and Check returns only the two codes. Each method first
 * sets the shared static mActivity and maps any failure to code 0 with the error_data string.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Db.dbLetterArray;
import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;

public class appLetterDelete {

    private static final String TAG = "appLetterDetail";

    static Activity mActivity;

    /**
     * Slots 0 and 1 of List's result are read from the reply's top level, and slots 2 and 3 from
     * the LETTER object.
     */
    static String[] hashList = {
            "RETCODE","RETMSG","TYPE","LETTER_NO"
    };

    public static String[] List(Activity act, String[] p, String[] c) {

        String[] r = new String[hashList.length];

        mActivity = act;
        int index;
        // One row per name. c must hold at least p.length values, otherwise the copy below throws
        // and the outer catch returns code 0 without posting.
        String[][] cc = new String[p.length][2];

        try {
            for (index = 0; index < p.length; index++) {
                cc[index][0] = p[index];
                cc[index][1] = c[index];
            }

            String g = "https://app.example/hashbrown/xml/appLetterDetail.php";
            Logout.w(TAG, "g :", g);

            //List
            String ret =ServerConnect.httpPost(mActivity, g, cc);
            Logout.w(TAG, "return :", ret);

            try {
                JsonObject json = getJSON.get(mActivity, ret);
                r[0] = json.get("RETCODE").getAsString();
                r[1] = json.get("RETMSG").getAsString();
                JsonElement jLetter = json.get("LETTER");

                // A missing or non-plain field stops the loop with an exception. Earlier slots
                // keep their values, and slots 0 and 1 become 0 and error_data.
                for (index = 2; index < hashList.length; index++) {
                    r[index] = jLetter.getAsJsonObject().get(hashList[index]).getAsString();
                }

            } catch (Exception e) {
                e.printStackTrace();
                r[0] = "0";
                r[1] = mActivity.getResources().getString(R.string.error_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r[0] = "0";
            r[1] = mActivity.getResources().getString(R.string.error_data);
        }

        return r;
    }

    public static String[] Del(Activity act, String[] p, String[] c) {

        String[] r = new String[2];

        mActivity = act;
        String[][] cc = new String[p.length][2];

        try {
            for (int index = 0; index < p.length; index++) {
                cc[index][0] = p[index];
                cc[index][1] = c[index];
            }

            String g = "https://app.example/hashbrown/xml/appLetterDetail.php";
            Logout.w(TAG, "g :", g);

            String ret =ServerConnect.httpPost(mActivity, g, cc);
            Logout.w(TAG, "return :", ret);

            try {
                JsonObject json = getJSON.get(mActivity, ret);
                r[0] = json.get("RETCODE").getAsString();
                r[1] = json.get("RETMSG").getAsString();

                // Only a RETCODE of exactly "1" removes the local copy, keyed by c[2] and c[3], so
                // callers must put those two identifiers at indexes 2 and 3. If delitem throws,
                // the result becomes 0 even though the server already answered 1.
                if(r[0].equals("1")){
                    dbLetterArray.delitem(mActivity, c[2], c[3]);
                }

            } catch (Exception e) {
                e.printStackTrace();
                r[0] = "0";
                r[1] = mActivity.getResources().getString(R.string.error_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r[0] = "0";
            r[1] = mActivity.getResources().getString(R.string.error_data);
        }

        return r;
    }

    /**
     * Posts the paired rows and returns the two codes as the server sent them.
     */
    public static String[] Check(Activity act, String[] p, String[] c) {

        String[] r = new String[2];

        mActivity = act;
        String[][] cc = new String[p.length][2];

        try {
            for (int index = 0; index < p.length; index++) {
                cc[index][0] = p[index];
                cc[index][1] = c[index];
            }

            String g = "https://app.example/hashbrown/xml/appLetterDetail.php";
            Logout.w(TAG, "g :", g);

            String ret =ServerConnect.httpPost(mActivity, g, cc);
            Logout.w(TAG, "return :", ret);

            try {
                JsonObject json = getJSON.get(mActivity, ret);
                r[0] = json.get("RETCODE").getAsString();
                r[1] = json.get("RETMSG").getAsString();
                r[0].equals("1");

            } catch (Exception e) {
                e.printStackTrace();
                r[0] = "0";
                r[1] = mActivity.getResources().getString(R.string.error_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r[0] = "0";
            r[1] = mActivity.getResources().getString(R.string.error_data);
        }

        return r;
    }

}
