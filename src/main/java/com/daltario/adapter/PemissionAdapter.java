/*
 * Lists a fixed set of permission entries, each with an icon and two text lines. Position i takes
 * its icon and both string resources from the same index of three parallel arrays.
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

public class PemissionAdapter extends BaseAdapter {

	private static final String TAG = "PemissionAdapter";
    private int mlayoutResource;
    private Activity mActivity;
    private Context mContent;
    private LayoutInflater mLiInflater;
    /**
     * The three arrays are read by the same position, while `getCount` uses only this one. They
     * must therefore stay the same length.
     */
    int[] permission_i = new int[] {R.drawable.pemission_01, R.drawable.pemission_02, R.drawable.pemission_03};
    int[] permission_e = new int[] {R.string.permission_e01, R.string.permission_e02, R.string.permission_e03};
    int[] permission_k = new int[] {R.string.permission_k01, R.string.permission_k02, R.string.permission_k03};
    
	public PemissionAdapter(Activity a) {
    	mActivity = a;
    	mContent = a;
    	mLiInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mlayoutResource = R.layout.pemission_form;  
	}

	@Override
	public int getCount() {
		return permission_i.length;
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
        // A new row is inflated every time. The recycled view is not reused.
        view = mLiInflater.inflate(mlayoutResource, null);
        ImageView t0 = (ImageView) view.findViewById(R.id.pemission_icon);
        t0.setImageResource(permission_i[position]);
        TextView t01 = (TextView) view.findViewById(R.id.name_01);
        // `setText` with an int takes a string resource id.
        t01.setText(permission_e[position]);
        TextView t02 = (TextView) view.findViewById(R.id.name_02);
        t02.setText(permission_k[position]);
		return view;
	}
}
