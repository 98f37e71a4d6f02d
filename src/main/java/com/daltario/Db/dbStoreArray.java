/*
 * Stores store items from JSON in a content provider table and reads them back grouped by ITEM.
 * put replaces the whole table, get returns one ITEM group ordered by SORT, and getName narrows
 * that group to rows whose CD contains a given text. Both readers return seven strings per row,
 * copied from projection columns 1 to 6 with an empty seventh slot, and all methods reuse the
 * shared static cursor and count.
 */
package com.daltario.Db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.smart.util.Logout;

public class dbStoreArray {
	@SuppressWarnings("unused")
	private static final String TAG = "dbstoreArray";
	static Activity mActivity;
	static Cursor   mCursor;
	static int      mCount;

	public static String[] listTag = DBadapter.storeList;
	static Uri uriDb = Uri.parse("content://com.daltario.hashbrown/storeList");

	public static String[][] get(Activity activity, String store) {
		mActivity = activity;
		String 조함 = " ITEM = ? ";
		mCursor = mActivity.getContentResolver().query(uriDb, listTag, 조함, new String[] { String.valueOf(store) }, "SORT ASC");
		mCount = mCursor.getCount();
		String[][] storeArray = new String[mCount][7];
		for (int i = 0; i < mCount; i++) {
			mCursor.moveToPosition(i);
			// Index 0 of the projection is skipped, so storeArray[i][0] holds column 1.
			storeArray[i][0] = mCursor.getString(1);
			storeArray[i][1] = mCursor.getString(2);
			storeArray[i][2] = mCursor.getString(3);
			storeArray[i][3] = mCursor.getString(4);
			storeArray[i][4] = mCursor.getString(5);
			storeArray[i][5] = mCursor.getString(6);
			// Slot 6 starts as an empty string for every row.
			storeArray[i][6] = "";
		}
		mCursor.close();
		return (storeArray);
	}

	public static String[][] getName(Activity activity, String store, String cd) {
		mActivity = activity;
		String 조함 = " ITEM = ? and CD like ? ";
		Logout.w(TAG, 조함);
		mCursor = mActivity.getContentResolver().query(uriDb, listTag, 조함,
				new String[] { String.valueOf(store), "%" + cd + "%" }, "SORT ASC");
		mCount = mCursor.getCount();
		String[][] storeArray = new String[mCount][7];
		for (int i = 0; i < mCount; i++) {
			mCursor.moveToPosition(i);
			storeArray[i][0] = mCursor.getString(1);
			storeArray[i][1] = mCursor.getString(2);
			storeArray[i][2] = mCursor.getString(3);
			storeArray[i][3] = mCursor.getString(4);
			storeArray[i][4] = mCursor.getString(5);
			storeArray[i][5] = mCursor.getString(6);
			storeArray[i][6] = "";
		}

		mCursor.close();
		return (storeArray);
	}

	public static void put(Activity activity, JsonArray nArray) {
		mActivity = activity;
		int jCount = nArray.size();
		try {
			// Everything is deleted before inserting, so a failure part way leaves only the items
			// inserted so far.
			del(mActivity);
			for (int i = 0; i < jCount; i++) {
				JsonElement item = nArray.get(i);
				ContentValues cv = new ContentValues();
				cv.put("SEQ", i + "");
				// The JSON GROUP value goes into ITEM, the column that get and getName filter on.
				cv.put("ITEM"    , item.getAsJsonObject().get("GROUP")  .getAsString());
				cv.put("CD"      , item.getAsJsonObject().get("CD")     .getAsString());
				cv.put("NAME"    , item.getAsJsonObject().get("NAME")   .getAsString());
				cv.put("ADDINFO" , item.getAsJsonObject().get("ADDINFO").getAsString());
				cv.put("PRICE"   , item.getAsJsonObject().get("PRICE")  .getAsString());
				cv.put("TERM"    , item.getAsJsonObject().get("TERM")   .getAsString());
				cv.put("SORT"    , item.getAsJsonObject().get("SORT")   .getAsString());

				Logout.w(TAG, "putItem", "" + cv);
				mActivity.getContentResolver().insert(uriDb, cv);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void del(Activity activity) {
		mActivity = activity;
		try {
			// The selection "1" is true for every row, so this empties the store table.
			mActivity.getContentResolver().delete(uriDb, "1", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
