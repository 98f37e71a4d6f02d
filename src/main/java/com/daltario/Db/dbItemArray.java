/*
 * Caches code lists in the itemList table through the content provider and looks them up by group.
 * put clears the whole table and refills it from a JSON array. get returns the code, name and sort
 * value of every entry in one group, in SORT order, and getName turns a single code into its name.
 * Every method stores the Activity it receives in a shared static field and uses that Activity's
 * ContentResolver.
 */
package com.daltario.Db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.smart.util.Logout;

public class dbItemArray {

	private static final String TAG = "dbItemArray";
	public static String[] listTag = DBadapter.itemList;
	static Activity mActivity = null;
	static Cursor mCursor;
	static Uri uriDb = Uri.parse("content://com.daltario.hashbrown/itemList");
	static int mCount;	
	
	public static String[][] get(Activity mActivity,String item ) {
		dbItemArray.mActivity  = mActivity;
		String Query = " ITEM = ? ";
		mCursor = dbItemArray.mActivity.getContentResolver().query(dbItemArray.uriDb,  dbItemArray.listTag,  Query,  new String[] { String.valueOf(item) },  "SORT ASC");
		mCount = mCursor.getCount(); 
		
		// Each row holds three values, taken from cursor positions 2, 3 and 4 of listTag: CD, NAME
		// and SORT. An unknown group gives a zero-length array.
		String data[][] = new String[mCount][3];
		for (int i = 0; i < mCount; i++) {
			mCursor.moveToPosition(i);
			data[i][0] = mCursor.getString(2); 
			data[i][1] = mCursor.getString(3); 
			data[i][2] = mCursor.getString(4); 
		}
		mCursor.close();
		return data;

	}
//성별, 나이 등 codeName으로 바꾸기 
	public static String getName(Activity mActivity,String item, String cd ) {
		String data="";
		dbItemArray.mActivity  = mActivity;
		String Query = " ITEM = ? and CD = ? ";
		Logout.w("dbItemArray",Query);
		mCursor = dbItemArray.mActivity.getContentResolver().query(dbItemArray.uriDb,  dbItemArray.listTag,  Query,  new String[] { String.valueOf(item), String.valueOf(cd) },  "SORT ASC");
		// Only the first match is used; when nothing matches, the empty string is returned.
		if (mCursor.moveToPosition(0)) {
			data = mCursor.getString(3); 
		}
		mCursor.close();
		return data;

	}

	public static void put(Activity mActivity, JsonArray itemList) {
		dbItemArray.mActivity  = mActivity;

		int mcount = itemList.size();
		try {
			// The whole table is cleared before any insert. A JSON object lacking GROUP, CD, NAME
			// or SORT throws, the catch stops the loop, and the table keeps only the rows inserted
			// up to that point.
			dbItemArray.del(dbItemArray.mActivity); 
			for (int i = 0; i < mcount; i++) {
				JsonElement mjsonElement = itemList.get(i); 
				
				ContentValues mValues = new ContentValues(); 
				// SEQ is the element's position in the array, so the first element gets "0".
				mValues.put("SEQ", i + "");
				// The JSON key GROUP fills the ITEM column that get and getName filter on.
				mValues.put("ITEM", mjsonElement.getAsJsonObject().get("GROUP").getAsString());
				mValues.put("CD", mjsonElement.getAsJsonObject().get("CD").getAsString());
				mValues.put("NAME", mjsonElement.getAsJsonObject().get("NAME").getAsString());
				mValues.put("SORT", mjsonElement.getAsJsonObject().get("SORT").getAsString());
				Logout.w(TAG,"putItem",  mValues + "");
				dbItemArray.mActivity.getContentResolver().insert(dbItemArray.uriDb, mValues); 	
			}
		} catch (Exception e) {
				e.printStackTrace();
		}

	}

	public static void del(Activity mActivity) {
		dbItemArray.mActivity = mActivity;	
		try {
			dbItemArray.mActivity.getContentResolver().delete( dbItemArray.uriDb,  "1",  null);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


}
