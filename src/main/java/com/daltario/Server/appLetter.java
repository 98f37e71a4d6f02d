/*
 * Wraps letter-box server calls. Each static method prefixes a path to the base URL, posts the
 * caller's name/value rows through ServerConnect.httpPost, and parses the JSON reply with getJSON.
 * It returns a String array whose slots 0 and 1 hold RETCODE and RETMSG. Box and List also replace
 * a locally stored letter set through dbLetterArray, and Detail unpacks the LETTER object by the
 * keys in detailList. Every method first writes the shared static mActivity, so the last caller's
 * Activity is the one held there. Any failure yields code "0" with the error_data string.
 */
package com.daltario.Server;

import android.app.Activity;

import com.daltario.Db.dbLetterArray;
import com.daltario.Utility.getJSON;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;

public class appLetter {

    private static final String TAG = "appLetter";

    /**
     * Reassigned at the start of every method and then used for the post, the parse, the local
     * store and the error-string lookup.
     */
    static Activity mActivity;
    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;

    /**
     * Key order fixes the layout of Detail's result. Slots 0 and 1 come from the reply's top level
     * and slots 2 to 21 from the LETTER object, so r[5] holds TITLE. Inserting or moving a key
     * shifts every later slot that callers read.
     */
    static String[] detailList = {
            "RETCODE","RETMSG","TYPE","LETTER_NO","THEME_CD",
            "TITLE","LETTER","PAPER_NO","FONT","SIZE",
            "DATE","HASH_NO","USER_NO","RECEIVER","MATCH_INFO",
            "SENDER","SENDER_INFO","KEEP","RECOM","NOTTOME",
            "REPLY_YN","PUTUP_YN"
    };

    /**
     * g is a path appended to the base URL. p holds [name, value] rows and needs at least three.
     * The rows are stored under EXCHBOX, where the box list and Main read them; p[2][1] is
     * overwritten in the caller's own array.
     */
    public static String[] Box(Activity act, String g, String[][] p) {

        // Four slots, but only 0 and 1 are ever filled; slots 2 and 3 are returned null.
        String[] r = new String[4];

        mActivity = act;
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {

            g = "https://app.example/hashbrown" + g;
            Logout.w(TAG, "g :", g);
            // With fewer than three rows this assignment throws into the outer catch, so the call
            // returns code 0 before any request is sent.
            p[2][1] = "BOX";
            String ret = ServerConnect.httpPost(mActivity, g, p);
            Logout.w(TAG, "return :", ret);

            JsonObject json;
            try {
                json = getJSON.get(mActivity, ret);
                // A missing RETCODE or RETMSG makes get return null and the next call throw, which
                // lands in the catch below.
                r[0] = json.get("RETCODE").getAsString();
                r[1] = json.get("RETMSG").getAsString();
                // The local box rows are cleared only after the reply parses and has both
                // codes. An unparsable reply leaves the previous cached rows in place.
                dbLetterArray.del(mActivity, "EXCHBOX");
            } catch (Exception e) {
                e.printStackTrace();
                r[0] = "0";
                r[1] = mActivity.getResources().getString(R.string.error_data);
                // The early return keeps the store step below from running on a reply that failed
                // to parse.
                return r;
            }

            try {
                // If LETTER is absent or storing it throws, the box is cleared again and the
                // server's codes are kept. A reply with codes but no letters therefore reads as
                // the server's result with an empty box; only a failing second delete turns it
                // into code 0.
                JsonArray jLetter = json.getAsJsonArray("LETTER");
                dbLetterArray.put(mActivity, jLetter, "EXCHBOX");

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    dbLetterArray.del(mActivity, "EXCHBOX");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    r[0] = "0";
                    r[1] = mActivity.getResources().getString(R.string.error_data);
                }
            }
        } catch (Exception e) {
            // Reached by failures outside parsing, such as from httpPost, and gives the same code
            // 0 and error_data pair.
            e.printStackTrace();
            r[0] = "0";
            r[1] = mActivity.getResources().getString(R.string.error_data);
        }

