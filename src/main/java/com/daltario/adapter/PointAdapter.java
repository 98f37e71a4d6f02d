/*
 * Shows store point items, each with an icon and two text lines. Row i reads columns 0 and 1 of
 * `listValue[i]` and the drawable in `iconValue[i]`.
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

import com.daltario.hashbrown.R;

public class PointAdapter extends BaseAdapter {

	private static final String TAG = "PointAdapter";
    private int mlayoutResource;
    private Activity mActivity;
    private Context mContent;
    private LayoutInflater mLiInflater;

    String[][] listValue;
    /**
     * Read by the same position as `listValue`, so it must be at least as long as the list.
     */
    int[] iconValue;
    
	public PointAdapter(Activity a, String[][] list, int[] icon) {
    	mActivity = a;
    	mContent = a;
    	mLiInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mlayoutResource = R.layout.store_point_form;  
        listValue = list;
        iconValue = icon;
	}

	@Override
	public int getCount() {
		int curline = 0;
		// A null list yields zero rows.
		if(listValue != null) curline = listValue.length;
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
	public View getView(int position, View v, ViewGroup parent) {
		View view = v;
        // Inflates a new row each time and ignores the recycled view.
        view = mLiInflater.inflate(mlayoutResource, null);
        ImageView i0 = (ImageView) view.findViewById(R.id.icon);
        i0.setBackgroundResource(iconValue[position]);
        TextView t01 = (TextView) view.findViewById(R.id.text1);
        t01.setText(listValue[position][0]);
        TextView t02 = (TextView) view.findViewById(R.id.text2);
        t02.setText(listValue[position][1]);
		return view;
	}
}
