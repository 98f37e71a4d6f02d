/*
 * Runs the second letter-writing step, where the user edits the title and body, picks one of five
 * fonts, steps the text size by 2 and chooses a paper image. Drafts are restored from preferences
 * into value_write, and every control writes back into that array. go_next hands the array to the
 * hosting LetterWrite activity. onCreateView looks up the editors and menu buttons and then calls
 * setting(). setting() restores the draft, applies the theme art, picks a paper, and finally calls
 * set_text and set_paper, which style the editors and build the paper picker grid.
 */
package com.daltario.LetterWrite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbPaperArray;
import com.daltario.Utility.Utility;
import com.daltario.Utility.chkFontlang;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.Random;
import java.util.regex.Pattern;

public class writeNormal02 extends Fragment implements View.OnClickListener {

    private final String TAG = "writeNormal02";
    public static writeNormal02 newInstance() {
        return new writeNormal02();
    }
    View mViewGroup;
    Activity mActivity;
    sPreference spreference;
    int dWidth;    // 디바이스 가로 사이즈
    Typeface face;
    InputMethodManager imm;
    EditText etTitle;
    EditText etLetter;
    TextView textLimit;
    RelativeLayout fbox;
    RelativeLayout pbox;
    ImageView letterPaper;
    ImageView letterObj;

    Button[] menuBt;

    /**
     * Working draft in fixed slots: 0 title, 1 body, 2 font name, 3 size as a decimal string, 4
     * paper id. It starts as font "chosun" at size "26", and go_next passes it to saveStep2 in
     * this order.
     */
    String[] value_write = {"","","chosun","26",""};

    /**
     * Every id here gets a button reference and this fragment as click listener; the > 0 check in
     * onCreateView skips any entry left at 0.
     */
    int[] btId = {
            R.id.b_next, R.id.b_font, R.id.b_paper,
            R.id.b_size_plus ,R.id.b_size_minus,
            R.id.font_close ,R.id.font_close2 ,R.id.paper_close,
    };

    int[] bfList = {
            R.id.font0,R.id.font1, R.id.font2, R.id.font3, R.id.font4,
    };

    /**
     * fontList and fontArray are read with the same index, so entry i of each must describe the
     * same font; sel_font stores fontArray[i] and set_text maps a name back to fontList.
     */
    int[] loadpaper = Define.loadPaper;
    int[] fontList = Define.fontList;
    String[] fontArray = Define.fontname;
    /**
     * Index of the selected font. sel_font treats indexes 0-1 and 2-4 as two groups whose sizes
     * differ by 6.
     */
    int thisFont = 4;
    int fontsize = 26;
    /**
     * Shared templates only: each view gets a copied LinearLayout or FlexboxLayout params object
     * built from these, whose width and height are then overwritten.
     */
    ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    Button[] paperBt;
    ImageView[] paperIv;
    String[][] paperArray;

    /**
     * Slot 0 is a filler so that theme codes "01".."05" map directly to indexes 1..5.
     */
    int[] theme_obj = {0
            ,R.drawable.letter_obj_01_02
            ,R.drawable.letter_obj_02_02
            ,R.drawable.letter_obj_03_02
            ,R.drawable.letter_obj_04_02
            ,R.drawable.letter_obj_05_02
        };

    String theme;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        mViewGroup = inflater.inflate(R.layout.letter_write_02, container, false);

        mActivity = this.getActivity();
        spreference = new sPreference(mActivity);
        dWidth = Utility.dispWidth(mActivity);    //  화면 가로 사이즈
        face = ResourcesCompat.getFont(mActivity,R.font.myeongjo);
        // Theme code chosen in an earlier step; setting() matches it against "01".."05" to pick
        // the decoration drawn over the paper.
        theme = LetterWrite.save_reciever[1];

        // EditText
        etTitle = mViewGroup.findViewById(R.id.title);
        etLetter = mViewGroup.findViewById(R.id.letter);

