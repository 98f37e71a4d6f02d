/*
 * Sends a push-notification setting request to the server for the stored web ID, then caches the
 * returned flags in a local content-provider table. set() builds a GET query in READ mode when
 * item is empty and in SET mode otherwise, and hands the raw response to putDb(). putDb() parses
 * it as JSON and, when RETCODE is "1", clears the table (while dbDelete is true) and inserts one
 * row of flags. The activity and connection strings are held in static fields, so each call
 * overwrites them.
 */
package com.daltario.Server;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.daltario.Db.DBadapter;
import com.daltario.Utility.getJSON;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

public class getPush {
    private static final String TAG = "getPush";

    static Activity mActivity;
    static sPreference spreference;
    static String	urlString , urlParam;
    static Cursor mCursor ;
    static Uri uriDb = Uri.parse("content://com.daltario.hashbrown/pushSet");

    public  static String[] listTag = DBadapter.pushSet;

    static boolean  dbDelete = true;

    public static String set( Activity activity , String item , String yn) {
        mActivity = activity;

        spreference = new sPreference(mActivity);
        String webID = spreference.getValue("webID", "");


        String data = null;
        // An empty item only reads the current settings; any other value asks the server to set
        // that item to yn.
        String mode = item.equals("") ? "READ" : "SET" ;

        urlString  =  "https://app.example/hashbrown/xml/appPush.php";
        urlParam = "id=" + webID +"&mode="+mode +"&item=" + item +"&yn="+yn;
        // Spaces become underscores, e.g. item "New Requests" is sent as New_Requests.
        urlParam = urlParam.replace(" " , "_");
        urlString  =  urlString + "?" + urlParam;
        Logout.w(TAG, "urlString : "+urlString);

        try {
            data = ServerConnect.httpGet(mActivity, urlString);
            Logout.w(TAG, "graph : "+data);

            // putDb catches its own exceptions, so only a failure in the HTTP call reaches the
            // catch below.
            putDb(mActivity, data);

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets the string "false" rather than null.
            data = "false";
        }

        return data;
    }

    public static void putDb(Activity activity, String jsonData)
    {
        mActivity = activity;

        try {

            JsonObject jobj = getJSON.get(mActivity, jsonData);
            String retCode = jobj.get("RETCODE").getAsString();

            // Any RETCODE other than "1" leaves the stored row untouched.
            if( retCode.equals("1") ) {
                JsonObject jobjData = jobj.get("DATA").getAsJsonObject();
                // The selection "1" is true for every row, so the table ends up holding only the
                // latest response.
                if (dbDelete)
                    mActivity.getContentResolver().delete(uriDb, "1" , null);

                // NOTIFICATION comes from the top level and the five counts from DATA; a missing
                // key throws, is caught below, and the insert is skipped after the delete has
                // already run.
                String Notification = jobj.get("NOTIFICATION").getAsString();
                String New_Requests = jobjData.get("New Requests").getAsString();
                String New_Replies = jobjData.get("New Replies").getAsString();
                String New_Messages = jobjData.get("New Messages").getAsString();
                String Join_Trip = jobjData.get("Join Trip").getAsString();
                String New_Friends = jobjData.get("New Friends").getAsString();

                ContentValues cv = new ContentValues();
                cv.put("NOTIFICATION", Notification);
                cv.put("NEW_REQUESTS", New_Requests);
                cv.put("NEW_REPLIES", New_Replies);
                cv.put("NEW_MESSAGES", New_Messages);
                cv.put("JOIN_TRIP", Join_Trip);
                cv.put("NEW_FRIENDS", New_Friends);

                mActivity.getContentResolver().insert(uriDb, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
