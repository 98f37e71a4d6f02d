/*
 * Lists notification settings, one row per string resource id in `getValue`. The constructor also
 * queries the pushSet content provider and keeps the cursor. `setPage` fills a given view's
 * `set_r01` container through `setLayoutXY.page` and then styles one of the views that call
 * creates.
 */
package com.daltario.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltario.Db.DBadapter;
import com.daltario.hashbrown.R;
import com.smart.page.setLayoutXY;

public class SettingNotiAdapter extends BaseAdapter {

	private static final String TAG = "SettingNotiAdapter";
	private int mlayoutResource;
    private Activity mActivity;
    private LayoutInflater mLiInflater;
    /**
     * String resource ids. Each one becomes a row's label.
     */
    int[] getValue;
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    Uri uriDb = Uri.parse("content://com.tripfrenz.db/pushSet");
    Cursor mCursor;
	public SettingNotiAdapter(Activity a, int[] get) {
        mActivity = a;
        mLiInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mlayoutResource = R.layout.item_notification;
        getValue = get;
        try {
            String[] pushSet = DBadapter.pushSet;
			// Rows are ordered by ascending id. If the query throws, `mCursor` stays null.
			mCursor = mActivity.getContentResolver().query(uriDb, pushSet, null, null, "id asc");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		int len = 0;
		// A null array yields zero rows.
		if(getValue != null) len = getValue.length;
		
		return len;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// LIST生成
	@Override
	public View getView(int position, View v, ViewGroup parent){
		View view = v;
		view = mLiInflater.inflate(mlayoutResource, null);
		TextView t0 = (TextView) view.findViewById(R.id.name);
		Button t1 = (Button) view.findViewById(R.id.toggle);
		// `setText(int)` resolves the id as a string resource.
		t0.setText(getValue[position]);
		return view;
	}

	public void setPage(View v1, int pos) {
		RelativeLayout g01 = (RelativeLayout) v1.findViewById(R.id.set_r01);
		g01.setPadding(0, 0, 0, 0);
		// Each spec string starts with the id of the view that `setLayoutXY.page` builds from it.
		// Its later fields are passed through unchanged.
		String[] setitem01 = {"313001,0," + "image" + ",R,"
				+ 660 + "," + 2 + "," + 30 + "," + 153 + ",0,0, ",
				"313002,0," + "image" + ",R,"
				+ 105 + "," + 50 + "," + 585 + "," + 73 + ",0,0,toggle_off",
				"313011,0," + "text" + ",R,"
				+ 650 + "," + 60 + "," + 30 + "," + 70 + ",0,0, ,"
				+ "FFFFFF" + ","
				+ 28 + ","
				+ 0.9
				,
			};
		setLayoutXY.page(mActivity, g01, setitem01);
		// formsetting
		ImageView i01 = (ImageView) v1.findViewById(313001);
		i01.setBackgroundColor(0xFFDDDDDD);
	}
}