        menuBt = new Button[btId.length];
        // Listeners are attached before setting() assigns fbox and pbox. This works because clicks
        // only arrive after onCreateView returns.
        for (int i=0; i<btId.length; i++){
            if( btId[i] > 0 ){
                menuBt[i] = mViewGroup.findViewById(btId[i]);
                menuBt[i].setOnClickListener(this);
            }
        }

        // Must run after etTitle and etLetter are found, because it fills and styles them.
        setting();

        return mViewGroup;

    }

    @Override
    public void onClick(View view) {
        // The font buttons are wired in setting(), not through btId, but their clicks still reach
        // this switch.
        switch (view.getId()) {
            case R.id.paper_close:
                pbox.setVisibility(View.INVISIBLE);
                break;
            case R.id.font_close:
            case R.id.font_close2:
                fbox.setVisibility(View.INVISIBLE);
                break;
            case R.id.b_font:
                fbox.setVisibility(View.VISIBLE);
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
            case R.id.b_paper:
                pbox.setVisibility(View.VISIBLE);
                break;
            case R.id.b_size_plus:
                sel_size( 2 );
                break;
            case R.id.b_size_minus:
                sel_size( -2 );
                break;
            case R.id.b_next:
                go_next();
                break;
        }
    }

    public void setting() {
        try {
            String title = spreference.getValue("LETTER_TITLE", "");
            String letter = spreference.getValue("LETTER_CONTENT", "");
            String font = spreference.getValue("LETTER_FONT", "");
            String fontSize = spreference.getValue("LETTER_SIZE", "");
            String paper = spreference.getValue("LETTER_PAPER", "");

            // A saved preference replaces a default only when it is non-empty, so a cleared
            // preference keeps the built-in title, body, font, size or paper.
            if (!title.equals("")) value_write[0] = title;
            if (!letter.equals("")) value_write[1] = letter;
            if (!font.equals("")) value_write[2] = font;
            if (!fontSize.equals("")) value_write[3] = fontSize;
            if (!paper.equals("")) value_write[4] = paper;

            Logout.w(TAG, "LETTER_TITLE :", value_write[0] );
            Logout.w(TAG, "LETTER_CONTENT :", value_write[1] );
            Logout.w(TAG, "LETTER_FONT :", value_write[2] );
            Logout.w(TAG, "LETTER_SIZE :", value_write[3] );
            Logout.w(TAG, "LETTER_PAPER :", value_write[4] );

            // Kept so that the paper tile listeners built in set_paper can hide the keyboard.
            imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

            set_edit(etTitle);
            set_edit(etLetter);

            etTitle.setText(value_write[0]);
            etLetter.setText(value_write[1]);


            fbox = (RelativeLayout) mViewGroup.findViewById(R.id.box_font);
            pbox = (RelativeLayout) mViewGroup.findViewById(R.id.box_paper);

            letterPaper = (ImageView) mViewGroup.findViewById(R.id.letter_board_img);
            letterObj = (ImageView) mViewGroup.findViewById(R.id.letter_board_obj);

            RelativeLayout r_font = (RelativeLayout) mViewGroup.findViewById(R.id.r_font);
            chkFontlang.set(mActivity, r_font);

            // Splits the screen width evenly across the font buttons. For example, 1080 px / 5
            // gives 216 px each, and integer division drops any remainder.
            Button [] fontbox = new Button[bfList.length];
            for (int i=0; i < bfList.length; i++){
                fontbox[i] = (Button) mViewGroup.findViewById(bfList[i]);
                fontbox[i].setOnClickListener(this);
                LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(paramsMatch);
                paramsL.width = dWidth / bfList.length;
                fontbox[i].setLayoutParams(paramsL);
            }

            try {
                // Any other theme code leaves letterObj unchanged. A null theme throws here, and
                // the inner catch lets paper setup continue.
                if (theme.equals("01")) letterObj.setImageResource(theme_obj[1]);
                if (theme.equals("02")) letterObj.setImageResource(theme_obj[2]);
                if (theme.equals("03")) letterObj.setImageResource(theme_obj[3]);
                if (theme.equals("04")) letterObj.setImageResource(theme_obj[4]);
                if (theme.equals("05")) letterObj.setImageResource(theme_obj[5]);
            } catch (Exception e){
                e.printStackTrace();
            }

            paperArray = dbPaperArray.get(mActivity);

            // A stored paper id selects the last row whose column 1 equals it, or row 0 if none
            // matches. With no stored id, a random row is used. An empty paperArray makes either
            // path throw, and the outer catch then skips set_text and set_paper.
            int chk_paper;
            if (!value_write[4].equals("")) {
                chk_paper = 0;
                for (int i =0; i < paperArray.length; i++) {
                    if (paperArray[i][1].equals(value_write[4])) {
                        chk_paper = i;
                    }
                }
            } else {
                chk_paper = new Random().nextInt(paperArray.length);
            }
            // Columns 5 and 4 of a paper row are what loadImageUrl receives to load that paper's
            // image.
            String[] paperInfo = {paperArray[chk_paper][5],paperArray[chk_paper][4]};
            loadImageUrl.set( mActivity,letterPaper,"PAPER", paperInfo );
            // Normalises the slot to the id actually shown, so an unmatched or random choice is
            // what gets saved.
            value_write[4] = paperArray[chk_paper][1];

            // These run last: set_text needs value_write[2] and [3] restored, and set_paper needs
            // paperArray and imm.
            set_text();
            set_paper();
         } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sel_font(int i) {
        try {
          // Switching between the two font groups shifts fontsize by 6, e.g. 26 becomes 32 when
          // going from font 4 to font 0. set_text then reloads fontsize from value_write[3].
          if(thisFont >= 2 && i <= 1) fontsize = fontsize + 6;
            if(thisFont <= 1 && i >= 2) fontsize = fontsize - 6;
            value_write[2] = fontArray[i];
            thisFont = i;
            set_text();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sel_size(int i) {
        try {
            // Moves in steps of 2 and clamps to 20..44. For example, 42+2 gives 44, and 44+2 gives
            // 46, which is then held at 44. The value is stored as text for set_text and
            // saveStep2.
            fontsize = fontsize + i;
            if (fontsize > 44 ) fontsize = 44;
            if (fontsize < 20 ) fontsize = 20;
            value_write[3] = Integer.toString(fontsize);
            set_text();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void set_paper() {
        FlexboxLayout box_paper = (FlexboxLayout) mViewGroup.findViewById(R.id.paper);
        try {
            // One tile per paperArray row. The button and image arrays share the row index, and
            // the click listener uses that index to look up the row.
            paperBt = new Button[paperArray.length];
            paperIv = new ImageView[paperArray.length];
            for ( int i = 0 ; i < paperArray.length; i++){
                RelativeLayout paper_body = new RelativeLayout(mActivity);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(paramsWrap);
                // Sizes are proportions of a 750-unit-wide layout. At 1080 px the tile is 288x534
                // with 28 px margins, and its image and button are 288x432 each.
                params.rightMargin = dWidth * 20 / 750;
                params.bottomMargin = dWidth * 20 / 750;
                params.width = dWidth * 200 / 750;
                params.height = dWidth * 371 / 750;
                paper_body.setLayoutParams(params);

                paperIv[i] = new ImageView(mActivity);
                FlexboxLayout.LayoutParams ivParams = new FlexboxLayout.LayoutParams(paramsWrap);
                ivParams.width = dWidth * 200 / 750;
                ivParams.height = dWidth * 300 / 750;
                paperIv[i].setLayoutParams(ivParams);
                // Only the first loadpaper.length tiles get a bundled placeholder background
                // before the image loads.
                if( i < loadpaper.length ) {
                    paperIv[i].setBackgroundResource(loadpaper[i]);
                }

                String[] paperInfo = {paperArray[i][5],paperArray[i][4]};

                paper_body.addView(paperIv[i]);
                loadImageUrl.set(mActivity,paperIv[i],"PAPER", paperInfo);

                paperBt[i] = new Button(mActivity);
                paperBt[i].setTransformationMethod(null);
                paperBt[i].setBackgroundResource(R.color.transparency);
                FlexboxLayout.LayoutParams btnParams = new FlexboxLayout.LayoutParams(paramsWrap);
                btnParams.width = dWidth * 200 / 750;
                btnParams.height = dWidth * 300 / 750;
                paperBt[i].setLayoutParams(btnParams);
                paper_body.addView(paperBt[i]);

                box_paper.addView( paper_body );

                // Copies the loop index into a final local so the anonymous listener can capture
                // it.
                final int captured = i;
                paperBt[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Tapping a tile hides the keyboard, shows that paper on the letter board,
                        // closes the panel and records the row's id in slot 4.
                        imm.hideSoftInputFromWindow(etLetter.getWindowToken(), 0);
                        String[] paperInfo = {paperArray[captured][5],paperArray[captured][4]};
                        loadImageUrl.set( mActivity,letterPaper,"PAPER", paperInfo );
                        pbox.setVisibility(View.INVISIBLE);
                        value_write[4] = paperArray[captured][1];
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void set_text(){
        try {
            // Starts from the current font index. If the name in value_write[2] matches an entry
            // of fontArray, that entry's resource is used instead, with the last match winning.
            int Font = fontList[thisFont];
            fontsize = Integer.parseInt(value_write[3]);
            for (int i=0; i<fontArray.length; i++){
                if( fontArray[i].equals(value_write[2]) ){
                    Font = fontList[i];
                }
            }
            Typeface font = ResourcesCompat.getFont(mActivity,Font);
            etTitle.setTypeface(font);
            etLetter.setTypeface(font);
            // Size is in pixels, scaled from the 750-unit layout. For example, 1080 * 26 / 750
            // gives 37 px, and the extra line spacing is 1080 * 16 / 750 = 23 px. The title keeps
            // its layout size.
            etLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * fontsize / 750);
            etLetter.setLineSpacing(dWidth * 16 / 750 ,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void set_edit( EditText editText ){
        // EDITPASTE is written as "Y" just before it is read, so the listener below is always
        // attached. Returning true consumes each long press, so the editor's default long-press
        // handling does not run.
        spreference.put("EDITPASTE", "Y");
        String editPaste = spreference.getValue("EDITPASTE", "N");
        if (editPaste.equals("Y") ) {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    public void go_next() {
        value_write[0] = etTitle.getText().toString();
        value_write[1] = etLetter.getText().toString();
        // Counts bytes of the body rather than characters. Under Android's UTF-8 default, 40
        // Hangul syllables make 120 bytes and pass, while 119 ASCII characters are rejected. The
        // toast text has "___" replaced by the byte count.
        int letterSize = value_write[1].getBytes().length;
        String mText = getResources().getString(R.string.alert_letter_hint_size).replace("___", Integer.toString(letterSize));
        if (letterSize < 120) {
            Toast.makeText(mActivity, mText, Toast.LENGTH_SHORT).show();
        } else {
            // The draft is saved to the activity before it swaps in step 3.
            Logout.w(TAG, "letter_write_next");
            ((LetterWrite) this.getActivity()).saveStep2(value_write);
            ((LetterWrite) this.getActivity()).nextPage(writeNormal03.newInstance(),"3");
        }
    }

    /**
     * Returns the input unchanged when the whole sequence matches the pattern, and an empty string
     * otherwise.
     */
    public InputFilter filterEdit = new InputFilter() { public CharSequence filter( CharSequence cs, int start, int end, Spanned spanned, int dStart, int dEnd ) {
        return Pattern.compile("^[\\s*,\\s*|\\s!-@A-z{-~ㄱ-ㅎ가-힣]+$").matcher(cs).matches() ? cs : "";
    }};

}
