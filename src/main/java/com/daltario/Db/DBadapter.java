/*
 * Exposes one SQLite database of eight tables through a content provider, where the text after the
 * provider prefix in the content URI names the table. DatabaseHelper creates the tables from the
 * DATABASE_CREATE strings and rebuilds them empty when DATABASE_VERSION rises. onCreate opens one
 * writable handle, and every query, insert, update and delete then uses it. Each call passes its
 * URI through getType and tableFor to pick the table. The public column arrays give the helper
 * classes a fixed projection order, so they can read cursors by index.
 */
package com.daltario.Db;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

public class DBadapter extends ContentProvider {
	private static final String TAG = "DbAdapter";

	private static final String PROVIDER_NAME = "content://com.daltario.hashbrown/";

	private static final String DATABASE_TABLE1 = "memberInfo";

	private static final String DATABASE_TABLE2 = "letterList";

	private static final String DATABASE_TABLE3 = "pushSet";

	private static final String DATABASE_TABLE4 = "itemList";

	/**
	 * The URI segment must use this exact spelling for tableFor to accept it, and so must the
	 * matching column array name below.
	 */
	private static final String DATABASE_TABLE5 = "noticeist";

	private static final String DATABASE_TABLE6 = "paperList";

	private static final String DATABASE_TABLE7 = "storeList";

	private static final String DATABASE_TABLE8 = "historyList";

	/**
	 * Raising this value makes DatabaseHelper.onUpgrade run on the next open, which drops all
	 * eight tables and every stored row.
	 */
	private static final int DATABASE_VERSION = 6;

	private static final String DATABASE_NAME = "daltario.hashbrown.db";

	/**
	 * Every data column is NOT NULL with no default, so an insert must supply all fifteen of them
	 * or SQLite rejects the row; autoincrement assigns the id column.
	 */
	private static final String DATABASE_CREATE1 = "create table "
			+ DATABASE_TABLE1 + " ("
			+ "id integer primary key autoincrement,"

			+ "SEQ varchar not null" + ", " + "LOGIN_CD varchar not null" + ", "
			+ "LOGIN_ID varchar not null" + ", " + "FIRST_NAME varchar not null"
			+ ", " + "LAST_NAME varchar not null" + ", "
			+ "PROFILE_IMAGE varchar not null" + ", "
			+ "USER_EMAIL varchar not null" + ", "
			+ "LANGUAGE_CD varchar not null" + ", "
			+ "GENDER_CD varchar not null" + ", " + "AGE_CD varchar not null"
			+ ", " + "GROUP_CD varchar not null" + ", "
			+ "THEME_CD varchar not null" + ", "
			+ "LOCATION_NM varchar not null" + ", " + "POINT varchar not null"
			+ ", " + "LANGUAGE_LIST varchar not null"
			
			+" );";

	/**
	 * The last eight columns carry defaults ('N' for the flags, 'KO' for LANGUAGE). These apply
	 * only when an insert leaves a column out, and dbLetterArray.put always sets every column,
	 * storing an empty string where the JSON lacks a key.
	 */
	private static final String DATABASE_CREATE2 = "create table "
			+ DATABASE_TABLE2 + " ("
			+ "id integer primary key autoincrement,"

			+ "SEQ varchar not null" + ", " + "TYPE varchar not null" + ", "
			+ "NUM varchar not null" + ", " + "HASH_NO varchar not null" + ", "
			+ "THEME_CD varchar not null" + ", "
			+ "LETTER_NO varchar not null" + ", " + "TITLE varchar not null"
			+ ", " + "LETTER varchar not null" + ", "
			+ "PAPER_NO varchar not null" + ", "
			+ "FONT varchar not null" + ", "
			+ "SIZE varchar not null" + ", "
			+ "USER_NO varchar not null" + ", "
			+ "RECEIVER varchar not null" + ", "
			+ "MATCH_INFO varchar not null" + ", "
			+ "SENDER varchar not null" + ", "
			+ "SENDER_INFO varchar not null" + ", "
			+ "DATE varchar not null" + ", "
			+ "READ varchar DEFAULT 'N'" + ", "
			+ "KEEP varchar DEFAULT 'N'" + ", "
			+ "RECOM varchar DEFAULT 'N'" + ", "
			+ "NOTTOME varchar DEFAULT 'N'" + ", "
			+ "REPLY_YN varchar DEFAULT 'N'" + ", "
			+ "PUTUP_YN varchar DEFAULT 'N'" + ", "
			+ "LANGUAGE varchar DEFAULT 'KO'" + ", "
			+ "REPORT varchar DEFAULT 'N'"
			
