/*
 * Shows the signed-in user's email, first and last name, and single-choice gender and age buttons,
 * all filled from the local member rows and item lists loaded in onCreateView. The entries in
 * member_value are shared by setting(), the button listeners and infosave(): email, gender code,
 * first name, last name and age code, in that order. On the next button, infosave() checks that
 * the four editable values are non-empty and copies them into dbUser. MyAsyncTask then sends
 * dbUser through appSignin.update off the main thread. On success the hosting myInfo activity
 * swaps this page for info2; otherwise the server's message is toasted.
 */
package com.daltario.myInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.Db.dbMember;
import com.daltario.Server.appSignin;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.setButton;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class info1 extends Fragment implements View.OnClickListener {
    View mViewGroup;
    Activity mActivity;
    CustomProgressDialog customProgressDialog;
    EditText et;
    sPreference spreference;

    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;
    MyAsyncTask task;
    String setSyncMode;

    String userID;
    /**
     * Rows of [key, value] pairs for the current user; only column 1 of rows 3, 4, 8 and 9 is read
     * or written here.
     */
    String[][] dbUser;
    private final String TAG = "info1";

    InputMethodManager imm;

    String[][] genderArray;
    Button[] genderBtn;
    String[][] ageArray;
    Button[] ageBtn;
    /**
     * Five slots, all "" until setting() fills them, so the emptiness checks in infosave() work
     * even if a selection is never made.
     */
    String[] member_value = {"", "", "", "", ""};

    public static info1 newInstance() {
        return new info1();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        mViewGroup = inflater.inflate(R.layout.info_input1, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        //원형 진행바
        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        userID = mAuth.getUid();

        // The member row and both item lists must be loaded before setting() runs, because it
        // reads them right away.
        dbUser = dbMember.get(mActivity, userID);
        genderArray = dbItemArray.get(mActivity,"GENDER");
        ageArray = dbItemArray.get(mActivity,"AGE");

        mViewGroup.findViewById(R.id.b_next).setOnClickListener(this);

        setting();

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        EditText bfName = mViewGroup.findViewById(R.id.b_first_name);
        // The keyboard is hidden on every click, before the button id is checked.
        imm.hideSoftInputFromWindow(bfName.getWindowToken(), 0);
        if(id == R.id.b_next){
            Logout.w(TAG, "signup_send");
            infosave();
        }
    }

    public void setting(){
        // imm and et are assigned here, before any listener that uses them is attached, so
        // setting() must run before the page can be clicked.
        imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        et = (EditText)mViewGroup.findViewById(R.id.b_first_name);
        // The stored codes are copied out of dbUser. The later equals() calls are made on
        // member_value[1] and member_value[4], so those two rows must not hold null.
        member_value[0] = currentUser.getEmail();
        member_value[1] = dbUser[8][1];
        member_value[2] = dbUser[3][1];
        member_value[3] = dbUser[4][1];
        member_value[4] = dbUser[9][1];

        TextView email = mViewGroup.findViewById(R.id.email);
        email.setText(member_value[0]);

        EditText firstname = mViewGroup.findViewById(R.id.b_first_name);
        firstname.setText(member_value[2]);
        EditText lastname = mViewGroup.findViewById(R.id.b_last_name);
        lastname.setText(member_value[3]);

        set_gender();
        set_age();
    }

    public void set_gender(){
        FlexboxLayout hRe = mViewGroup.findViewById(R.id.b_gender);
        // The button array is sized from the item list, so listener index k always has a matching
        // entry in genderArray.
        genderBtn = new Button[genderArray.length];
        for (int i = 0; i < genderArray.length; i++){
            genderBtn[i] = new Button(mActivity);
            // The new button, its flex container and its item row are passed to setButton.set.
            // Column 0 of each row is the code that is compared and saved.
            setButton.set(mActivity,hRe, genderBtn[i], genderArray[i], 0);
            // If the saved gender code matches this row, the button starts in the selected style
            // (box_radius_12, white text).
            if (member_value[1].equals(genderArray[i][0])){
                genderBtn[i].setBackgroundResource(R.drawable.box_radius_12);
                genderBtn[i].setTextColor(getResources().getColor(R.color.colorWhite));
            }
            // Copied into an effectively final local so the listener keeps this button's own
            // index, not the loop variable.
            int k =i;
            genderBtn[i].setOnClickListener(new View.OnClickListener(){
                public void onClick (View v){
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    // Single choice: every button is first reset to the unselected style, then
                    // only button k is highlighted. For example, tapping the third button leaves
                    // only index 2 selected and stores genderArray[2][0].
                    for (int i = 0; i < genderArray.length; i++){
                        genderBtn[i].setBackgroundResource(R.drawable.box_radius_11);
                        genderBtn[i].setTextColor(getResources().getColor(R.color.colortext2));
                    }
                    genderBtn[k].setBackgroundResource(R.drawable.box_radius_12);
                    genderBtn[k].setTextColor(getResources().getColor(R.color.colorWhite));
                    member_value[1] = genderArray[k][0];
                }
            });
        }
    }

    public void set_age(){
        FlexboxLayout hRe = mViewGroup.findViewById(R.id.b_age);
        ageBtn = new Button[ageArray.length];
        for (int i = 0; i < ageArray.length; i++){
            ageBtn[i] = new Button(mActivity);
            setButton.set(mActivity,hRe, ageBtn[i], ageArray[i], 0);
            // This works the same way as the gender row: a matching saved age code starts
            // selected, and a tap resets all buttons, highlights one, and stores its column-0 code
            // in member_value[4].
            if (member_value[4].equals(ageArray[i][0])){
                ageBtn[i].setBackgroundResource(R.drawable.box_radius_12);
                ageBtn[i].setTextColor(getResources().getColor(R.color.colorWhite));

            }
            int k =i;
            ageBtn[i].setOnClickListener(new View.OnClickListener(){
                public void onClick (View v){
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    for (int i = 0; i < ageArray.length; i++){
                        ageBtn[i].setBackgroundResource(R.drawable.box_radius_11);
                        ageBtn[i].setTextColor(getResources().getColor(R.color.colortext2));
                    }
                    ageBtn[k].setBackgroundResource(R.drawable.box_radius_12);
                    ageBtn[k].setTextColor(getResources().getColor(R.color.colorWhite));
                    member_value[4] = ageArray[k][0];
                }
            });
        }
    }

    public void infosave(){
        EditText fName = mViewGroup.findViewById(R.id.b_first_name);
        // The names are re-read from the fields at save time and trimmed, so a name made only of
        // spaces counts as empty and blocks the save.
        member_value[2] = fName.getText().toString().trim();

        EditText lName = mViewGroup.findViewById(R.id.b_last_name);
        member_value[3] = lName.getText().toString().trim();

        // Email is not part of this check; gender, first name, last name and age must all be
        // non-empty.
        if (member_value[1].equals("") || member_value[2].equals("") || member_value[3].equals("") || member_value[4].equals("")){
            Toast.makeText(mActivity, R.string.alert_fill_incomplete, Toast.LENGTH_SHORT).show();
        }else{
            // dbUser is changed in place before the upload, so the rows already hold the new
            // values even if the server update fails; the page moves on only when it succeeds.
            dbUser[8][1] = member_value[1];
            dbUser[3][1] = member_value[2];
            dbUser[4][1] = member_value[3];
            dbUser[9][1] = member_value[4];
            // setSyncMode tells the task what to do; "save" is the only mode that is set.
            setSyncMode = "save";
            task = new MyAsyncTask();
            task.execute();
        }
    }

    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Result of appSignin.update. Index 0 equal to "1" means success; otherwise index 1 holds
         * the message that is shown.
         */
        String[] returnValue;
        @Override
        protected Void doInBackground(Void... voids) {
            if (setSyncMode.equals("save")){
                returnValue = appSignin.update(mActivity, dbUser);
            }
            return null;
        }
        @Override
        protected void onPreExecute(){
            // Any exception from showing the dialog is ignored, so the upload still proceeds.
            try { customProgressDialog.show();}catch (Exception e ){}
        }
        @Override
        protected void onPostExecute(Void result) {
            try { customProgressDialog.dismiss();}catch (Exception e ){}
            // The getActivity() check skips the result if the fragment is no longer attached. The
            // cast assumes the host is myInfo.
            if (setSyncMode.equals("save") && getActivity() != null){
                if (returnValue[0].equals("1")) {
                    ((myInfo)getActivity()).nextPage(info2.newInstance(), R.string.change_myinfo);
                } else {
                    Toast.makeText(mActivity, returnValue[1], Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
