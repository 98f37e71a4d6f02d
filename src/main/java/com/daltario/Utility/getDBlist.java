/*
 * Reads member information from the app's content provider and starts loading the member's image.
 * MemberInfo queries the MemberInfo URI with the DBadapter.memberInfo columns, sorted by ascending
 * id, and keeps one row as a string array. It then passes columns 14 and 15 to LoadImageWeb.get.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.daltario.Db.DBadapter;
import com.smart.util.Logout;

public class getDBlist {
    static Activity mActivity;
    static Context context;
    static Cursor mCursor;
    static int mCount;
    private static final String TAG = "getDBlist";

    public static String[] MemberInfo(Activity activity) {
        String[] mMemberInfo=null;
        try {
            Uri uri = Uri.parse("content://com.daltario.hashbrown/MemberInfo");
            String[] projection = DBadapter.memberInfo;

            mCursor = activity.getContentResolver().query( uri, projection, null, null,"id asc" );
            mCount = mCursor.getCount();
            Logout.w(TAG,"mCount : "+mCount);
            mMemberInfo = new String[projection.length];

            // Each row overwrites the same array, so the result holds the highest-id row; with no
            // rows every entry stays null.
            for (int i=0; i < mCount; i++) {
                mCursor.moveToPosition(i);
                for (int j=0;j < projection.length;j++) {
                    mMemberInfo[j] = mCursor.getString(j);
                }
            }
            mCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return mMemberInfo;
        }
        // Missing columns or null values end in the empty catch, and the member array is still
        // returned.
        try {
            if (mMemberInfo[13].equals("FACEBOOK")) {
                LoadImageWeb.get(activity, mMemberInfo[14] + ".png", mMemberInfo[15]);
            } else {
                LoadImageWeb.get(activity, mMemberInfo[14] + ".png", mMemberInfo[15]);
            }
        } catch (Exception e) {
        }

        return mMemberInfo;
    }

}
