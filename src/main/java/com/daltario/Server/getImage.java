/*
 * Walks a JSON array, reading each element's IMAGE field as a string, and returns "1". An element
 * that is not an object or lacks IMAGE makes the call throw.
 */
package com.daltario.Server;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.smart.util.sPreference;

public class getImage {

    private final static String TAG = "getRequest";

    static Activity mActivity;
    static sPreference spreference;


    public static String start(Activity a, JsonArray jsonArray) {

        mActivity = a;

        spreference = new sPreference(mActivity);

        String resultJson = "1";

        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement c = jsonArray.get(i);
            String url = c.getAsJsonObject().get("IMAGE").getAsString();
        }

        return resultJson;
    }
}