			+" ); ";

	/**
	 * Every switch defaults to 'Y', so a row inserted without values for them reads as all
	 * enabled.
	 */
	private static final String DATABASE_CREATE3 = "create table "
			+ DATABASE_TABLE3 + " ("
			+ "id integer primary key autoincrement,"
			
			+ "NEW_REQUESTS varchar not null DEFAULT 'Y'" + ", "	
			+ "NEW_REPLIES varchar not null DEFAULT 'Y'" + ", "		
			+ "NEW_MESSAGES varchar not null DEFAULT 'Y'" + ", "	
			+ "JOIN_TRIP varchar not null DEFAULT 'Y'" + ", "		
			+ "NEW_FRIENDS varchar not null DEFAULT 'Y'" + ", "	
			+ "NOTIFICATION varchar not null DEFAULT 'Y'" 		
			
			+" );";

	/**
	 * Holds code and name pairs grouped by ITEM; dbItemArray.get reads CD, NAME and SORT from it
	 * by position.
	 */
	private static final String DATABASE_CREATE4 = "create table "
			+ DATABASE_TABLE4 + " ("
			+ "id integer primary key autoincrement,"

			+ "SEQ varchar not null" + ", "
			+ "ITEM varchar not null" + ", "
			+ "CD varchar not null" + ", " 
			+ "NAME varchar not null" + ", "
			+ "SORT varchar not null"
			
			+" );";
	
	private static final String DATABASE_CREATE5 = "create table "
			+ DATABASE_TABLE5 + " ("
			+ "id integer primary key autoincrement,"

			+ "SEQ varchar not null" + ", " 
			+ "TYPE varchar not null" + ", " 
			+ "NUM varchar not null" + ", "
			+ "TITLE varchar not null" + ", "
			+ "CONTENT varchar not null" + ", "
			+ "IMAGE varchar not null" + ", "
			+ "BANNER varchar not null" + ", "
			+ "SDATE varchar not null" + ", "
			+ "EDATE varchar not null" + ", "
			+ "LINK varchar not null"
			
			+" );";
	
	private static final String DATABASE_CREATE6 = "create table "
			+ DATABASE_TABLE6 + " ("
			+ "id integer primary key autoincrement,"

			+ "SEQ varchar not null" + ", "
			+ "PAPER_NO varchar not null" + ", "
			+ "THEME_CD varchar not null" + ", "
			+ "PAPER_NM varchar not null" + ", "
			+ "PAPER_URL varchar not null" + ", "
			+ "URL varchar not null"
			
			+" );";

	private static final String DATABASE_CREATE7 = "create table "
			+ DATABASE_TABLE7 + " ("
			+ "id integer primary key autoincrement,"

			+ "SEQ varchar not null" + ", "
			+ "ITEM varchar not null" + ", "
			+ "CD varchar not null" + ", " 
			+ "NAME varchar not null" + ", "
			+ "ADDINFO varchar not null" + ", "
			+ "PRICE varchar not null" + ", "	
			+ "TERM varchar not null" + ", "
			+ "SORT varchar not null"
			
			+" );";
	
	private static final String DATABASE_CREATE8 = "create table "
			+ DATABASE_TABLE8 + " ("
			+ "id integer primary key autoincrement,"

			+ "SEQ varchar not null" + ", "
			+ "ITEM varchar not null" + ", "
			+ "CD varchar not null" + ", " 
			+ "NAME varchar not null" + ", "
			+ "NUM varchar not null" + ", "
			+ "DATE varchar not null"
			
			+" );";

	public static Activity mActivity = null;

	private DatabaseHelper mDbHelper;

	/**
	 * Opened once in onCreate and shared by every provider call; nothing in this class closes it.
	 */
	private SQLiteDatabase mDb;

