/*
 * Runs the first letter-writing step, where the sender picks a theme and can narrow the recipients
 * by first name, last name, gender, area, age and group. onCreateView inflates the layout and
 * loads option rows through dbItemArray. It then restores the last saved recipient string from
 * preferences into the eight-slot recieverArray and calls setting, which wires the checkboxes,
 * builds the theme tiles and the chip rows, and refills the text fields. Taps go through
 * check_item, check_item2 and remove_item, which edit the shared reciever_check flags and
 * reciever_value codes and repaint through view_check. go_next reads the fields, blanks unchecked
 * slots, validates, and hands the array to LetterWrite before moving to writeNormal02.
 */
package com.daltario.LetterWrite;

import android.app.Activity;
import android.content.Context;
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
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.Utility.Utility;
import com.daltario.Utility.setButton;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.smart.util.Logout;
import com.smart.util.sPreference;

/**
 * Slots 0 to 7 of reciever_check, reciever_value, checkId and textId share one index order, so a
 * single index ties together a checkbox, its label, its flag and its stored code.
 */
public class writeNormal01 extends Fragment implements View.OnClickListener {
    private final String TAG = "writeNormal01";
    Activity mActivity;
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    View mViewGroup; //최상위 레이아웃
    sPreference spreference;
    Typeface face;
    int dWidth;
    InputMethodManager imm;

    //버튼이나 에디트박스 ID, 선택 여부
    Button[] checkBtn;
    /**
     * Zero entries mark slots that have no button of this kind; setting_old skips every id that is
     * not positive.
     */
    int[] btId = {R.id.b_next, R.id.b_theme, 0, 0, R.id.b_gender, 0, R.id.b_group};
    int[] etId = {0, 0, R.id.b_first_name, R.id.b_last_name, 0, R.id.b_area};
    /**
     * Slot 0 (anyone) starts checked with value ALL, and slot 1 (theme) starts checked. The
     * clearing loops in check_item start at index 2, so they leave slot 1 as it is.
     */
    Boolean[] reciever_check = new Boolean[]{true, true, false, false, false, false, false, false};
    String[] reciever_value = new String[]{"ALL", "", "", "", "", "", "", ""};
    /**
     * recieverArray is the same array object as reciever_value, not a copy. Values restored from
     * preferences therefore already sit in reciever_value, and a write through either name changes
     * both.
     */
    String[] recieverArray = reciever_value; //ALL|theme|first_name|last_name|gender|area|age|group
    /**
     * Filled only by setting_old from LetterWrite.save_reciever; setting_item reads it by slot.
     */
    String[] setting_value;

    int[] checkId = {R.id.c_anyone, R.id.c_theme, R.id.c_first_name, R.id.c_last_name, R.id.c_gender, R.id.c_area, R.id.c_age, R.id.c_group};
    int[] textId = {R.id.t_anyone, R.id.t_theme, R.id.t_first_name, R.id.t_last_name, R.id.t_gender, R.id.t_area, R.id.t_age, R.id.t_group};
    /**
     * The three free-text fields; they map to slots 2, 3 and 5.
     */
    int[] editId = {R.id.b_first_name, R.id.b_last_name, R.id.b_area};

    //THEME
    Button[] themeBt;
    ImageView[] themeIv;
    /**
     * Rows are read as {code, label}: index 0 is matched against saved values and stored, and
     * index 1 is the text that is shown.
     */
    String[][] themeArray; //테마 정보
    /**
     * Five tile images; set_theme indexes them in step with the rows of themeArray.
     */
    int[] themeImg = {R.drawable.theme_01_02, R.drawable.theme_02_02, R.drawable.theme_03_02, R.drawable.theme_04_02, R.drawable.theme_05_02};

    //GENDER
    Button[] genderBtn;
    String[][] genderArray; //성별 정보

    //AGE
    Button[] ageBtn;
    String[][] ageArray; //나이 정보

    //GROUP
    Button[] groupBtn;
    String[][] groupArray; //그룹 정보

    /**
     * et is used only for its window token when the keyboard is hidden; et5 is looked up from the
     * same b_area view.
     */
    EditText et, et2, et3, et5;
    EditText[] etnBtn;
    Button[] btnBtn;

