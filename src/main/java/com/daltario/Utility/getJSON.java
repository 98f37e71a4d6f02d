/*
 * Parses a JSON string with Gson and returns it as a JsonObject. Malformed text, or valid JSON
 * that is not an object and so fails the cast, is printed and gives null.
 */
package com.daltario.Utility;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class getJSON {
    private static final String  TAG   = "getJSON";

    static Activity mActivity;

    public static JsonObject get(Activity activity, String data) {
        mActivity = activity;
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = null;

        try {
            jsonObject =(JsonObject) parser.parse(data);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
