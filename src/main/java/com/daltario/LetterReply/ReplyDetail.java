/*
 * Shows one reply letter, held as a string array, on a paper-style page, and turns the page's
 * buttons into actions. newInstance stores the row. onCreateView restores the row, wires the click
 * handlers and builds the report buttons. It then lays out the page through setPage and tells the
 * host Reply activity that the letter was read. Delete, previous and report pass row fields 3 and
 * 5 to that host. Sizes are scaled from a 750-unit design width to the real display width. The
 * inflated view and the row are static, so the static viewReport and letter_reload act on the view
 * that was created last.
 */
package com.daltario.LetterReply;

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

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.Db.dbPaperArray;
import com.daltario.Exchange.Exchange;
import com.daltario.ReplyWrite.ReplyWrite;
import com.daltario.Utility.Utility;
import com.daltario.Utility.letterLanguage;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class ReplyDetail extends Fragment implements View.OnClickListener{

    private final String TAG 			= "LetterRead";
    String adview;

    static String LetterType 	= Reply.LetterType;
    static String[] detailList = Define.letterDetailList;
    /**
     * Every handler reads this shared row. Each newInstance call and each onCreateView that finds
     * arguments replaces it for all instances.
     */
    static String[]Letterdetail;

    int[] fontList			= Define.fontList;
    String[] fontArray		= Define.fontname;
    int thisFont			= 4;

    /**
     * This field is static only so that viewReport and letter_reload can reach the views without
     * an instance. It always points to the view that onCreateView inflated last.
     */
    static  View mViewGroup;
    Activity mActivity;
    sPreference spreference;

    int dWidth;
    /**
     * The text size is in 750-wide design units. It starts at 26 and sel_size keeps it between 20
     * and 44.
     */
    int fontsize			= 26;

    String[][] paperArray;
    String[][] reportArray;

    Typeface face;

    TextView etTitle;
    TextView etLetter;

    ViewGroup.LayoutParams paramsMatch 	= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ViewGroup.LayoutParams paramsWrap 	= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Slot 0 is never selected. Theme codes "01" to "05" in setPage pick slots 1 to 5.
     */
    int[] theme_obj = {
            0,
            R.drawable.letter_obj_01_02,
            R.drawable.letter_obj_02_02,
            R.drawable.letter_obj_03_02,
            R.drawable.letter_obj_04_02,
            R.drawable.letter_obj_05_02
    };

    /**
     * Stores the detail row in a static field shared by every instance and in the fragment's
     * arguments, which onCreateView copies back, so a fragment the system recreates keeps its row.
     * Indices read here: 3 and 5 go to the
     * host for read, delete, previous and report, 4 is the theme code, 6 the title, 7 the body, 9
     * the font name, 13 the matching text, 14 the sender name, 15 the sender details, 18 the info
     * flag.
     */
    public static ReplyDetail newInstance(String[]linfo) {
        Letterdetail 	= linfo;
        ReplyDetail fragment = new ReplyDetail();
        Bundle args = new Bundle();
        args.putStringArray("LETTERDETAIL", linfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restoring the row from the arguments lets a recreated fragment work even when the static
        // row belongs to another instance.
        Bundle args = getArguments();
        if (args != null && args.containsKey("LETTERDETAIL")) {
            Letterdetail = args.getStringArray("LETTERDETAIL");
        }
        mViewGroup 				= inflater.inflate(R.layout.letter_reply_content, container, false);
        mActivity 				= getActivity();
        spreference 			= new sPreference(mActivity);
        adview		 			= spreference.getValue("ADVIEW", "Y");

        RelativeLayout body 	= (RelativeLayout)mViewGroup.findViewById(R.id.body);
        body.setBackgroundResource(R.color.colorBackPrimaryDark2);

        dWidth 					= Utility.dispWidth(mActivity);

        face					= ResourcesCompat.getFont(mActivity, R.font.myeongjo);

        paperArray 	= dbPaperArray.get(mActivity);

        // Each of these ids must resolve to a Button in the layout, because the loop casts and
        // dereferences every lookup.
        int[] btns = new int[]{
                R.id.letter_write,
                R.id.letter_delete,
                R.id.letter_previous,
                R.id.letter_mutual,
                R.id.alert_warning,
                R.id.letter_copy,
                R.id.b_size_plus,
                R.id.b_size_minus,
        };

        for(int i = 0; i < btns.length; i++){
            Button btn = (Button)mViewGroup.findViewById(btns[i]);
            btn.setOnClickListener(this);
        }

        TextView bFrom = (TextView)mViewGroup.findViewById(R.id.letter_from);
        bFrom.setOnClickListener(this);

        RelativeLayout rSender = (RelativeLayout)mViewGroup.findViewById(R.id.sender);
        rSender.setOnClickListener(this);

        RelativeLayout rReport = (RelativeLayout)mViewGroup.findViewById(R.id.report);
        rReport.setOnClickListener(this);

        // The report buttons need mActivity, dWidth and face, so they are built only after those
        // are set above.
        setReport();

        String str = "";
        // This loop reads Letterdetail[i] for every entry of detailList, so the row must be at
        // least that long or an index exception stops the view from being created.
        for(int i = 0; i < detailList.length; i++) {
            str += i +" " + detailList[i] + ":" + Letterdetail[i]+"\n ";
        }
        Logout.w(TAG, "Letterdetail", str);

        setPage();

        // The host must be a Reply activity, or the cast throws. The read notice is sent only
        // after the page has been filled.
        Reply rContext = (Reply)getActivity();
        rContext.letterRead("READ", Letterdetail[3], Letterdetail[5]);

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.letter_write:
                goWrite();
                break;

            case R.id.letter_delete:
                Reply rContext = (Reply)getActivity();
                rContext.letterDelete("DELETE", Letterdetail[3], Letterdetail[5]);
                break;

            case R.id.letter_previous:
                rContext = (Reply)getActivity();
                rContext.letterPrevious("PREVIOUS", Letterdetail[3], Letterdetail[5]);
                break;

            case R.id.letter_mutual:
                // Opens the exchange screen and finishes the host, so back navigation does not
                // return to this letter.
                Intent intent = new Intent(mActivity, Exchange.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                mActivity.finish();
                break;
            case R.id.letter_copy:
                ClipboardManager clipManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // With title "Hi" and body "text", the clip is "Hi text". With an empty title,
                // trim removes the leading space and the clip holds only the body.
                clipManager.setPrimaryClip(ClipData.newPlainText("label", (Letterdetail[6] + " " + Letterdetail[7]).trim()));
                Toast.makeText(mActivity, R.string.content_copied,Toast.LENGTH_SHORT).show();
                break;
            case R.id.alert_warning:
                viewReport(1);
                break;

            case R.id.letter_from:
                viewSender(1);
                break;

            case R.id.report:
                viewReport(0);
                break;

            case R.id.sender:
                viewSender(0);
                break;

            case R.id.b_size_plus:
                sel_size(2);
                break;

            case R.id.b_size_minus:
                sel_size(-2);
                break;
        }
    }

    public void setPage(){
        RelativeLayout rPage = (RelativeLayout)mViewGroup.findViewById(R.id.letter_board);
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(paramsMatch);
        // For a display 1080 px wide, the board is 1080*690/750 = 993 px wide and 1080*1025/750 =
        // 1476 px tall, with a top margin of 57 px. Integer division drops the fractions.
        params.width 					= dWidth * 690/750;
        params.height 					= dWidth * 1025/750;
        params.topMargin 				= dWidth * 40/750;
        rPage.setLayoutParams(params);

        final ScrollView srcollViewA    = (ScrollView)mViewGroup.findViewById(R.id.sc1);
        final ScrollView scrollView     = (ScrollView)mViewGroup.findViewById(R.id.sc2);

        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(paramsMatch);
        scrollParams.topMargin 			= dWidth * 50/750;
        scrollParams.bottomMargin 		= dWidth * 120/750;
        scrollParams.leftMargin 		= dWidth * 50/750;
        scrollParams.rightMargin 		= dWidth * 50/750;
        scrollView.setLayoutParams(scrollParams);

        etTitle               	        = (TextView)mViewGroup.findViewById(R.id.letter_title);
        etLetter               	        = (TextView)mViewGroup.findViewById(R.id.letter);

        // A failure in the font, title or paper steps skips the rest of this block. The matching
        // text, sender and sticker parts below still run.
        try{
            // The font name in field 9 is looked up in fontArray. If it is not found, the first
            // font is used. If it appears more than once, the last match wins.
            int nowFont = fontList[0];
            for(int j = 0; j < fontArray.length; j++) {
                if(fontArray[j].equals(Letterdetail[9])) {
                    nowFont = fontList[j];
                }
            }

            Typeface myFont	= ResourcesCompat.getFont(mActivity, nowFont);

            etTitle.setTypeface(myFont);
            etLetter.setTypeface(myFont);

            etLetter.setText(Letterdetail[7]);

            params 					    	= new LinearLayout.LayoutParams(paramsWrap);
            params.width 		            = dWidth * 690/750;
            params.topMargin 				= dWidth * 50/750;
            scrollParams.leftMargin 		= dWidth * 50/750;
            etTitle.setLayoutParams(params);

            if(!Letterdetail[6].trim().equals("")) {
                etTitle.setText(Letterdetail[6]);
            } else {
                etTitle.setVisibility(View.GONE);
            }

            TextView letterLang = (TextView)mViewGroup.findViewById(R.id.letter_lang);
            letterLanguage.get(mActivity, letterLang, Letterdetail[7]);

            ImageView paper  = (ImageView)mViewGroup.findViewById(R.id.letter_board_img);

            // Field 8 is matched against column 1 of the paper rows. The last match wins, and row
            // 0 is used when nothing matches. Columns 5 and 4 of the chosen row are passed to the
            // image loader in that order.
            int p = 0;
            for(int i = 0; i < paperArray.length; i++){
                if(paperArray[i][1].equals(Letterdetail[8])){
                    p = i;
                }
                Logout.w(TAG, paperArray[p][1], Letterdetail[7]);
            }

            String[]imgList = new String[]{paperArray[p][5], paperArray[p][4]};
            loadImageUrl.set(mActivity, paper, "PAPER", imgList);

        }catch(Exception ex){
            ex.printStackTrace();
        }

        String strMatching = Letterdetail[13];
        TextView matching = (TextView)mViewGroup.findViewById(R.id.matching);
        matching.setText(strMatching);

        TextView lFrom = (TextView)mViewGroup.findViewById(R.id.letter_from);
        lFrom.setText("from " + Letterdetail[14]);

        TextView lSender = (TextView)mViewGroup.findViewById(R.id.letter_sender);
        lSender.setText("# " + Letterdetail[14]);

        TextView lSenderDetail = (TextView)mViewGroup.findViewById(R.id.letter_senderdetail);
        // The comma-separated sender details are shown one item per line. For example, "A, B,C"
        // becomes "A", "B" and "C" on separate lines.
        lSenderDetail.setText(Letterdetail[15].replace(", ", ",").replace(",", "\n"));
        
        // The letter scroll view sits inside an outer scroll view. While a finger is down, the
        // outer one is told not to steal the gesture, and on release it may intercept again.
        // Returning false lets the inner view still scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event){
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    srcollViewA.requestDisallowInterceptTouchEvent(false);
                } else {
                    srcollViewA.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        final LinearLayout sticker = (LinearLayout) mViewGroup.findViewById(R.id.postscript);
        sticker.setVisibility(View.VISIBLE);

        try {
            ImageView obj = (ImageView) mViewGroup.findViewById(R.id.letter_board_obj);
            // Only the codes "01" to "05" set an image. Any other code leaves the layout's own
            // image unchanged.
            if (Letterdetail[4].equals("01")) obj.setImageResource(theme_obj[1]);
            if (Letterdetail[4].equals("02")) obj.setImageResource(theme_obj[2]);
            if (Letterdetail[4].equals("03")) obj.setImageResource(theme_obj[3]);
            if (Letterdetail[4].equals("04")) obj.setImageResource(theme_obj[4]);
            if (Letterdetail[4].equals("05")) obj.setImageResource(theme_obj[5]);
        } catch(Exception e){
            e.printStackTrace();
        }

        RelativeLayout letterInfo = (RelativeLayout)mViewGroup.findViewById(R.id.wb);
        // INVISIBLE hides the info box but keeps its space in the layout.
        if(Letterdetail[18].equals("0")) letterInfo.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds one button to the report box for each REPORT item row, labelled with column 1. A tap
     * hides the report panel first and then sends that row's index.
     */
    public void setReport(){
        LinearLayout loutReport = (LinearLayout)mViewGroup.findViewById(R.id.report_box);

        reportArray = dbItemArray.get(mActivity, "REPORT");

        if (reportArray.length > 0) {
            Logout.w(TAG, "report :" + reportArray[0][1]);
        }

        Button[] Btn_b = new Button[reportArray.length];

        for(int i = 0; i < Btn_b.length; i++) {
            Logout.w(TAG, "report :" + reportArray[i][1]);
            Btn_b[i] = new Button(mActivity);
            Btn_b[i].setText(reportArray[i][1]);

            Btn_b[i].setTextColor(getResources().getColor(R.color.colortext2));
            Btn_b[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 22/750);

            LinearLayout.LayoutParams params	= new LinearLayout.LayoutParams(paramsWrap);
            params.height 						= dWidth * 60/750;
            params.topMargin 					= 0;
            params.bottomMargin 				= 0;

            Btn_b[i].setLayoutParams(params);
            Btn_b[i].setTypeface(face);
            Btn_b[i].setGravity(Gravity.CENTER);
            Btn_b[i].setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

            loutReport.addView(Btn_b[i]);

            final int idx = i;
            Btn_b[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    viewReport(0);
                    sendReport(idx);
                }
            });
        }
    }

    /**
     * A value of 1 shows the sender panel, and any other value hides it.
     */
    public void viewSender(int v){
        RelativeLayout sender = (RelativeLayout)mViewGroup.findViewById(R.id.sender);
        if(v == 1) {
            sender.setVisibility(View.VISIBLE);
        } else {
            sender.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Being static, this can be called without an instance. It toggles the report panel in the
     * last inflated view: 1 shows it, and any other value hides it.
     */
    public static void viewReport(int v){
        RelativeLayout report = (RelativeLayout)mViewGroup.findViewById(R.id.report);
        if(v == 1) {
            report.setVisibility(View.VISIBLE);
        } else {
            report.setVisibility(View.INVISIBLE);
        }
    }

    public void sendReport(int idx){
        Reply rContext = (Reply)getActivity();
        // Column 0 of the chosen report row is sent to the host as the reason, together with row
        // fields 3 and 5.
        rContext.Reporting(Letterdetail[3], Letterdetail[5], reportArray[idx][0]);
    }

    /**
     * The whole row goes to the write screen as LETTERINFO, and the host activity is then
     * finished.
     */
    public void goWrite(){
        Intent intent = new Intent(mActivity, ReplyWrite.class);
        intent.putExtra("LETTERINFO", Letterdetail);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivityForResult(intent, 1000);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        mActivity.finish();
    }

    public static void letter_reload(){
        // This hides the postscript area that setPage always makes visible.
        final LinearLayout sticker = (LinearLayout)mViewGroup.findViewById(R.id.postscript);
        sticker.setVisibility(View.GONE);
    }

    /**
     * The size moves in steps of 2 and is clamped. From 42, a plus step gives 44, and a second
     * plus step gives 46, which is reset to 44. From 20, a minus step stays at 20.
     */
    public void sel_size(int v) {
        try {
            fontsize += v;

            if (fontsize > 44) {
                fontsize = 44;
            }

            if (fontsize < 20) {
                fontsize = 20;
            }

            set_text();

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void set_text() {
        try {
            // For a 1080 px display at size 26, the text is 1080*26/750 = 37 px and the extra line
            // spacing is 1080*16/750 = 23 px.
            etTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * fontsize / 750);

            etLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * fontsize / 750);
            etLetter.setLineSpacing(dWidth * 16/750, 1.0f);

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
