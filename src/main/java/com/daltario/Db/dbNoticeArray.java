/*
 * Reads and writes notice rows through a content provider URI, turning each queried row into a
 * ten-string array in the column order of listTag. get returns every row of one TYPE, getD narrows
 * that to rows whose SDATE to EDATE span covers today, put appends rows built from a JSON array,
 * and the two del methods remove all rows or one TYPE. Each method stores the activity, cursor and
 * count in shared static fields, so a call overwrites whatever the previous call left there.
 */
package com.daltario.Db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.smart.util.Logout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class dbNoticeArray {
	 
    @SuppressWarnings("unused")
	private static final String TAG = "dbNoticeArray";
		
    /**
     * Shared by every method and reassigned on each call, so these only reflect the most recent
     * call.
     */
    static Activity		mActivity;
    static Cursor		mCursor;
    static int          mCount;
    
	/**
	 * Projection for both queries; the index-based getString calls below rely on its ten columns
	 * in this order, with index 3 logged as the title.
	 */
	public static String[] listTag = DBadapter.noticeist;
	//  필드명 : "'SEQ'", "'TYPE'" , "'NUM'", "'TITLE'", "'CONTENT'", "'IMAGE'", "'BANNER'", "'SDATE'",  "'EDATE'", "'LINK'"
	
	static Uri		uriDb    = Uri.parse("content://com.daltario.hashbrown/noticeist");
	/**
	 * Eight-digit year-month-day form, so that date strings compare in the same order as the dates
	 * they name.
	 */
	static DateFormat format = new SimpleDateFormat("yyyyMMdd");

	/**
	 * Returns one row per stored notice of type tp, latest EDATE first; with no match it returns a
	 * zero-length array.
	 */
	public static String[][] get(Activity activity, String tp) {
		mActivity = activity;
		
		String 조함 = " TYPE = ? ";
		mCursor  = mActivity.getContentResolver().query(uriDb, listTag, 조함, new String[] { String.valueOf(tp) },  "EDATE DESC" );
		mCount   = mCursor.getCount();

		// Columns are copied by position 0 to 9, matching listTag, so adding a column means
		// changing the width and the copies together.
		String[][] noticeArray = new String[mCount][10];
		for( int i=0; i<mCount; i++) {
			mCursor.moveToPosition(i);
			noticeArray[i][0]  = mCursor.getString(0);
			noticeArray[i][1]  = mCursor.getString(1);
			
			noticeArray[i][2]  = mCursor.getString(2);
			noticeArray[i][3]  = mCursor.getString(3);
			noticeArray[i][4]  = mCursor.getString(4);
			noticeArray[i][5]  = mCursor.getString(5);
			noticeArray[i][6]  = mCursor.getString(6);
			noticeArray[i][7]  = mCursor.getString(7);
			noticeArray[i][8]  = mCursor.getString(8);
			noticeArray[i][9]  = mCursor.getString(9);
		}
		mCursor.close();
		
		return (noticeArray);
	}
	
	public static String[][] getD(Activity activity, String tp) {
		mActivity = activity;
		
	    // Today's date as yyyyMMdd; SDATE and EDATE are compared as text, which orders correctly
	    // only while they are stored in the same eight-digit form.
	    String date   = format.format(new Date());
		String 조함 = " TYPE = ? ";
		// Both bounds are inclusive, so a notice whose EDATE is today is still returned.
		조함 += " and ( SDATE <= '"+date+"' and EDATE >= '"+date+"' )";
		Logout.w(TAG, "selection", 조함); 
		mCursor  = mActivity.getContentResolver().query(uriDb, listTag, 조함, new String[] { String.valueOf(tp) },  "EDATE DESC" );
		mCount   = mCursor.getCount();

		String[][] noticeArray = new String[mCount][10];
		for( int i=0; i<mCount; i++) {
			mCursor.moveToPosition(i);
			noticeArray[i][0]  = mCursor.getString(0);
			noticeArray[i][1]  = mCursor.getString(1);
			
			noticeArray[i][2]  = mCursor.getString(2);
			noticeArray[i][3]  = mCursor.getString(3);
			noticeArray[i][4]  = mCursor.getString(4);
			noticeArray[i][5]  = mCursor.getString(5);
			noticeArray[i][6]  = mCursor.getString(6);
			noticeArray[i][7]  = mCursor.getString(7);
			noticeArray[i][8]  = mCursor.getString(8);
			noticeArray[i][9]  = mCursor.getString(9);
			Logout.w(TAG, "Title", noticeArray[i][3]); 
		}
		mCursor.close();

		return (noticeArray);
	}
		
    public static void put( Activity activity, JsonArray nArray, String tp) {         
        mActivity = activity;
        int jCount  = nArray.size();
        // Counts rows of every TYPE, not only tp; the count offsets SEQ so that new rows are
        // numbered after the existing ones.
        mCursor = mActivity.getContentResolver().query(uriDb, listTag, null, null,  "SEQ ASC" );
        mCount  = mCursor.getCount();
        mCursor.close();

        try {
        	// Nothing is deleted first, so calling put twice for the same tp stores the notices
        	// twice unless del(activity, tp) runs in between.
        	for(int i=0; i<jCount; i++) {
            	JsonElement item = nArray.get(i);        	
            	//  필드명 : "'SEQ'", "'TYPE'" , "'NUM'", "'TITLE'", "'CONTENT'", "'IMAGE'", "'BANNER'", "'SDATE'",  "'EDATE'", "'LINK'"
            	ContentValues cv = new ContentValues();
            	// With 3 rows already stored and two items, the new SEQ values are "3" and "4".
            	cv.put("SEQ"     , i+mCount+"");
            	cv.put("TYPE"    , tp);
            	// A missing key makes get return null and the chained call throw; the catch below
            	// then ends the loop, keeping the rows inserted before that item.
            	cv.put("NUM"     , item.getAsJsonObject().get("NUM").getAsString());
            	cv.put("TITLE"   , item.getAsJsonObject().get("TITLE").getAsString());
            	cv.put("CONTENT" , item.getAsJsonObject().get("CONTENT").getAsString());
            	cv.put("IMAGE"   , item.getAsJsonObject().get("IMAGE").getAsString());
            	cv.put("BANNER"  , item.getAsJsonObject().get("BANNER").getAsString());
            	cv.put("SDATE"   , item.getAsJsonObject().get("SDATE").getAsString());
            	cv.put("EDATE"   , item.getAsJsonObject().get("EDATE").getAsString());
            	cv.put("LINK"    , item.getAsJsonObject().get("LINK").getAsString());

            	Logout.w(TAG, "putItem", ""+cv);
            	mActivity.getContentResolver().insert(uriDb, cv);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
	    } 
	}
    
    public static void del( Activity activity) {         
        mActivity = activity;
        try {
        	// The selection "1" is true for every row, so this clears notices of all types.
        	mActivity.getContentResolver().delete(uriDb, "1", null);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}		
	}
    
    public static void del( Activity activity, String tp) {         
        mActivity = activity;
		String 조함 = " TYPE = ? ";
        try {
        	mActivity.getContentResolver().delete(uriDb, 조함, new String[] { String.valueOf(tp) });
    	} catch (Exception e) {
    		e.printStackTrace();
    	}		
	}

}
