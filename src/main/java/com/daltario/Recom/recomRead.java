/*
 * Activity that shows one recommended letter, whose number comes in the LETTER_NO intent extra.
 * onCreate builds the request as parallel key and value arrays: the user id, mode LIST, type RECOM
 * and the letter number. On every resume, an AsyncTask shows a progress dialog and calls
 * appLetterDetail.List on a background thread. It then replaces the frame's fragment with a
 * recomContent built from the returned array. Leaving through the back button or back key finishes
 * with a slide animation.
 */
package com.daltario.Recom;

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

import com.daltario.Server.appLetterDetail;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.sPreference;

public class recomRead extends AppCompatActivity implements View.OnClickListener {
        private final String TAG = "recomRead";

        //Activity
        Activity mActivity;

        //Top
        Button[] menuBt;
        LinearLayout mTop;

        //Progress
        CustomProgressDialog customProgressDialog;

        //Data
        String setSyncMode;
        MyAsyncTask task;
        /**
         * letterID[i] names the value in letterInfo[i]: ID is the uid, MODE is LIST, TYPE is RECOM
         * and LETTER_NO is the number. Both arrays must keep this order and length.
         */
        String[] letterID = new String[]{"ID", "MODE", "TYPE", "LETTER_NO"};
        String[] letterInfo = new String[4];

        //Preference
        sPreference spreference;

        //Firebase
        static FirebaseAuth mAuth;
        static FirebaseUser currentUser;

        //Fragment
        String preFrag = "";
        String fragTAG = "LIST";
        public FragmentManager fragmentManager;
        public FragmentTransaction fragmentTransaction;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.const_frame);

                mActivity = this;
                spreference = new sPreference(this);

                /**
                 * Dialog
                 */
                customProgressDialog = new CustomProgressDialog(mActivity);
                // A transparent window background leaves only the dialog's own content visible.
                customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                /**
                 * Firebase
                 */
                mAuth = FirebaseAuth.getInstance();
                currentUser = mAuth.getCurrentUser();
                // A user must be signed in before this screen opens; with no current user, getUid
                // on null throws.
                letterInfo[0] = currentUser.getUid();
                // A missing extra leaves letter_no null, and it is passed on unchanged as the
                // LETTER_NO value.
                String letter_no = getIntent().getStringExtra("LETTER_NO");

                /**
                 * Top
                 */
                mTop = findViewById(androidx.browser.R.id.top);
                TopSubPage.setPage(mActivity, mTop, R.string.title_recommend, 1, 1);

                /**
                 * fragment
                 */
                fragmentManager = getSupportFragmentManager();
                // onPostExecute begins a new transaction for each load it commits.
                fragmentTransaction = fragmentManager.beginTransaction();
                letterInfo[1] = "LIST";
                letterInfo[2] = "RECOM";
                letterInfo[3] = letter_no;

                /**
                 * Button
                 */
                int[] menuBtId = new int[]{
                        R.id.back,
                };
                menuBt = new Button[menuBtId.length];
                for (int i = 0; i < menuBtId.length; i++) {
                        menuBt[i] = mActivity.findViewById(menuBtId[i]);
                        menuBt[i].setOnClickListener(this);
                }
        }

        @Override
        public void onResume() {
                // This runs on every resume, so returning to the screen fetches the letter again
                // and replaces the fragment.
                setSyncMode = "getLetter";
                // An AsyncTask instance can run only once, so each resume creates a new one.
                task = new MyAsyncTask();
                task.execute();
                super.onResume();
        }

        @Override
        public void onClick(View view) {
                switch (view.getId()) {
                        case R.id.back :
                                backButton();
                                break;
                }
        }

        public void backButton() {
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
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

        class MyAsyncTask extends AsyncTask<Void, Void, Void> {
                /**
                 * Written on the background thread and read in onPostExecute. It stays null when
                 * the mode is not getLetter.
                 */
                String[] returnValue;

                /**
                 * Only the getLetter mode calls the server, passing the key and value arrays; the
                 * result becomes the letter array read by recomContent.
                 */
                @Override
                protected Void doInBackground(Void... unused) {

                        /**
                         * 서버 통신
                         */
                        if(setSyncMode.equals("getLetter")) returnValue = appLetterDetail.List(mActivity, letterID, letterInfo);
                        return null;
                }

                @Override
                protected void onPreExecute() {
                        // Showing and dismissing are each wrapped so that a dialog error cannot
                        // stop the load or the fragment commit.
                        try{
                                customProgressDialog.show();
                        }catch (Exception e){}

                }

                @Override
                protected void onPostExecute(Void dummy) {
                        try {
                                customProgressDialog.dismiss();
                        }catch (Exception e){}

                        // The commit is skipped once the activity is finishing or has saved its
                        // state; onResume loads the letter again.
                        if(setSyncMode.equals("getLetter") && !mActivity.isFinishing()
                                        && !mActivity.isDestroyed() && !fragmentManager.isStateSaved()) {
                                fragmentTransaction = fragmentManager.beginTransaction();
                                // The tag "RECOM" marks the fragment; each load replaces whatever
                                // fragment frameLayout held before.
                                fragmentTransaction.replace(R.id.frameLayout, recomContent.newInstance(returnValue), "RECOM");
                                fragmentTransaction.commit();
                        }
                }
        }
}
