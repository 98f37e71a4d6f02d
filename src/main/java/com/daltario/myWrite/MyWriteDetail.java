/*
 * Renders one letter row, a string array whose columns are named by Define.letterDetailList, into
 * the letter reading layout. It sizes the board, scroll area and text relative to display width
 * against a 750-unit design. Font and paper are picked by name matching, and it fills in title,
 * body, translation and sender. Buttons open the write screen or step the text size within fixed
 * bounds. The row and inflated view live in static fields, so letter_reload acts on the most
 * recently created view.
 */
package com.daltario.myWrite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbPaperArray;
import com.daltario.LetterWrite.LetterWrite;
import com.daltario.Utility.Utility;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class MyWriteDetail extends Fragment implements View.OnClickListener {
    Activity mActivity;
    sPreference spreference;
    private final String TAG = "MyWriteDetail";

    static View mViewGroup;
    public static MyWriteDetail newInstance(String[] letter_detail) {
        // The row is kept in a static field and also in fragment arguments. A later newInstance
        // call replaces the field until a fragment builds its view from its own arguments.
        Letterdetail = letter_detail;
        MyWriteDetail fragment = new MyWriteDetail();
        Bundle args = new Bundle();
        args.putStringArray("letter_detail", letter_detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments survive recreation, so they override whatever row a later newInstance call
        // left in the static field.
        if (getArguments() != null && getArguments().getStringArray("letter_detail") != null) {
            Letterdetail = getArguments().getStringArray("letter_detail");
        }
        mViewGroup = inflater.inflate(R.layout.letter_read_content, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);
        dWidth = Utility.dispWidth(mActivity);
        face = ResourcesCompat.getFont(mActivity, R.font.myeongjo);
        paperArray = dbPaperArray.get(mActivity);

        //button
        int btResize[] = {R.id.letter_write, R.id.b_size_plus, R.id.b_size_minus};
        for (int i = 0; i < 3; i++) {
            Button menuBt = (Button) mViewGroup.findViewById(btResize[i]);
            menuBt.setOnClickListener(this);
        }
        String debugMsg = "";
        // Loops over detailList's length and indexes Letterdetail with it, so the row must have at
        // least that many entries or this throws.
        for(int i =0; i<detailList.length;i++){
            debugMsg = debugMsg+i+" "+detailList[i]+":"+Letterdetail[i]+"\n ";
        }
        Logout.w(TAG, "Letterdetail", debugMsg);
        // Must run after mViewGroup is inflated and dWidth and paperArray are set, because setPage
        // reads all of them.
        setPage();

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.letter_write:
                goWrite();
                break;
            case R.id.b_size_plus:
                sel_size(+2);
                break;
            case R.id.b_size_minus:
                sel_size(-2);
                break;
        }
    }
    /**
     * Display width in pixels. Sizes below are dWidth times design units over 750, with integer
     * truncation.
     */
    int dWidth;
    ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    public void setPage(){
        String chkReward = spreference.getValue("ADVIEW","Y");
        LinearLayout mBlock = (LinearLayout)mViewGroup.findViewById(R.id.lang);
        RelativeLayout mBlock2 = (RelativeLayout)mViewGroup.findViewById(R.id.from);
        mBlock.setVisibility(View.GONE);
        mBlock2.setVisibility(View.GONE);

        RelativeLayout mMargin = (RelativeLayout) mViewGroup.findViewById(R.id.letter_board);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(paramsMatch);
        // With dWidth 1080 the board is 1080*690/750 = 993 px wide and 1080*1025/750 = 1476 px
        // tall, with a 57 px top margin.
        params.width = dWidth*690/750;
        params.height = dWidth*1025/750;
        params.topMargin = dWidth * 40 / 750;
        mMargin.setLayoutParams(params);

        final ScrollView srcollViewA = (ScrollView) mViewGroup.findViewById(R.id.sc1);
        final ScrollView srcollViewB = (ScrollView) mViewGroup.findViewById(R.id.sc2);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(paramsMatch);
        params2.topMargin = dWidth * 50 / 750;
        params2.bottomMargin = dWidth * 120 / 750;
        params2.leftMargin = dWidth * 50 / 750;
        params2.rightMargin = dWidth * 50 / 750;
        srcollViewB.setLayoutParams(params2);

        etTitle = (TextView)mViewGroup.findViewById(R.id.letter_title);
        etLetter= (TextView)mViewGroup.findViewById(R.id.letter);
        // Anything thrown in this block skips the rest of the font, title and paper setup, while
        // the code after the block still runs.
        try {
            int findFont = fontList[0];
            // Starts from fontList[0] and keeps the last index whose name matches column 9.
            // fontArray and fontList are parallel arrays.
            for(int i=0;i<fontArray.length;i++){
                if(fontArray[i].equals(Letterdetail[9])){
                    findFont=fontList[i];
                }
            }
            Typeface layoutFont = ResourcesCompat.getFont(mActivity, findFont);
            etTitle.setTypeface(layoutFont);
            etLetter.setTypeface(layoutFont);
            etLetter.setText(Letterdetail[7]);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(paramsWrap);
            params3.width = dWidth * 690 / 750;
            params3.topMargin = dWidth * 50 / 750;
            params2.leftMargin = dWidth * 50 / 750;
            etTitle.setLayoutParams(params3);
            // A title that is blank after trimming hides the title view instead of showing empty
            // text.
            if(!Letterdetail[6].trim().equals("")){
                etTitle.setText(Letterdetail[6]);
            }else{
                etTitle.setVisibility(View.GONE);
            }

            ImageView mBoard = (ImageView)mViewGroup.findViewById(R.id.letter_board_img);

            // Paper row 0 is used when column 8 matches no paper name. Columns 5 and 4 of the
            // chosen row are handed to loadImageUrl in that order.
            int findpaper=0;
            for(int i=0;i<paperArray.length;i++){
                if(paperArray[i][1].equals(Letterdetail[8])){
                    findpaper=i;
                }
            }
            String[] urlDB = {paperArray[findpaper][5],paperArray[findpaper][4]};
            loadImageUrl.set(mActivity,mBoard,"PAPER",urlDB);

        }catch(Exception e){
            e.printStackTrace();
        }

        // Unlike the block above, these reads are outside any try, so a row shorter than 18
        // entries throws here.
        String translation_etc = Letterdetail[13];
        TextView matching = (TextView)mViewGroup.findViewById(R.id.matching);
        matching.setText(translation_etc);

        TextView from = (TextView) mViewGroup.findViewById(R.id.letter_from);
        from.setText("from "+Letterdetail[14]);

        if(Letterdetail[17].equals("Y")){
            Button waterBt = (Button) mViewGroup.findViewById(R.id.letter_write);
            waterBt.setVisibility(View.GONE);
        }

        /* inner scroll view keeps the touch from the outer one until the finger lifts */
        srcollViewB.setOnTouchListener(new View.OnTouchListener() {
            // Returns false so the inner scroll view still handles every event itself. The outer
            // one is only blocked from intercepting until the finger lifts.
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    srcollViewA.requestDisallowInterceptTouchEvent(false);
                }else{
                    srcollViewA.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        LinearLayout postScript = (LinearLayout) mViewGroup.findViewById(R.id.postscript);
        postScript.setVisibility(View.GONE);
        CardView isKeep,isPostcard,isStore;
        isKeep = (CardView)mViewGroup.findViewById(R.id.keep);
        isPostcard = (CardView)mViewGroup.findViewById(R.id.putup);
        isStore = (CardView)mViewGroup.findViewById(R.id.nottome);

        RelativeLayout watermark = (RelativeLayout) mViewGroup.findViewById(R.id.wb);
        watermark.setVisibility(View.GONE);
        ImageView imgLetter  = (ImageView)mViewGroup.findViewById(R.id.letter_board_obj);
        try {
            if (Letterdetail[17].equals("Y") || Letterdetail[18].equals("Y") || Letterdetail[19].equals("Y")) {
                postScript.setVisibility(View.GONE);
            }
            if(Letterdetail[20].equals("N")){
                watermark.setVisibility(View.GONE);
            }
            if(Letterdetail[21].equals("N")){
                isPostcard.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try {
            // Theme codes "01" to "05" map to theme_obj[1] to theme_obj[5]. Any other code leaves
            // the image as the layout set it.
            if (Letterdetail[4].equals("01"))imgLetter.setImageResource(theme_obj[1]);
            if (Letterdetail[4].equals("02"))imgLetter.setImageResource(theme_obj[2]);
            if (Letterdetail[4].equals("03"))imgLetter.setImageResource(theme_obj[3]);
            if (Letterdetail[4].equals("04"))imgLetter.setImageResource(theme_obj[4]);
            if (Letterdetail[4].equals("05"))imgLetter.setImageResource(theme_obj[5]);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public void goWrite(){
        Intent intent = new Intent(mActivity, LetterWrite.class);
        // CLEAR_TOP with SINGLE_TOP reuses a LetterWrite instance already in the task. The host
        // activity is then finished, so back from writing does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        mActivity.finish();
    }
    /**
     * Works on the static mViewGroup, so at least one detail view must have been created before
     * this is called.
     */
    public static void letter_reload() {
        LinearLayout postScript = (LinearLayout) mViewGroup.findViewById(R.id.postscript);
        postScript.setVisibility(View.GONE);

    }

    int fontsize =26;
    /**
     * Each press moves the size by 2 and then clamps it to 20..44. From 26, eight plus presses
     * give 42, then 44, and further presses stay at 44. set_text is called only from here, so the
     * scaled size applies after the first press.
     */
    public void sel_size(int size){
        try {
            fontsize += size;
            if(fontsize > 44)fontsize=44;
            if(fontsize < 20)fontsize=20;
            set_text();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public void set_text(){
        try {
            // Pixel size is dWidth*fontsize/750. At dWidth 1080 and fontsize 26 that is 28080/750
            // = 37 px, and the extra line spacing is 1080*16/750 = 23 px.
            etTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * fontsize / 750));
            etLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * fontsize / 750));
            etLetter.setLineSpacing(dWidth * 16 / 750, (float) 1);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    Typeface face;
    String paperArray[][];
    TextView etTitle, etLetter;
    static String LetterType = MyWrite.LetterType;
    static String detailList[] = Define.letterDetailList;
    static String[] Letterdetail;
    int fontList[] = Define.fontList;
    String fontArray[] = Define.fontname;
    int thisFont = 4;
    /**
     * Index 0 is a placeholder so theme code "0N" lines up with index N.
     */
    int theme_obj[] = {0, R.drawable.letter_obj_01_02, R.drawable.letter_obj_02_02, R.drawable.letter_obj_03_02,
            R.drawable.letter_obj_04_02,R.drawable.letter_obj_05_02
    };
}
