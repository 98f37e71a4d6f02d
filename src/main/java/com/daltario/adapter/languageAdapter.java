/*
 * Feeds a ListView with one row per language entry; each row is drawn from scratch and its toggle
 * reflects whether the entry's CD is in the selected codes.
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

import java.util.Arrays;

/**
 * Language list of languagePopup: one row per LANGUAGE item {CD, NAME, SORT}, its toggle on when
 * the CD is among the selected ones.
 */
public class languageAdapter extends BaseAdapter {

	private static final String TAG = "languageAdapter";
    private Activity mActivity;
    private LayoutInflater mLiInflater;

    String[][] listValue;
    String[] selected;

	public languageAdapter(Activity a, String[][] list, String[] sel) {
    	mActivity = a;
    	mLiInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listValue = list;
        // A null selection becomes an empty array, so getView marks every row off instead of
        // failing.
        selected = sel == null ? new String[0] : sel;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return listValue == null ? 0 : listValue.length;
	}

	@Override
	public Object getItem(int i) {
		return listValue[i];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view v is ignored; with a null
        // parent, the layout params from the row's XML root are not applied.
        View view = mLiInflater.inflate(R.layout.popup_language_form, null);
        // Exact string match on column 0: with selected {"en"}, the row whose CD is "en" gets
        // toggle_on and every other row toggle_off.
        boolean on = Arrays.asList(selected).contains(listValue[position][0]);
        ((ImageView) view.findViewById(R.id.checkbox)).setBackgroundResource(on ? R.drawable.toggle_on : R.drawable.toggle_off);
        ((TextView) view.findViewById(R.id.text1)).setText(listValue[position][1]);
		return view;
	}
}
