/*
 * Main home screen: on creation it resets the day's counters, builds the display, hooks up ten
 * menu buttons and opens the screen named by a push CHANNEL extra. Each resume records the view
 * date, hands off to Start when the stored language no longer matches the system language, and
 * starts a two-step background sync. The first step fetches the main list from the server; then,
 * on the UI thread, it fills badges, the event banner and four preview cards from the local
 * database. After that it runs a second step that loads images. Menu clicks open other screens
 * with the same intent flags and slide animation, and the back key must be pressed twice within
 * two seconds to exit.
 */
package com.daltario.Main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.android.billingclient.api.BillingClient;
import com.daltario.Db.dbLetterArray;
import com.daltario.Db.dbNoticeArray;
import com.daltario.Exchange.Exchange;
import com.daltario.LetterHash.Hash;
import com.daltario.LetterReply.Reply;
import com.daltario.LetterWrite.LetterWrite;
import com.daltario.Notice.NoticeDetail;
import com.daltario.Recom.recomRead;
import com.daltario.Server.appMain;
import com.daltario.Setting.Setting;
import com.daltario.Store.Store;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.Utility;
import com.daltario.Utility.loadImageUrl;
import com.daltario.adapter.LetterRecomAdapter;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.Start;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.Date;

public class Main extends AppCompatActivity implements View.OnClickListener {
	private final String TAG = "Main";
	
	String tihsDate;
	String setSyncMode;
	/**
	 * letterInfo holds four values in the order named here; letterSelect fills slots 1 to 3.
	 */
	String[]	letterID		= {	"ID",		"MODE",		"TYPE",		"LETTER_NO"		};
	String[]	letterInfo		= new String[4];
	
	/**
	 * fontList and fontArray are parallel: setLetter finds a font name at index i in fontArray and
	 * uses fontList[i] as the font resource.
	 */
	int[]		fontList		= Define.fontList;
	String[]  	fontArray 		= Define.fontname;
	
	/**
	 * Rows loaded from the local database, one String[] per item; EventList is set by bannerList
	 * and RecomList by the recommend click and recomList.
	 */
	String[][]	EventList,	hashcoinList, 	monthlyList, RecomList;
	MyAsyncTask	task;
	Handler		recomhandler = new Handler(){public void handleMessage(Message msg){}};
	
	LinearLayout	mBody;
	/**
	 * Filled in onCreate in the same order as btIds.
	 */
	Button[]		menuBt;
	BillingClient 	mBillingClient;
	
	sPreference spreference;
	CustomProgressDialog customProgressDialog;
	Activity mActivity;
	
	int dWidth;
	static LetterRecomAdapter letterRecomAdapter;
	static ListView LV1;
	ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		
		mActivity = this;
		spreference = new sPreference(mActivity);
		customProgressDialog = new CustomProgressDialog(mActivity);
		// A transparent window background lets only the dialog's own content show over the screen.
		customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		tihsDate = Define.dayformat.format(new Date());
		
		Intent intent = getIntent();
		
		// Device width in pixels; setLetter scales text sizes against a 750-pixel design width
		// using it.
		dWidth = Utility.dispWidth(mActivity);
		
		// The main layout must contain every id here, or setOnClickListener throws on a null
		// button. Both logo buttons share their cases with b_hash and b_reply in onClick.
		int[] btIds = {	R.id.main_logo_btn,	R.id.letter_write,	R.id.b_event,	R.id.setting,	R.id.shop,
				R.id.b_hash,		R.id.b_recommand,	R.id.b_reply,	R.id.b_exchange, R.id.main_logo2_btn };
		menuBt = new Button[10];
		for (int i = 0; i < 10; i++) {
			menuBt[i] = (Button) mActivity.findViewById(btIds[i]);
			menuBt[i].setOnClickListener(this);
		}
		
