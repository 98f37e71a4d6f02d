/*
 * Hosts the list of replies sent to the user, swapping a list fragment for a detail fragment, and
 * sends each user action to the server through MyAsyncTask. Every action writes its MODE, HASH_NO,
 * LETTER_NO or REASON into the shared letterInfo array, sets setSyncMode and starts a new task.
 * The task picks the appLetter call for that mode in the background. On the UI thread it then
 * reloads ReplyList after a LIST request and chains a LIST request after a DELETE. Back goes from
 * detail to list, fetching the list again, and from the list closes the activity.
 */
package com.daltario.LetterReply;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltario.Db.dbLetterArray;
import com.daltario.ReplyWrite.ReplyWrite;
import com.daltario.Server.appLetter;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.chkViewDate;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class Reply extends AppCompatActivity implements View.OnClickListener {

    Activity mActivity;

    private final String TAG = "LetterReply";

    /**
     * Used both as the key for the local letter rows and as the TYPE parameter sent to the server.
     */
    static String LetterType	= "REPLY";
    String[][] letterList;

    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    String preFrag = "";
    String fragTAG = "LIST";
    Button[] menuBt;

    sPreference spreference;
    CustomProgressDialog customProgressDialog;

    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;

    LinearLayout mTop;

    String REASON;

    /** ------ データ送受信 ------ **/
    MyAsyncTask task;
    /**
     * The running task reads this field in both doInBackground and onPostExecute rather than
     * copying it at start, so the field decides both the request and what follows it.
     */
    String setSyncMode;

    String LetterUrl = "/xml/appReply.php";
    /**
     * Name/value pairs in a fixed row order, because code writes values by index: 0 ID, 1 TYPE, 2
     * MODE, 3 HASH_NO, 4 LETTER_NO, 5 REASON, 6 CD.
     */
    String[][] letterBase = {
            {"ID", ""},
            {"TYPE", ""},
            {"MODE", ""},
            {"HASH_NO", ""},
            {"LETTER_NO", ""},
            {"REASON", ""},
            {"CD", ""},
    };
    String[][] letterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.const_frame);
        mActivity = this;
        spreference = new sPreference(mActivity);
        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        letterList = dbLetterArray.get(mActivity, LetterType);

        // Initialize FirebaseAuth
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        /** ------ 送信パラメータセット ------ **/
        letterBase[0][1] = currentUser.getUid();
        letterBase[1][1] = LetterType;
        letterBase[2][1] = "LIST";
        // CD carries the stored PROVIDER value, or "-" when none was saved.
        letterBase[6][1] = spreference.getValue("PROVIDER", "-");
        // letterInfo is the same array as letterBase, not a copy, so values written for one
        // request, such as REASON, stay in place for every later request.
        letterInfo = letterBase;

        // The extra is only logged below; the starting fragment does not depend on it.
        String MODE = getIntent().getStringExtra("LIST");

        mTop = (LinearLayout) findViewById(R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.title_hashes_for_me, 12, 1);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        Logout.w(TAG, MODE);
        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // only when there is no saved state avoids a second LIST fragment.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frameLayout, ReplyList.newInstance(), "LIST");
            fragmentTransaction.commit();
        }

        //---------- 選択ボタン定義 ----------
        int[] ButtonID = { R.id.back};
        menuBt = new Button[ButtonID.length];
        for(int i = 0; i < ButtonID.length; i++) {
            menuBt[i] = (Button) mActivity.findViewById(ButtonID[i]);
            menuBt[i].setOnClickListener(this);
        }
        /** ------ データ受信設定 ------ **/
        setSyncMode = "LIST";
        task = new MyAsyncTask();
        task.execute();
    }
    @Override
    public void onResume() {
        // 日付の変更をチェック
        chkViewDate.set(mActivity);
        super.onResume();
    }

    public void onClick(View v) {
        if(v.getId() == R.id.back){ backButton(); }
    }
    /** ------------------------------------------------------ **
     *    画面遷移
     ** ------------------------------------------------------ **/
    public void nextPage(Fragment fragment, int title) {
        // The previous tag is kept before the new one is chosen: title_detail maps to DETAIL and
        // any other title to LIST, and backButton relies on these tags to decide where back leads.
        preFrag	= fragTAG;
        if		(title == R.string.title_detail) { fragTAG = "DETAIL";}
        else                                     { fragTAG = "LIST";}

        fragmentTransaction = fragmentManager.beginTransaction();
        /* フラグメントを変更 (遷移先フラグメント , XMLの場所 , タグ) */
        fragmentTransaction.replace(R.id.frameLayout, fragment , fragTAG);
        /* 遷移時のアニメーションを指定 */
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }
    /* ------ レター削除 ------ */
    public void letterDelete(int n) {
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(mActivity);
        alertDlg.setMessage(R.string.delete);
        alertDlg.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichbutton) {
                // Rows are read again when the user confirms. Row n gives the hash number from
                // column 3 and the letter number from column 5, the same columns letterReply uses;
                // n must be a valid row index.
                letterList = dbLetterArray.get(mActivity, LetterType);
                letterInfo[2][1] = "DELETE";
                letterInfo[3][1] = letterList[n][3];
                letterInfo[4][1] = letterList[n][5];
                setSyncMode = "DELETE";
                task = new MyAsyncTask();
                task.execute();
            }
        });
        alertDlg.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichbutton) {
                dialog.dismiss();
            }
        });
        alertDlg.show();
    }

    public void letterRead(String nextPage, String hashNo, String letterNo) {
        letterInfo[2][1] = nextPage;
        letterInfo[3][1] = hashNo;
        letterInfo[4][1] = letterNo;
        setSyncMode = "READ";
        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * Unlike the int overload, the MODE value comes from the caller and no confirmation dialog is
     * shown.
     */
    public void letterDelete(String nextPage, String hashNo, String letterNo) {
        letterInfo[2][1] = nextPage;
        letterInfo[3][1] = hashNo;
        letterInfo[4][1] = letterNo;
        setSyncMode = "DELETE";
        task = new MyAsyncTask();
        task.execute();
    }

    public void letterPrevious(String nextPage, String hashNo, String letterNo) {
        letterInfo[2][1] = nextPage;
        letterInfo[3][1] = hashNo;
        letterInfo[4][1] = letterNo;
        setSyncMode = "PREVIOUS";
        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * The HashNo argument is not used; both numbers come from row n of the list read again from
     * the database here.
     */
    public void letterReply(String HashNo,int n) {
        letterList = dbLetterArray.get(mActivity, LetterType);
        Intent intent = new Intent(mActivity, ReplyWrite.class);
        intent.putExtra("HASH_NO",letterList[n][3]);
        intent.putExtra("LETTER_NO",letterList[n][5]);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivityForResult(intent,1000);

        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void Reporting(String HashNo, String LetterNo, String REASON) {

        // REASON is only written here and never cleared, so later requests still carry the last
        // reported reason in slot 5.
        letterInfo[2][1] = "REPORT";
        letterInfo[3][1] = HashNo;
        letterInfo[4][1] = LetterNo;
        letterInfo[5][1] = REASON;

        setSyncMode = "REPORT";
        task = new MyAsyncTask();
        task.execute();
    }

    public void backButton() {
        Logout.w(TAG, fragmentManager.findFragmentByTag("LIST") + "|" + preFrag);
        Logout.w(TAG, fragmentManager.findFragmentByTag("DETAIL") + "|" + preFrag);
        // Normally only one of the two tags is present, because nextPage replaces the fragment.
        // With LIST the activity closes, with DETAIL the list comes back and is fetched again, and
        // with neither nothing happens.
        if(fragmentManager.findFragmentByTag("LIST") != null) {
            activityFinish();
        }else if(fragmentManager.findFragmentByTag("DETAIL") != null) {
            nextPage(ReplyList.newInstance(), R.string.title_daily_hashes);
            setSyncMode = "LIST";
            task = new MyAsyncTask();
            task.execute();
        }
    }
    /** ------------------------------------------------------ **
     *    画面遷移
     ** ------------------------------------------------------ **/
    public void activityFinish() {
        mActivity.finish();
        // Called right after finish so closing uses these animations instead of the default
        // transition.
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }
    /** **************************************************************************
     *
     *    【端末機能設定】　　戻るボタン
     *
     ******************************************************************************/
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by backButton and reported as not consumed by returning false; if it
        // throws, the trace is printed and true is returned.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            try {
                backButton();
                return false;
            } catch (Exception e) { e.printStackTrace(); return true; }
        }
        return super.onKeyDown(keyCode, event);
    }
    //-----------------------------------------------------------
    //  データ送受信　【 http Post】
    //-----------------------------------------------------------
    //--- 【Http Post】　データ送受信処理 ---
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        String[] returnValue;
        @Override
        protected Void doInBackground(Void... params) {
            // The checks are independent, but a mode matches at most one branch; an unknown mode
            // sends nothing and leaves returnValue null.
            if(setSyncMode.equals("LIST")) {
                returnValue = appLetter.List(mActivity, LetterUrl, letterInfo);
            }
            if(setSyncMode.equals("READ")) {
                returnValue = appLetter.Check(mActivity, LetterUrl, letterInfo);
            }
            if(setSyncMode.equals("DELETE")) {
                returnValue = appLetter.Del(mActivity, LetterUrl, letterInfo);
            }
            if(setSyncMode.equals("PREVIOUS")) {
                returnValue = appLetter.Previous(mActivity, LetterUrl, letterInfo);
            }
            if(setSyncMode.equals("REPORT")) {
                returnValue = appLetter.Report(mActivity, LetterUrl, letterInfo);
            }
            return null;
        }
        protected void onPreExecute() {
            // A failure to show or dismiss the dialog is ignored, so the request and its follow-up
            // still run.
            try {
                customProgressDialog.show();
            } catch (Exception e) {}
        }
        protected void onPostExecute(Void result) {
            try {
                customProgressDialog.dismiss();
            } catch (Exception e) {}
            if(setSyncMode.equals("LIST")) {
                ReplyList.list_reload();
            }
            else if(setSyncMode.equals("DELETE")) {
                // Example: confirming a delete runs a DELETE task. Its onPostExecute sets the mode
                // to LIST and starts another task, which fetches the list and then reloads
                // ReplyList. READ, PREVIOUS and REPORT end without a follow-up.
                setSyncMode = "LIST";
                task = new MyAsyncTask();
                task.execute();
            }
            else if(setSyncMode.equals("REPORT")) {
            }
        }
    }
}
