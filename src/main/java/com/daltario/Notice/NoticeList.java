/*
 * Activity that lists every stored event or notice row for the kind named by the LIST extra and
 * opens NoticeDetail for the tapped row. onCreate sets the header title from LIST, loads the rows
 * from the local store with dbNoticeArray.get and wires the back button. setting then binds the
 * rows to the ListView through NoticeAdapter.
 */
package com.daltario.Notice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.Db.dbNoticeArray;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.adapter.NoticeAdapter;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class NoticeList extends AppCompatActivity implements View.OnClickListener {
	private final String TAG = "NoticeList";

	CustomProgressDialog customProgressDialog;
	Activity mActivity;
	sPreference spreference;
	
	LinearLayout mTop;
	/**
	 * The adapter and ListView are static, so each new NoticeList replaces the ones set by an
	 * earlier instance.
	 */
	static NoticeAdapter noticeAdapter;
	
    static ListView	LV1;
	Button[] menuBt;
	
	String listName;
	String[][] datalist;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_list);
		mActivity = this;

		spreference = new sPreference(mActivity);

		customProgressDialog = new CustomProgressDialog(mActivity);
		customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		Intent in = getIntent();
		listName = in.getStringExtra("LIST");
		
		int topname = R.string.notice;
		if(listName.equals("EVENT")) topname = R.string.event;
		mTop = findViewById(R.id.top);
		TopSubPage.setPage(mActivity, mTop, topname, 1, 1);		

		// Read before setting, which hands this same array to the adapter and to the click
		// handler.
		datalist = dbNoticeArray.get(mActivity, listName);
		
		int[] enterbt = { R.id.back };
		menuBt = new Button[enterbt.length];
		for(int idx=0; idx<enterbt.length; idx++) {
			menuBt[idx] = mActivity.findViewById(enterbt[idx]);
			menuBt[idx].setOnClickListener(this);
		}


		setting();
	}

	public void onClick(View view) {
		if (view.getId() == R.id.back) {
			backButton();
		}
	}
	
	public void setting() {
		LV1 = mActivity.findViewById(R.id.list_notice);
		// A zero cache color hint and zero divider height remove the scroll tint and the dividers;
		// overscroll is turned off too.
		LV1.setCacheColorHint(0);
		LV1.setDividerHeight(0);
		LV1.setOverScrollMode(ListView.OVER_SCROLL_NEVER);

		noticeAdapter = new NoticeAdapter(mActivity, listName, datalist);
		LV1.setAdapter(noticeAdapter);
		LV1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes datalist directly, so the adapter must show rows in datalist's
				// order with no header rows added.
				Logout.w(TAG, "click", datalist[position][3]);
				Intent in = new Intent(mActivity, NoticeDetail.class);
				in.putExtra("LIST", listName);
				in.putExtra("DATALIST", datalist[position]);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
	  			mActivity.startActivity(in);
	  			mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		    }
		});
		
		
	}

	public void backButton() {
		mActivity.finish();
		// Called after finish so the close uses these slide animations instead of the default.
		mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key follows the back button's path; if that throws, true marks the key as
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				backButton();
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
