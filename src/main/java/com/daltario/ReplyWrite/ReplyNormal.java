/*
 * Fragment for composing a reply letter. It edits the shared ReplyWrite.save_write table, where
 * column 1 of row 1 holds the title, 2 the body, 3 the theme, 4 the paper id, 5 the font name and
 * 6 the font size. setting runs once from onCreateView: it fills the editors, wires the font
 * buttons, shows the theme decoration, picks a random paper and builds the paper grid. Font, size
 * and paper changes write back into save_write immediately. On next, a body of at least 120 bytes
 * is handed to the hosting ReplyWrite through saveStep and then saveLetter. Pixel sizes scale a
 * 750-unit design width to the display width.
 */
package com.daltario.ReplyWrite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbPaperArray;
import com.daltario.Utility.Utility;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.Random;

public class ReplyNormal extends Fragment implements View.OnClickListener {
        private final String TAG = "ReplyNormal";
        Activity mActivity;

        //Utility
        sPreference spreference;

        //Display
        int dWidth;
        Typeface face;

        //View
        View mViewGroup;
        InputMethodManager imm;

        //Button
        Button[] menuBt;
        /**
         * Holds the same array object as ReplyWrite.save_write, so every write here is visible to
         * the activity; setting reads the reference again.
         */
        String[][] save_write = ReplyWrite.save_write;
        /**
         * Every id here must exist in letter_write_02, since each gets this fragment as click
         * listener and onClick switches on these ids.
         */
        int[] btId = new int[]{R.id.b_next, R.id.b_font, R.id.b_paper, R.id.b_size_plus, R.id.b_size_minus, R.id.font_close, R.id.font_close2, R.id.paper_close};

        //Layout
        RelativeLayout fbox, pbox;

        //Typeface
        int[] bfList = new int[]{R.id.font0, R.id.font1, R.id.font2, R.id.font3, R.id.font4};
        /**
         * A font button's position in bfList is the index passed to sel_font, which indexes
         * fontArray and fontList.
         */
        int[] fontList = Define.fontList;
        String[] fontArray = Define.fontname;

        //Paper
        String[][] paperArray;
        Button[] paperBt;
        ImageView[] paperIv;
        ImageView letterPaper, letterObj;
        int[] paperImg;

        //비즈니스 로직
        String theme;
        /**
         * Starts at font index 4 and size 26 design units. At a display width of 1080, set_text
         * turns 26 into 1080*26/750 = 37 px.
         */
        int thisFont = 4;
        int fontsize = 26;

        //EditText
        EditText etTitle, etLetter;

        //Layout Param
        ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //theme_obj
        int[] theme_obj = new int[]{
                0,
                R.drawable.letter_obj_01_02,
                R.drawable.letter_obj_02_02,
                R.drawable.letter_obj_03_02,
                R.drawable.letter_obj_04_02,
                R.drawable.letter_obj_05_02
        };

        public static ReplyNormal newInstance() {
                return new ReplyNormal();
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                mViewGroup = inflater.inflate(R.layout.letter_write_02, container, false);
                mActivity = getActivity();
                spreference = new sPreference(mActivity);

                dWidth = Utility.dispWidth(mActivity);

                face = ResourcesCompat.getFont(mActivity, R.font.myeongjo);

                etTitle = mViewGroup.findViewById(androidx.room.R.id.title);
                etLetter = mViewGroup.findViewById(R.id.letter);

                /**
                 * Button
                 */
                menuBt = new Button[btId.length];
                for (int i = 0; i < btId.length; i++) {
                        menuBt[i] = mViewGroup.findViewById(btId[i]);
                        menuBt[i].setOnClickListener(this);
                }

                setting();

                return mViewGroup;
        }

        @Override
        public void onClick(View view) {
                switch (view.getId()) {
                        case R.id.b_next:
                                go_save();
                                break;

                        case R.id.b_font:
                                // The font box is closed by font_close or font_close2; the paper
                                // box by paper_close or by choosing a paper.
                                fbox.setVisibility(View.VISIBLE);
                                break;

                        case R.id.b_paper:
                                pbox.setVisibility(View.VISIBLE);
                                break;

                        case R.id.b_size_plus:
                                // Each tap changes the size by 2 units, and sel_size clamps the
                                // result.
                                sel_size(2);
                                break;

                        case R.id.b_size_minus:
                                sel_size(-2);
                                break;

                        case R.id.font0:
                                sel_font(0);
                                break;

                        case R.id.font1:
                                sel_font(1);
                                break;

                        case R.id.font2:
                                sel_font(2);
                                break;

                        case R.id.font3:
                                sel_font(3);
                                break;

                        case R.id.font4:
                                sel_font(4);
                                break;

                        case R.id.paper_close:
                                pbox.setVisibility(View.INVISIBLE);
                                break;

                        case R.id.font_close:
                        case R.id.font_close2:
                                fbox.setVisibility(View.INVISIBLE);
                                break;
                }
        }

