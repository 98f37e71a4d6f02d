/*
 * Prepares the main screen for the current display: once per calendar day it resets a stored
 * reward count, then sizes and places the screen's boxes, buttons, boards and text so they scale
 * with screen width. Every dimension is written against a 750-unit-wide design and turned into
 * pixels as dWidth * n / 750. The activity and preference store live in static fields, set by the
 * constructor or at the start of main_display_set. main_display_set must run after the activity's
 * content view is in place, so findViewById can reach the views.
 */
package com.daltario.Main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltario.Utility.Utility;
import com.daltario.Utility.setLayoutParams;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

import java.util.Date;

public class MainPage {
	private final String TAG = "MainPage";
	
	/**
	 * Screen width in pixels, refreshed on each main_display_set call; every size below is scaled
	 * from it.
	 */
	static int dWidth;

	/**
	 * Holds the last activity handed to the constructor or to main_display_set; each call
	 * overwrites it and the preference store built from it.
	 */
	@SuppressLint("StaticFieldLeak")
	static Activity mActivity;
	static sPreference spreference;

	/**
	 * Template copied into fresh RelativeLayout params, so width and height stay MATCH_PARENT
	 * wherever a step below sets only margins.
	 */
	static ViewGroup.LayoutParams paramsMatch = new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);	
    public MainPage(Activity activity) {
		mActivity = activity;
		spreference = new sPreference(mActivity);
	}

    public static void main_display_set(Activity activity) {
		mActivity = activity;
		spreference = new sPreference(mActivity);
		
		dWidth = Utility.dispWidth(mActivity);
		String today = Define.daytime.format(new Date());
		// The dates are compared as formatted strings, so the stored value has to be written with
		// the same formatter, as it is just below.
		String lastday = spreference.getValue("THISDATE", "0000-00-00");
		// reset the daily reward counter when the day changes
		if(!today.equals(lastday)) {
			spreference.put("THISDATE", today);
			spreference.put("REWARD", 0);
		}
		// Any exception, such as a view missing from the current layout, stops the remaining
		// sizing steps and is only printed; views already adjusted keep their new sizes.
		try {
			
			RelativeLayout new_box = mActivity.findViewById(R.id.new_box);
			setLayoutParams.set(mActivity, new_box, dWidth, 430, 126, 52, 52);
			TextView new_num = mActivity.findViewById(R.id.new_num);
			// Text sizes are raw pixels scaled from the 750-unit design: on a 1080-pixel-wide
			// screen, 1080 * 30 / 750 = 43 after integer division.
			new_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 30 / 750);

			RelativeLayout rep_box = mActivity.findViewById(R.id.rep_box);
			setLayoutParams.set(mActivity, rep_box, dWidth, 580, 260, 48, 48);
			TextView rep_num = mActivity.findViewById(R.id.rep_num);
			rep_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 28 / 750);
			
			Button main_logo_btn =  mActivity.findViewById(R.id.main_logo_btn);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(paramsMatch);
			setLayoutParams.set(mActivity, main_logo_btn, dWidth, 349, 158, 80, 80);

			Button main_logo2_btn =  mActivity.findViewById(R.id.main_logo2_btn);
			setLayoutParams.set(mActivity, main_logo2_btn, dWidth, 525, 270, 70, 70);
			
			RelativeLayout board_hash = mActivity.findViewById(R.id.board_hash);
			setLayoutParams.set(mActivity, board_hash, dWidth, 0, 92, 690, 366);
			// These params replace whatever setLayoutParams.set attached just above, using the
			// same 690 by 366 figures with a 92-unit top margin.
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.width = dWidth * 690 / 750;
			params.height = dWidth * 366 / 750;
			params.topMargin = dWidth * 92 / 750;
			board_hash.setLayoutParams(params);
			
			TextView t_hash = mActivity.findViewById(R.id.t_hash);
			t_hash.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 26 / 750);
			// Adds 17 design units between lines; the multiplier of 1 keeps the font's own
			// spacing.
			t_hash.setLineSpacing(dWidth * 17 / 750, 1);
			// Width and height stay MATCH_PARENT from the template, so only the 40-unit side
			// margins and the 48-unit top margin inset the text within the board.
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.leftMargin = dWidth * 40 / 750;
			params.rightMargin = dWidth * 40 / 750;
			params.topMargin = dWidth * 48 / 750;
			t_hash.setLayoutParams(params);
			
			TextView d_hash = mActivity.findViewById(R.id.d_hash);
			d_hash.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 24 / 750);
			setLayoutParams.set(mActivity, d_hash, dWidth, 40, 297, 0 , 0);
			// Again replaces the params from setLayoutParams.set, keeping only a 40-unit left
			// margin and a 297-unit top margin.
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.leftMargin = dWidth * 40 / 750;
			params.topMargin = dWidth * 297 / 750;
			d_hash.setLayoutParams(params);
			
			
			// 추천하기
			RelativeLayout board_recommand = mActivity.findViewById(R.id.board_recommand);
			// Same 690 by 366 board and 92-unit top margin as board_hash, applied directly without
			// setLayoutParams.set.
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.width = dWidth * 690 / 750;
			params.height = dWidth * 366 / 750;
			params.topMargin = dWidth * 92 / 750;
			board_recommand.setLayoutParams(params);
			
			TextView t_recommand = mActivity.findViewById(R.id.t_recommand);
			t_recommand.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 26 / 750);
			t_recommand.setLineSpacing(dWidth * 17 / 750, 1);
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.leftMargin = dWidth * 40 / 750;
			params.rightMargin = dWidth * 40 / 750;
			params.topMargin = dWidth * 48 / 750;
			t_recommand.setLayoutParams(params);
			
			// 댓글하기
			RelativeLayout board_reply = mActivity.findViewById(R.id.board_reply);
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.width = dWidth * 690 / 750;
			params.height = dWidth * 366 / 750;
			params.topMargin = dWidth * 92 / 750;
			board_reply.setLayoutParams(params);
			
			TextView t_reply = mActivity.findViewById(R.id.t_reply);
			t_reply.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 26 / 750);
			t_reply.setLineSpacing(dWidth * 17 / 750, 1);
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.leftMargin = dWidth * 40 / 750;
			params.rightMargin = dWidth * 40 / 750;
			params.topMargin = dWidth * 48 / 750;
			t_reply.setLayoutParams(params);
			
			// 교환하기
			RelativeLayout board_exchange = mActivity.findViewById(R.id.board_exchange);
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.width = dWidth * 690 / 750;
			// The exchange board is taller at 390 units and starts higher at 76, and its text
			// below starts lower at 110 to leave room for the date line at 63.
			params.height = dWidth * 390 / 750;
			params.topMargin = dWidth * 76 / 750;
			board_exchange.setLayoutParams(params);
	
			TextView t_exchange = mActivity.findViewById(R.id.t_exchange);
			t_exchange.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 26 / 750);
			t_exchange.setLineSpacing(dWidth * 17 / 750, 1);
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.leftMargin = dWidth * 40 / 750;
			params.rightMargin = dWidth * 40 / 750;
			params.topMargin = dWidth * 110 / 750;
			t_exchange.setLayoutParams(params);
			
			TextView date_exchange = mActivity.findViewById(R.id.date_exchange);
			date_exchange.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 24 / 750);
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.topMargin = dWidth * 63 / 750;
			params.leftMargin = dWidth * 40 / 750;
			date_exchange.setLayoutParams(params);
			
			TextView info_exchange = mActivity.findViewById(R.id.info_exchange);
			info_exchange.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 24 / 750);
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.topMargin = dWidth * 309 / 750;
			params.leftMargin = dWidth * 40 / 750;
			info_exchange.setLayoutParams(params);

			// Inset 40 units on both sides at a 305-unit top margin, near the 309 used by
			// info_exchange.
			RelativeLayout box_num = mActivity.findViewById(R.id.box_num);
			params = new RelativeLayout.LayoutParams(paramsMatch);
			params.topMargin = dWidth * 305 / 750;
			params.leftMargin = dWidth * 40 / 750;
			params.rightMargin = dWidth * 40 / 750;
			box_num.setLayoutParams(params);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
