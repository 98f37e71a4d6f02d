/*
 * Copies a fixed set of setting keys from a JSON object into sPreference storage. Each key in the
 * first column of settingTag is read and stored under the same name, and after the loop REWARD is
 * set to "Y" whatever the JSON held.
 */
package com.daltario.Db;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.smart.util.sPreference;

public class dbSettingArray {
    @SuppressWarnings("unused")
	private static final String TAG = "dbSettingArray";
		
    static Activity		 mActivity;
    static sPreference   spreference;

	static String[][] settingTag = { 
		{ "ADVIEW", "Y" }, 
		{ "LETTERBOX_REPLY", "" }, 
		{ "LETTERBOX_REPLY_MAX", "" }, 
		{ "LETTERBOX_EXCHANGE", "" }, 
		{ "LETTERBOX_EXCHANGE_MAX", "" }, 
		{ "LETTER_WRITE", "" }, 
		{ "RECIEVE_HASH", "" }, 
		{ "REWARD", "Y" }, 
		{ "STORE_OPERATION", "N" }, 
		{ "TODAY_WRITE", "" } };
		
	public static void put( Activity activity, JsonElement settingData, String uid) {         
        mActivity = activity;
        spreference = new sPreference(mActivity);
        for(int i=0; i<settingTag.length; i++) {
        	// Each key has its own try, so a missing or non-string value skips only that key and
        	// the rest are still stored.
        	try {
        		String vl = settingData.getAsJsonObject().get(settingTag[i][0]).getAsString();
        		spreference.put(settingTag[i][0], vl);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
        spreference.put("REWARD", "Y");
	}
}
