/*
 * Lets the user edit a location text, a multi-select set of theme tiles, a single-choice group,
 * and a language list. These are stored in dbUser rows 12, 11, 10 and 14; themes and languages are
 * kept as pipe-joined strings. Picking languages is handed to the languagePopup activity through
 * startActivityForResult with request code 1210. onActivityResult takes the returned array and
 * rebuilds the language buttons. On the next button, infosave() joins the selections back into
 * strings, writes them into dbUser, and uploads them on a background task. On success the hosting
 * myInfo activity is finished.
 */
package com.daltario.myInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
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
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.Db.dbMember;
import com.daltario.Popup.languagePopup;
import com.daltario.Server.appSignin;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.Utility;
import com.daltario.Utility.setButton;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class info2 extends Fragment implements View.OnClickListener {
    View mViewGroup;
    Activity mActivity;
    CustomProgressDialog customProgressDialog;
    EditText et;
    sPreference spreference;
    Typeface face;

    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;
    MyAsyncTask task;
    String setSyncMode;

    String userID;
    String[][] dbUser;
    private final String TAG = "info2";

    InputMethodManager imm;

    String[][] themeArray;
    Button[] themeBt;
    ImageView[] themeIv;
    String[][] groupArray;
    Button[] groupBt;
    /**
     * member_value entries follow this order: location, theme codes, group code, language list.
     */
    String[] member_itemnm = {"LOCATION", "THEME", "GROUP", "LANGUAGE"};
    String[] member_value = {"", "", "", ""};
    /**
     * One slot per theme tile. A slot holds that tile's code when it is selected and "" when it is
     * not.
     */
    String[] value_theme = {"", "", "", "", ""};
    Button[] languageBt;
    String[] languageList;
    /**
     * Tile images are indexed by theme row, as value_theme is. Both have five slots, so themeArray
     * may have at most five rows.
     */
    int[] themeImg = {R.drawable.theme_01_01, R.drawable.theme_02_01, R.drawable.theme_03_01, R.drawable.theme_04_01, R.drawable.theme_05_01};
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Screen width in pixels. Tile sizes below are scaled from a 750-unit layout width.
     */
    int dWidth;

    public static info2 newInstance() {
        return new info2();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        mViewGroup = inflater.inflate(R.layout.info_input2, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        //원형 진행바
        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        userID = mAuth.getUid();

        dbUser = dbMember.get(mActivity, userID);
        themeArray = dbItemArray.get(mActivity,"THEME");
        groupArray = dbItemArray.get(mActivity,"GROUP");
        // Split on a regex character class, so the pipe is matched literally. A plain "|" would be
        // read as alternation and split between every character. For example, "ko|en" becomes
        // ["ko", "en"].
        languageList = dbUser[14][1].split("[|]");

        Logout.w(TAG, dbUser[14][1]+"");

        // The display width and font are read before setting() builds the tiles that use them.
        dWidth = Utility.dispWidth(mActivity);
        face= ResourcesCompat.getFont(mActivity, R.font.myeongjo);


        mViewGroup.findViewById(R.id.b_next).setOnClickListener(this);
        mViewGroup.findViewById(R.id.a_language).setOnClickListener(this);

        setting();

        return mViewGroup;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        Logout.w(TAG, "onActivityResult:"+requestCode+":"+resultCode+":"+data);

        if (resultCode == Activity.RESULT_OK){
            // 1210 is the request code that changeLanguage() passes. The returned array replaces
            // languageList in full, and set_language() redraws from it.
            if (requestCode == 1210) {
                languageList = data.getStringArrayExtra("LANGUAGE_LIST");
                set_language();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // et is the location field. Its window token is used to close the keyboard before either
        // action.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        if(id == R.id.b_next){
            Logout.w(TAG, "signup_send");
            infosave();
        }else if (id == R.id.a_language){
            Logout.w(TAG, "click", "언어선택");
            changeLanguage();
        }
    }

    public void setting(){
        imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The current values are copied out of the member rows. The theme and language strings
        // stay pipe-joined here and are split when the views are built.
        member_value[0] = dbUser[12][1];
        member_value[1] = dbUser[11][1];
        member_value[2] = dbUser[10][1];
        member_value[3] = dbUser[14][1];

        et = (EditText)mViewGroup.findViewById(R.id.b_location);
        et.setText(member_value[0]);

        set_theme();
        set_group();
        set_language();
    }

    public void set_theme(){
        FlexboxLayout hRe = mViewGroup.findViewById(R.id.b_theme);
        themeBt = new Button[themeArray.length];
        themeIv = new ImageView[themeArray.length];

        // The saved theme codes. For example, "A|C" gives ["A", "C"], and each tile whose code is
        // in this list starts selected.
        String[] theme_value = member_value[1].split("[|]");
        for (int i = 0; i < themeArray.length; i++){
            RelativeLayout rel = new RelativeLayout(mActivity);
            FlexboxLayout.LayoutParams reParams = new FlexboxLayout.LayoutParams(paramsWrap);
            // Multiplying before the integer division keeps precision. For example, with dWidth
            // 1080, the margin is 1080*20/750 = 28 and the tile is 1080*216/750 = 311 wide and
            // 1080*260/750 = 374 high.
            reParams.rightMargin = dWidth*20/750;
            reParams.bottomMargin = dWidth*20/750;
            reParams.width = dWidth*216/750;
            reParams.height = dWidth*260/750;
            rel.setLayoutParams(reParams);

            themeIv[i] = new ImageView(mActivity);
            themeIv[i].setBackgroundResource(R.drawable.box_border_04);
            themeIv[i].setImageResource(themeImg[i]);
            rel.addView(themeIv[i]);

            TextView txt = new TextView(mActivity);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            txt.setLineSpacing(1, 0.8f);
            txt.setTypeface(face);
            txt.setText(themeArray[i][1]);
            txt.setGravity(Gravity.CENTER);
            FlexboxLayout.LayoutParams txtParams = new FlexboxLayout.LayoutParams(paramsWrap);
            // The label sits low in the tile: with dWidth 1080, it starts 244 px down and is 100
            // px tall.
            txtParams.topMargin = dWidth*170/750;
            txtParams.bottomMargin = 0;
            txtParams.width = dWidth*216/750;
            txtParams.height = dWidth*70/750;
            txt.setLayoutParams(txtParams);
            rel.addView(txt);

            // The transparent button is added last and has the full tile size, so it is drawn over
            // the image and label and receives the taps.
            themeBt[i] = new Button(mActivity);
            themeBt[i].setBackgroundResource(R.color.transparency);
            FlexboxLayout.LayoutParams btParams = new FlexboxLayout.LayoutParams(paramsWrap);
            btParams.width = dWidth*216/750;
            btParams.height = dWidth*260/750;
            themeBt[i].setLayoutParams(btParams);
            rel.addView(themeBt[i]);

            hRe.addView(rel);

            // Marks the tile as selected when its code is in the saved list. value_theme[i] is
            // filled so the saved choice survives if the user never touches the tile.
            for (int k = 0; k < theme_value.length; k++){
                if (theme_value[k].equals(themeArray[i][0])){
                    value_theme[i] = themeArray[i][0];
                    themeIv[i].setBackgroundResource(R.drawable.box_border_05);
                }
            }
            int j =i;
            themeBt[i].setOnClickListener(new View.OnClickListener(){
                public void onClick (View v){
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    // Each tap toggles only this tile: an empty slot takes the tile's code and the
                    // highlighted border, and a filled slot is cleared and gets the plain border.
                    if(value_theme[j].equals("")){
                        value_theme[j] = themeArray[j][0];
                        themeIv[j].setBackgroundResource(R.drawable.box_border_05);
                    }else{
                        value_theme[j] = "";
                        themeIv[j].setBackgroundResource(R.drawable.box_border_04);
                    }
                }
            });

        }
    }

    public void set_group(){
        FlexboxLayout hRe = mViewGroup.findViewById(R.id.b_group);
        groupBt = new Button[groupArray.length];
        for (int i = 0; i < groupArray.length; i++){
            groupBt[i] = new Button(mActivity);
            setButton.set(mActivity,hRe, groupBt[i], groupArray[i], 0);
            // This works like other single-choice rows: the saved group code starts highlighted,
            // and a tap resets all buttons, highlights one, and stores its column-0 code in
            // member_value[2].
            if (member_value[2].equals(groupArray[i][0])){
                groupBt[i].setBackgroundResource(R.drawable.box_radius_12);
                groupBt[i].setTextColor(getResources().getColor(R.color.colorWhite));

            }
            int k =i;
            groupBt[i].setOnClickListener(new View.OnClickListener(){
                public void onClick (View v){
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    for (int i = 0; i < groupArray.length; i++){
                        groupBt[i].setBackgroundResource(R.drawable.box_radius_11);
                        groupBt[i].setTextColor(getResources().getColor(R.color.colortext2));
                    }
                    groupBt[k].setBackgroundResource(R.drawable.box_radius_12);
                    groupBt[k].setTextColor(getResources().getColor(R.color.colorWhite));
                    member_value[2] = groupArray[k][0];
                }
            });
        }
    }

    public void set_language(){
        FlexboxLayout hRe = mViewGroup.findViewById(R.id.b_language);
        // Clearing first lets this method run again after the popup returns without leaving the
        // old buttons in place.
        hRe.removeAllViews();
        try {
            languageBt = new Button[languageList.length];
            for (int i = 0; i < languageList.length; i++) {
                languageBt[i] = new Button(mActivity);
                // Each language button is always drawn selected, since it shows a chosen language
                // rather than an option.
                setButton.lang(mActivity, hRe, languageBt[i], languageList[i], 0);
                languageBt[i].setBackgroundResource(R.drawable.box_radius_12);
                languageBt[i].setTextColor(getResources().getColor(R.color.colorWhite));

                languageBt[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Tapping any language button opens the same popup as the language header.
                        changeLanguage();
                    }
                });
            }

        }catch (Exception e){ e.printStackTrace();}
    }

    public void changeLanguage(){
        Intent intent = new Intent(mActivity, languagePopup.class);
        // The current list is passed in so the popup can start from the existing choices.
        intent.putExtra("LANGUAGE_LIST", languageList);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code must match the 1210 checked in onActivityResult, or the returned list
        // is ignored.
        startActivityForResult(intent,1210);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void infosave(){
        try {
            // The location is re-read from the field at save time and trimmed.
            member_value[0] = et.getText().toString().trim();
            member_value[1] = "";
            // Selected theme codes are joined with a leading pipe, which is then cut off. For
            // example, ["A", "", "C", "", ""] becomes "|A|C" and then "A|C"; with no selection the
            // result stays "".
            for (int i = 0; i < value_theme.length; i++) {
                if (!value_theme[i].equals("")) {
                    member_value[1] = member_value[1] + "|" + value_theme[i];
                }
            }
            if (member_value[1].length() > 0) member_value[1] = member_value[1].substring(1);
            member_value[3] = "";
            // Every entry in languageList is joined the same way, so ["ko", "en"] is stored as
            // "ko|en".
            for (int i = 0; i < languageList.length; i++) {
                member_value[3] = member_value[3] + "|" + languageList[i];
            }
            if (member_value[3].length() > 0) member_value[3] = member_value[3].substring(1);
            // No field is required on this page. The values are written into dbUser and then
            // uploaded as they are.
            dbUser[12][1] = member_value[0];
            dbUser[11][1] = member_value[1];
            dbUser[10][1] = member_value[2];
            dbUser[14][1] = member_value[3];
            setSyncMode = "save";
            task = new MyAsyncTask();
            task.execute();
        }catch (Exception e){e.printStackTrace();}
    }

    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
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
            try { customProgressDialog.show();}catch (Exception e ){}
        }
        @Override
        protected void onPostExecute(Void result) {
            try { customProgressDialog.dismiss();}catch (Exception e ){}
            if (setSyncMode.equals("save") && getActivity() != null){
                if (returnValue[0].equals("1")) {
                    ((myInfo)getActivity()).backButton();
                } else {
                    Toast.makeText(mActivity, returnValue[1], Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
