/*
 * Hosts a reply-writing screen. onCreate fills the shared static save_write key/value table from
 * the signed-in user, the LETTERINFO intent extra and the stored PROVIDER preference, then adds a
 * ReplyNormal fragment and wires the back button. saveStep swaps in a new table, and saveLetter
 * starts MyAsyncTask, which posts save_write through appReply.save off the main thread and closes
 * the screen when the server code is "1". Because save_write and LETTERINFO are static, they
 * outlive this activity and are shared by every instance.
 */
package com.daltario.ReplyWrite;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltario.Server.appReply;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class ReplyWrite extends AppCompatActivity implements View.OnClickListener{
    private final String TAG = "ReplyWrite";
    Activity mActivity;
    LinearLayout mTop;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    Button[] menuBt;

    FirebaseAuth mAuth;
    FirebaseUser currentUser;

    /**
     * Key/value pairs posted to the server and addressed by position: indices 0 (ID), 3 (THEME), 7
     * (HASH_NO), 8 (REPLY_NO) and 10 (CD) are written in onCreate, so reordering the rows breaks
     * those writes.
     */
    static String[][] save_write = {
            {"ID",""},{"TITLE",""},{"LETTER",""},{"THEME",""},
            {"PAPER",""},{"FONT","chosun"},{"SIZE","26"},{"HASH_NO",""},
            {"REPLY_NO",""},{"MODE","SAVE"},{"CD",""}};

    static String[] LETTERINFO;

    String setSyncMode;
    MyAsyncTask task;
    CustomProgressDialog customProgressDialog;
    sPreference spreference;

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
        // LETTERINFO must hold at least six entries, since indices 1, 3, 4 and 5 are read below
        // and index 5 is logged even when unused; getUid also needs a signed-in user.
        LETTERINFO = getIntent().getStringArrayExtra("LETTERINFO");
        save_write[0][1] = currentUser.getUid();

        save_write[3][1] = LETTERINFO[4];
        save_write[7][1] = LETTERINFO[3];
        save_write[10][1] = spreference.getValue("PROVIDER","-");
        // REPLY_NO is only set in reply mode; otherwise it keeps whatever the static table already
        // held from an earlier screen or saveStep.
        if(LETTERINFO[1].equals("REPLY")) { save_write[8][1] = LETTERINFO[5]; }
        Logout.w(TAG, LETTERINFO[1] + "||" + LETTERINFO[5]);

        mTop = (LinearLayout) findViewById(R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.write_reply, 11, 1);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        ReplyNormal mReplyNormal = ReplyNormal.newInstance();

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids a duplicate.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frameLayout, mReplyNormal).commit();
        }

        int[] idArray = {
                R.id.back
        };

        // Sized to match idArray; adding an id there needs this length raised too.
        menuBt = new Button[1];

        for (int i = 0; i < idArray.length; i++) {
            menuBt[i] = (Button) mActivity.findViewById(idArray[i]);
            menuBt[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int _id = view.getId();
        if(_id == R.id.back) {
            backButton();
        }
    }

    /**
     * Replaces the static table by reference, so the task posts whatever the caller's array holds
     * when doInBackground runs.
     */
    public void saveStep( String[][] queryData) {
        save_write = queryData;
    }



    public void saveLetter( ) {
        setSyncMode = "SAVE";
        task = new MyAsyncTask();
        task.execute();
    }


    public void backButton() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg)
    {
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            try {
                backButton();
            } catch ( Exception e ) {
                e.printStackTrace();
                return true;
            }
            // After backButton succeeds the key reports false; if it throws, the exception is
            // printed and the key is reported handled.
            return false;
        }
        return super.onKeyDown(keyCode, msg);
    }



    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        String[] returnValue;
        @Override
        protected Void doInBackground(Void... unused){
            if(setSyncMode.equals("SAVE")) {
                returnValue = appReply.save(mActivity,save_write);
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            try {
                customProgressDialog.show();
            } catch (Exception e) {}
        }
        @Override
        protected void onPostExecute(Void unused){
            try {
                customProgressDialog.dismiss();
            } catch (Exception e) {}

            if(setSyncMode.equals("SAVE")) {
                // Only server code "1" closes the screen; any other code leaves the writer open
                // with the dialog dismissed.
                if(returnValue[0].equals("1")) {
                    backButton();
                }
            }
        }
    }


}
