/*
 * Shows the signed-in user's own letters and runs the server requests behind that screen. One
 * fragment container holds either the list or a single letter's detail. onCreate builds the
 * request table letterBase from the Firebase user id, the letter type, mode LIST and the stored
 * provider, copies it to letterInfo, and starts a LIST request. A delete sends a DELETE request,
 * and when it finishes a LIST request follows. When a LIST request finishes, the list fragment
 * reloads through its static method. The back button or back key moves from detail back to list
 * and refreshes it, or closes the activity from the list. setSyncMode is written on the UI thread
 * and read by the task in both of its phases, so it decides both which request is sent and what
 * follows it.
 */
package com.daltario.myWrite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltario.Db.dbLetterArray;
import com.daltario.Server.appLetter;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class MyWrite extends AppCompatActivity implements View.OnClickListener{
    Activity mActivity;
    LinearLayout mTop;
    CustomProgressDialog customProgressDialog;
    sPreference spreference;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    private final String TAG = "MyWrite";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.const_frame);
        mActivity= this;
        spreference = new sPreference(mActivity);
        //custom dialog
        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        letterList = dbLetterArray.get(mActivity,LetterType);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        // Needs a signed-in user, because getCurrentUser returns null when nobody is signed in and
        // getUid would then throw. Rows are ID, TYPE, MODE, LETTER_NO, REASON, CD, so REASON and
        // LETTER_NO stay empty for LIST.
        letterBase[0][1] = currentUser.getUid();
        letterBase[1][1] = LetterType;
        letterBase[2][1] = "LIST";
        // Falls back to "-" when no PROVIDER value has been stored.
        letterBase[5][1] = spreference.getValue("PROVIDER", "-");
        // letterInfo is a separate copy of letterBase, so the MODE and LETTER_NO written by delete
        // do not change what the next LIST request sends.
        letterInfo = new String[letterBase.length][];
        for (int i = 0; i < letterBase.length; i++) letterInfo[i] = letterBase[i].clone();
        Intent intent = getIntent();
        String category = intent.getStringExtra("LIST");
        /* ++++++++++++ layout part ++++++++++++ */
        mTop = (LinearLayout) findViewById(R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.title_my_mailbox, 1, 1);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        String fragTag = "LIST";
        Logout.w("MyWrite",category);

        // After recreation the fragment manager restores the fragment already in the container, so
        // the list is only added on a fresh start.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frameLayout, MyWriteList.newInstance(), fragTag);
            fragmentTransaction.commit();
        }

        int btResize[] ={R.id.back};
        menuBt = new Button[1];
        for(int i=0;i<1;i++) {
            menuBt[i] = (Button) mActivity.findViewById(btResize[i]);
            menuBt[i].setOnClickListener(this);
        }
        // First refresh of the list. When it finishes, onPostExecute calls
        // MyWriteList.list_reload.
        setSyncMode = "LIST";
        task = new MyAsyncTask();
        task.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                backButton();
                break;
        }
    }

    /**
     * The tag chosen here is what backButton later looks up. R.string.title_detail maps to DETAIL,
     * and any other resId maps to LIST. replace leaves a single fragment in the container, so only
     * one of the two tags is found at a time.
     */
    public void nextPage(Fragment newFragment, int resId){
        preFrag = fragTAG;
        if(resId == R.string.title_detail){
            fragTAG = "DETAIL";
        }else{
            fragTAG = "LIST";
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, newFragment, fragTAG);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    public void letterDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(R.string.delete);
        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Re-reads the local rows so that position indexes the same data the list
                        // adapter was built from. Column 3 of a row is sent as LETTER_NO.
                        letterList = dbLetterArray.get(mActivity, LetterType);
                        letterInfo[2][1] = "DELETE";
                        letterInfo[3][1] = letterList[position][3];
                        setSyncMode = "DELETE";
                        task = new MyAsyncTask();
                        task.execute();
                    };
                });
        builder.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    };
                });
        builder.show();
    }

    public void backButton(){
        Logout.w("MyWrite",fragmentManager.findFragmentByTag("LIST")+"|"+preFrag);
        Logout.w("MyWrite",fragmentManager.findFragmentByTag("DETAIL")+"|"+preFrag);
        // LIST is checked first, so from the list the activity finishes. From detail, back swaps
        // in a new list and requests fresh data.
        if (fragmentManager.findFragmentByTag("LIST") != null) {
            activityFinish();
        } else if (fragmentManager.findFragmentByTag("DETAIL") != null) {
            nextPage(MyWriteList.newInstance(), R.string.title_daily_hashes);
            setSyncMode = "LIST";
            task = new MyAsyncTask();
            task.execute();
        }
    }

    public void activityFinish() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bend = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // super is not called for the back key, so backButton alone decides what back does. If
            // it throws, the stack trace is printed and true is returned.
            try {
                backButton();
                return false;
            }catch(Exception e){
                e.printStackTrace();
            }
        }else {
            return super.onKeyDown(keyCode, event);
        }
        return bend;
    }
    /**
     * Runs one server call off the UI thread and shows the progress dialog while it runs. LIST
     * sends letterBase and DELETE sends letterInfo, both to LetterUrl.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        String returnValue[];
        @Override
        protected Void doInBackground(Void... arg0) {
            if(setSyncMode.equals("LIST")) {
                returnValue = appLetter.List(mActivity, LetterUrl, letterBase);
            }
            if(setSyncMode.equals("DELETE")) {
                returnValue = appLetter.Del(mActivity, LetterUrl, letterInfo);
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            try {
                customProgressDialog.show();
            }catch(Exception _e){}
        }

        protected void onPostExecute(Void result) {
            try {
                customProgressDialog.dismiss();
            } catch (Exception _e) {}
            if(setSyncMode.equals("LIST")) {
                MyWriteList.list_reload();
            }else if(setSyncMode.equals("DELETE")) {
                setSyncMode = "LIST";
                task = new MyAsyncTask();
                task.execute();
            }else if(setSyncMode.equals("CHECK")) {
                MyWriteDetail.letter_reload();
            }
        }

    }
    MyWrite.MyAsyncTask task;

    Button menuBt[];
    /**
     * Static so the fragments can read the same type through MyWrite.LetterType for their local
     * lookups.
     */
    static String LetterType = "MYWRITE";

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;
    String[][] letterList;
    String setSyncMode ;
    String preFrag = "";
    String fragTAG = "LIST";
    String LetterUrl = "/xml/appMywrite.php";
    String[][] letterBase = {{"ID",""},{"TYPE",""},{"MODE",""},{"LETTER_NO",""},{"REASON",""},{"CD",""}};
    String[][] letterInfo;
}