		try
		{
			// Any exception from the daily reset or the display setup is printed, and creation
			// carries on to the push check.
			check_main_setting();
			MainPage.main_display_set(mActivity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Set only when the launch comes from a push; without it the screen opens normally.
		final String channel = intent.getStringExtra("CHANNEL");
		if(channel != null) {
			check_push(channel);
		}
		
	}
	
	@Override
	public void onResume() {
		spreference.put("VIEWDATE", Define.dayformat.format(new Date()));
		// LANG defaults to "EN" when unset. A mismatch starts Start and finishes this activity,
		// but startCheck below still runs in this call.
		if(!spreference.getValue("LANG","EN").equals(Utility.getSystemLanguageCode(mActivity))){
			Intent goStart = new Intent(mActivity, Start.class);
			goStart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mActivity.startActivity(goStart);
			mActivity.finish();
		}
		// The sync runs on every resume, so the badges and cards refresh each time the screen
		// comes back to the front.
		startCheck();
		super.onResume ();
	}
	
	@Override
	public void onClick(View v) {
		// Every target uses CLEAR_TOP|SINGLE_TOP, so an instance already in the back stack is
		// brought forward instead of a second copy being stacked.
		switch(v.getId())
		{
			case R.id.main_logo_btn:
			case R.id.b_hash:
				
				Intent goHash = new Intent(mActivity, Hash.class);
				goHash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(goHash);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
				
				break;
			case R.id.main_logo2_btn:
			case R.id.b_reply:
				
				Intent goRep = new Intent(mActivity, Reply.class);
				goRep.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(goRep);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
				
				break;
			case R.id.b_event:
				
				Intent goEvent = new Intent(mActivity, NoticeDetail.class);
				goEvent.putExtra("LIST", "EVENT");
				// This relies on bannerList having loaded at least one event row; the event card
				// is made visible only in that case.
				goEvent.putExtra("DATALIST", EventList[0]);
				goEvent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(goEvent);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
				
				break;
			case R.id.b_exchange:
				
				Intent goExch = new Intent(mActivity, Exchange.class);
				goExch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(goExch);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
				
				break;
			case R.id.letter_write:
				
				Intent goWrite = new Intent(mActivity, LetterWrite.class);
				goWrite.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(goWrite);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
				
				break;
			case R.id.setting:
				
				Logout.w("Main", "CLICK", "setting");
				
				Intent goSetting = new Intent(mActivity, Setting.class);
				goSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(goSetting);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
				
				break;
			case R.id.shop:
				// The store opens only when STORE_OPERATION is "Y". A missing key defaults to "N"
				// and shows the preparing toast instead.
				if(spreference.getValue("STORE_OPERATION","N").equals("Y"))
				{
					Intent goStore = new Intent(mActivity, Store.class);
					goStore.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					mActivity.startActivity(goStore);
					mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
				}
				else
					Toast.makeText(mActivity, R.string.preparing, Toast.LENGTH_SHORT).show();
				
				break;
			case R.id.b_recommand:
				
				// The recommend list is reloaded on each click so letterSelect reads current rows;
				// an empty list does nothing.
				RecomList = dbLetterArray.get(mActivity, "RECOMMEND");
				if(RecomList.length > 0) letterSelect("RECOM", 0);
				
				break;
		}
	}
	
	/**
	 * Needs RecomList loaded and num below its length. Column 3 of row num is the letter number,
	 * which is recorded in letterInfo and passed to recomRead as LETTER_NO.
	 */
	public void letterSelect(String list, int num){
		
		letterInfo[1] = "LIST";
		letterInfo[2] = list;
		letterInfo[3] = RecomList[num][3];
		
		Intent goRead = new Intent(mActivity, recomRead.class);
		goRead.putExtra("LETTER_NO",RecomList[num][3]);
		goRead.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		mActivity.startActivity(goRead);
		mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
	}
	
	public void check_main_setting(){
		
		String this_date = Define.daytime.format(new Date());
		
		// The counters are reset only when the formatted date differs from the stored THISDATE, so
		// REWARD and THIS_WRITE go back to 0 once per new date value. The default "0000-00-00"
		// makes the first run reset too.
		if(!this_date.equals(spreference.getValue("THISDATE", "0000-00-00"))){

			spreference.put("THISDATE", this_date);
			spreference.put("REWARD", 0);
			spreference.put("THIS_WRITE", 0);
		}
		
	}
	
	public void check_push(String channel){
		
		// Each known channel opens its screen with a LIST extra; any other value is ignored.
		if(channel.equals("RECEIVE")){  // PUSH 클릭 주고 받았다.
			
			Intent goHash = new Intent(mActivity, Hash.class);
			goHash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			goHash.putExtra("LIST","HASH");
			mActivity.startActivity(goHash);
			mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
		}
		else if(channel.equals("REPLY")){

			Intent goRep = new Intent(mActivity, Reply.class);
			goRep.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			goRep.putExtra("LIST","REPLY");
			mActivity.startActivity(goRep);
			mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
		}
		else if(channel.equals("NOTICE")) {

			Intent goSetting = new Intent(mActivity, Setting.class);
			goSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			goSetting.putExtra("LIST","NOTICE");
			mActivity.startActivity(goSetting);
			mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  //현재 액티비티가 오른쪽->왼쪽으로
		}
	}
	
	// 각 아이템 mark설정
	public void setting_item(){
		
		// HASH
		String hashnum = spreference.getValue("HASH_NUM", "0");
		// The badge counts come from preferences and default to "0". The banner comes next, then
		// four preview cards, each in its own try so a failure in one card leaves the others as
		// set.
		RelativeLayout hashbox = (RelativeLayout) mActivity.findViewById(R.id.new_box);
		TextView hashnumBox = (TextView) mActivity.findViewById(R.id.new_num);
		hashnumBox.setText(hashnum);
		
		// REPLY
		String repnum = spreference.getValue("REPLY_NUM", "0");
		RelativeLayout repbox = (RelativeLayout) mActivity.findViewById(R.id.rep_box);
		TextView repnumBox = (TextView) mActivity.findViewById(R.id.rep_num);
		repnumBox.setText(repnum);
		
		// SAVE
		String savenum = spreference.getValue("SAVE_NUM", "0");
		TextView savenumBox = (TextView) mActivity.findViewById(R.id.save_num);
		savenumBox.setText(savenum);
		
		// REPLY
		String recomnum = spreference.getValue("REPLY_NUM", "0");
		// This reads REPLY_NUM again, so reply_num shows the same count as rep_num.
		TextView recomnumBox = (TextView) mActivity.findViewById(R.id.reply_num);
		recomnumBox.setText(recomnum);
		
		bannerList();
		
		try{
			// Only the first row is previewed. Column 16 is a date-time string whose first ten
			// characters change from "YYYY-MM-DD" to "YYYY. MM. DD".
			String[][] letterHash = dbLetterArray.get(mActivity, "HASH");
			if(letterHash.length > 0) {
				TextView tHash = mActivity.findViewById(R.id.t_hash);
				setLetter(tHash, letterHash[0]);
				
				TextView dHash = mActivity.findViewById(R.id.d_hash);
				String date = letterHash[0][16].substring(0,10).replace("-",". ");
				dHash.setText(date);
				
				// INVISIBLE rather than GONE keeps both placeholders' space, so swapping them does
				// not shift the layout.
				mActivity.findViewById(R.id.hash_no).setVisibility(View.INVISIBLE);
				mActivity.findViewById(R.id.hash_yes).setVisibility(View.VISIBLE);
			}else{
				mActivity.findViewById(R.id.hash_no).setVisibility(View.VISIBLE);
				mActivity.findViewById(R.id.hash_yes).setVisibility(View.INVISIBLE);
			}
		}catch(Exception e){ e.printStackTrace();}
		
		try{
			String[][] letterHash = dbLetterArray.get(mActivity, "RECOMMEND");
			if(letterHash.length > 0) {
				TextView tHash = mActivity.findViewById(R.id.t_recommand);
				setLetter(tHash, letterHash[0]);
				
				mActivity.findViewById(R.id.recommand_no).setVisibility(View.INVISIBLE);
				mActivity.findViewById(R.id.recommand_yes).setVisibility(View.VISIBLE);
			}else{
				mActivity.findViewById(R.id.recommand_no).setVisibility(View.VISIBLE);
				mActivity.findViewById(R.id.recommand_yes).setVisibility(View.INVISIBLE);
			}
		}catch(Exception e){ e.printStackTrace();}
		
		try{
			String[][] letterHash = dbLetterArray.get(mActivity, "REPLY");
			if(letterHash.length > 0) {
				TextView tHash = mActivity.findViewById(R.id.t_reply);
				setLetter(tHash, letterHash[0]);
				
				mActivity.findViewById(R.id.reply_no).setVisibility(View.INVISIBLE);
				mActivity.findViewById(R.id.reply_yes).setVisibility(View.VISIBLE);
			}else{
				mActivity.findViewById(R.id.reply_no).setVisibility(View.VISIBLE);
				mActivity.findViewById(R.id.reply_yes).setVisibility(View.INVISIBLE);
			}
		}catch(Exception e){ e.printStackTrace();}
		
		try{
			String[][] letterHash = dbLetterArray.get(mActivity, "EXCHBOX");
			if(letterHash.length > 0) {
				TextView tHash = mActivity.findViewById(R.id.t_exchange);
				setLetter(tHash, letterHash[0]);
				
				TextView dHash = mActivity.findViewById(R.id.date_exchange);
				String date = letterHash[0][16].substring(0,10).replace("-",". ");
				dHash.setText(date);
				
				TextView iHash = mActivity.findViewById(R.id.info_exchange);
				// Column 13 of the exchange row is shown as the card's info line.
				iHash.setText(letterHash[0][13]);
				
				mActivity.findViewById(R.id.exchange_no).setVisibility(View.INVISIBLE);
				mActivity.findViewById(R.id.exchange_yes).setVisibility(View.VISIBLE);
			}else{
				mActivity.findViewById(R.id.exchange_no).setVisibility(View.VISIBLE);
				mActivity.findViewById(R.id.exchange_yes).setVisibility(View.INVISIBLE);
			}
		}catch(Exception e){ e.printStackTrace();}
		
	}
	
	
	/**
	 * Column 9 is the font name, column 10 the size in design units, column 6 the title and column
	 * 7 the body. A parse failure on column 10 is caught before any view property changes.
	 */
	public void setLetter(TextView tHash, String[] letterDetail){
		try{
			
			// fontList[4] is the fallback when no name matches. If a name appears more than once,
			// the last matching index wins.
			int fontnum = fontList[4];
			for(int i = 0; i < fontArray.length; i++){
				if(fontArray[i].equals(letterDetail[9])){
					fontnum = fontList[i];
				}
			}
			
			Typeface rc = ResourcesCompat.getFont(mActivity, fontnum);
			int txt_size = Integer.parseInt(letterDetail[10]);
			
			// Integer arithmetic runs before the conversion to float. With dWidth 1080 and size
			// 30, 1080*30/750 = 43 px (43.2 truncated), and the extra line spacing is 1080*16/750
			// = 23 px.
			tHash.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth*txt_size/750);
			tHash.setLineSpacing(dWidth*16/750, 1);
			tHash.setTypeface(rc);
			
			// A blank title after trim shows only the body; otherwise the title and body are
			// joined by a newline.
			String text = letterDetail[6].trim().equals("") ? letterDetail[7] :
																					letterDetail[6]+"\n"+letterDetail[7];
			tHash.setText(text);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	// Event banner
	public void bannerList(){
		try
		{
			// getD may return null. Both null and an empty array hide the card with GONE.
			EventList = dbNoticeArray.getD(mActivity, "EVENT");
			RelativeLayout eventBox = (RelativeLayout) mActivity.findViewById(R.id.card_event);
			if(EventList == null){
				eventBox.setVisibility(View.GONE);
			}
			else if(EventList.length > 0){
				
				String evID = "";
				if(EventList.length > 0) {
					for(int i = 0; i < EventList[0].length; i++){
						evID += "|"+EventList[0][i];
					}
					
					eventBox.setVisibility(View.VISIBLE);
					
					ImageView imgsrc = (ImageView) mActivity.findViewById(R.id.i_event);
					// Column 6 of the first event row is the image source handed to loadImageUrl
					// with the "EVENT" tag.
					loadImageUrl.set(mActivity, imgsrc, "EVENT", EventList[0][6]);
					
				}
			}
			else{ eventBox.setVisibility(View.GONE); }
			
		}catch(Exception e){ e.printStackTrace(); }
	}
	
	/* 추천편지함 Show */
	public void recomList(){
		try{
			RecomList = dbLetterArray.get(mActivity, "RECOMMEND");
			// Only a null check guards this, so an empty list gets an adapter and a height of 0.
			if(RecomList != null){
				letterRecomAdapter =  new LetterRecomAdapter(mActivity, RecomList);
				LV1.setAdapter(letterRecomAdapter);
				
				int LIVE_ITEM_H = LV1.getWidth();
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(paramsMatch) ;
				layoutParams.width = LIVE_ITEM_H;
				// The list is sized to show every row at a quarter of its width. With width 1000
				// and 3 rows, 1000/4*3 = 750 px; the division truncates before the multiply.
				layoutParams.height = LIVE_ITEM_H/4 * RecomList.length;
				
				LV1.setLayoutParams(layoutParams);
			}
			
		}catch(Exception e){ e.printStackTrace(); }
	}
	
	
	
	/* Sync Start */
	public void startCheck() {
		
		// setSyncMode is a shared field that both doInBackground and onPostExecute read, so it
		// picks what each task does.
		setSyncMode = "MAINLIST";
		task = new MyAsyncTask();
		task.execute();
	}
	
	class MyAsyncTask extends AsyncTask<Void, Void, Void> {
		// AsyncTask<Params, Progress, Result>
		//Params - Progess 표시에 필요한 변수 타입
		//Progress - doInBackgroud에서 계산중인 상태를 책임지는 변수 타입
		//Result - 백그라운드 작업의 최종 리턴 타입
		
		String[] memberValue;
		
		@Override
		protected Void doInBackground(Void... arg0) {
			
			// The server call runs off the UI thread, and its result is kept in memberValue on
			// this task.
			if (setSyncMode.equals("MAINLIST")) {
				memberValue = appMain.List(mActivity);
			}
			if(setSyncMode.equals("PAPER")){
				loadImageUrl.get(mActivity);
			}
			
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			
			try {
				// Errors from showing the dialog, such as when the activity is finishing, are
				// swallowed.
				customProgressDialog.show();  	//Wheel 보여주는 부분
			} catch(Exception e) { }
		}
		
		@Override
		protected void onPostExecute(Void param) {
			
			try {
				customProgressDialog.dismiss();	//Wheel 안보여주는 부분
			} catch(Exception e) { }
			
			//**************** State ****************//
			if (setSyncMode.equals("MAINLIST")) {
				
				// setting_item runs on the UI thread only after the server fetch returns, so the
				// cards read the database after that step.
				setting_item();
				
				// The mode changes before the next task starts. The PAPER task loads images, and
				// its own onPostExecute runs no MAINLIST block, which ends the chain. The PAPER
				// check below also matches in this first task, but its block is empty.
				setSyncMode = "PAPER";
				task = new MyAsyncTask();
				task.execute();
			}
			if (setSyncMode.equals("PAPER")) {
			}
		}
		
	} // End of AsyncTask
	
	
	/* back key */
	boolean mbFlag;
	/**
	 * Message 0 clears mbFlag, which ends the two-second exit window opened by the first back
	 * press.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mhHandler = new Handler(){
		public void handleMessage(Message msg){
			if(msg.what == 0){
				mbFlag = false;
			}
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		// The first press shows a toast, sets mbFlag and schedules its reset in 2000 ms, then
		// returns false without finishing. A second press inside that window finishes the activity
		// and ends the process.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			
			if(!mbFlag){
				Toast.makeText(getApplicationContext(), getText(R.string.message_end), Toast.LENGTH_SHORT).show();
				mbFlag = true;
				mhHandler.sendEmptyMessageDelayed(0, 2000);
				return false;
			}
			mActivity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			
			return true;
		}
		// Every key other than back goes to the default handling.
		return super.onKeyDown(keyCode, event);
	}
	
}
