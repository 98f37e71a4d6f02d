/*
 * Settings fragment that lets the user choose a mail cycle and shows store subscription boxes.
 * onCreateView loads the saved cycle, the cycle options, the store month items and the purchase
 * list, wires three store buttons, then setting() builds the rows. Tapping a cycle row highlights
 * it at once and starts MyAsyncTask, which sends the choice to the server and saves it in
 * preferences only when the reply's second element is "OK". Store entries appear only when
 * STORE_OPERATION is "Y"; otherwise the store boxes are hidden and the store buttons show a
 * "preparing" toast.
 */
package com.daltario.Setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.Db.dbStoreArray;
import com.daltario.Server.appMailcycle;
import com.daltario.Store.Store;
import com.daltario.Store.storeItem;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.Utility;
import com.daltario.Utility.chkPurchase;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class DailyReceiver  extends Fragment implements View.OnClickListener  {
	private final String TAG = "DailyReceiver";
	View mViewGroup;
	Activity mActivity;
	sPreference spreference;
	/**
	 * cycleArray rows are used as [code, label, ...]: the code is compared with mailcycle and the
	 * label is shown. purchaseList rows are matched on column 1.
	 */
	String[][] cycleArray , monthList, purchaseList;
	/**
	 * Screen width; sizes are scaled as dWidth * n / 750.
	 */
	int dWidth ;
	Typeface face;
	String StoreOperration;
	MyAsyncTask task  ;
	CustomProgressDialog customProgressDialog;
	/**
	 * setSyncMode picks what MyAsyncTask does, and only "MAILCYCLE" is handled; mailcycle holds
	 * the currently selected cycle code.
	 */
	String   setSyncMode , mailcycle;
	ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
	ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);


	/**
	 * Indexed by row position, not by cycle code; a row past the third gets no icon because the
	 * lookup throws and is caught.
	 */
	int[] cycle_on = {R.drawable.cycle_04_on, R.drawable.cycle_01_on, R.drawable.cycle_02_on};
	int[] cycle_off = {R.drawable.cycle_04_off, R.drawable.cycle_01_off, R.drawable.cycle_02_off};


	public static DailyReceiver newInstance() {
		DailyReceiver fragment = new DailyReceiver();
		return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mViewGroup = inflater.inflate(R.layout.setting_receiver, container, false);
		mActivity = getActivity();
		spreference=new sPreference(mActivity);

		Logout.w(TAG , "purchaseList" , "onCreateView");
		mailcycle = spreference.getValue("MAILCYCLE" , "01");//종료주기
		cycleArray = dbItemArray.get(mActivity , "MAILCYCLE" );
		monthList = dbStoreArray.get(mActivity , "MONTH" );
		String  purchasedItem = spreference.getValue("purchaseList" , "");
		purchaseList = chkPurchase.PurchasesList(mActivity , purchasedItem);

		// Read once for setting() and the row listeners; onClick reads the preference again on
		// each tap.
		StoreOperration = spreference.getValue("STORE_OPERATION", "N");

		dWidth = Utility.dispWidth(mActivity);
		face = ResourcesCompat.getFont(mActivity, R.font.myeongjo);

		final int nLength = 3;
		int[] setBtn = {
				R.id.go_no_ad ,
				R.id.go_add_letter,
				R.id.go_store
		};
		// Each of the three buttons opens Store when the store is operating.
		for (int i = 0; i < nLength; i++)
			((Button)mViewGroup.findViewById(setBtn[i])).setOnClickListener(this);

		Logout.w(TAG , "purchaseList2" , purchasedItem);
		setting();
		return mViewGroup;
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// This local shadows the field, so a change made since the view was created is seen here.
		String StoreOperration = spreference.getValue("STORE_OPERATION", "N");

		if( id == R.id.go_add_letter) {
			Logout.w(TAG, "CLICK", "shop");
			if (StoreOperration.equals("Y")) {
				Intent intent = new Intent(mActivity, Store.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else
				Toast.makeText(mActivity, R.string.preparing, Toast.LENGTH_SHORT).show();
		}

		else if( id == R.id.go_no_ad) {
			Logout.w(TAG, "CLICK", "shop");
			if (StoreOperration.equals("Y")) {
				Intent intent = new Intent(mActivity, Store.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else
				Toast.makeText(mActivity, R.string.preparing, Toast.LENGTH_SHORT).show();

		}
		else if( id == R.id.go_store) {
			Logout.w(TAG, "CLICK", "shop");
			if (StoreOperration.equals("Y")) {
				Intent intent = new Intent(mActivity, Store.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else
				Toast.makeText(mActivity, R.string.preparing, Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Builds the cycle rows, then either fills the store box or hides both store boxes; INVISIBLE
	 * keeps their space in the layout.
	 */
	public void setting()
	{
		Logout.w(TAG , "purchaseList" , "setting");
		set_mail_cycle();


		if( StoreOperration.equals("Y") ) {

			FlexboxLayout receive = (FlexboxLayout) mViewGroup.findViewById(R.id.b_receive_add);
			set_button(  receive , "receive");

		}
		else {
			mViewGroup.findViewById(R.id.box_receive).setVisibility(View.INVISIBLE);
			mViewGroup.findViewById(R.id.box_store).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Creates one row per cycleArray entry: a bordered RelativeLayout holding a label, an icon and
	 * a transparent full-size Button. The row whose code equals mailcycle starts highlighted with
	 * the bold label and "on" icon.
	 */
	public void set_mail_cycle()
	{
		try
		{
			final LinearLayout mail_cycle = (LinearLayout)mViewGroup.findViewById(R.id.mail_cycle);

			final RelativeLayout[] rMail_cycle = new RelativeLayout[cycleArray.length];
			final TextView[] tMail_cycle = new TextView[cycleArray.length];
			final ImageView[] cimg = new ImageView[cycleArray.length];


			for( int i = 0; i<cycleArray.length; i++ ) {
				rMail_cycle[i] = new RelativeLayout(mActivity);
				rMail_cycle[i].setBackgroundResource(R.drawable.box_border_11);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(paramsMatch);
				// E.g. with dWidth 1080, each row is 1080*90/750 = 129 px tall and rows after the
				// first are 28 px apart, using integer division.
				params.height	= dWidth * 90/750;
				if( i > 0 ) params.topMargin	= dWidth * 20/750;
				rMail_cycle[i].setLayoutParams(params);

				mail_cycle.addView(rMail_cycle[i]);

				tMail_cycle[i] = new TextView(mActivity);
				tMail_cycle[i].setTextColor( getResources().getColor(R.color.colortext3));
				tMail_cycle[i].setGravity(Gravity.CENTER_VERTICAL);
				tMail_cycle[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				tMail_cycle[i].setTypeface(face);
				// Passing the current typeface back in keeps the loaded font and only sets the
				// style.
				tMail_cycle[i].setTypeface(tMail_cycle[i].getTypeface(), Typeface.NORMAL);
				tMail_cycle[i].setText(cycleArray[i][1]);
				rMail_cycle[i].addView(tMail_cycle[i]);
				RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(paramsMatch);
				param2.leftMargin	= dWidth * 100/750;
				tMail_cycle[i].setLayoutParams(param2);


				cimg[i] = new ImageView(mActivity);
				RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(paramsMatch);
				param3.width	= dWidth * 60/750;
				param3.height	= dWidth * 60/750;
				param3.topMargin	= dWidth * 15/750;
				param3.leftMargin	= dWidth * 20/750;
				cimg[i].setLayoutParams(param3);
				rMail_cycle[i].addView(cimg[i]);

				try {
					cimg[i].setImageResource( cycle_off[i] );
				} catch (Exception e) {
					e.printStackTrace();
				}


				// Added last, so it lies over the label and icon and receives taps for the whole
				// row.
				Button b_li = new Button(mActivity);
				b_li.setBackgroundResource(R.color.transparency);
				b_li.setLayoutParams(new RelativeLayout.LayoutParams(paramsMatch));

				rMail_cycle[i].addView(b_li);

				try {

					Logout.w(TAG, cycleArray[i][0] + "|" + cycleArray[i][1] + "|" + cycleArray[i][2]);
					if (mailcycle.equals(cycleArray[i][0])) {
						rMail_cycle[i].setBackgroundResource(R.drawable.box_border_12);
						tMail_cycle[i].setTypeface(tMail_cycle[i].getTypeface(), Typeface.BOLD);

						try {
							cimg[i].setImageResource( cycle_on[i] );
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					Logout.w(TAG, mailcycle);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final int index = i;
				b_li.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {

							// Rows after the second are refused while the store is not operating.
							if( index > 1 && !StoreOperration.equals("Y") ) {
								Toast.makeText(mActivity, R.string.preparing, Toast.LENGTH_SHORT).show();
							}
							else {

								// Every row is reset before the tapped one is highlighted, so only
								// one row appears selected.
								for (int i = 0; i < cycleArray.length; i++) {
									rMail_cycle[i].setBackgroundResource(R.drawable.box_border_11);
									tMail_cycle[i].setTypeface(face, Typeface.NORMAL);
									try {
										cimg[i].setImageResource( cycle_off[i] );
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								rMail_cycle[index].setBackgroundResource(R.drawable.box_border_12);
								tMail_cycle[index].setTypeface(tMail_cycle[index].getTypeface(), Typeface.BOLD);

								try {
									cimg[index].setImageResource( cycle_on[index] );
								} catch (Exception e) {
									e.printStackTrace();
								}


								// mailcycle changes here, but the preference is written only after
								// the server answers OK.
								mailcycle = cycleArray[index][0];
								setSyncMode = "MAILCYCLE";
								task = new DailyReceiver.MyAsyncTask();
								task.execute();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}
		catch(Exception e)		{  e.printStackTrace();		}
	}

	/**
	 * Adds one store box per month item of the given type and pairs each with a purchase whose
	 * column 1 matches. Only items without a matching purchase react to taps, by starting a
	 * subscription purchase.
	 */
	public void set_button( FlexboxLayout linear ,  String type )
	{

		Logout.w(TAG , "purchaseList" , "set_button");
		String[][] btnlist = dbStoreArray.getName(mActivity , "MONTH" , type );


		try {
			final Button[] tBtn = new Button[btnlist.length];

			for (int i = 0; i < btnlist.length; i++) {

				tBtn[i] = new Button(mActivity);
				final int index = i;

				String[] setList = null;
				// If several purchases match, the last one found wins.
				for( int j = 0; j<purchaseList.length; j++ ) {
					if (btnlist[i][1].equals(purchaseList[j][1]))
						setList = purchaseList[j];
				}

				final  String[] selectedPurchase = setList;
				storeItem.small_box(mActivity, linear, tBtn[i], btnlist[i], setList);

				tBtn[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap on an item already purchased does nothing.
						if ( selectedPurchase == null )
							sel_item(btnlist[index]);
					}
				});
			}
		}
		catch(Exception e)		{  e.printStackTrace();		}
	}

	/**
	 * Passes the item's column-1 value to the host activity, so this fragment must be hosted by
	 * Setting for the cast to succeed.
	 */
	public void sel_item( String itemList[])
	{
		Logout.w( TAG, "" + itemList[1] );

		((Setting)getActivity()).purchase_subs(itemList[1]);
	}


	/**
	 * Calls appMailcycle.List off the main thread and saves the cycle when the reply succeeds.
	 */
	class MyAsyncTask extends AsyncTask<Void, Void, Void> {
		String[] returnValue;

		@Override
		protected Void doInBackground(Void... params) {
			if( setSyncMode.equals("MAILCYCLE")) {
				returnValue = appMailcycle.List(mActivity, mailcycle);
			}
			return null;
		}
		@Override
		protected void onPreExecute() {
			// Any error from the progress dialog is ignored, so the task runs either way.
			try {	customProgressDialog.show();	}	catch (Exception e) {	}
		}
		@Override
		protected void onPostExecute(Void result) {
			try {	customProgressDialog.dismiss();	}	catch (Exception e) {	}
			if( setSyncMode.equals("MAILCYCLE")) {
				// Element 1 of the reply is the status; "OK" commits the selected code to
				// preferences.
				if (returnValue[1].equals("OK")) {
					spreference.put("MAILCYCLE" , mailcycle);
				}
			}
		}
	}
}
