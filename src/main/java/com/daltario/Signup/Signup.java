/*
 * Hosts the sign-up steps as fragments in one frame: onCreate adds a Tnc fragment tagged LIST,
 * nextPage swaps in a step tagged DETAIL and sets the sub-title, and goList brings back a fresh
 * Tnc. Steps hand their input back through saveStep1, saveStep2 and saveStep3, which fill
 * checkTerm and the nine-row memberInfo table, and saveMember sends memberInfo to appSignin.insert
 * on a background task. A first reply element of "1" ends the activity with RESULT_OK; back from
 * the LIST page signs out of Firebase and closes, while back from a DETAIL page returns to LIST.
 */
package com.daltario.Signup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltario.Server.appSignin;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.smart.util.sPreference;

public class Signup extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "Signup";

    Activity mActivity;
    sPreference spreference;

    LinearLayout mTop;
    TextView Title;

    MyAsyncTask task;
    String setSyncMode;
    CustomProgressDialog customProgressDialog;

    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    boolean[] checkTerm;
    /**
     * Nine rows of two strings, replaced row by row by reference: rows 0 to 4 by saveStep2 and
     * rows 5 to 8 by saveStep3.
     */
    String[][] memberInfo = new String[9][2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.const_frame);

        mActivity = this;

        spreference = new sPreference(mActivity);

        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTop = findViewById(R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.title_signup, 1, 1);

        Title = mActivity.findViewById(R.id.sub_title);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // Skipped on re-creation, when the fragment manager restores the existing fragment, so a
        // second Tnc is not added on top.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frameLayout, Tnc.newInstance(), "LIST");
            fragmentTransaction.commit();
        }

        int[] bt = {R.id.back};

        Button[] menuBt = new Button[bt.length];

        for (int i = 0; i < menuBt.length; i++) {
            menuBt[i] = mActivity.findViewById(bt[i]);
            menuBt[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            backButton();
        }
    }

    public void nextPage(Fragment frag, int fragmentTitle) {

        Title.setText(fragmentTitle);

        // A new transaction each time, since a FragmentTransaction that has been committed cannot
        // be committed again.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, frag, "DETAIL");
        fragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        fragmentTransaction.commit();
    }

    public void goList() {
        Title.setText(R.string.title_signup);

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, Tnc.newInstance(), "LIST");
        fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        fragmentTransaction.commit();
    }

    public void saveStep1(boolean[] checkTerm) {
        this.checkTerm = checkTerm;
    }

    public void saveStep2(String[][] setVal) {
        try {
            // A setVal shorter than five rows throws partway; rows already assigned stay, and the
            // exception is only printed.
            memberInfo[0] = setVal[0];
            memberInfo[1] = setVal[1];
            memberInfo[2] = setVal[2];
            memberInfo[3] = setVal[3];
            memberInfo[4] = setVal[4];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveStep3(String[][] setVal) {
        try {
            // Example: a setVal of four rows maps setVal[0..3] to memberInfo[5..8]; with only two
            // rows, rows 5 and 6 are set before the index error is caught and rows 7 and 8 keep
            // their earlier values.
            memberInfo[5] = setVal[0];
            memberInfo[6] = setVal[1];
            memberInfo[7] = setVal[2];
            memberInfo[8] = setVal[3];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveMember() {
        String memberTxt = "";
        for (int i=0; i < memberInfo.length; i++) {
            memberTxt += memberInfo[i] + "|";
        }

        // setSyncMode picks the branch in both doInBackground and onPostExecute, so it must be set
        // before execute().
        setSyncMode = "save";
        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * Runs the insert off the UI thread: onPreExecute shows the progress dialog, doInBackground
     * calls appSignin.insert, and onPostExecute dismisses the dialog and checks the reply.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        String[] returnValue;
        boolean isMember;

        @Override
        protected Void doInBackground(Void... voids) {

            if (setSyncMode.equals("save")) {
                returnValue = appSignin.insert(mActivity, memberInfo);
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            try {
                customProgressDialog.show();
            } catch (Exception e) {/*...*/}
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                customProgressDialog.dismiss();
            } catch (Exception e) {/*...*/}

            if (setSyncMode.equals("save")) {
                // Only a first element of "1" finishes with RESULT_OK; any other reply leaves the
                // user on the current page.
                if (returnValue[0].equals("1")) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    public void backButton() {
        // The tag tells which page is current: LIST exists only while the Tnc list page is in the
        // frame, since nextPage replaces it with DETAIL.
        if (fragmentManager.findFragmentByTag("LIST") != null) {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            mAuth.signOut();

            mActivity.finish();
            mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
        } else {
            goList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//Back 버튼 눌렀을 때
            try {
                backButton();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
