/*
 * Shows notice rows, each with a date range, a body and an optional banner image. When the list is
 * null or empty it shows a single placeholder row. `getCount`, `getView` and `isEnabled` all check
 * that same null-or-empty condition, so the count and the layouts always agree.
 */
package com.daltario.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltario.Utility.chgDate;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;

public class NoticeAdapter extends BaseAdapter {

	private static final String TAG = "NoticeAdapter";

    private Activity mActivity;
    private Context mContent;
    private LayoutInflater mLiInflater;
    private int mlayoutResource;
    private int mlayoutResource_none;
    String listname;
    String[][] listValue;
    
	public NoticeAdapter(Activity a, String table, String[][] list) {
		mActivity = a;
		mContent = a;
		mLiInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mlayoutResource = R.layout.notice_form;
        mlayoutResource_none = R.layout.nodata_form;
        listname = table;
        listValue = list;
	}

	
	@Override
	public int getCount() {
		int curline = 0;
		if(listValue != null) curline = listValue.length;
		// Returns one row even with no data, so the placeholder can be drawn.
		if(curline == 0) curline = 1;
		return curline;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// With an empty or null array the single row is nodata_form.
		if(listValue != null && listValue.length > 0) {
	        view = mLiInflater.inflate(mlayoutResource, null);
			//出力
			String str = "";
			// Writes every column of the row to the log as "|index,value".
			for(int i=0; i<listValue[position].length;i++) {
				str += "|" + i + "," + listValue[position][i];
			}
			Logout.w(TAG, "EventList", str);
	        TextView t01 = (TextView) view.findViewById(R.id.notice_date);
	        TextView t02 = (TextView) view.findViewById(R.id.notice_text);
	        try {
		        // Column 7 is the start date and column 8 the end date, each formatted by
		        // `chgDate.viewdate` and joined with " ~ ". Column 3 is the body text.
		        t01.setText(chgDate.viewdate(listValue[position][7]) +" ~ "+ chgDate.viewdate(listValue[position][8]));
		        t02.setText(listValue[position][3]);
	        } catch(Exception e) {
				e.printStackTrace();
	        }
			// The banner is loaded and shown only when column 6 is longer than 10 characters.
			// Otherwise it keeps the layout's own visibility.
			if(listValue[position][6].length() > 10) {
		        try {
		        	ImageView i1  = (ImageView) view.findViewById(R.id.notice_banner);
		            loadImageUrl.set(mActivity, i1, listname, listValue[position][6]);
					i1.setVisibility(View.VISIBLE);
		        } catch(Exception e) {
					 e.printStackTrace();
		        }
			}
	    } else {
			view = mLiInflater.inflate(mlayoutResource_none, null);
		}
		return view;
	}

	// The nodata_form row of an empty list is no entry to open.
	@Override
	public boolean isEnabled(int position) {
		return listValue != null && listValue.length > 0;
	}

}
