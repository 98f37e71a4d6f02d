/*
 * Caches lists of letters in the letterList table, one list per TYPE value, through the content
 * provider. put replaces the rows of one type with the elements of a JSON array and numbers them
 * by SEQ. get returns every column of those rows as strings, in the order of DBadapter.letterList.
 * The del overloads clear the whole table, one type, or one letter of a type, and every method
 * keeps the Activity it receives in a shared static field.
 */
package com.daltario.Db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.smart.util.Logout;

public class dbLetterArray { 

	private static final String TAG = "dbLetterArray";
	public static String[] listTag = DBadapter.letterList;
	static Activity mActivity = null;
	static Cursor mCursor;
	static Uri uriDb = Uri.parse("content://com.daltario.hashbrown/letterList");
	static int mCount;
 
	public static String[][] get(Activity mActivity, String type) {
		dbLetterArray.mActivity = mActivity;
		
		String Query = " TYPE = ? ";  
		// A local cursor and count: put, run by a background sync, sets the static ones.
		Cursor mCursor = dbLetterArray.mActivity.getContentResolver().query(uriDb, listTag, Query, new String[] { String.valueOf(type) },   "SEQ ASC ");
		
		int mCount = mCursor.getCount();  
		Logout.w(TAG,"get", type + mCount);
		 
		// Each row holds all listTag columns, indexed as in DBadapter.letterList. If no rows have
		// this type, the result has length zero.
		String data[][] = new String[mCount][listTag.length ];
		for (int i = 0; i < mCount; i++) {  
			mCursor.moveToPosition(i); 
			Logout.w(TAG,type, "" + mCursor.getString(5));
			for(int j = 0; j < listTag.length; j++){
				// Column j of the cursor is listTag[j] because listTag itself is the projection.
				data[i][j] = mCursor.getString(j);
			}
		}
		mCursor.close();
		return data;

	}

	public static void put(Activity mActivity, JsonArray itemList, String type) {
		dbLetterArray.mActivity  = mActivity;

		int mcount = itemList.size();
		Logout.w(TAG,"putItem num",type + " " +  mcount);
		
		
	    String query = " TYPE = ? ";
		mCursor = dbLetterArray.mActivity.getContentResolver().query(dbLetterArray.uriDb,  dbLetterArray.listTag,    query,  new String[] { String.valueOf(type) }, "SEQ ASC");
		
		mCount = mCursor.getCount();  
		
		try {
			// Only a non-empty array replaces the rows of this type; an empty one leaves the
			// stored rows as they were.
			if(mcount > 0){
				dbLetterArray.del(dbLetterArray.mActivity, type); 
			}

			for (int i = 0; i < mcount; i++) {
				JsonElement mjsonElement = itemList.get(i); 
				ContentValues mValues = new ContentValues();
				mValues.put("SEQ", i + ""); 
				mValues.put("TYPE", type  );
				// Remaining columns come from the JSON; missing ones are stored empty
				for(int j = 2; j < listTag.length; j++){
					try {
						Logout.w(TAG, listTag[j] + " " + j + " :", mjsonElement.getAsJsonObject().get( listTag[j] ).getAsString());
						mValues.put(listTag[j], mjsonElement.getAsJsonObject().get( listTag[j] ).getAsString());
					} catch (Exception e) {

						mValues.put(listTag[j], "");
					}
				}

				Logout.w(TAG,"putItem",  mValues + "");
				dbLetterArray.mActivity.getContentResolver().insert(dbLetterArray.uriDb, mValues); 	
			}
			
			 
			
		} catch (Exception e) {
				e.printStackTrace();
		}

	}
	
	public static void del(Activity mActivity) {
		dbLetterArray.mActivity = mActivity;	
		try {
			dbLetterArray.mActivity.getContentResolver().delete(dbLetterArray.uriDb, "1", null);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void del(Activity mActivity, String type) {

		dbLetterArray.mActivity = mActivity;	
		
		String query = " TYPE = ? ";
		
		try {
			dbLetterArray.mActivity.getContentResolver().delete(dbLetterArray.uriDb, query, new String[] { String.valueOf(type) });
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void delitem(Activity mActivity, String type, String letterNo) {

		dbLetterArray.mActivity = mActivity;	
		
		String query = " TYPE = ? and LETTER_NO = ? ";
		
		try {
			// Removes only the matching letter of that type. The other rows keep their SEQ values,
			// so the numbering can have gaps until the next put.
			dbLetterArray.mActivity.getContentResolver().delete(dbLetterArray.uriDb, query, new String[] { String.valueOf(type), String.valueOf(letterNo) });
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


}