        return r;
    }

    /**
     * Same flow as Box, but the action is LIST and the local set to replace is named by the second
     * row's value, p[1][1]. For example, p[1][1] = "EXCHBOX" refreshes the same rows Box writes.
     * Only slots 0 and 1 of the four are filled.
     */
    public static String[] List(Activity act, String g, String[][] p) {

        String[] r = new String[4];

        mActivity = act;
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        try {

            g = "https://app.example/hashbrown" + g;
            Logout.w(TAG, "g :", g);

            p[2][1] = "LIST";

            String ret = ServerConnect.httpPost(mActivity, g, p);
            Logout.w(TAG, "return :", ret);

            JsonObject json;
            try {
                json = getJSON.get(mActivity, ret);
                r[0] = json.get("RETCODE").getAsString();
                r[1] = json.get("RETMSG").getAsString();
                // The caller-named set is cleared only after both codes were read, so a bad reply
                // leaves it intact.
                dbLetterArray.del(mActivity, p[1][1]);
            } catch (Exception e) {
                e.printStackTrace();
                r[0] = "0";
                r[1] = mActivity.getResources().getString(R.string.error_data);
                return r;
            }

            try {
                JsonArray jLetter = json.getAsJsonArray("LETTER");
                dbLetterArray.put(mActivity, jLetter, p[1][1]);

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    dbLetterArray.del(mActivity, p[1][1]);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    r[0] = "0";
                    r[1] = mActivity.getResources().getString(R.string.error_data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            r[0] = "0";
            r[1] = mActivity.getResources().getString(R.string.error_data);
        }

        return r;
    }

    /**
     * Sends DETAIL and returns one slot per detailList key. Fields are copied in order, so if one
     * is missing or not a plain value, for example KEEP at slot 17, slots 2 to 16 keep their
     * values and 17 onward stay null. In that case slots 0 and 1 are rewritten to the error pair.
     */
    public static String[] Detail(Activity act, String g, String[][] p) {

        String[] r = new String[detailList.length];

        mActivity = act;

        try {

            g = "https://app.example/hashbrown" + g;
            Logout.w(TAG, "g :", g);

            p[2][1] = "DETAIL";

            String ret = ServerConnect.httpPost(mActivity, g, p);
            Logout.w(TAG, "return :", ret);

            try {
                JsonObject json = getJSON.get(mActivity, ret);
                r[0] = json.get("RETCODE").getAsString();
                r[1] = json.get("RETMSG").getAsString();
                JsonElement jLetter = json.get("LETTER");

                for (int index = 2; index < detailList.length; index++) {
                    r[index] = jLetter.getAsJsonObject().get(detailList[index]).getAsString();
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
     * Sends DELETE and returns only the two codes. Unlike appLetterDetail.Del, it leaves the local
     * store unchanged even when the server answers 1.
     */
    public static String[] Del(Activity act, String g, String[][] p) {

        String[] r = new String[2];

        mActivity = act;

        try {

            g = "https://app.example/hashbrown" + g;
            Logout.w(TAG, "g :", g);

            p[2][1] = "DELETE";

            String ret = ServerConnect.httpPost(mActivity, g, p);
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

    /**
     * Sends PREVIOUS and reduces the reply to its two codes.
     */
    public static String[] Previous(Activity act, String g, String[][] p) {

        String[] r = new String[2];

        mActivity = act;

        try {

            g = "https://app.example/hashbrown" + g;
            Logout.w(TAG, "g :", g);

            p[2][1] = "PREVIOUS";

            String ret = ServerConnect.httpPost(mActivity, g, p);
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

    /**
     * Unlike the methods above, this one posts p exactly as given, so the action sent is whatever
     * the caller put in its rows, and p needs no minimum length here.
     */
    public static String[] Check(Activity act, String g, String[][] p) {

        String[] r = new String[2];

        mActivity = act;

        try {

            g = "https://app.example/hashbrown" + g;
            Logout.w(TAG, "g :", g);

            String ret = ServerConnect.httpPost(mActivity, g, p);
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

    /**
     * Like Check, it sends the rows unchanged and returns only RETCODE and RETMSG.
     */
    public static String[] Report(Activity act, String g, String[][] p) {

        String[] r = new String[2];

        mActivity = act;

        try {

            g = "https://app.example/hashbrown" + g;
            Logout.w(TAG, "g :", g);

            String ret = ServerConnect.httpPost(mActivity, g, p);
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
