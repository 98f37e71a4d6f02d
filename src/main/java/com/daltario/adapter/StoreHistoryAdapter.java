/*
 * Shows store history entries. Row i puts columns 0, 1 and 2 of `listValue[i]` into three text
 * views, so each row array needs at least three entries.
 */
package com.daltario.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltario.hashbrown.R;

public class StoreHistoryAdapter extends BaseAdapter {

	private static final String TAG = "StoreHistoryAdapter";
    private int mlayoutResource;
    private Activity mActivity;
    private Context mContent;
    private LayoutInflater mLiInflater;

    String[][] listValue;

    
	public StoreHistoryAdapter(Activity a, String[][] list) {
    	mActivity = a;
    	mContent = a;
    	mLiInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mlayoutResource = R.layout.store_history_form;  
        listValue = list;
	}

	@Override
	public int getCount() {
		int curline = 0;
		// A null list yields zero rows.
		if(listValue != null) curline = listValue.length;
		return curline;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = v;
        // A new row is inflated for every position, and the recycled view is not reused.
        view = mLiInflater.inflate(mlayoutResource, null);
        TextView i0 = (TextView) view.findViewById(R.id.text1);
        i0.setText(listValue[position][0]);
        TextView t01 = (TextView) view.findViewById(R.id.text2);
        t01.setText(listValue[position][1]);
        TextView t02 = (TextView) view.findViewById(R.id.text3);
        t02.setText(listValue[position][2]);
		return view;
	}
}
