/*
 * Shows one letter from a String array and turns its buttons into requests handled by the host
 * Hash activity. onCreateView takes the array from the fragment arguments, inflates the layout,
 * builds report buttons from the local REPORT list, fills the page with setPage, then asks Hash to
 * send READ. The array is read by fixed position: 3 is the letter number sent with every request,
 * 6 and 7 are title and body, and 4, 8, 9 and 13 to 22 drive theme, paper, font and optional
 * parts. The array and root view are static, so Hash reaches the latest view through
 * letter_reload.
 */
package com.daltario.LetterHash;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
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
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.Db.dbPaperArray;
import com.daltario.ReplyWrite.ReplyWrite;
import com.daltario.Utility.Utility;
import com.daltario.Utility.letterLanguage;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class HashDetail extends Fragment implements View.OnClickListener  {
    private final String TAG = "HashDetail";
    Activity mActivity;
    static String LetterType = Hash.LetterType;

    /**
     * Shared by all instances: the array of the fragment created or restored most recently, read
     * by position throughout.
     */
    static String[] Letterdetail;
    /**
     * Root view of the most recently created view. It is static so the static letter_reload and
     * viewReport can find their views, and each new onCreateView replaces it.
     */
    static View mViewGroup;

    /**
     * Labels used only to build the log line in onCreateView. That loop reads Letterdetail at
     * every label index, so the array must be at least as long as this list.
     */
    static String[] detailList = Define.letterDetailList;

    sPreference spreference;
    String adview;
    Typeface face;
    /**
     * Rows of the local paper store: column 1 is matched against the letter's paper number, and
     * columns 5 and 4 are handed to loadImageUrl.
     */
    String[][] paperArray;
    int[] fontList = Define.fontList;
    String[] fontArray = Define.fontname;
    /**
     * Rows of the local REPORT list: column 0 is sent as the reason, and column 1 is the button
     * label.
     */
    String[][] reportArray;

    TextView etTitle;
    TextView etLetter;
    /**
     * Width from Utility.dispWidth. Sizes are written for a 750-wide design and scaled as value *
     * dWidth / 750 with integer division.
     */
    int dWidth;
    ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Index into fontList used when no entry of fontArray equals the letter's font name.
     */
    int thisFont = 4;
    /**
     * Text size in 750-wide design units, kept between 20 and 44 by sel_size.
     */
    int fontsize = 26;

    public static HashDetail newInstance(String[] detail) {
        // Stored in the fragment arguments as well, so the data is kept when the system
        // recreates the fragment.
        Letterdetail = detail;
        HashDetail fragment = new HashDetail();
        Bundle args = new Bundle();
        args.putStringArray("LETTERDETAIL", detail);
        fragment.setArguments(args);
        return fragment;
    }

    /*********************************************************************************************************************
     *********************************************************************************************************************
     * onCreateView Page 설정
     *********************************************************************************************************************
     *********************************************************************************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments take priority over the static field, so a recreated fragment shows its own
        // letter rather than the one last passed to newInstance.
        if (getArguments() != null && getArguments().getStringArray("LETTERDETAIL") != null) {
            Letterdetail = getArguments().getStringArray("LETTERDETAIL");
        }
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        mViewGroup = inflater.inflate( R.layout.letter_read_content, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        adview = spreference.getValue("ADVIEW", "Y");
        dWidth = Utility.dispWidth(mActivity);
        face = ResourcesCompat.getFont(mActivity, R.font.myeongjo);

        paperArray = dbPaperArray.get(mActivity);

        /*********************************************************************************************************************
         * 변수 설정
         *********************************************************************************************************************/
        int[] obj = {R.id.letter_write, R.id.letter_save,R.id.letter_recom,R.id.letter_not,
                R.id.alert_warning, R.id.letter_copy,
                R.id.b_size_plus, R.id.b_size_minus};
        // Each id in obj must exist in letter_read_content; a missing view gives null, and
        // setOnClickListener would throw.
        Button[] btn = new Button[obj.length];
        for(int i=0; i<btn.length; i++){
            btn[i] = mViewGroup.findViewById(obj[i]);
            btn[i].setOnClickListener(this);
        }
        TextView b_letter_from = mViewGroup.findViewById(R.id.letter_from);
        b_letter_from.setOnClickListener(this);
        RelativeLayout rl_sender = mViewGroup.findViewById(R.id.sender);
        rl_sender.setOnClickListener(this);
        RelativeLayout report_back = mViewGroup.findViewById(R.id.report);
        report_back.setOnClickListener(this);

        // Needs mViewGroup and dWidth, so it must stay after they are set; the report buttons are
        // sized from dWidth.
        setReport(); // 신고하기 설정

        String detailString = "";
        for(int i=0; i<detailList.length; i++) {
            detailString +=  i + " " + detailList[i] + ":" + Letterdetail[i] + "\n ";
        }
        Logout.w( TAG, "Letterdetail", detailString);
        setPage();
        ((Hash)getActivity()).letterRead("READ", Letterdetail[3]);
        return mViewGroup;
    }

    /*********************************************************************************************************************
     *********************************************************************************************************************
     * Button Listener 설정
     *********************************************************************************************************************
     *********************************************************************************************************************/
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.letter_write: 
                goWrite(); // 답장 쓰기
                break;
            case R.id.letter_save: 
                ((Hash)getActivity()).letterCheck("SAVE", Letterdetail[3]);
                break;
            case R.id.letter_recom: 
                ((Hash)getActivity()).letterCheck("RECOM", Letterdetail[3]);
                break;
            case R.id.letter_not: 
                ((Hash)getActivity()).letterCheck("NOT", Letterdetail[3]);
                break;
            case R.id.alert_warning: 
                viewReport(1); // 신고 표시
                break;
            case R.id.letter_copy:
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 제목과 본문을 클립보드에 복사
                String str = Letterdetail[6] + " " + Letterdetail[7];
                str = str.trim();

                ClipData clip = ClipData.newPlainText("label", str);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mActivity, R.string.content_copied, Toast.LENGTH_SHORT).show();
                break;
            case R.id.letter_from: 
                viewSender(1); // 보낸 사람 표시
                break;
            case R.id.sender:
                viewSender(0); // 보낸 사람 닫기
                break;
            case R.id.report:
                viewReport(0); // 신고 닫기
                break;
            case R.id.b_size_plus: 
                sel_size(2); // 글씨 늘리기
                break;

            case R.id.b_size_minus: 
                sel_size(-2); // 글씨 줄이기
                break;

        }
    }

    /**
     * Sizes the board and scroll area, applies font, text, paper image, sender fields and theme,
     * then hides parts according to the letter's flags. Each of the two try blocks stops only
     * itself on failure, so a bad paper row does not prevent the sender fields and flags from
     * being applied.
     */
    public void setPage(){
        RelativeLayout board = mViewGroup.findViewById(R.id.letter_board);
        LinearLayout.LayoutParams paramsBoard = new LinearLayout.LayoutParams(paramsMatch);
        // For dWidth 1080 the board is 1080*690/750 = 993 wide and 1080*1025/750 = 1476 high,
        // keeping the 690 by 1025 design ratio.
        paramsBoard.width = dWidth * 690/ 750;
        paramsBoard.height =  dWidth * 1025/ 750;
        paramsBoard.topMargin = dWidth * 40/ 750;
        board.setLayoutParams(paramsBoard);

        ScrollView sc1 = mViewGroup.findViewById(R.id.sc1);
        ScrollView sc2 = mViewGroup.findViewById(R.id.sc2);
        LinearLayout.LayoutParams paramsSC2 = new LinearLayout.LayoutParams(paramsMatch);
        paramsSC2.topMargin = dWidth * 50/ 750;
        // Leaves 120 design units below the scroll area, against 50 on the other three sides.
        paramsSC2.bottomMargin = dWidth * 120/ 750;
        paramsSC2.leftMargin = dWidth * 50/ 750;
        paramsSC2.rightMargin = dWidth * 50/ 750;

        sc2.setLayoutParams(paramsSC2);

        // 상단 타이틀 설정
        etTitle = mViewGroup.findViewById(R.id.letter_title);
        etLetter = mViewGroup.findViewById(R.id.letter);
        try {
            // Starts from the default font. The loop keeps the last fontArray entry equal to the
            // letter's font name, so fontArray and fontList must match index for index.
            int textFont = fontList[thisFont];
            for(int i=0; i<fontArray.length; i++){
                if( fontArray[i].equals(Letterdetail[9])){
                    textFont = fontList[i];
                }
            }
            Typeface typeface = ResourcesCompat.getFont(mActivity, textFont);
            etTitle.setTypeface(typeface);
            etLetter.setTypeface(typeface);
            etLetter.setText(Letterdetail[7]);

            LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(paramsWrap);
            paramsTitle.width = dWidth * 690 / 750;
            paramsTitle.topMargin = dWidth * 50 / 750;
            paramsSC2.leftMargin = dWidth * 50 / 750;
            etTitle.setLayoutParams(paramsTitle);
            // A blank or space-only title hides the title view instead of showing an empty line.
            if (!Letterdetail[6].trim().equals("")) {
                etTitle.setText(Letterdetail[6]);
            } else {
                etTitle.setVisibility(View.GONE);
            }

            TextView tv_lang = mViewGroup.findViewById(R.id.letter_lang);
            letterLanguage.get(mActivity, tv_lang, Letterdetail[7]);

            // 배경설정
            ImageView boardimg = mViewGroup.findViewById(R.id.letter_board_img);
            int ind = 0;
            // The last match wins, and ind stays 0 when nothing matches; the log line runs once
            // per row.
            for (int i = 0; i < paperArray.length; i++) {
                // The letter's PAPER_NO picks the paper; with no match the first paper is used.
                if (paperArray[i][1].equals(Letterdetail[8])) {
                    ind = i;
                }
                Logout.w("HashDetail", paperArray[ind][1], Letterdetail[7]);
            }

            // Columns 5 and 4 of the chosen paper row, in that order.
            String[] images = {paperArray[ind][5], paperArray[ind][4]};
            loadImageUrl.set(mActivity, boardimg, "PAPER", images);
        }catch (Exception e){
            e.printStackTrace();
        }
        // 글씨 크기 설정
        set_text();

        String matching = Letterdetail[13];
        TextView tv_matching = mViewGroup.findViewById(R.id.matching); // 매칭여부
        tv_matching.setText( matching);
        TextView tv_from = mViewGroup.findViewById(R.id.letter_from); // 보낸 사람
        tv_from.setText("from " + Letterdetail[14]);
        TextView tv_sender = mViewGroup.findViewById(R.id.letter_sender);
        tv_sender.setText("# " + Letterdetail[14]);
        TextView tv_senderdetail = mViewGroup.findViewById(R.id.letter_senderdetail); // 보낸사람 상세
        // Puts each comma-separated sender detail on its own line. ", " is first reduced to ",",
        // so "a, b,c" becomes a, b and c on three lines.
        tv_senderdetail.setText(Letterdetail[15].replace(", ", ",").replace(",", "\n"));


        // While a touch on the inner scroll view is in progress, the outer sc1 is asked not to
        // intercept it, so the inner text scrolls; on ACTION_UP interception is allowed again.
        // Returning false leaves sc2 to handle the event itself.
        sc2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    sc1.requestDisallowInterceptTouchEvent(false);
                }else{
                    sc1.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        LinearLayout postscript = mViewGroup.findViewById(R.id.postscript);
        CardView keep = mViewGroup.findViewById(R.id.keep);
        CardView putup = mViewGroup.findViewById(R.id.putup);
        CardView nottome = mViewGroup.findViewById(R.id.nottome);
        RelativeLayout wb = mViewGroup.findViewById(R.id.wb);

        // Index 0 is a placeholder so the theme codes "01" to "05" map to positions 1 to 5; any
        // other code leaves the image unchanged.
        int[] theme_obj = {0,
                R.drawable.letter_obj_01_02, R.drawable.letter_obj_02_02, R.drawable.letter_obj_03_02,
                R.drawable.letter_obj_04_02, R.drawable.letter_obj_05_02};

        ImageView boardobj = mViewGroup.findViewById(R.id.letter_board_obj);
        try {
            if (Letterdetail[4].equals("01")) {
                boardobj.setImageResource(theme_obj[1]);
            }
            if (Letterdetail[4].equals("02")) {
                boardobj.setImageResource(theme_obj[2]);
            }
            if (Letterdetail[4].equals("03")) {
                boardobj.setImageResource(theme_obj[3]);
            }
            if (Letterdetail[4].equals("04")) {
                boardobj.setImageResource(theme_obj[4]);
            }
            if (Letterdetail[4].equals("05")) {
                boardobj.setImageResource(theme_obj[5]);
            }

            // Any of positions 18, 19 or 20 equal to Y hides the postscript row; letter_reload
            // does the same after a CHECK.
            if (Letterdetail[18].equals("Y") || Letterdetail[19].equals("Y") || Letterdetail[20].equals("Y")) {
                postscript.setVisibility(View.GONE);
            }

            // INVISIBLE keeps wb's space in the layout, whereas GONE below removes putup's space.
            if (Letterdetail[21].equals("N")) {
                wb.setVisibility(View.INVISIBLE);
            }
            if (Letterdetail[22].equals("N")) {
                putup.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds one button per REPORT row inside report_box, so an empty list adds no buttons. Each
     * button closes the report panel and sends its row's reason code.
     */
    public void setReport() {
        LinearLayout reportBox = mViewGroup.findViewById(R.id.report_box);
        reportArray  = dbItemArray.get(mActivity, "REPORT");
        // Reads row 0 for logging when the report list is not empty.
        if (reportArray.length > 0) {
            Logout.w(TAG, "report :"+ reportArray[0][1]);
        }
        Button[] report = new Button[reportArray.length];
        for(int i=0; i< report.length; i++){
            Logout.w(TAG, "report :"+ reportArray[i][1]);
            report[i] = new Button(mActivity);
            report[i].setText(reportArray[i][1]);
            report[i].setTextColor(getResources().getColor(R.color.colortext2));
            // Text size in pixels, for example 22 * 1080 / 750 = 31 for a 1080 width.
            report[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * dWidth/750);
            LinearLayout.LayoutParams paramsBt = new LinearLayout.LayoutParams(paramsWrap);
            paramsBt.height = dWidth * 60 / 750;
            paramsBt.topMargin = 0;
            paramsBt.bottomMargin = 0;
            report[i].setLayoutParams(paramsBt);
            report[i].setTypeface(face);
            report[i].setGravity(Gravity.CENTER);
            report[i].setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            reportBox.addView(report[i]);
            // A final copy of i, so each click listener sends the row it was made for.
            final int position = i;
            report[i].setOnClickListener(new View.OnClickListener() {  public void onClick(View v) {
                viewReport(0);
                sendReport(position);
            } });
        }
    }

    /**
     * Passes the whole letter array as LETTERINFO to ReplyWrite, then finishes the host activity
     * right after starting it.
     */
    public void goWrite(){
        Intent intent = new Intent(mActivity, ReplyWrite.class);

        intent.putExtra("LETTERINFO", Letterdetail);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivityForResult(intent,1000);
        mActivity.overridePendingTransition( R.anim.push_left_in, R.anim.push_left_out);
        mActivity.finish();

    }

    /**
     * Uses INVISIBLE rather than GONE, so the sender panel keeps its place in the layout when
     * hidden.
     */
    public void viewSender(int visible) {
        RelativeLayout rl_sender = mViewGroup.findViewById(R.id.sender);
        if(visible == 1) {
            rl_sender.setVisibility(View.VISIBLE);
        }else{
            rl_sender.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Static and tied to mViewGroup, so it acts on the latest created view; 1 shows the report
     * panel, and any other value hides it.
     */
    public static void viewReport(int visible) {
        RelativeLayout tl_report = mViewGroup.findViewById(R.id.report);
        if(visible == 1) {
            tl_report.setVisibility(View.VISIBLE);
        }else{
            tl_report.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * position indexes reportArray; column 0 of that row goes out as the reason, along with this
     * letter's number.
     */
    public void sendReport(int position) {
        ((Hash)getActivity()).Reporting(Letterdetail[3], reportArray[position][0]);
    }

    /**
     * Called by Hash after a CHECK request finishes; it uses the static root view, so it affects
     * the latest detail view.
     */
    public static void letter_reload() {
        LinearLayout postscript = mViewGroup.findViewById(R.id.postscript);
        postscript.setVisibility(View.GONE);
    }

    /*********************************************************************************************************************
     *********************************************************************************************************************
     * Size 조절
     *********************************************************************************************************************
     *********************************************************************************************************************/

    public void sel_size(int size) {
        // Steps of 2 from 26 are clamped to 20..44: at 44, +2 gives 46, which is set back to 44;
        // at 20, -2 gives 18, which is set back to 20.
        try {
            fontsize = fontsize + size;
            if( fontsize > 44){ fontsize = 44; }
            if( fontsize < 20){ fontsize = 20; }
            set_text();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void set_text() {
        // At fontsize 26 and dWidth 1080, both views get 26*1080/750 = 37 px after integer
        // division, and extra line spacing is 16*1080/750 = 23 px.
        try {
            etTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize * dWidth / 750);
            etLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize * dWidth / 750);
            etLetter.setLineSpacing(16 * dWidth / 750, 1.0f);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
