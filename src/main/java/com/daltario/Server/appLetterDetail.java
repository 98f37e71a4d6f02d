/*
 * Sends letter requests to one fixed detail endpoint, posting rows built by pairing each name in p
 * with the value at the same index in c. List unpacks the reply's LETTER object into an array laid
 * out by hashList. Del removes the matching locally stored letter when the server answers 1, and
 * Check returns only RETCODE and RETMSG. Each method first sets the shared static mActivity and
 * turns any failure into code 0 with the error_data string.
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

public class appLetterDetail {

    private static final String TAG = "appLetterDetail";

    static Activity mActivity;

    /**
     * Sets the layout of List's result: slots 0 and 1 come from the top level and slots 2 to 20
     * from LETTER. There is no THEME_CD, so from slot 4 on the positions differ from
     * appLetter.detailList; TITLE is r[4] here but r[5] there.
     */
    static String[] hashList = {
            "RETCODE","RETMSG","TYPE","LETTER_NO","TITLE",
            "LETTER","PAPER_NO","FONT","SIZE","DATE",
            "HASH_NO","USER_NO","RECEIVER","MATCH_INFO","SENDER",
            "SENDER_INFO","KEEP", "RECOM", "NOTTOME", "REPLY_YN",
            "PUTUP_YN"
    };
    static String[] returnList = {
            "RETCODE","RETMSG","TYPE","LETTER_NO"
    };

    public static String[] List(Activity act, String[] p, String[] c) {

        String[] r = new String[hashList.length];

        mActivity = act;
        int index;
        // One row per name. A c shorter than p makes the copy throw, and the call returns code 0
        // without posting.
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

                // Fields are copied in key order. If one is missing or not a plain value, the
                // earlier slots stay filled, the later ones stay null, and slots 0 and 1 become
                // the error pair.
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
        // Pairs p with c the same way as List; c[2] and c[3] are reused below as the local item's
        // keys.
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

                // The local copy is deleted only when RETCODE is exactly "1". An exception from
                // delitem overwrites the server's success with code 0.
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

    public static String[] Check(Activity act, String[] p, String[] c) {

        String[] r = new String[2];

        mActivity = act;
        // Pairs names and values as in List, then returns only the two codes from the reply.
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