	private class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file does not exist yet. SQLiteOpenHelper wraps onCreate
			// in a transaction, so an exception in any statement leaves none of the tables
			// created.
			db.execSQL(DATABASE_CREATE1);
			db.execSQL(DATABASE_CREATE2);
			db.execSQL(DATABASE_CREATE3);
			db.execSQL(DATABASE_CREATE4);
			db.execSQL(DATABASE_CREATE5);
			db.execSQL(DATABASE_CREATE6);
			db.execSQL(DATABASE_CREATE7);
			db.execSQL(DATABASE_CREATE8);
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading db from version" + oldVersion + " to"
					+ newVersion + ", which will destroy all old data");
			// There is no migration: every table is dropped whatever oldVersion was, and onCreate
			// below rebuilds them empty.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE1);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE2);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE3);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE4);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE5);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE6);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE7);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE8);
			
			onCreate(db);
		}
	}

	@Override
	public boolean onCreate() {
		mDbHelper = new DatabaseHelper(getContext());
		// Opening here creates or upgrades the file at provider start, so DatabaseHelper.onCreate
		// or onUpgrade runs now rather than on the first query.
		mDb = mDbHelper.getWritableDatabase();
		return ((mDb == null) ? false : true);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// groupBy and having are always null. An unknown URI throws from tableFor before the
		// database is touched.
		return mDb.query(tableFor(uri), projection, selection, selectionArgs,
				null, null, sortOrder);

	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Returns the number of rows changed by the selection.
		return mDb.update(tableFor(uri), values, selection, selectionArgs);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The empty string is passed as the null-column hack. The row id from
		// SQLiteDatabase.insert is not returned, so callers get null every time.
		mDb.insert(tableFor(uri), "", values);
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Returns the number of rows removed. A selection of "1" is always true, which is how the
		// helper classes clear a whole table.
		return mDb.delete(tableFor(uri), selection, selectionArgs);
	}

	private String tableFor(Uri uri) {
		String table = getType(uri);
		for (String name : new String[] { DATABASE_TABLE1, DATABASE_TABLE2,
				DATABASE_TABLE3, DATABASE_TABLE4, DATABASE_TABLE5,
				DATABASE_TABLE6, DATABASE_TABLE7, DATABASE_TABLE8 }) {
			if (name.equals(table)) {
				return name;
			}
		}
		throw new IllegalArgumentException("Unknown URI: " + uri);
	}

	// The table name is the part of the URI after the provider prefix
	@Override
	public String getType(Uri uri) {
		return uri.toString().replace(PROVIDER_NAME, "");
	}

	/**
	 * These arrays are used as projections, and callers read cursor columns by position, so
	 * reordering an entry shifts what every index returns. None of them includes the id column.
	 */
	public static String[] memberInfo = { "SEQ", "LOGIN_CD",
		"LOGIN_ID", "FIRST_NAME", "LAST_NAME",
		"PROFILE_IMAGE", "USER_EMAIL", "LANGUAGE_CD",
		"GENDER_CD", "AGE_CD", "GROUP_CD",
		"THEME_CD", "LOCATION_NM", "POINT",
		"LANGUAGE_LIST"
		}
		;
	/**
	 * In this order LETTER_NO is index 5, the column dbLetterArray.get logs for each row, and
	 * indices 0 and 1 are the SEQ and TYPE that dbLetterArray.put sets itself.
	 */
	public static String[] letterList = { "SEQ", "TYPE",
		"NUM", "HASH_NO", "THEME_CD",
		"LETTER_NO", "TITLE", "LETTER",
		"PAPER_NO", "FONT", "SIZE",
		"USER_NO", "RECEIVER", "MATCH_INFO",
		"SENDER", "SENDER_INFO", "DATE",
		"READ", "KEEP", "RECOM",
		"NOTTOME", "REPLY_YN", "PUTUP_YN",
		"LANGUAGE", "REPORT"
		}
		;
	public static String[] pushSet = { "NEW_REQUESTS", "NEW_REPLIES",
		"NEW_MESSAGES", "JOIN_TRIP", "NEW_FRIENDS",
		"NOTIFICATION"
		}
		;
	/**
	 * dbItemArray.get reads indices 2 to 4 of this order: CD, NAME and SORT.
	 */
	public static String[] itemList = { "SEQ", "ITEM", "CD", "NAME", "SORT"
		}
		;
	public static String[] noticeist = { "SEQ", "TYPE",
		"NUM", "TITLE", "CONTENT",
		"IMAGE", "BANNER", "SDATE",
		"EDATE", "LINK"
		}
		;
	public static String[] paperList = { "SEQ", "PAPER_NO",
		"THEME_CD", "PAPER_NM", "PAPER_URL", "URL"
		}
		;
	public static String[] storeList = { "SEQ", "ITEM", "CD", "NAME", "ADDINFO", "PRICE", "TERM"
	}
	;

	public static String[] historyList = { "SEQ", "ITEM", "CD", "NAME", "NUM", "DATE"
	}
	;

}
