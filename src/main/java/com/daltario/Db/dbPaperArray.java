/*
 * Mirrors a paper list from JSON into a content provider table and reads it back as string arrays.
 * put clears the table and inserts one row per JSON item numbered by SEQ, get returns all rows in
 * SEQ order, and getB looks up a single PAPER_NO. get keeps its cursor and count local, while
 * getB, put and del use the shared static fields.
 */
package com.daltario.Db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.smart.util.Logout;

public class dbPaperArray {
	 
    @SuppressWarnings("unused")
	private static final String TAG = "dbPaperArray";
		
    static Activity		mActivity;
    static Cursor		mCursor;
    static int          mCount;
    
	public static String[] paperList = { "SEQ", "PAPER_NO", "THEME_CD", "PAPER_NM", "PAPER_URL", "URL" };
	/**
	 * Projection for both queries; get sizes each row from its length and getB reads its columns 1
	 * to 5 by index.
	 */
	public static String[] listTag = DBadapter.paperList;
		
	static Uri		uriDb = Uri.parse("content://com.daltario.hashbrown/paperList");

	public static String[][] get(Activity activity ) { 
		mActivity = activity; 
		// A local cursor and count: Main's background paper sync calls this too.
		Cursor mCursor = mActivity.getContentResolver().query(uriDb, listTag, null, null,  "SEQ ASC" );
		int mCount     = mCursor.getCount();    
    	// Row width follows listTag, so a column added there is copied without changing this loop.
    	String[][] paperArray = new String[mCount][listTag.length];
    	
		for( int i=0; i<mCount; i++) {
			mCursor.moveToPosition(i);
			for( int j=0; j<listTag.length; j++) {
				paperArray[i][j] = mCursor.getString(j);
			}
		}
		mCursor.close();
		
		return (paperArray);
	}
	
	/**
	 * Returns columns 1 to 5 of listTag for paperNo, skipping index 0; if several rows match, the
	 * last one's values remain, and with none all five entries stay null.
	 */
	public static String[] getB(Activity activity, String paperNo ) { 
		mActivity = activity; 
		String 조함 = " PAPER_NO = ? ";
		mCursor    = mActivity.getContentResolver().query(uriDb, listTag, 조함, new String[] { String.valueOf(paperNo) },  "SEQ ASC" );
		mCount     = mCursor.getCount();
    	String[] paperArray = new String[5];
		for( int i=0; i<mCount; i++) {
			mCursor.moveToPosition(i);
			paperArray[0] = mCursor.getString(1);
			paperArray[1] = mCursor.getString(2);
			paperArray[2] = mCursor.getString(3);
			paperArray[3] = mCursor.getString(4);
			paperArray[4] = mCursor.getString(5);
		}
		mCursor.close();
		
		return (paperArray);
	}
	
    public static void put( Activity activity, JsonArray nArray) {         
        mActivity = activity;
        int jCount = nArray.size(); 
        
        try {
        	// Clearing first makes put a full replacement; SEQ restarts at 0 so get's SEQ ASC
        	// order follows the JSON order.
        	del(mActivity); 

        	for(int i=0; i<jCount; i++) {
            	JsonElement item = nArray.get(i);        	
            	//  필드명 : "'SEQ'", "'PAPER_NO'", "'THEME_CD'", "'PAPER_NM'", "'PAPER_URL'", "'URL'"
            	ContentValues cv = new ContentValues();
            	cv.put("SEQ"      , i+"");
            	cv.put("PAPER_NO" , item.getAsJsonObject().get("PAPER_NO").getAsString());
            	cv.put("THEME_CD" , item.getAsJsonObject().get("THEME_CD").getAsString());
            	cv.put("PAPER_NM" , item.getAsJsonObject().get("PAPER_NM").getAsString());
            	cv.put("PAPER_URL", item.getAsJsonObject().get("PAPER_URL").getAsString());
            	// The URL column is filled from the JSON key PAPER_BASE, not from a key named URL.
            	cv.put("URL"      , item.getAsJsonObject().get("PAPER_BASE").getAsString());
            	
            	Logout.w(TAG, "putItem", ""+cv);
            	mActivity.getContentResolver().insert(uriDb, cv);
        	}
        } catch (Exception e) {
        	// A failing item stops the loop after the delete, so the table keeps only the items
        	// inserted before it.
        	e.printStackTrace();
	    } 
	}
    
    public static void del( Activity activity) {         
        mActivity = activity;
        try {
         	mActivity.getContentResolver().delete(uriDb, "1", null);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}		
	}
}
