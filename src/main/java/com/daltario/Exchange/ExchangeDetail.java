/*
 * Shows one letter held in a string array and lets the user act on it. newInstance stores the
 * array in a static field and in the fragment arguments, and onCreateView restores it from the
 * arguments. onCreateView then inflates the layout, wires the buttons to onClick, builds the
 * report-reason buttons and logs each field before setPage fills the page. setPage sizes the
 * letter board from the display width, then sets the text, typeface, sender lines and theme image.
 * onClick opens or closes the report and sender overlays, resizes the text, copies the letter, or
 * opens ReplyWrite. mViewGroup is static so that viewReport and letter_reload can reach the view
 * of the last fragment created.
 */
package com.daltario.Exchange;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbItemArray;
import com.daltario.ReplyWrite.ReplyWrite;
import com.daltario.Utility.Utility;
import com.daltario.Utility.letterLanguage;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class ExchangeDetail extends Fragment implements View.OnClickListener {
    private final String TAG = "ExchangeDetail";
    /**
     * Static so the static viewReport and letter_reload can find views; each onCreateView replaces
     * it with the newest fragment's view.
     */
    static View mViewGroup;
    /**
     * Read only by position; this class uses elements 3, 4, 5, 6, 7, 9, 13, 14 and 15.
     */
    static String[] Letterdetail;
    static String LetterType = Exchange.LetterType;
    Activity mActivity;
    sPreference spreference;
    /**
     * Labels used only for the debug log in onCreateView. That log loop reads 22 entries of
     * Letterdetail, so a shorter array throws there and the try catches it.
     */
    static String [] detailList = {"RETCODE","RETMSG","TYPE","LETTER_NO","THEME_CD",
            "TITLE","LETTER","PAPER_NO","FONT","SIZE","DATE","HASH_NO","USER_NO","RECEIVER","MATCH_INFO",
            "SENDER","SENDER_INFO","KEEP","RECOM","NOTTOME","REPLY_YN","PUTUP_YN"};
    /**
     * Display width in pixels. Every size here is a design unit out of 750 scaled as
     * dWidth*units/750, e.g. dWidth 1080 gives a board width of 1080*690/750 = 993 after integer
     * division.
     */
    int dWidth;
    TextView etTitle;
    TextView etLetter;
    Typeface face;

    String[][] paperArray;
    String[][] reportArray;

    /**
     * fontList and fontArray are parallel: the name at index i selects the font resource at the
     * same index.
     */
    int[] fontList = Define.fontList;
    String[] fontArray = Define.fontname;
    ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    int thisFont = 4;
    /**
     * Text size in design units, kept between 20 and 44 by sel_size.
     */
    int fontsize = 26;
    /**
     * Index 0 is unused; indexes 1 to 5 match theme codes "01" to "05" in setPage.
     */
    int[] theme_obj = {0, R.drawable.letter_obj_01_02, R.drawable.letter_obj_02_02,R.drawable.letter_obj_03_02,
            R.drawable.letter_obj_04_02, R.drawable.letter_obj_05_02};

    /**
     * The detail array is kept in the static field and also in the fragment arguments, so a
     * fragment the system recreates shows its own letter.
     */
    public static ExchangeDetail newInstance( String[] _LetterDetail) {
        Letterdetail = _LetterDetail;
        ExchangeDetail fragment = new ExchangeDetail();
        Bundle args = new Bundle();
        args.putStringArray("LETTERDETAIL", _LetterDetail);
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(@NonNull LayoutInflater infalter, @Nullable ViewGroup container, @Nullable Bundle saveInstacedState) {
        // The arguments take precedence because the static field may hold another fragment's
        // letter.
        if (getArguments() != null && getArguments().getStringArray("LETTERDETAIL") != null) {
            Letterdetail = getArguments().getStringArray("LETTERDETAIL");
        }
        mViewGroup = infalter.inflate(R.layout.letter_read_content, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        ((TextView)mActivity.findViewById(R.id.sub_title)).setText(R.string.title_mutual_letters);

        dWidth = Utility.dispWidth(mActivity);

        face = ResourcesCompat.getFont(mActivity, R.font.myeongjo);

        // If a view is missing or Letterdetail is too short, the remaining wiring and the log are
        // skipped, but setPage below still runs.
        try {
            Button b1 = (Button) mViewGroup.findViewById(R.id.letter_write);
            b1.setOnClickListener(this);

            Button b3 = (Button) mViewGroup.findViewById(R.id.alert_warning);
            b3.setOnClickListener(this);

            Button b4 = (Button) mViewGroup.findViewById(R.id.letter_copy);
            b4.setOnClickListener(this);

            Button btnsmall = (Button) mViewGroup.findViewById(R.id.b_size_minus);
            btnsmall.setOnClickListener(this);
            Button btnbig = (Button) mViewGroup.findViewById(R.id.b_size_plus);
            btnbig.setOnClickListener(this);

            TextView sender = (TextView) mViewGroup.findViewById(R.id.letter_from);
            sender.setOnClickListener(this);

            RelativeLayout sdetail = (RelativeLayout) mViewGroup.findViewById(R.id.sender);
            sdetail.setOnClickListener(this);

            RelativeLayout report = (RelativeLayout) mViewGroup.findViewById(R.id.report);
            report.setOnClickListener(this);

            // Needs dWidth and face, which are set above.
            setReport();

            String detail = "";
            for (int i = 0; i < detailList.length; i++) {
                detail = detail + i + " " + detailList[i] + ":" + Letterdetail[i] + "\n ";
            }
            Logout.w(TAG, "Letterdetail", detail);

        }catch (Exception e) {
            e.printStackTrace();
        }

        setPage();

        return mViewGroup;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The alert_warning and letter_from buttons open the report and sender overlays. Tapping
        // an overlay container (report or sender) closes it again.
        switch (v.getId()) {
            case R.id.alert_warning:
                viewReport(1);
                break;
            case R.id.b_size_minus:
                // Each tap changes the size by 2 units; sel_size clamps the result.
                sel_size(-2);
                break;
            case R.id.b_size_plus:
                sel_size(2);
                break;
            case R.id.letter_copy:
                clipLetter();
                break;
            case R.id.letter_from:
                viewSender(1);
                break;
            case R.id.letter_write:
                goWrite();
                break;
            case R.id.sender:
                viewSender(0);
                break;
            case R.id.report:
                viewReport(0);
                break;


        }
    }

    public void setPage () {

        // The default is "Y"; only an exact "N" hides the reward button, which lives in the
        // activity layout.
        String adview = spreference.getValue("ADVIEW","Y");

        Button btnreward = mActivity.findViewById(R.id.reward);
        if(adview.equals("N")) {
            btnreward.setVisibility(View.INVISIBLE);
        }

        RelativeLayout wrLetter = mViewGroup.findViewById(R.id.letter_board);
        // The board is 690 by 1025 units with a 40-unit top margin, e.g. dWidth 750 gives 690 by
        // 1025 pixels.
        LinearLayout.LayoutParams wr = new LinearLayout.LayoutParams(paramsMatch);
        wr.width = dWidth *690/750;
        wr.height = dWidth*1025/750;
        wr.topMargin = dWidth*40/750;
        wrLetter.setLayoutParams(wr);

        // sc1 is the outer scroll view and sc2 the inner one; only sc2 gets margins.
        ScrollView srcollViewA = mViewGroup.findViewById(R.id.sc1);
        ScrollView srcollViewB = mViewGroup.findViewById(R.id.sc2);
        LinearLayout.LayoutParams scl = new LinearLayout.LayoutParams(paramsMatch);
        scl.topMargin = dWidth*50/750;
        scl.bottomMargin = dWidth * 120/750;
        scl.leftMargin = dWidth*50/750;
        scl.rightMargin = dWidth*50/750;
        srcollViewB.setLayoutParams(scl);

        etTitle = (TextView) mViewGroup.findViewById(R.id.letter_title);
        etLetter = (TextView) mViewGroup.findViewById(R.id.letter);

        try {

            // Starts from the first font and compares element 9 with each name. If several names
            // match, the last one wins; if none match, the first font stays.
            int thisFont = fontList[0];
            for(int i = 0; i < fontArray.length; i++) {
                if (fontArray[i].equals(Letterdetail[9]))
                    thisFont = fontList[i];
            }
            Typeface font = ResourcesCompat.getFont(mActivity, thisFont);
            etTitle.setTypeface(font);
            etLetter.setTypeface(font);

            // Element 7 is the body text.
            etLetter.setText(Letterdetail[7]);

            LinearLayout.LayoutParams tt = new LinearLayout.LayoutParams(paramsWrap);
            tt.width = dWidth*690/750;
            tt.topMargin = dWidth*50/750;
            scl.leftMargin = dWidth*50/750;

            etTitle.setLayoutParams(tt);

            // A title that is blank after trimming hides the title view, so no empty line takes
            // space.
            if(!Letterdetail[6].trim().equals("")) {
                etTitle.setText(Letterdetail[6]);
            } else {
                etTitle.setVisibility(View.GONE);
            }

            TextView etLang = (TextView) mViewGroup.findViewById(R.id.letter_lang);
            letterLanguage.get(mActivity, etLang, Letterdetail[7]);

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Element 13 fills the matching line and element 14 the sender name. In element 15,
            // commas become line breaks: "a, b,c" turns into "a,b,c" and then "a", "b", "c" on
            // separate lines.
            String makching = Letterdetail[13];
            ((TextView)mViewGroup.findViewById(R.id.matching)).setText(makching);
            ((TextView)mViewGroup.findViewById(R.id.letter_from)).setText("from " + Letterdetail[14]);
            ((TextView)mViewGroup.findViewById(R.id.letter_sender)).setText("# " + Letterdetail[14]);
            ((TextView)mViewGroup.findViewById(R.id.letter_senderdetail)).setText(Letterdetail[15].replace(", ",",").replace(",","\n"));


        }catch (Exception e) {
            e.printStackTrace();
        }

        // Nested scrolling: while a gesture on the inner view is under way, the outer view is told
        // not to intercept it. This is released on ACTION_UP. Returning false lets the inner view
        // still scroll.
        srcollViewB.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()== MotionEvent.ACTION_UP){
                    srcollViewA.requestDisallowInterceptTouchEvent(false);
                }else{
                    srcollViewA.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


        // The postscript area is hidden on the read page.
        LinearLayout wrwrite = (LinearLayout) mViewGroup.findViewById(R.id.postscript);
        wrwrite.setVisibility(View.GONE);

        RelativeLayout wrLetter2 = (RelativeLayout) mViewGroup.findViewById(R.id.wb);
        wrwrite.setVisibility(View.INVISIBLE);

        try {
            ImageView obj = (ImageView) mViewGroup.findViewById(R.id.letter_board_obj);
            // Element 4 is the theme code. Any code other than "01" to "05" leaves the image set
            // in the layout.
            if (Letterdetail[4].equals("01")) obj.setImageResource(theme_obj[1]);
            if (Letterdetail[4].equals("02")) obj.setImageResource(theme_obj[2]);
            if (Letterdetail[4].equals("03")) obj.setImageResource(theme_obj[3]);
            if (Letterdetail[4].equals("04")) obj.setImageResource(theme_obj[4]);
            if (Letterdetail[4].equals("05")) obj.setImageResource(theme_obj[5]);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one button per report reason from the "REPORT" table. Column 0 holds the code sent to
     * the server and column 1 the label.
     */
    public void setReport() {
        // One row per reason; an empty table adds no buttons. Text is 22 units and the button
        // height is 60 units.
        LinearLayout sb = (LinearLayout) mViewGroup.findViewById(R.id.report_box);
        reportArray = dbItemArray.get(mActivity,"REPORT");
        if (reportArray.length > 0) {
            Logout.w(TAG,  "report :" + reportArray[0][1]);
        }
        Button[] btn = new Button[reportArray.length];

        for (int i = 0; i < btn.length; i++) {
            Logout.w(TAG,  "report :" + reportArray[i][1]);
            // Final copy of the index for the listener, so each button sends its own row.
            final int j = i;
            btn[i] = new Button(mActivity);
            btn[i].setText(reportArray[i][1]);
            btn[i].setTextColor(getResources().getColor(R.color.colortext2));
            btn[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,dWidth*22/750);

            LinearLayout.LayoutParams wb = new LinearLayout.LayoutParams(paramsWrap);
            wb.height = dWidth*60/750;
            wb.topMargin = 0;
            wb.bottomMargin = 0;
            btn[i].setLayoutParams(wb);
            btn[i].setTypeface(face);
            btn[i].setGravity(Gravity.CENTER);
            btn[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            sb.addView(btn[i]);

            btn[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the overlay first, then sends the reason in row j.
                    viewReport(0);
                    sendReport(j);
                }
            });
        }
    }

    /**
     * 1 shows the sender overlay; any other value hides it with INVISIBLE, which keeps its layout
     * space.
     */
    public void viewSender( int n) {
        RelativeLayout sb = (RelativeLayout) mViewGroup.findViewById(R.id.sender);
        if(n == 1) {
            sb.setVisibility(View.VISIBLE);
        } else {
            sb.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static, so it acts on the last inflated view in mViewGroup rather than on a given fragment's
     * view.
     */
    public static void viewReport( int n) {
        RelativeLayout sb = (RelativeLayout) mViewGroup.findViewById(R.id.report);
        if(n == 1) {
            sb.setVisibility(View.VISIBLE);
        } else {
            sb.setVisibility(View.INVISIBLE);
        }
    }




    public void sendReport( int n ) {
        // The host activity must be Exchange or the cast throws. Element 3, element 5 and the
        // reason code from column 0 are passed on.
        Exchange Exch = (Exchange)getActivity();
        Exch.Reporting(Letterdetail[3], Letterdetail[5], reportArray[n][0]);
    }




    private void clipLetter(){
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip;

        // Title and body are joined with a space and trimmed, so an empty title leaves no leading
        // space.
        clip = ClipData.newPlainText("label",(Letterdetail[6] + " " + Letterdetail[7]).trim());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(mActivity, R.string.content_copied, Toast.LENGTH_SHORT).show();
    }

    public void goWrite() {

        // The whole detail array goes under LETTERINFO, the key ExchangeList also uses. The host
        // activity finishes right after, so Back does not return here.
        Intent intent = new Intent(mActivity,ReplyWrite.class);
        intent.putExtra("LETTERINFO",Letterdetail);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivityForResult(intent,1000);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        mActivity.finish();
    }


    /**
     * Static; hides the postscript area in the last inflated view.
     */
    public static void letter_reload () {
        LinearLayout postscript = (LinearLayout) mViewGroup.findViewById(R.id.postscript);
        postscript.setVisibility(View.GONE);

    }

    public void sel_size(int n) {

        try {

            // Clamped after the step: 44+2 gives 46 and is set back to 44, and 20-2 gives 18 and
            // is set back to 20.
            fontsize = fontsize + n;
            if (fontsize > 44) fontsize = 44;
            if (fontsize < 20) fontsize = 20;

            set_text();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void set_text() {

        // etTitle and etLetter are set in setPage; called before that, the NullPointerException is
        // caught here.
        try {
            // E.g. dWidth 1080 and size 26 give 1080*26/750 = 37 px. Line spacing adds 1080*16/750
            // = 23 px.
            etTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * fontsize / 750);
            etLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * fontsize / 750);
            etLetter.setLineSpacing(dWidth * 16 / 750, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
