/*
 * Fragment that shows the first event row and the first notice row on one screen and opens their
 * list or detail pages. onCreateView inflates the layout, wires the four buttons, reads both lists
 * from the local store and fills the views at once, then starts a background fetch through
 * appNotice.List. When that returns a non-null result, onPostExecute re-reads both lists and calls
 * setting again on the main thread. Each list is an array of string rows; only row 0 is shown
 * here, and that row is passed whole to NoticeDetail.
 */
package com.daltario.Notice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltario.Db.dbNoticeArray;
import com.daltario.Server.appNotice;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.Utility;
import com.daltario.Utility.chgDate;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;

public class Notice extends Fragment implements View.OnClickListener {
	private final String TAG = "Notice";

    /**
     * The task shows and dismisses this inside try blocks that ignore any error, so the fetch runs
     * whether or not a dialog appears.
     */
    CustomProgressDialog customProgressDialog;
    MyAsyncTask task;
	Activity mActivity;

	int dWidth;
	View mViewGroup;
	
	/**
	 * Picks the task's work; it must be set before execute, and only "NOTICE" does anything in
	 * doInBackground and onPostExecute.
	 */
	String setSyncMode;
	String[][] EventList;
	String[][] NoticeList;

	public static Notice newInstance() {
		return new Notice();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mViewGroup = inflater.inflate(R.layout.notice, container, false);

		mActivity = getActivity();
		dWidth = Utility.dispWidth(mActivity);
		
		int[] noticebt = { R.id.b_event_list, R.id.b_event, R.id.b_notice_list, R.id.b_notice };
		for(int idx=0; idx<noticebt.length; idx++) {
			Button btn = mViewGroup.findViewById(noticebt[idx]);
			btn.setOnClickListener(this);
		}

		EventList = dbNoticeArray.getD(mActivity, "EVENT");
		
		NoticeList = dbNoticeArray.getD(mActivity, "NOTICE");

		Logout.w(TAG, "eventList", EventList+"");
		Logout.w(TAG, "noticeList", NoticeList+"");

		// The stored lists are drawn first so the screen has content while the network fetch runs.
		setting();
		setSyncMode = "NOTICE";
		task = new MyAsyncTask();
		task.execute();

		return mViewGroup;
	}


	/**
	 * Fetches in doInBackground off the main thread and touches views only in onPostExecute, which
	 * runs on the main thread.
	 */
	class MyAsyncTask extends AsyncTask<Void, Void, Void> {
		String[][] returnValue;
		
