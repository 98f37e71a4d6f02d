/*
 * Activity that shows one event or notice row passed in by intent: title, date range, body text
 * and up to two images. onCreate reads the LIST and DATALIST extras first, picks the header title
 * from LIST, wires the back button and then fills the views through setting. Leaving by the back
 * button or the back key finishes the activity with a slide-out animation.
 */
package com.daltario.Notice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.PicassoTransformations;
import com.daltario.Utility.Utility;
import com.daltario.Utility.chgDate;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;
import com.squareup.picasso.Picasso;

public class NoticeDetail extends AppCompatActivity implements View.OnClickListener {
	private final String TAG = "NoticeDetail";

	CustomProgressDialog customProgressDialog;
	Activity mActivity;
	sPreference spreference;
	
	LinearLayout mTop;
	Button[] menuBt;
	
	String listName;
	String[] datalist;
	int dWidth;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_content);
		mActivity = this;

		spreference = new sPreference(mActivity);

		customProgressDialog = new CustomProgressDialog(mActivity);
		// A transparent window background, so only the dialog's own content is drawn.
		customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		Intent in = getIntent();
		listName = in.getStringExtra("LIST");
		// DATALIST is a single row; setting reads columns 3 through 8 from it, so callers must
		// send a full row.
		datalist = in.getStringArrayExtra("DATALIST");
		
		dWidth = Utility.dispWidth(mActivity);
		int topname = R.string.notice;
		// Any LIST other than "EVENT", including "NOTICE", keeps the notice title.
		if(listName.equals("EVENT")) topname = R.string.event;
		mTop = findViewById(R.id.top);
		TopSubPage.setPage(mActivity, mTop, topname, 1, 1);
		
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
	
	@SuppressLint("SetTextI18n")
	public void setting() {
		TextView event_title = mActivity.findViewById(R.id.event_title);
		event_title.setText(datalist[3]);
		TextView event_date = mActivity.findViewById(R.id.event_date);
		String dd = chgDate.viewdate(datalist[7])+" ~ "+chgDate.viewdate(datalist[8]);
		event_date.setText(dd);

		TextView event_content = mActivity.findViewById(R.id.event_content);
		event_content.setText(datalist[4]);

		// An empty string in column 5 or 6 leaves that image section's visibility as the layout
		// sets it and loads nothing.
		if(!datalist[5].equals("")) {
			mActivity.findViewById(R.id.image).setVisibility(View.VISIBLE);
			
			ImageView banner = mActivity.findViewById(R.id.i_image);
			try {
				// targetWidth is a shared static read by resizeTransformation, so it is set right
				// before each load; on a 1080-pixel screen it is 1080 * 730 / 750 = 1051.
				PicassoTransformations.targetWidth = dWidth * 730 / 750;
				Picasso.get().load(datalist[5]).transform(PicassoTransformations.resizeTransformation).into(banner);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if(!datalist[6].equals("")) {
			mActivity.findViewById(R.id.banner).setVisibility(View.VISIBLE);
			
			ImageView banner = mActivity.findViewById(R.id.i_banner);
			try {
				PicassoTransformations.targetWidth = dWidth * 730 / 750;
				Picasso.get().load(datalist[6]).transform(PicassoTransformations.resizeTransformation).into(banner);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public void backButton() {
		mActivity.finish();
		// Called after finish so the close uses these slide animations instead of the default.
		mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key takes the same path as the back button; if that throws, true is returned so
		// the key counts as handled.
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
