/*
 * Collects the first sign-up details for the signed-in Firebase user: the user's email, gender,
 * first name, last name and age group. onCreateView loads the gender and age options, then
 * setting() wires the fields and builds the option buttons. Taps update the parallel arrays
 * member_itemnm and member_value, which share an index. On "next", infosave() checks the form,
 * hands name/value pairs to the hosting Signup activity, and moves to SignupInput2.
 */
package com.daltario.Signup;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.Utility.Utility;
import com.daltario.Utility.setButton;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class SignupInput extends Fragment implements View.OnClickListener {
    private final String TAG = "SignupInput";
    public static SignupInput newInstance() { return new SignupInput(); }

    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;

    View mViewGroup;
    sPreference spreference;
    Activity mActivity;
    int dWidth;
    Typeface face;
    InputMethodManager imm;

    EditText et;

    String[][] genderArray, ageArray;
    Button[] genderBtn, ageBtn;
    /**
     * Item names and member_value slots are matched by index, so slot 1 is GENDER and slot 4 is
     * AGE; changing the order here means changing every member_value index below.
     */
    String[] member_itemnm = new String[] {"EMAIL", "GENDER", "FIRST_NAME", "LAST_NAME", "AGE"};
    String[] member_value = new String[] {"", "", "", "", ""};
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mViewGroup = inflater.inflate(R.layout.signup_input1, container, false);
        mActivity = (Activity) getActivity();
        spreference = new sPreference(mActivity);

        // 초기화
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        // Requires a signed-in user, since getCurrentUser() is dereferenced directly; the email is
        // stored as slot 0 and later shown read-only in the email TextView.
        member_value[0] = currentUser.getEmail();

        // 배열 데이터 읽기
        genderArray= dbItemArray.get(mActivity, "GENDER");
        // Each row of these arrays is used as a value in column 0, which is saved, plus the
        // remaining columns handed to setButton.set for display.
        ageArray= dbItemArray.get(mActivity, "AGE");

        // 값 설정
        dWidth= Utility.dispWidth(mActivity);
        face= ResourcesCompat.getFont(mActivity, R.font.myeongjo);

        mViewGroup.findViewById(R.id.b_next).setOnClickListener(this);
        setting();
        return mViewGroup;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        EditText firstName = (EditText)mViewGroup.findViewById(R.id.b_first_name);
        // imm is only assigned in setting(), so this handler relies on onCreateView having run
        // setting() first.
        imm.hideSoftInputFromWindow(firstName.getWindowToken(), 0);

        if (viewId == R.id.b_next) { // 저장
            Logout.w(TAG, "signup_send");
            infosave();
        }
    }

    public void setting() {
        try {
            imm= (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE); // 키패드 컨트롤
            et = (EditText)mViewGroup.findViewById(R.id.b_first_name);
            ((TextView)mViewGroup.findViewById(R.id.email)).setText(member_value[0]);

            TextView[] tv;
            int[] getId = new int[]{R.id.signup_ment_01, R.id.signup_ment_01, R.id.email, R.id.t_email, R.id.t_gender, R.id.t_first_name, R.id.t_last_name, R.id.t_age };
            tv= new TextView[getId.length];
            for (int i = 0; i < getId.length; i++) {
                tv[i] = (TextView) mViewGroup.findViewById(getId[i]);
                // Tapping any label or heading dismisses the keyboard, using the first-name
                // field's window token.
                tv[i].setOnClickListener(new View.OnClickListener() { // 키패드 제어
                    public void onClick(View v) {
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try block, so the option buttons are still built if wiring the labels
        // throws.
        set_gender();
        set_age();
    }

    // 성별
    public void set_gender() {
        FlexboxLayout list=(FlexboxLayout)mViewGroup.findViewById(R.id.b_gender);
        try {
            genderBtn = new Button[genderArray.length];
            for (int i = 0; i < genderArray.length; i++) {
                genderBtn[i]= new Button(mActivity);
                // setButton.set receives the FlexboxLayout and the data row, and the buttons end
                // up in the b_gender list through it.
                setButton.set(mActivity, list, genderBtn[i], genderArray[i], 0);
                // The loop variable cannot be captured by the listener, so its value is copied
                // into an effectively final local.
                int index= i;
                genderBtn[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        // Single choice: every button is reset to the unselected style before the
                        // tapped one gets the highlighted style, so exactly one stays highlighted.
                        for(int j= 0; j< genderArray.length; j++) {
                            genderBtn[j].setBackgroundResource(R.drawable.box_radius_11);
                            genderBtn[j].setTextColor(getResources().getColor(R.color.colortext2));
                        }
                        genderBtn[index].setBackgroundResource(R.drawable.box_radius_12);
                        genderBtn[index].setTextColor(getResources().getColor(R.color.colorWhite));
                        // Stores the code in column 0 of the chosen row, not its displayed text.
                        member_value[1] = genderArray[index][0];
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 연령대
    public void set_age() {
        FlexboxLayout list=(FlexboxLayout)mViewGroup.findViewById(R.id.b_age);
        try {
            ageBtn = new Button[ageArray.length];
            for (int i = 0; i < ageArray.length; i++) {
                ageBtn[i]= new Button(mActivity);
                setButton.set(mActivity, list, ageBtn[i], ageArray[i], 0);
                int index= i;
                ageBtn[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        for(int j= 0; j< ageArray.length; j++) {
                            ageBtn[j].setBackgroundResource(R.drawable.box_radius_11);
                            ageBtn[j].setTextColor(getResources().getColor(R.color.colortext2));
                        }
                        ageBtn[index].setBackgroundResource(R.drawable.box_radius_12);
                        ageBtn[index].setTextColor(getResources().getColor(R.color.colorWhite));
                        // Same single-choice pattern as gender, writing the chosen age code into
                        // slot 4.
                        member_value[4] = ageArray[index][0];
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void infosave() {
        try {
            EditText firstName= (EditText)mViewGroup.findViewById(R.id.b_first_name);
            member_value[2]=firstName.getText().toString().trim();
            EditText lastName= (EditText)mViewGroup.findViewById(R.id.b_last_name);
            member_value[3]=lastName.getText().toString().trim();

            // Email is not checked here; gender, first name, last name and age must all be
            // non-empty after trimming, otherwise only a toast is shown and the page stays.
            if(member_value[1].equals("")||member_value[2].equals("")||member_value[3].equals("")||member_value[4].equals("")) {
                Toast.makeText(mActivity, R.string.alert_fill_incomplete, Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Builds pairs such as {"EMAIL", email}, {"GENDER", code}, in member_itemnm order.
                String[][] _itemValue= new String[member_itemnm.length][2];
                for (int i = 0; i < member_itemnm.length; i++) {
                    _itemValue[i][0]= member_itemnm[i];
                    _itemValue[i][1]= member_value[i];
                }

                ((Signup) getActivity()).saveStep2(_itemValue);
                ((Signup) getActivity()).nextPage(SignupInput2.newInstance(), R.string.title_signup);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