        public void setting() {
                imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                save_write = ReplyWrite.save_write;
                // Restores the title and body saved earlier, so returning to this step keeps the
                // text.
                etTitle.setText(save_write[1][1]);
                etLetter.setText(save_write[2][1]);
                set_edit(etTitle);
                set_edit(etLetter);

                fbox = mViewGroup.findViewById(R.id.box_font);
                pbox = mViewGroup.findViewById(R.id.box_paper);

                letterPaper = mViewGroup.findViewById(R.id.letter_board_img);
                letterObj = mViewGroup.findViewById(R.id.letter_board_obj);

                Button[] bfBt = new Button[bfList.length];
                for (int i = 0; i < bfBt.length; i++) {
                        bfBt[i] = (Button) mViewGroup.findViewById(bfList[i]);
                        bfBt[i].setOnClickListener(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(paramsMatch);
                        // The five font buttons share the display width equally, for example
                        // 1080/5 = 216 px each.
                        params.width = dWidth / bfList.length;
                        bfBt[i].setLayoutParams(params);
                }

                /******************
                 * theme
                 ******************/
                try {
                        theme = save_write[3][1];
                        // Themes "01" to "05" pick theme_obj[1] to [5]; index 0 is never used. Any
                        // other value leaves the decoration image as laid out, and a null theme is
                        // caught below.
                        if (theme.equals("01")) letterObj.setImageResource(theme_obj[1]);
                        if (theme.equals("02")) letterObj.setImageResource(theme_obj[2]);
                        if (theme.equals("03")) letterObj.setImageResource(theme_obj[3]);
                        if (theme.equals("04")) letterObj.setImageResource(theme_obj[4]);
                        if (theme.equals("05")) letterObj.setImageResource(theme_obj[5]);
                } catch (Exception e) {
                        e.printStackTrace();
                }

                /******************
                 * set_paper
                 ******************/
                paperArray = dbPaperArray.get(mActivity);

                //랜덤으로 보여주기
                Random random = new Random();
                // Picks a paper index from 0 to length-1 and records that row's column 1 as the
                // paper id. The paper table must not be empty, or nextInt(0) throws
                // IllegalArgumentException.
                int i = random.nextInt(paperArray.length);
                save_write[4][1] = paperArray[i][1];
                String[] pData = {paperArray[i][5], paperArray[i][4]};
                loadImageUrl.set(mActivity, letterPaper, "PAPER", pData);

                // set_text applies the starting font and size and records the size in save_write
                // before the paper grid is built.
                set_text();
                set_paper();
        }

        /**
         * Fonts 0 and 1 are drawn 6 units larger than fonts 2 to 4. Crossing between the groups
         * adds or removes 6: from font 4 at 26, choosing font 1 gives 32, and then font 3 gives 26
         * again. Unlike sel_size, this does not clamp, so 44 becomes 50 when switching to font 0.
         */
        public void sel_font(int cnt) {

                if ((thisFont >= 2) && (cnt <= 1)) {
                        fontsize += 6;
                }

                if ((thisFont <= 1) && (cnt >= 2)) {
                        fontsize -= 6;
                }

                save_write[5][1] = fontArray[cnt];
                thisFont = cnt;

                set_text();
        }

        /**
         * Keeps the size between 20 and 44: 42+2 gives 44, and 44+2 is clamped back to 44.
         */
        public void sel_size(int cnt) {
                fontsize += cnt;
                if (fontsize > 44) fontsize = 44;
                if (fontsize < 20) fontsize = 20;
                set_text();
        }

        /**
         * Adds one cell per paper row to the flex grid. Each cell is a 200x371 container with
         * 20-unit right and bottom margins, holding a 200x300 image with a transparent button of
         * the same size drawn over it. At 1080 px these are 288x534, 288x432 and 28 px.
         */
        public void set_paper() {

                FlexboxLayout grid = mViewGroup.findViewById(R.id.paper);
                paperBt = new Button[paperArray.length];
                paperIv = new ImageView[paperArray.length];

                for (int i = 0; i < paperArray.length; i++) {
                        //view 생성
                        RelativeLayout ll = new RelativeLayout(mActivity);
                        FlexboxLayout.LayoutParams params1 = new FlexboxLayout.LayoutParams(paramsWrap);
                        params1.rightMargin = dWidth * 20 / 750;
                        params1.bottomMargin = dWidth * 20 / 750;
                        params1.width = dWidth * 200 / 750;
                        params1.height = dWidth * 371 / 750;
                        ll.setLayoutParams(params1);

                        paperIv[i] = new ImageView(mActivity);
                        paperIv[i].setBackgroundResource(R.drawable.letter_read_01);
                        FlexboxLayout.LayoutParams params2 = new FlexboxLayout.LayoutParams(paramsWrap);
                        params2.width = dWidth * 200 / 750;
                        params2.height = dWidth * 300 / 750;
                        paperIv[i].setLayoutParams(params2);

                        String[] pData = {paperArray[i][5], paperArray[i][4]};
                        ll.addView(paperIv[i]);
                        loadImageUrl.set(mActivity, paperIv[i], "PAPER", pData);

                        //버튼 이벤트
                        paperBt[i] = new Button(mActivity);
                        paperBt[i].setTransformationMethod(null);
                        paperBt[i].setBackgroundResource(R.color.transparency);
                        FlexboxLayout.LayoutParams params3 = new FlexboxLayout.LayoutParams(paramsWrap);
                        params3.width = dWidth * 200 / 750;
                        params3.height = dWidth * 300 / 750;
                        paperBt[i].setLayoutParams(params3);

                        ll.addView(paperBt[i]);

                        grid.addView(ll);

                        // The loop index is copied into a final local so each click listener keeps
                        // its own paper row.
                        final int fid = i;
                        paperBt[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                        // Hides the keyboard, shows the chosen paper in the
                                        // preview, closes the box and records that row's column 1
                                        // as the paper id.
                                        imm.hideSoftInputFromWindow(etLetter.getWindowToken(), 0);
                                        String[] data = {paperArray[fid][5], paperArray[fid][4]};
                                        loadImageUrl.set(mActivity, letterPaper, "PAPER", data);
                                        pbox.setVisibility(View.INVISIBLE);
                                        save_write[4][1] = paperArray[fid][1];
                                }
                        });
                }
        }

        public void set_edit(EditText et) {

                //설정이 있으면 긴급 클릭 막음. Paste 설정
                String pasteYN = spreference.getValue("EDITPASTE", "N");
                // With EDITPASTE set to "Y", long presses are consumed, so the selection and paste
                // menu does not open. The default "N" keeps normal editing.
                if (pasteYN.equals("Y")) {
                        et.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                        return true;
                                }
                        });
                }
        }

        //본문 적용시키기
        public void set_text() {
                try {
                        // Starts from the font at thisFont, but a name in save_write[5][1] that
                        // matches fontArray overrides it. Any failure is printed and leaves the
                        // editors unchanged.
                        int font = fontList[thisFont];
                        for (int i = 0; i < fontArray.length; i++) {
                                if (fontArray[i].equals(save_write[5][1])) {
                                        font = fontList[i];
                                }
                        }
                        Typeface typeFace = ResourcesCompat.getFont(mActivity, font);
                        etTitle.setTypeface(typeFace);
                        etLetter.setTypeface(typeFace);
                        // The size is in raw pixels scaled from design units, and line spacing
                        // adds 16 scaled units. The unscaled size is saved in row 6.
                        etLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * fontsize / 750);
                        save_write[6][1] = Integer.toString(fontsize);
                        etLetter.setLineSpacing(dWidth * 16 / 750, 1);
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        public void go_save() {

                // The text is stored before the length check, so a rejected attempt still keeps
                // the edits in save_write.
                save_write[1][1] = etTitle.getText().toString();
                save_write[2][1] = etLetter.getText().toString();

                //문자 길이 체크
                int letterSize = save_write[2][1].getBytes().length;

                String replyTitle = getResources().getString(R.string.alert_letter_hint_size);
                replyTitle = replyTitle.replace("___", Integer.toString(letterSize));
                // The length is a byte count in the platform default charset, not a character
                // count. In UTF-8 a Hangul syllable takes 3 bytes, so 40 of them reach 120.
                // Shorter bodies show the hint with "___" replaced by the count. Longer ones go to
                // the host, which must be a ReplyWrite for the cast: saveStep runs first, then
                // saveLetter.
                if (letterSize < 120) {
                        Toast.makeText(mActivity, replyTitle, Toast.LENGTH_SHORT).show();
                } else {
                        Logout.w(TAG, "letter_write_next");
                        ((ReplyWrite) getActivity()).saveStep(save_write);
                        ((ReplyWrite) getActivity()).saveLetter();
                }
        }
}
