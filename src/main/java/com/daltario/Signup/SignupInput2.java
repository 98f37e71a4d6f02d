/*
 * Collects the second sign-up details: location, one or more themes, one group, and a list of
 * languages. onCreateView seeds the language list with the system language and loads the theme and
 * group options; setting() builds their views. Language editing is done by a popup activity whose
 * result comes back through onActivityResult and redraws the language buttons. On "next",
 * infosave() joins the choices into "|"-separated strings and passes them to the Signup activity,
 * which saves this step and then the member.
 */
package com.daltario.Signup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.Popup.languagePopup;
import com.daltario.Utility.Utility;
import com.daltario.Utility.setButton;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class SignupInput2 extends Fragment implements View.OnClickListener {
    private final String TAG = "SignupInput2";
    public static SignupInput2 newInstance() { return new SignupInput2(); }

    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;

    View mViewGroup;
    sPreference spreference;
    Activity mActivity;
    int dWidth;
    Typeface face;
    InputMethodManager imm;

    EditText et;

    String[][] themeArray, groupArray;
    Button[] themeBt, groupBt, languageBt;
    ImageView[] themeIv;

    /**
     * Names match member_value by index: slot 0 location, 1 themes, 2 group, 3 languages.
     */
    String[] member_itemnm = new String[] {"LOCATION", "THEME", "GROUP", "LANGUAGE_LIST"};
    String[] member_value = new String[] {"", "", "", ""};
    /**
     * One slot per theme position; an empty string means that theme is not selected, otherwise it
     * holds the theme's code.
     */
    String[] value_theme = new String[] {"", "", "", "", ""};
    String[] languageList;
    /**
     * Images are taken by theme position, so at most five theme rows can be shown: a sixth would
     * index past this array and value_theme, throw inside set_theme's loop, and be dropped by its
     * catch.
     */
    int[] themeImg = {R.drawable.theme_01_01, R.drawable.theme_02_01, R.drawable.theme_03_01, R.drawable.theme_04_01, R.drawable.theme_05_01};
    ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mViewGroup = inflater.inflate(R.layout.signup_input2, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        // 초기화
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        // 값 설정
        dWidth= Utility.dispWidth(mActivity);
        face= ResourcesCompat.getFont(mActivity, R.font.myeongjo);

        // 언어
        languageList = new String[] {""};
        // Until the popup returns a choice, the list holds only the device's language code.
        languageList[0]= Utility.getSystemLanguageCode(mActivity);

        try {
            member_value[0] = "";
            // 배열 데이터 읽기
            themeArray= dbItemArray.get(mActivity, "THEME");
            groupArray= dbItemArray.get(mActivity, "GROUP");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViewGroup.findViewById(R.id.b_next).setOnClickListener(this);
        mViewGroup.findViewById(R.id.a_language).setOnClickListener(this);
        setting();
        return mViewGroup;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logout.w(TAG,"onActivityResult:" + requestCode + ":" + resultCode + ":" + data);

        // 1210 is the request code used in changeLanguage(); on a successful result the returned
        // array replaces the whole list and the buttons are rebuilt from it.
        if (resultCode == Activity.RESULT_OK && requestCode == 1210) {
            languageList = data.getStringArrayExtra("LANGUAGE_LIST");
            set_language();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // et is the location field assigned in setting(), so this depends on setting() having run.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);

        if (viewId == R.id.a_language) { // 언어선택
            Logout.w(TAG, "click", "언어선택");
            changeLanguage();
        } else if (viewId == R.id.b_next) { // 저장
            Logout.w(TAG, "signup_send");
            infosave();
        }
    }

    public void setting() {
        try {
            imm= (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE); // 키패드 컨트롤
            et = (EditText)mViewGroup.findViewById(R.id.b_location);

            TextView[] tv;
            int[] getId = new int[] {R.id.signup_ment_03, R.id.t_area, R.id.t_theme };
            tv= new TextView[getId.length];
            for (int i = 0; i < getId.length; i++) {
                tv[i] = (TextView) mViewGroup.findViewById(getId[i]);
                tv[i].setOnClickListener(new View.OnClickListener() { // 키패드 제어
                    public void onClick(View v) {
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    }
                });
            }
            // These three are inside the try block, so an exception in an earlier one skips the
            // later ones.
            set_theme();
            set_group();
            set_language();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 테마
    public void set_theme() {
        FlexboxLayout list=(FlexboxLayout)mViewGroup.findViewById(R.id.b_theme);
        try {
            themeBt = new Button[themeArray.length];
            themeIv = new ImageView[themeArray.length];
            FlexboxLayout.LayoutParams params;

            for (int i = 0 ; i < themeArray.length; i++) {
                final RelativeLayout layout= new RelativeLayout(mActivity);
                params= new FlexboxLayout.LayoutParams(paramsWrap);
                // Sizes are scaled from a 750-unit design width with integer division; for dWidth
                // 1080, the margin is 21600/750 = 28, the cell width 233280/750 = 311 and the
                // height 280800/750 = 374.
                params.rightMargin= dWidth*20/750;
                params.bottomMargin= dWidth*20/750;
                params.width= dWidth*216/750;
                params.height= dWidth*260/750;
                layout.setLayoutParams(params);

                themeIv[i]= new ImageView(mActivity); // 이미지
                themeIv[i].setBackgroundResource(R.drawable.box_border_04);
                themeIv[i].setImageResource(themeImg[i]);
                layout.addView(themeIv[i]);

                TextView tv= new TextView(mActivity); // 문구
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv.setLineSpacing(1.0f, 0.8f);
                tv.setTypeface(face);
                tv.setText(themeArray[i][1]);
                tv.setGravity(Gravity.CENTER);
                params= new FlexboxLayout.LayoutParams(paramsWrap);
                // The label is pushed 170 of the 260 design units down, so it sits in the lower
                // part of the cell under the image.
                params.topMargin= dWidth*170/750;
                params.bottomMargin= 0;
                params.width= dWidth*216/750;
                params.height= dWidth*70/750;
                tv.setLayoutParams(params);
                layout.addView(tv);

                // The transparent button spans the whole cell and is added last, so it lies on top
                // and takes the taps for the image and label.
                themeBt[i]= new Button(mActivity); // 버튼
                themeBt[i].setBackgroundResource(R.color.transparency);
                params= new FlexboxLayout.LayoutParams(paramsWrap);
                params.width= dWidth*216/750;
                params.height= dWidth*260/750;
                themeBt[i].setLayoutParams(params);
                layout.addView(themeBt[i]);

                // 버튼 추가
                list.addView(layout);
                int index= i;
                themeBt[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        // Multiple choice: each tap toggles only this theme, switching between
                        // storing its column-0 code with the selected border and clearing it with
                        // the normal border.
                        if(value_theme[index].equals("")) {
                            value_theme[index] = themeArray[index][0];
                            themeIv[index].setBackgroundResource(R.drawable.box_border_05);
                        } else {
                            value_theme[index] = "";
                            themeIv[index].setBackgroundResource(R.drawable.box_border_04);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 그룹
    public void set_group() {
        FlexboxLayout list=(FlexboxLayout)mViewGroup.findViewById(R.id.b_group);
        try {
            groupBt = new Button[groupArray.length];
            for (int i = 0; i < groupArray.length; i++) {
                groupBt[i]= new Button(mActivity);
                setButton.set(mActivity, list, groupBt[i], groupArray[i], 0);
                // Single choice like the other option rows: all buttons are reset, then the tapped
                // one is highlighted and its code stored in slot 2.
                final int index= i;
                groupBt[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                            for(int j= 0; j< groupArray.length; j++) {
                                groupBt[j].setBackgroundResource(R.drawable.box_radius_11);
                                groupBt[j].setTextColor(getResources().getColor(R.color.colortext2));
                            }
                            groupBt[index].setBackgroundResource(R.drawable.box_radius_12);
                            groupBt[index].setTextColor(getResources().getColor(R.color.colorWhite));
                            member_value[2] = groupArray[index][0];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 언어
    public void set_language() {
        FlexboxLayout list=(FlexboxLayout)mViewGroup.findViewById(R.id.b_language);
        // Cleared first because this runs again after each popup result; without it, old language
        // buttons would stay next to the new ones.
        list.removeAllViews();

        try {
            languageBt = new Button[languageList.length];
            for (int i = 0; i < languageList.length; i++) {
                languageBt[i]= new Button(mActivity);
                setButton.lang(mActivity, list, languageBt[i], languageList[i], 0);
                // Every listed language is shown as selected, and tapping any of them reopens the
                // popup.
                languageBt[i].setBackgroundResource(R.drawable.box_radius_12);
                languageBt[i].setTextColor(getResources().getColor(R.color.colorWhite));

                languageBt[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        changeLanguage();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 언어선택 팝업 띄우기
    public void changeLanguage() {
        Intent intent = new Intent(mActivity, languagePopup.class);
        // The current list is sent so the popup can start from the present choice.
        intent.putExtra("LANGUAGE_LIST", languageList);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 1210);

        // Applies the slide-in/slide-out animation to the activity switch just started.
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void infosave() {
        try {
            member_value[0] = et.getText().toString().trim();
            member_value[1] = "";
            for(int i= 0; i< value_theme.length; i++) {
                // Themes are joined in slot order, skipping unselected ones; with codes t2 and t4
                // chosen, this yields "|t2|t4", and the next line strips the leading bar to give
                // "t2|t4".
                if(!value_theme[i].equals("")) member_value[1] = member_value[1] + "|" + value_theme[i];
            }
            if(member_value[1].length()>0) member_value[1] = member_value[1].substring(1);

            member_value[3] = "";
            for(int j= 0; j< languageList.length; j++) {
                // Languages are joined the same way, but without skipping empty entries; a single
                // code "xx" becomes "xx".
                member_value[3] = member_value[3] + "|" + languageList[j];
            }
            if(member_value[3].length()>0) member_value[3] = member_value[3].substring(1);

            // Unlike the first page, no field is required here: empty location, themes or group
            // are passed on as empty strings.
            String[][] _itemValue= new String[member_itemnm.length][2];
            for (int i = 0; i < member_itemnm.length; i++) {
                _itemValue[i][0]= member_itemnm[i];
                _itemValue[i][1]= member_value[i];
            }

            ((Signup) getActivity()).saveStep3(_itemValue);
            ((Signup) getActivity()).saveMember();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
