/*
 * Runs a three-step letter-writing flow inside one activity by swapping fragments tagged "1", "2"
 * and "3" into a single frame. Each step passes its fields to saveStep1, saveStep2 or saveStep3,
 * which keep them in static arrays and also write them to preferences as a draft. saveLetter sends
 * all three arrays from a background task. On a success code it erases the draft, raises the daily
 * count and opens MyWrite. On open, the activity checks the daily count against its limit and
 * offers to keep or delete a stored draft.
 */
package com.daltario.LetterWrite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltario.Server.appLetterWrite;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.chkViewDate;
import com.daltario.hashbrown.R;
import com.daltario.myInfo.myInfo;
import com.daltario.myWrite.MyWrite;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class LetterWrite extends AppCompatActivity implements View.OnClickListener {
	private final String TAG = "LetterWrite";

	Activity mActivity;
	LinearLayout mTop;
	sPreference spreference;
	CustomProgressDialog customProgressDialog;
	String setSyncMode;

	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;
	FirebaseAuth mAuth;
	FirebaseUser currentUser;
	Button[] menuBt;
	MyAsyncTask task;
	int LETTER_WRITE;
	int TODAY_WRITE;

	/**
	 * Shared defaults for the three steps, static so they outlive a single activity instance;
	 * save_write holds title, content, font, size and paper in that order, as saveStep2 maps them.
	 */
	static String[] save_reciever = {"ALL", "", "", "", "", "", "", ""};
	static String[] save_write = {"", "", "chosun", "26", ""};
	static  String[] save_sender = {"", "", "", "", "", "", "", "", ""};

	public LetterWrite() {}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.const_frame);
		mActivity = this;
		spreference = new sPreference(mActivity);
		
		customProgressDialog = new CustomProgressDialog(mActivity);
		customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		mAuth = FirebaseAuth.getInstance();
		currentUser = mAuth.getCurrentUser();
		
		mTop = (LinearLayout) findViewById(R.id.top);
		TopSubPage.setPage(mActivity, mTop, R.string.title_letter_write, 11, 1);
		
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// Add the first step only on a fresh start, because after recreation the fragment manager
		// restores the shown fragment itself and adding again would stack a second one.
		if (savedInstanceState == null) {
			fragmentTransaction.add(R.id.frameLayout, writeNormal01.newInstance(), "1").commit();
		}
		
		// Table of button ids per page; there is one page with the single back button, which the
		// loops below bind to onClick.
		int[][] menu = new int[][]{
				{R.id.back}
		};
		
		menuBt = new Button[menu[0].length];
		for (int pageCnt=0; pageCnt<1; pageCnt++) {
			for (int btCnt=0; btCnt<menu[pageCnt].length; btCnt++) {
				menuBt[btCnt] = (Button) mActivity.findViewById(menu[pageCnt][btCnt]);
				menuBt[btCnt].setOnClickListener(this);
			}
		}

		// The limit defaults to 2 and today's count to 0; the test is strict equality, so with
		// limit 2 and count 2 the dialog replaces "___" with "2" and its only button closes the
		// activity.
		LETTER_WRITE = spreference.getValue("LETTER_WRITE", 2);
		TODAY_WRITE = spreference.getValue("TODAY_WRITE", 0);
		if( LETTER_WRITE == TODAY_WRITE ) {
			String viewMessage = getResources().getString(R.string.write_no_ment) +
					getResources().getString(R.string.write_no_num).replace("___", ""+LETTER_WRITE);
			AlertDialog.Builder builder = new AlertDialog.Builder( mActivity );
			builder.setMessage( viewMessage );
			builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					activityFinish();
				}
			});
			builder.setCancelable(false);
			builder.show();
		}

		// A draft counts as present only when the stored receiver string is non-empty; the other
		// letter keys are not checked.
		String LETTER_RECIEVER = spreference.getValue("LETTER_RECIEVER", "");
		Logout.w(TAG, "LETTER_RECIEVER 2", LETTER_RECIEVER);
		if( !LETTER_RECIEVER.equals("") ) {
			AlertDialog.Builder builder = new AlertDialog.Builder( mActivity );
			builder.setMessage( R.string.unsent_letters );
			// Dismisses without touching any stored value.
			builder.setPositiveButton(R.string.loading, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
				}
			});
			builder.setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// Wipes every draft key and restarts at step one.
					dialogInterface.dismiss();
					saveDel();
					nextPage( writeNormal01.newInstance(), "1" );
				}
			});
			builder.setCancelable(false);
			builder.show();
		}
	}

	@Override
	public void onResume() {
		chkViewDate.set( mActivity );
		Logout.w(TAG, "onResume");
		Logout.w(TAG, "fragmentManager", fragmentManager.findFragmentByTag("3")+"");
		// When step three is on screen, its data is reloaded each time the activity resumes.
		if( fragmentManager.findFragmentByTag("3") != null) {
			writeNormal03.put_info();
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if( v.getId() == R.id.back ) {
			backButton();
		}
	}
	
	public void viewMessage( String message ) {
		Toast toast = Toast.makeText(mActivity, message, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * The tag given here is what backButton later uses to find which step is showing.
	 */
	public void nextPage( Fragment frag, String tag ) {
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.frameLayout, frag, tag);
		fragmentTransaction.setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE );
		fragmentTransaction.commit();
	}
	
	/**
	 * Keeps the caller's array by reference and joins it with "|" for storage, for example
	 * {"ALL","a","b"} becomes "ALL|a|b".
	 */
	public void saveStep1( String[] receiver ) {
		save_reciever = receiver;
		String arrloop = "";
		for (int lp = 0; lp < save_reciever.length; lp++) {
			if (lp == 0) {
				arrloop = save_reciever[lp];
			} else {
				arrloop = arrloop + "|" + save_reciever[lp];
			}
		}
		Logout.w(TAG, "LETTER_RECIEVER", arrloop);
		spreference.put("LETTER_RECIEVER", arrloop);
	}
	
	/**
	 * Expects at least five elements, indexes 0 to 4; a shorter array throws
	 * ArrayIndexOutOfBoundsException at the matching put.
	 */
	public void saveStep2( String[] write ) {
		save_write = write;
		for( int lp = 0; lp < save_write.length; lp++ ) {
			Logout.w(TAG, " " + save_write[lp]);
		}
		spreference.put("LETTER_TITLE", save_write[0]);
		spreference.put("LETTER_CONTENT", save_write[1]);
		spreference.put("LETTER_FONT", save_write[2]);
		spreference.put("LETTER_SIZE", save_write[3]);
		spreference.put("LETTER_PAPER", save_write[4]);
	}
	
	public void saveStep3( String[] sender ) {
		save_sender = sender;
		String arrloop = "";
		for (int lp = 0; lp < save_sender.length; lp++) {
			if (lp == 0) {
				arrloop = save_sender[lp];
			} else {
				arrloop = arrloop + "|" + save_sender[lp];
			}
		}
		Logout.w(TAG, "LETTER_SENDER", arrloop);
		spreference.put("LETTER_SENDER", arrloop);
	}

	/**
	 * Clears only the preference copies; the static arrays and TODAY_WRITE are left unchanged.
	 */
	public void saveDel() {
		spreference.put("LETTER_RECIEVER", "");
		spreference.put("LETTER_TITLE", "");
		spreference.put("LETTER_CONTENT", "");
		spreference.put("LETTER_FONT", "");
		spreference.put("LETTER_SIZE", "");
		spreference.put("LETTER_PAPER", "");
		spreference.put("LETTER_SENDER", "");
	}

	public void modifyinfo() {
		Intent i = new Intent( mActivity, myInfo.class );
		i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
		mActivity.startActivity( i );
		mActivity.overridePendingTransition( R.anim.push_left_in, R.anim.push_left_out );
	}
	
	/**
	 * setSyncMode must be set before execute, since both doInBackground and onPostExecute branch
	 * on it.
	 */
	public void saveLetter() {
		setSyncMode = "SAVE";
		task = new MyAsyncTask();
		task.execute();
	}

	/**
	 * Walks one step back: step one leaves the activity, step two returns to step one, and step
	 * three returns to step two.
	 */
	public void backButton() {
		if (fragmentManager.findFragmentByTag("1") != null) {
			activityFinish();
		} else if (fragmentManager.findFragmentByTag("2") != null) {
			nextPage(writeNormal01.newInstance(), "1");
		} else if (fragmentManager.findFragmentByTag("3") != null) {
			nextPage(writeNormal02.newInstance(), "2");
		}
	}
	
	/**
	 * Shows the progress dialog, performs the network save off the main thread, then handles the
	 * reply on the main thread.
	 */
	class MyAsyncTask extends AsyncTask<Void, Void, Void> {
		String[] returnValue;

		@Override
		protected Void doInBackground(Void... params) {
			// If the mode is not "SAVE", returnValue stays null.
			if( setSyncMode.equals("SAVE") ) {
				returnValue = appLetterWrite.save( mActivity, save_reciever, save_write, save_sender );
			}
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			// Any error from showing the dialog is ignored, so the save still runs.
			try {
				customProgressDialog.show();
			} catch (Exception e) {}
		}
		
		@Override
		protected void onPostExecute(Void result) {
			try {
				customProgressDialog.dismiss();
			} catch (Exception e) {}

			if( setSyncMode.equals("SAVE") ) {
				// Only a first element of "1" counts as success; any other reply leaves the draft
				// and the count untouched and keeps the user on the current step.
				if( returnValue[0].equals("1") ) {
					saveDel();
					// The new count is stored so the limit check in onCreate sees it on the next
					// visit.
					TODAY_WRITE++;
					spreference.put("TODAY_WRITE", TODAY_WRITE);
					writeFinish();
				}
			}
		}
	}
	
	public void writeFinish() {
		Intent i = new Intent( mActivity, MyWrite.class );
		i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
		mActivity.startActivityForResult(i, 1200);
		// Finishing right after starting MyWrite removes this screen, so back from there does not
		// return to the sent letter.
		mActivity.finish();
		mActivity.overridePendingTransition( R.anim.push_alone, R.anim.push_right_out );
	}

	public void activityFinish() {
		mActivity.finish();
		mActivity.overridePendingTransition( R.anim.push_alone, R.anim.push_right_out );
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean pressKey = true;
		// The back key is routed through backButton rather than the default handling; if that
		// throws, true is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				backButton();
				pressKey = false;
			} catch (Exception e) { e.printStackTrace(); }
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return pressKey;
	}
	
}
