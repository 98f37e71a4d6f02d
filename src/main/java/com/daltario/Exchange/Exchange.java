/*
 * Runs the exchange-letter screens inside one frame, swapping between fragments tagged EXCHBOX,
 * LIST and DETAIL. Each action method writes its request fields into letterInfo, sets setSyncMode
 * and starts a fresh MyAsyncTask. doInBackground then calls the appLetter method for that mode,
 * and onPostExecute follows up by reloading the box list, opening ExchangeList, or, after a
 * delete, running another box sync. letterBase carries the user ID, type, BOX mode and provider,
 * and it is filled in onCreate before letterInfo is copied from it. setSyncMode is shared by the
 * UI thread and the task, and onPostExecute reads it again once the background call has finished.
 */
package com.daltario.Exchange;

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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class Exchange extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "Exchange";
    Activity mActivity;
    sPreference spreference;
    LinearLayout mTop;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    MyAsyncTask task;
    /**
     * Chooses the appLetter call in doInBackground and the follow-up in onPostExecute. It is set
     * just before each task is started.
     */
    String setSyncMode; // 명령세팅 변경
    Button[] menuBt;
    String LetterUrl = "/xml/appExchange.php";
    static String LetterType = "EXCHANGE";
    String[] letterID = {"ID", "MODE", "TYPE", "LETTER_NO"};
    static FirebaseAuth mAuth;
    static FirebaseUser currentUser;
    CustomProgressDialog customProgressDialog;
    /**
     * Rows are {key, value} pairs read by index: 0 ID, 1 TYPE, 2 MODE, 3 HASH_NO, 4 LETTER_NO, 5
     * REASON, 6 CD. Only the Box call sends this array.
     */
    String[][] letterBase = {
            {"ID", ""},{"TYPE", ""},{"MODE", ""},{"HASH_NO", ""},{"LETTER_NO", ""},{"REASON", ""},{"CD", ""
    }};
    /**
     * Per-request array for the LIST, DELETEHASH and REPORT calls. The action methods overwrite
     * its MODE, HASH_NO, LETTER_NO and REASON values in place.
     */
    String[][] letterInfo;

    static String subtitle;
    /**
     * fragTAG holds the tag that nextPage last gave a fragment, and preFrag keeps the tag it
     * replaced.
     */
    String preFrag = "";
    String fragTAG = "LIST";
    String[][] letterList;
    String HASH_NO;
    String readType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.const_frame);
        mActivity = this;

        spreference = new sPreference(this);
        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        letterList = dbLetterArray.get(mActivity, LetterType);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        // These fixed values are set before the copy below, so letterInfo inherits ID, TYPE and CD
        // along with MODE "BOX" until an action overwrites it.
        letterBase[0][1] = currentUser.getUid();
        letterBase[1][1] = LetterType;
        letterBase[2][1] = "BOX";
        letterBase[6][1] = spreference.getValue("PROVIDER", "-");

        // A copy: the MODE, HASH_NO and LETTER_NO written through letterInfo do not change
        // what the Box call sends.
        letterInfo = new String[letterBase.length][];
        for (int i = 0; i < letterBase.length; i++) letterInfo[i] = letterBase[i].clone();

        mTop = findViewById(androidx.browser.R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.title_mutual_letters, 12, 1);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // This runs only on first creation. After a recreation the fragment manager restores the
        // existing fragment, and adding another would stack a second EXCHBOX.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frameLayout, com.daltario.Exchange.ExchangeBox.newInstance(), "EXCHBOX");
            fragmentTransaction.commit();
        }

        int[] menuIDs = {
                R.id.back
        };

        // Looks up each ID in menuIDs and sends its clicks to onClick. Currently that is just the
        // back button.
        menuBt = new Button[menuIDs.length];
        for (int i = 0; i < menuBt.length; i++) {
            menuBt[i] = (Button) mActivity.findViewById(menuIDs[i]);
            menuBt[i].setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        // Every resume re-syncs the box from the server with letterBase, and onPostExecute then
        // refreshes ExchangeBox's list.
        chkViewDate.set(mActivity);
        setSyncMode = "EXCHBOX";
        task = new MyAsyncTask();
        task.execute();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.back) {
            backButton();
        }
    }

    /**
     * Maps a title resource to a fragment tag. For example, title_detail gives DETAIL, and any
     * unknown title falls back to LIST. The call uses replace, so the frame holds one fragment,
     * and backButton's tag lookups rely on that.
     */
    public void nextPage(Fragment f, int t) {
        preFrag = fragTAG;
        if (t == R.string.title_mutual_letters) {
            fragTAG = "EXCHBOX";
        } else if (t == R.string.title_mutual_letters_detail) {
            fragTAG = "LIST";
        } else if (t == R.string.title_detail) {
            fragTAG = "DETAIL";
        } else {
            fragTAG = "LIST";
        }
        Logout.w(TAG, "fragTAG", fragTAG);
        // A new transaction is needed on each call because a committed transaction cannot be
        // reused.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, f, fragTAG);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    // 리스트에서 편지 선택시
    public void letterSelectList(String ma) {
        // Kept so that backing out of DETAIL can request this list again. The same hash fills both
        // the HASH_NO and LETTER_NO slots.
        HASH_NO = ma;
        // This MODE value reaches appLetter.List through letterInfo.
        letterInfo[2][1] = "LIST";
        letterInfo[3][1] = HASH_NO;
        letterInfo[4][1] = HASH_NO;
        setSyncMode = "LIST";
        task = new MyAsyncTask();
        task.execute();
    }

    // 리스트에서 편지 삭제(HASH 단위)
    public void letterBoxDelete(String ma) {
        Logout.w(TAG, "EXCH DELETE:", ma);
        HASH_NO = ma;

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(R.string.delete);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only after the user confirms. The DELETEHASH task removes the whole hash
                // group, and onPostExecute then chains an EXCHBOX sync.
                letterList = dbLetterArray.get(mActivity, LetterType);
                letterInfo[2][1] = "DELETE";
                letterInfo[3][1] = HASH_NO;
                letterInfo[4][1] = HASH_NO;
                setSyncMode = "DELETEHASH";
                task = new MyAsyncTask();
                task.execute();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // 편지 수신 여부 체크(ID 단위)
    public void letterCheck(String t, String lno) {
        // The caller chooses the MODE value through t, and lno goes into the HASH_NO slot.
        // LETTER_NO keeps whatever the last action wrote.
        letterInfo[2][1] = t;
        letterInfo[3][1] = lno;
        setSyncMode = "CHECK";
        task = new MyAsyncTask();
        task.execute();
    }

    // 편지 신고 하기
    public void Reporting(String h, String l, String r) {
        // Only this method writes REASON (index 5), so letterInfo keeps that value for any later
        // request.
        letterInfo[2][1] = "REPORT";
        letterInfo[3][1] = h;
        letterInfo[4][1] = l;
        letterInfo[5][1] = r;
        setSyncMode = "REPORT";
        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * Checks tags in the order EXCHBOX, LIST, DETAIL. From the box it finishes the activity, from
     * a list it returns to the box, and from a detail it requests the list for HASH_NO again.
     */
    public void backButton() {
        Logout.w(TAG, fragmentManager.findFragmentByTag("LIST") + "|" + preFrag);
        if (fragmentManager.findFragmentByTag("EXCHBOX") != null) {
            activityFinish();
        } else if (fragmentManager.findFragmentByTag("LIST") != null) {
            nextPage(ExchangeBox.newInstance(), R.string.title_mutual_letters);
        } else if (fragmentManager.findFragmentByTag("DETAIL") != null) {
            letterSelectList(HASH_NO);
        }
    }

    public void activityFinish() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when backButton throws. After a normal back handling it returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                backButton();
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A task instance can execute once, so every request creates a new MyAsyncTask. returnValue
     * receives whatever the chosen appLetter call returns.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        String[] returnValue;

        @Override
        protected Void doInBackground(Void... params) {
            // These are separate ifs, but the modes are distinct strings, so at most one call runs
            // per task.
            if (setSyncMode.equals("EXCHBOX")) {
                returnValue = appLetter.Box(mActivity, LetterUrl, letterBase);
            }
            if (setSyncMode.equals("LIST")) {
                returnValue = appLetter.List(mActivity, LetterUrl, letterInfo);
            }
            if (setSyncMode.equals("DELETEHASH")) {
                returnValue = appLetter.Del(mActivity, LetterUrl, letterInfo);
            }
            if (setSyncMode.equals("REPORT")) {
                returnValue = appLetter.Report(mActivity, LetterUrl, letterInfo);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Errors from showing or dismissing the dialog are ignored, so the request and the
            // follow-up still run.
            try {
                customProgressDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        protected void onPostExecute(Void rslt) {
            try {
                customProgressDialog.dismiss();
            } catch (Exception e) {
            }

            // EXCHBOX refreshes the list from the stored rows, and LIST opens ExchangeList.
            // DELETEHASH switches the mode and starts a box sync, so the list shows the state
            // after the deletion.
            if (setSyncMode.equals("EXCHBOX")) {
                ExchangeBox.letter_reload();
            } else if (setSyncMode.equals("LIST")) {
                nextPage(ExchangeList.newInstance(), R.string.title_mutual_letters_detail);
            } else if (setSyncMode.equals("DELETEHASH")) {
                setSyncMode = "EXCHBOX";
                task = new MyAsyncTask();
                task.execute();
            } else if (setSyncMode.equals("REPORT")) {
            }
        }
    }
}