		@Override
		protected void onPreExecute() {
			try {
				customProgressDialog.show();
			} catch(Exception necatch_e) {}
		}
		@Override
		protected Void doInBackground(Void... voids) {
			if(setSyncMode.equals("NOTICE")) {
				returnValue = appNotice.List(mActivity);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void v) {
			try {
				customProgressDialog.dismiss();
			} catch( Exception necatch_e ) { }
			if(setSyncMode.equals("NOTICE")) {
				// A null result leaves the current display as it is; otherwise both lists are
				// reloaded from the store, not from returnValue, before redrawing.
				if(returnValue!=null) {
					
					EventList = dbNoticeArray.getD(mActivity, "EVENT");
					
					NoticeList = dbNoticeArray.getD(mActivity, "NOTICE");
					
					setting();
				}
			}
		}
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.b_event_list:
			Logout.w(TAG, "CLICK", "event list");
			Intent i = new Intent(mActivity, NoticeList.class);
			i.putExtra("LIST", "EVENT");
			// CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and drops
			// activities above it instead of stacking a new copy.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mActivity.startActivity(i);
			mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.b_event:
			Logout.w(TAG, "CLICK", "event view");
			// Opens the detail page for row 0 only; with an empty list the button does nothing.
			if(EventList.length>0) {
				Intent in = new Intent(mActivity, NoticeDetail.class);
				in.putExtra("LIST", "EVENT");
				in.putExtra("DATALIST", EventList[0]);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(in);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		case R.id.b_notice_list:
			Logout.w(TAG, "CLICK", "notice list");
			Intent in3 = new Intent(mActivity, NoticeList.class);
			in3.putExtra("LIST", "NOTICE");
			in3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mActivity.startActivity(in3);
			mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.b_notice:
			Logout.w(TAG, "CLICK", "notice view");
			if(NoticeList.length>0) {
				Intent in2 = new Intent(mActivity, NoticeDetail.class);
				in2.putExtra("LIST", "NOTICE");
				in2.putExtra("DATALIST", NoticeList[0]);
				in2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(in2);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		}
	}

	/**
	 * Fills date and title from columns 2 and 3 of each row tagged EVENT or NOTICE in column 0;
	 * with several rows of one tag the last one wins, and rows with other tags are skipped.
	 */
	public void setting(String[][] spinout) {
		TextView event_date = mViewGroup.findViewById(R.id.event_date);
		TextView event_title = mViewGroup.findViewById(R.id.event_title);
		
		TextView notice_date = mViewGroup.findViewById(R.id.notice_date);
		TextView notice_title = mViewGroup.findViewById(R.id.notice_title);
		
		for(int i=0; i<spinout.length; i++) {
			if(spinout[i][0].equals("EVENT")) {
				event_date.setVisibility(View.VISIBLE);
				event_date.setText(spinout[i][2]);
				event_title.setText(spinout[i][3]);
			} else if(spinout[i][0].equals("NOTICE")) {
				notice_date.setVisibility(View.VISIBLE);
				notice_date.setText(spinout[i][2]);
				notice_title.setText(spinout[i][3]);
			}
		}
	}

	
	@SuppressLint("SetTextI18n")
	public void setting() {
		if(EventList!=null && EventList.length>0) {
			// Builds a log line of row 0's columns, each prefixed with a bar, so columns a and b
			// give "|a|b".
			String ls = "";
			for(int k=0; k<EventList[0].length; k++) {
				ls+="|"+EventList[0][k];
			}
			Logout.w(TAG, "EventList", ls);
			
			TextView event_date = mViewGroup.findViewById(R.id.event_date);
			TextView event_title = mViewGroup.findViewById(R.id.event_title);
			
			// a banner URL replaces the text entry
			if(EventList[0][6].length()>10) {
				// INVISIBLE rather than GONE, so the text views keep their layout space while the
				// banner shows.
				event_date.setVisibility(View.INVISIBLE);
				event_title.setVisibility(View.INVISIBLE);
				
				// Looked up on mViewGroup, so the banner is found even before the fragment view
				// is attached.
				ImageView banner = mViewGroup.findViewById(R.id.event_banner);
				loadImageUrl.set(mActivity, banner , "EVENT", EventList[0][6]);
			} else {
				event_date.setVisibility(View.VISIBLE);
				event_title.setVisibility(View.VISIBLE);
				// Columns 7 and 8 are formatted by chgDate.viewdate and joined as a start ~ end
				// range; column 3 fills the title.
				event_date.setText(chgDate.viewdate(EventList[0][7])+" ~ "+chgDate.viewdate(EventList[0][8]));
				event_title.setText(EventList[0][3]);
			}
		}
		
		if(NoticeList!=null && NoticeList.length>0) {
			String ls2 = "";
			for(int k=0; k<NoticeList[0].length; k++) {
				ls2+="|"+NoticeList[0][k];
			}
			Logout.w(TAG, "EventList", ls2);
			
			TextView notice_date = mViewGroup.findViewById(R.id.notice_date);
			TextView notice_title = mViewGroup.findViewById(R.id.notice_title);
			
			// Same rule as for events: more than 10 characters in column 6 means a banner image
			// instead of text.
			if(NoticeList[0][6].length()>10) {
				notice_date.setVisibility(View.INVISIBLE);
				notice_title.setVisibility(View.INVISIBLE);
				
				ImageView banner = mViewGroup.findViewById(R.id.notice_banner);
				loadImageUrl.set(mActivity, banner , "NOTICE", NoticeList[0][6]);
			} else {
				notice_date.setVisibility(View.VISIBLE);
				notice_title.setVisibility(View.VISIBLE);
				notice_date.setText(chgDate.viewdate(NoticeList[0][7])+" ~ "+chgDate.viewdate(NoticeList[0][8]));
				notice_title.setText(NoticeList[0][3]);
			}
		}
	}

}
