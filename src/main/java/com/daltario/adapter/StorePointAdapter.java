package com.daltario.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltario.hashbrown.R;

/**
 * Point history list over appPoint.List rows: date, item name and points per row.
 */
public class StorePointAdapter extends BaseAdapter {

	private static final String TAG = "StorePointAdapter";
    private int mlayoutResource;
    private Activity mActivity;
    private LayoutInflater mLiInflater;

    String[][] listValue;

	public StorePointAdapter(Activity a, String[][] list) {
    	mActivity = a;
    	mLiInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mlayoutResource = R.layout.store_history_form;
        listValue = list;
	}

	@Override
	public int getCount() {
		return listValue == null ? 0 : listValue.length;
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
        View view = mLiInflater.inflate(mlayoutResource, null);
        // Row columns: 3 ITEM_NM, 4 POINT, 7 CRE_DATE.
        ((TextView) view.findViewById(R.id.text1)).setText(listValue[position][7]);
        ((TextView) view.findViewById(R.id.text2)).setText(listValue[position][3]);
        ((TextView) view.findViewById(R.id.text3)).setText(listValue[position][4]);
		return view;
	}
}