    public static writeNormal01 newInstance() {
        writeNormal01 writeFragment = new writeNormal01();
        return writeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewGroup = inflater.inflate(R.layout.letter_write_01, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);
        // The option arrays, dWidth and face must all be loaded before setting() runs, because it
        // builds the tiles and chips from them.
        themeArray = dbItemArray.get(mActivity, "THEME");
        genderArray = dbItemArray.get(mActivity, "GENDER");
        ageArray = dbItemArray.get(mActivity, "AGE");
        groupArray = dbItemArray.get(mActivity, "GROUP");
        dWidth = Utility.dispWidth(mActivity);
        face = ResourcesCompat.getFont(mActivity, R.font.myeongjo);

        // The listeners set on checkboxes, labels and edit texts all route into onClick below;
        // setting() registers the checkbox listeners again with the same listener.
        for (int i = 0; i < checkId.length; i++) {
            Button button1 = mViewGroup.findViewById(checkId[i]);
            button1.setOnClickListener(this);
        }

        for (int i = 0; i < textId.length; i++) {
            TextView btn_next = mViewGroup.findViewById(textId[i]);
            btn_next.setOnClickListener(this);
        }



        for (int i = 0; i < editId.length; i++) {
            EditText button1 = mViewGroup.findViewById(editId[i]);
            button1.setOnClickListener(this);
        }

        View btn_next = mViewGroup.findViewById(R.id.b_next);
        btn_next.setOnClickListener(this);

        // LetterWrite 이전 데이터 있으면 값을 recieverArray에 넣는다.
        String lsavedata = spreference.getValue("LETTER_RECIEVER", "");
        Logout.w(TAG, "LETTER_RECIEVER 2", lsavedata);
        // The saved string is saveStep1's slots joined with '|', so each field lands in its own
        // slot. Example: "|03|Ann|||||" (anyone unchecked) gives {"", "03", "Ann", ...}, so the
        // leading empty field is slot 0 and the theme lands in slot 1.
        String[] datay1 = lsavedata.split("[|]");
        // If the saved string splits into fewer than eight fields, the missing indexes throw, and
        // the empty catch leaves those slots at their defaults. String.split drops trailing empty
        // fields, so a string that ends in empty slots restores only its leading ones.
        for (int i = 0; i < recieverArray.length; i++) {
            try {
                if (datay1[i] != null)
                    recieverArray[i] = datay1[i];
            } catch (Exception e) {
            }
        }

        // setting must run after recieverArray is filled, because it reads slots 1 to 7 to
        // preselect the theme, the chips and the field text.
        setting();
        return mViewGroup;
    }

    @Override
    public void onClick(View view) {
        // Ids with no case here, such as the theme checkbox and label or b_first_name, do nothing.
        // Tapping b_last_name or b_area only forces its slot on through check_item2, while a
        // checkbox or its label toggles through check_item.
        switch (view.getId()) {
            case R.id.c_anyone:
            case R.id.t_anyone:
                check_item(0);
                break;
            case R.id.c_first_name:
            case R.id.t_first_name:
                check_item(2);
                break;
            case R.id.b_last_name:
                check_item2(3);
                break;
            case R.id.c_last_name:
            case R.id.t_last_name:
                check_item(3);
                break;
            case R.id.c_gender:
            case R.id.t_gender:
                check_item(4);
                break;
            case R.id.c_area:
            case R.id.t_area:
                check_item(5);
                break;
            case R.id.b_area:
                check_item2(5);
                break;
            case R.id.c_age:
            case R.id.t_age:
                check_item(6);
                break;
            case R.id.c_group:
            case R.id.t_group:
                check_item(7);
                break;
            case R.id.b_next:
                go_next();
                break;
        }
    }

