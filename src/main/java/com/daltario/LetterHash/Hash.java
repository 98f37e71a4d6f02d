/*
 * Hosts the letter screen: one frame holds either a list fragment or a HashDetail fragment, and
 * the server requests shown here all go through the inner MyAsyncTask. Fragments call
 * letterDelete, letterCheck, letterRead or Reporting. These write MODE, LETTER_NO and sometimes
 * REASON into letterInfo, set setSyncMode and start a fresh task, while LIST requests send
 * letterBase instead. setSyncMode is the shared state that picks both the appLetter call in
 * doInBackground and the follow-up in onPostExecute, so it must be set before execute. A finished
 * DELETE starts a LIST request, and a finished CHECK makes the open detail view hide its
 * postscript row.
 */
package com.daltario.LetterHash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.daltario.Utility.chkViewDate;
import com.daltario.hashbrown.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class Hash extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "LetterHash";
    Activity mActivity;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    CustomProgressDialog customProgressDialog;
    /**
     * Most recently started task; each request builds a new MyAsyncTask because an AsyncTask
     * instance can be executed only once.
     */
    MyAsyncTask task;
    LinearLayout mTop;
    Button[] menuBt;
    /**
     * One of LIST, DELETE, CHECK, READ or REPORT. It is read in doInBackground to choose the
     * appLetter call and again in onPostExecute to choose the follow-up, so the value present at
     * each of those moments decides what runs.
     */
    String setSyncMode;
    sPreference spreference;

    /**
     * Tag of the fragment shown before the last nextPage call; it is only written to the log in
     * backButton.
     */
    String preFrag = "";
    /**
     * Tag, LIST or DETAIL, given to the fragment placed by the last nextPage call; backButton
     * looks fragments up by these same tags.
     */
    String fragTAG = "LIST";
    /**
     * Static so HashDetail can copy it; used both as the key for the local letter store and as the
     * TYPE value sent to the server.
     */
    static String LetterType = "HASH";
    String LetterUrl = "/xml/appHash.php";
    /**
     * Key and value pairs sent with each request. Indexes 0 to 5 are read by position everywhere,
     * so the row order matters; onCreate fills the values at 0, 1, 2 and 5.
     */
    String[][] letterBase = new String[][]{{"ID", ""}, {"TYPE", ""},{"MODE", ""},{"LETTER_NO", ""},{"REASON", ""},{"CD", ""}};
    String[][] letterInfo;
    /**
     * Rows from the local letter store; letterDelete takes column 3 of a row as the letter number
     * to delete.
     */
    String[][] letterList;

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;
    /*********************************************************************************************************************
     *********************************************************************************************************************
     * onCreate Page 설정
     *********************************************************************************************************************
     *********************************************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.const_frame); // 전체 레이아웃
        mActivity = this;
        spreference = new sPreference(this);
        customProgressDialog = new CustomProgressDialog(mActivity);
        // Clears the dialog window background so only the dialog's own layout is drawn over the
        // screen.
        customProgressDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ));
        // Starts the ads SDK; the completion callback is left empty, so nothing here waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        /*********************************************************************************************************************
         * Firebase 설정
         *********************************************************************************************************************/

        letterList = dbLetterArray.get(mActivity, LetterType);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        // getCurrentUser returns null when no user is signed in, so this screen expects a
        // signed-in user before it opens; the user id becomes the ID field.
        letterBase[0][1] = currentUser.getUid();
        letterBase[1][1] = LetterType;
        letterBase[2][1] = "LIST";
        // Falls back to "-" when no PROVIDER preference has been stored.
        letterBase[5][1] = spreference.getValue("PROVIDER", "-");
        // letterInfo is a separate copy of letterBase, so the MODE written by delete, check, read
        // or report does not change what the next LIST request sends.
        letterInfo = new String[letterBase.length][];
        for (int i = 0; i < letterBase.length; i++) letterInfo[i] = letterBase[i].clone();

        // Only logged below; the list shown comes from the LIST request instead.
        String list = getIntent().getStringExtra("LIST");

        mTop = findViewById(R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.title_daily_hashes, 1, 1);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // 프래그먼트 생성 //
        HashList fragmentlist = HashList.newInstance();

        Logout.w("LetterHash", list);

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only on first creation keeps a single LIST fragment in the frame.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frameLayout, fragmentlist, "LIST");
            fragmentTransaction.commit();
        }

        /*********************************************************************************************************************
         *********************************************************************************************************************
         * Main Page 설정
         *********************************************************************************************************************
         *********************************************************************************************************************/
        int[] obj = {R.id.back};
        // Only the back button is wired; obj and menuBt must stay the same length.
        menuBt = new Button[1];
        for(int i=0; i<menuBt.length; i++){
            menuBt[i] = (Button) mActivity.findViewById(obj[i]);
            menuBt[i].setOnClickListener(this);
        }
        // Every onCreate, including a recreation, starts with a LIST request so the list is
        // refreshed from the server.
        setSyncMode = "LIST";
        task = new MyAsyncTask();
        task.execute();
    }

    /*********************************************************************************************************************
     *********************************************************************************************************************
     * onResume
     *********************************************************************************************************************
     *********************************************************************************************************************/
    @Override
    public void onResume() {
        chkViewDate.set(mActivity);
        super.onResume();
    }


    /*********************************************************************************************************************
     *********************************************************************************************************************
     * Button Listener 설정
     *********************************************************************************************************************
     *********************************************************************************************************************/
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            /*********************************************************************************************************************
             * 공통용
             ********************************************************************************************************************/
            case R.id.back: // 뒤로가기
                backButton();
                break;
            default:
                break;
        }
    }

    /**
     * mode is a string resource id used only as a selector: R.string.title_detail tags the new
     * fragment DETAIL, and any other value tags it LIST. replace swaps out whatever is in the
     * frame, so the frame holds one of the two tags at a time, which backButton relies on. Errors
     * such as committing after the state is saved are caught and printed.
     */
    public void nextPage(Fragment frag, int mode){
        try {
            preFrag = fragTAG;
            if(mode == R.string.title_detail){
                fragTAG = "DETAIL";
            }else{
                fragTAG = "LIST";
            }

            // A committed transaction cannot be reused, so each page change begins a new one.
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frameLayout, frag, fragTAG);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation first. On yes it reloads letterList from the local store, so postindex
     * is looked up in the current rows, then sends DELETE with that row's letter number. No only
     * closes the dialog.
     */
    public void letterDelete(final int postindex){
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mActivity);
        alert_confirm.setMessage(R.string.delete);
        alert_confirm.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        letterList = dbLetterArray.get(mActivity, LetterType);
                        letterInfo[2][1] ="DELETE";
                        letterInfo[3][1] = letterList[postindex][3];
                        setSyncMode = "DELETE";
                        task = new MyAsyncTask();
                        task.execute();
                    }
                });
        alert_confirm.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                });
        alert_confirm.show();     // 알림창 띄우기
    }

    /**
     * mode comes from HashDetail as SAVE, RECOM or NOT and is sent as MODE; the CHECK follow-up
     * then hides the detail view's postscript row.
     */
    public void letterCheck(String mode, String letterid) {
        letterInfo[2][1] = mode;
        letterInfo[3][1] = letterid;
        setSyncMode = "CHECK";
        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * Sends through the same appLetter.Check call as letterCheck, but under READ, which has no
     * follow-up in onPostExecute; HashDetail calls it each time its view is created.
     */
    public void letterRead(String mode, String letterid) {
        letterInfo[2][1] = mode;
        letterInfo[3][1] = letterid;
        setSyncMode = "READ";
        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * REPORT also fills REASON at index 4; nothing clears it, so later non-list requests still
     * send the last reason.
     */
    public void Reporting(String letterid, String reason) {
        letterInfo[2][1] = "REPORT";
        letterInfo[3][1] = letterid;
        letterInfo[4][1] = reason;
        // REPORT reaches appLetter.Report, and its branch in onPostExecute does nothing.
        setSyncMode = "REPORT";
        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * Decides by the fragment tags. If a LIST fragment is present, the activity finishes. If a
     * DETAIL fragment is present, it is replaced by a new list and a LIST request refreshes it.
     * With neither present, nothing happens.
     */
    public void backButton() {
        Logout.w("LetterHash", fragmentManager.findFragmentByTag("LIST") + "|" + preFrag);
        Logout.w("LetterHash", fragmentManager.findFragmentByTag("DETAIL") + "|" + preFrag);
        if(fragmentManager.findFragmentByTag("LIST") != null){
            activityFinish();
        }else if(fragmentManager.findFragmentByTag("DETAIL") != null){
            // title_daily_hashes is not title_detail, so nextPage tags this fragment LIST.
            nextPage(HashList.newInstance(), R.string.title_daily_hashes);
            setSyncMode = "LIST";
            task = new MyAsyncTask();
            task.execute();
        }
    }
    public void activityFinish(){
        mActivity.finish();
        // Called right after finish so the exit uses these two animations instead of the default.
        mActivity.overridePendingTransition( R.anim.push_alone, R.anim.push_right_out);
    }
    /*********************************************************************************************************************
     *********************************************************************************************************************
     * Key Listener 설정
     *********************************************************************************************************************
     *********************************************************************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Back is routed to backButton and false is returned without
        // calling super, so the default back handling does not finish the activity here; if
        // backButton throws, true is returned.
        switch (keyCode) {
            case 4: // Key Return
                try {
                    backButton();
                    return false; // 상위클래서에서 처리하지 않도록 한다.
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    /*********************************************************************************************************************
     *********************************************************************************************************************
     * 비동기 수신 처리
     *********************************************************************************************************************
     *********************************************************************************************************************/
    class MyAsyncTask extends AsyncTask<Void,Void,Void> {
        /**
         * Holds the array returned by whichever appLetter call ran.
         */
        String returnValue[];
        @Override
        protected Void doInBackground(Void... unused) {

            if(setSyncMode.equals("LIST")) {
                // LIST sends letterBase, which is kept apart from letterInfo.
                returnValue = appLetter.List(mActivity, LetterUrl, letterBase);
            }
            if(setSyncMode.equals("DELETE")) {
                returnValue = appLetter.Del(mActivity, LetterUrl, letterInfo);
            }
            if(setSyncMode.equals("CHECK")) {
                returnValue = appLetter.Check(mActivity, LetterUrl, letterInfo);
            }
            if(setSyncMode.equals("READ")) {
                returnValue = appLetter.Check(mActivity, LetterUrl, letterInfo);
            }
            if(setSyncMode.equals("REPORT")) {
                returnValue = appLetter.Report(mActivity, LetterUrl, letterInfo);
            }

            return(null);
        }
        @Override
        protected void onPreExecute() {
            try {
                customProgressDialog.show();
            }catch (Exception e){}

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                customProgressDialog.dismiss();
            }catch (Exception e){}

            if(setSyncMode.equals("LIST")) {
                HashList.list_reload();
            }
            if(setSyncMode.equals("DELETE")) {
                setSyncMode = "LIST";
                task = new MyAsyncTask();
                task.execute();
            }
            if(setSyncMode.equals("CHECK")) {
                // letter_reload works on the static view of the latest detail fragment and hides
                // its postscript row.
                HashDetail.letter_reload();
            }
            if(setSyncMode.equals("REPORT")) {

            }

        }
    }

}
