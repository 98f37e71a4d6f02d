/*
 * Keeps the signed-in member's profile as the single row of the memberInfo table, through the
 * content provider. put builds all fifteen columns from a JSON object, clears the table and
 * inserts that row. get finds the row by LOGIN_ID and returns it as pairs of column name and
 * value. The Activity passed in is kept in a shared static field for the resolver call.
 */
package com.daltario.Db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.daltario.Utility.Viewparam;
import com.google.gson.JsonElement;
import com.smart.util.Logout;

public class dbMember {

	private static final String TAG = "dbMember";
	public static String[] listTag = DBadapter.memberInfo;
	static Activity mActivity = null;
	static Cursor mCursor;
	static Uri uriDb = Uri.parse("content://com.daltario.hashbrown/memberInfo");
	static int mCount;

	
	public static String[][] get(Activity mActivity, String data) {
		dbMember.mActivity = mActivity;
		 
		String Query = " LOGIN_ID = ? ";
		mCursor = dbMember.mActivity.getContentResolver().query(dbMember.uriDb,  dbMember.listTag,   Query,  new String[] { String.valueOf(data) },   "SEQ ASC");
		// If no row has this LOGIN_ID, every value in the result is null, but the column names are
		// still filled in, so the array always has fifteen entries.
		boolean hasRow = mCursor.moveToPosition(0);
		
		// Pairs of column name and value
		String rows[][] = new String[dbMember.listTag.length][2];
		for (int i = 0; i < dbMember.listTag.length; i++) {
			rows[i][0] = dbMember.listTag[i]; 
			// Index i reads column listTag[i] because listTag is the projection; for example,
			// rows[2] is LOGIN_ID with its stored value.
			rows[i][1] = hasRow ? mCursor.getString(i) : null; 
		}
		mCursor.close();
		
		Viewparam.List(TAG, rows);
		return rows;

	}

	
	public static void put(Activity mActivity, JsonElement itemList) {
		dbMember.mActivity  = mActivity;

		Logout.w(TAG,itemList+"");
		
		try {
			
			
			ContentValues mValues = new ContentValues(); 
			// SEQ is always "0" because only one member row is kept.
			mValues.put("SEQ", "0");
			// A key missing from the JSON throws here, before del runs, so the stored row survives
			// a response that lacks a field.
			mValues.put("LOGIN_CD", itemList.getAsJsonObject().get("LOGIN_CD").getAsString());
			mValues.put("LOGIN_ID", itemList.getAsJsonObject().get("LOGIN_ID").getAsString());
			mValues.put("FIRST_NAME", itemList.getAsJsonObject().get("FIRST_NAME").getAsString());
			mValues.put("LAST_NAME", itemList.getAsJsonObject().get("LAST_NAME").getAsString());
			mValues.put("PROFILE_IMAGE", itemList.getAsJsonObject().get("PROFILE_IMAGE").getAsString());
			mValues.put("USER_EMAIL", itemList.getAsJsonObject().get("USER_EMAIL").getAsString());
			mValues.put("LANGUAGE_CD", itemList.getAsJsonObject().get("LANGUAGE_CD").getAsString());
			mValues.put("GENDER_CD", itemList.getAsJsonObject().get("GENDER_CD").getAsString());
			mValues.put("AGE_CD", itemList.getAsJsonObject().get("AGE_CD").getAsString());
			mValues.put("GROUP_CD", itemList.getAsJsonObject().get("GROUP_CD").getAsString());
			mValues.put("THEME_CD", itemList.getAsJsonObject().get("THEME_CD").getAsString());
			mValues.put("LOCATION_NM", itemList.getAsJsonObject().get("LOCATION_NM").getAsString());
			mValues.put("POINT", itemList.getAsJsonObject().get("POINT").getAsString());
			mValues.put("LANGUAGE_LIST", itemList.getAsJsonObject().get("LANGUAGE_LIST").getAsString());
			Logout.w(TAG,"putItem2",  mValues + "");
			// Deleting right before the insert keeps at most one row, so the first row get reads
			// is always the latest member.
			dbMember.del(dbMember.mActivity); 
			dbMember.mActivity.getContentResolver().insert(dbMember.uriDb, mValues); 	
			
		} catch (Exception e) {
				e.printStackTrace();
		}

	}

	public static void del(Activity mActivity) {
		dbMember.mActivity = mActivity;	
		try {
			dbMember.mActivity.getContentResolver().delete( dbMember.uriDb,  "1",  null);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}