    public void setting() {
        // imm and et are set before the tile and chip builders run, because their click handlers
        // hide the keyboard through et's window token.
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        et = mViewGroup.findViewById(R.id.b_area);
        // checkBtn must exist before set_gender, set_age and set_group run. Restoring a saved chip
        // calls check_item2, which repaints through view_check.
        checkBtn = new Button[checkId.length];
        for (int i = 0; i < checkId.length; i++) {
            checkBtn[i] = mViewGroup.findViewById(checkId[i]);
            checkBtn[i].setOnClickListener(this);

            if (reciever_check[i])
                checkBtn[i].setBackgroundResource(R.drawable.checkbox_02_check);
            else
                checkBtn[i].setBackgroundResource(R.drawable.checkbox_02_uncheck);
        }

        set_theme();
        set_gender();
        set_age();
        set_group();

        et2 = mViewGroup.findViewById(R.id.b_first_name);
        et3 = mViewGroup.findViewById(R.id.b_last_name);
        et5 = mViewGroup.findViewById(R.id.b_area);

        // A non-empty restored name or area is written back into its field, and its checkbox is
        // forced on, which also clears anyone.
        if (!recieverArray[2].equals("")) {
            et2.setText(recieverArray[2]);
            check_item2(2);
        }

        if (!recieverArray[3].equals("")) {
            et3.setText(recieverArray[3]);
            check_item2(3);
        }

        if (!recieverArray[5].equals("")) {
            et5.setText(recieverArray[5]);
            check_item2(5);
        }

        // The listener fires both on gaining and on losing focus. A field with text marks its slot
        // checked, but emptying a field does not uncheck the slot here.
        et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et2.getText().length() > 0)
                    check_item2(2);
            }
        });
        et3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et3.getText().length() > 0)
                    check_item2(3);
            }
        });
        et5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et5.getText().length() > 0)
                    check_item2(5);
            }
        });
    }

    /*
    선택자들 체크 및 에디트 항목 사용그부 처리
     */
    public void check_item(int id) {
        // Toggles one slot and keeps anyone exclusive with the filters. Example: with anyone and
        // theme checked, check_item(4) turns slot 4 on and slot 0 off. Slot 4 is then found among
        // 2..7, so anyone stays off, and remove_item(6) and remove_item(7) clear the age and group
        // codes.
        Boolean check = false;
        if (id == 0) { // ANYONE
            if (reciever_check[0] == false) {
                reciever_check[0] = true;
                // Turning anyone on unchecks slots 2 to 7. Their stored codes and chip highlights
                // are not reset here, because this method calls remove_item only in the else
                // branch.
                for (int i = 2; i < checkBtn.length; i++) {
                    reciever_check[i] = false;
                }
            } else {
                // Turning anyone off checks nothing else.
                reciever_check[0] = false;
            }
        } else { //ANYONE 아닐때
            if (reciever_check[id] == false) {
                reciever_check[id] = true;
                reciever_check[0] = false;
            } else {
                reciever_check[id] = false;
            }
            // 다른 항목 체크 확인루틴
            for (int i = 2; i < checkBtn.length; i++) {
                if (reciever_check[i] == true) check = true;
            }
            // 다른 항목 이너딘 경우 Anyone 체크
            if (check == false) {
                reciever_check[0] = true;
                reciever_value[0] = "ALL";
            }

            // Unchecked chip groups get their selection highlight and their stored code in
            // reciever_value cleared.
            if (reciever_check[4] == false) remove_item(4);
            if (reciever_check[6] == false) remove_item(6);
            if (reciever_check[7] == false) remove_item(7);
        }
        view_check();
    }

    /**
     * Forces a slot on instead of toggling it, so repeated chip taps or refocusing a filled field
     * keep the slot checked; it also drops anyone.
     */
    public void check_item2(int id) {
        reciever_check[id] = true;
        reciever_check[0] = false;
        view_check();
    }

    /**
     * Only slots 4, 6 and 7 have chip rows to reset; for any other id, only the stored code is
     * blanked.
     */
    public void remove_item(int id) {
        reciever_value[id] = "";
        if (id == 4) {
            for (int i = 0; i < genderBtn.length; i++) {
                genderBtn[i].setBackgroundResource(R.drawable.box_radius_11);
                genderBtn[i].setTextColor(getResources().getColor(R.color.colortext2));
            }
        }
        if (id == 6) {
            for (int i = 0; i < ageBtn.length; i++) {
                ageBtn[i].setBackgroundResource(R.drawable.box_radius_11);
                ageBtn[i].setTextColor(getResources().getColor(R.color.colortext2));
            }
        }
        if (id == 7) {
            for (int i = 0; i < groupBtn.length; i++) {
                groupBtn[i].setBackgroundResource(R.drawable.box_radius_11);
                groupBtn[i].setTextColor(getResources().getColor(R.color.colortext2));
            }
        }
    }

    /**
     * check_item, check_item2 and setting_old all end with this call after changing flags, so the
     * checkbox images match reciever_check.
     */
    public void view_check() {
        for (int i = 0; i < checkBtn.length; i++) {
            if (reciever_check[i])
                checkBtn[i].setBackgroundResource(R.drawable.checkbox_02_check);
            else
                checkBtn[i].setBackgroundResource(R.drawable.checkbox_02_uncheck);
        }
    }


    /**
     * Builds the id-mapped buttons and edit texts, then copies state from
     * LetterWrite.save_reciever. A non-empty slot is checked, and for slots 1, 6 and 7 its label
     * is resolved through setting_item. The first exception stops the rest of the method and is
     * only printed.
     */
    public void setting_old() {
        try {
            btnBtn = new Button[btId.length];
            for (int i = 0; i < btnBtn.length; i++) {
                if (btId[i] > 0) {
                    btnBtn[i] = mViewGroup.findViewById(btId[i]);
                    btnBtn[i].setOnClickListener(this);
                }
            }

            etnBtn = new EditText[etId.length];
            for (int i = 0; i < etnBtn.length; i++) {
                if (etId[i] > 0) {
                    etnBtn[i] = mViewGroup.findViewById(etId[i]);
                    etnBtn[i].setOnClickListener(this);
                }
            }

            // 기존 수신자 설정 가져오기
            setting_value = LetterWrite.save_reciever; //편지 쓰기 임시 저장된 수신자 설정

            for (int i = 0; i < setting_value.length; i++) {
                if (setting_value[i].equals("")) {
                    reciever_check[i] = false;//체크여부
                } else {
                    reciever_check[i] = true;//체크여부
                    Logout.w(TAG, "SET", "" + i);
                    if (i == 1)
                        setting_item("THEME", 1);
                    if (i == 6)
                        setting_item("AGE", 6);
                    if (i == 7)
                        setting_item("GROUP", 7);
                }
            }
            view_check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the rows for theme_type. For a row whose code equals setting_value[i], it puts that
     * row's label on the button at btId[i] and stores the code in slot i. With no match, both stay
     * as they were.
     */
    public void setting_item(String theme_type, int i) {
        Button button = (Button) mViewGroup.findViewById(btId[i]);

        String[][] theme_array = dbItemArray.get(mActivity, theme_type);
        for (int i2 = 0; i2 < theme_array.length; i2++) {
            if (theme_array[i2][0].equals(setting_value[i])) {
                button.setText(theme_array[i2][1]);
                reciever_value[i] = theme_array[i2][0];
            }
        }
    }

    public void set_theme() {
        FlexboxLayout themeLayout = mViewGroup.findViewById(R.id.b_theme);
        try {
            // Both arrays are sized to the row count, so a tile index k addresses the matching
            // row, image view and button.
            themeBt = new Button[themeArray.length];
            themeIv = new ImageView[themeArray.length];

            if (!recieverArray[1].equals("")) {
                for (int i = 0; i < themeArray.length; i++) {
                    if (themeArray[i][0] == recieverArray[1])
                        themeIv[i].setBackgroundResource(R.drawable.box_border_05);
                }
                // The saved theme code is kept in slot 1, so the tile loop below draws that tile
                // as selected.
                reciever_value[1] = recieverArray[1];
            }

            for (int i = 0; i < themeArray.length; i++) {
                RelativeLayout frame = new RelativeLayout(mActivity);
                FlexboxLayout.LayoutParams frameParam = new FlexboxLayout.LayoutParams(paramsWrap);
                // Sizes scale with the screen width against a 750-unit design width and are
                // truncated by integer division. Example: dWidth 1080 gives margins of 1080*20/750
                // = 28, a width of 1080*216/750 = 311 and a height of 1080*160/750 = 230 pixels.
                frameParam.rightMargin = dWidth * 20 / 750;
                frameParam.bottomMargin = dWidth * 20 / 750;
                frameParam.width = dWidth * 216 / 750;
                frameParam.height = dWidth * 160 / 750;
                frame.setLayoutParams(frameParam);

                //IMAGEVIEW
                themeIv[i] = new ImageView(mActivity);
                // The tile whose code equals slot 1 gets the selected border box_border_05; all
                // others get box_border_09.
                if (reciever_value[1].equals(themeArray[i][0]))
                    themeIv[i].setBackgroundResource(R.drawable.box_border_05);
                else
                    themeIv[i].setBackgroundResource(R.drawable.box_border_09);

                // themeImg holds five entries. A row index beyond them throws, and the catch at
                // the end stops adding further tiles.
                themeIv[i].setImageResource(themeImg[i]);

                frame.addView(themeIv[i]);

                //TEXTVIEW
                TextView textView = new TextView(mActivity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setLineSpacing(1f, 0.8f);
                textView.setTypeface(face);
                textView.setText(themeArray[i][1]);
                textView.setGravity(Gravity.CENTER);

                FlexboxLayout.LayoutParams textViewParam = new FlexboxLayout.LayoutParams(paramsWrap);
                // With a width of 1080, the label gets a top margin of 1080*90/750 = 129 and a
                // height of 1080*70/750 = 100 pixels.
                textViewParam.topMargin = dWidth * 90 / 750;
                textViewParam.bottomMargin = 0;
                textViewParam.width = dWidth * 216 / 750;
                textViewParam.height = dWidth * 70 / 750;
                textView.setLayoutParams(textViewParam);
                frame.addView(textView);

                //BUTTON
                themeBt[i] = new Button(mActivity);
                themeBt[i].setBackgroundResource(R.color.transparency);
                FlexboxLayout.LayoutParams frameParam2 = new FlexboxLayout.LayoutParams(paramsWrap);
                frameParam2.width = dWidth * 216 / 750;
                frameParam2.height = dWidth * 160 / 750;
                themeBt[i].setLayoutParams(frameParam2);
                frame.addView(themeBt[i]);

                themeLayout.addView(frame);
                final int k = i;
                themeBt[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing a theme only moves the highlight and records the code in slot
                        // 1; reciever_check is not touched.
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        for (int i = 0; i < themeArray.length; i++) {
                            themeIv[i].setBackgroundResource(R.drawable.box_border_09);
                        }
                        themeIv[k].setBackgroundResource(R.drawable.box_border_05);
                        reciever_value[1] = themeArray[k][0];
                    }
                });
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void set_gender() {
        FlexboxLayout genderLayout = mViewGroup.findViewById(R.id.b_gender);
        try {
            genderBtn = new Button[genderArray.length];
            for (int i = 0; i < genderArray.length; i++) {
                genderBtn[i] = new Button(mActivity);
                // Each row goes to setButton.set together with the layout that holds the chip row.
                setButton.set(mActivity, genderLayout, genderBtn[i], genderArray[i], 0);
                final int k = i;
                genderBtn[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap resets all chips to the unselected style, highlights chip k,
                        // stores its code in slot 4 and forces the gender checkbox on.
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        for (int i = 0; i < genderArray.length; i++) {
                            genderBtn[i].setBackgroundResource(R.drawable.box_radius_11);
                            genderBtn[i].setTextColor(getResources().getColor(R.color.colortext2));
                        }
                        genderBtn[k].setBackgroundResource(R.drawable.box_radius_12);
                        genderBtn[k].setTextColor(getResources().getColor(R.color.colorWhite));
                        reciever_value[4] = genderArray[k][0];
                        check_item2(4);
                    }
                });
            }
            // A saved gender code that matches a row selects that chip and checks slot 4. With no
            // match, no chip is selected and the checkbox keeps its current state.
            if (!recieverArray[4].equals("")) {
                Logout.w(TAG, " group:" + recieverArray[4]);
                for (int i = 0; i < genderArray.length; i++) {
                    Logout.w(TAG, " group:" + recieverArray[4]);
                    if (genderArray[i][0].equals(recieverArray[4])) {
                        genderBtn[i].setBackgroundResource(R.drawable.box_radius_12);
                        genderBtn[i].setTextColor(getResources().getColor(R.color.colorWhite));
                        reciever_value[4] = recieverArray[4];
                        check_item2(4);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void set_age() {
        FlexboxLayout ageLayout = mViewGroup.findViewById(R.id.b_age);
        try {
            ageBtn = new Button[ageArray.length];
            for (int i = 0; i < ageArray.length; i++) {
                ageBtn[i] = new Button(mActivity);
                setButton.set(mActivity, ageLayout, ageBtn[i], ageArray[i], 0);
                final int k = i;
                ageBtn[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern as gender: one highlighted chip, its code in slot 6, and
                        // the age checkbox forced on.
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        for (int i = 0; i < ageArray.length; i++) {
                            ageBtn[i].setBackgroundResource(R.drawable.box_radius_11);
                            ageBtn[i].setTextColor(getResources().getColor(R.color.colortext2));
                        }
                        ageBtn[k].setBackgroundResource(R.drawable.box_radius_12);
                        ageBtn[k].setTextColor(getResources().getColor(R.color.colorWhite));
                        reciever_value[6] = ageArray[k][0];
                        check_item2(6);
                    }
                });
            }
            // Restores the saved age code in the same way, selecting and checking only when a row
            // code matches.
            if (!recieverArray[6].equals("")) {
                Logout.w(TAG, " group:" + recieverArray[6]);
                for (int i = 0; i < ageArray.length; i++) {
                    Logout.w(TAG, " group:" + recieverArray[6]);
                    if (ageArray[i][0].equals(recieverArray[6])) {
                        ageBtn[i].setBackgroundResource(R.drawable.box_radius_12);
                        ageBtn[i].setTextColor(getResources().getColor(R.color.colorWhite));
                        reciever_value[6] = recieverArray[6];
                        check_item2(6);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void set_group() {
        FlexboxLayout ageLayout = mViewGroup.findViewById(R.id.b_group);
        try {
            groupBtn = new Button[groupArray.length];
            for (int i = 0; i < groupArray.length; i++) {
                groupBtn[i] = new Button(mActivity);
                setButton.set(mActivity, ageLayout, groupBtn[i], groupArray[i], 0);
                final int k = i;
                groupBtn[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern for groups: one highlighted chip, its code in slot 7, and
                        // the group checkbox forced on.
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        for (int i = 0; i < groupArray.length; i++) {
                            groupBtn[i].setBackgroundResource(R.drawable.box_radius_11);
                            groupBtn[i].setTextColor(getResources().getColor(R.color.colortext2));
                        }
                        groupBtn[k].setBackgroundResource(R.drawable.box_radius_12);
                        groupBtn[k].setTextColor(getResources().getColor(R.color.colorWhite));
                        reciever_value[7] = groupArray[k][0];
                        check_item2(7);

                    }
                });
            }
            // Restores the saved group code when it matches a row; otherwise nothing is selected.
            if (!recieverArray[7].equals("")) {
                Logout.w(TAG, " group:" + recieverArray[7]);
                for (int i = 0; i < groupArray.length; i++) {
                    Logout.w(TAG, " group:" + recieverArray[7]);
                    if (groupArray[i][0].equals(recieverArray[7])) {
                        groupBtn[i].setBackgroundResource(R.drawable.box_radius_12);
                        groupBtn[i].setTextColor(getResources().getColor(R.color.colorWhite));
                        reciever_value[7] = recieverArray[7];
                        check_item2(7);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void go_next() {
        // The field texts are read at this moment, so text typed without any focus change still
        // reaches slots 2, 3 and 5.
        reciever_value[2] = et2.getText().toString();
        reciever_value[3] = et3.getText().toString();
        reciever_value[5] = et5.getText().toString();

        // Unchecked slots are blanked so that codes left from earlier taps are not passed on; slot
        // 0 is then set from its own flag.
        for (int i = 1; i < reciever_check.length; i++) {
            if (reciever_check[i] == false) reciever_value[i] = "";
        }
        if (reciever_check[0] == true) reciever_value[0] = "ALL";
        else reciever_value[0] = "";

        // data adds a '|' before each slot value and is used only for the log line below.
        String data = "";
        for (int i = 0; i < reciever_value.length; i++) {
            data += "|" + reciever_value[i];
        }
        Logout.w(TAG, "reciever_value", data);


        try {
            // The checks run in order and stop at the first failure: no theme code first, then a
            // checked first name, last name or area whose text is empty. Example: last name
            // checked but blank shows alert_fill_incomplete and stays on this page.
            if (reciever_value[1].equals(""))
                Toast.makeText(mActivity, R.string.alert_letter_theme, Toast.LENGTH_SHORT).show();
            else if (reciever_check[2] == true && reciever_value[2].equals(""))
                Toast.makeText(mActivity, R.string.alert_fill_incomplete, Toast.LENGTH_SHORT).show();
            else if (reciever_check[3] == true && reciever_value[3].equals(""))
                Toast.makeText(mActivity, R.string.alert_fill_incomplete, Toast.LENGTH_SHORT).show();
            else if (reciever_check[5] == true && reciever_value[5].equals(""))
                Toast.makeText(mActivity, R.string.alert_fill_incomplete, Toast.LENGTH_SHORT).show();
            else {
                // On success the array goes to LetterWrite.saveStep1 before the page switches to
                // writeNormal02 under tag "2". If the host is not a LetterWrite, the cast throws
                // and the catch only prints it.
                Logout.w(TAG, "letter_write_next");
                ((LetterWrite) getActivity()).saveStep1(reciever_value);
                ((LetterWrite) getActivity()).nextPage(writeNormal02.newInstance(), "2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
