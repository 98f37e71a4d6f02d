/*
 * Builds store screen entries in code rather than from layout XML. Each static method creates a
 * card or a row, fills it from a string array (or, in noItem, from string resource ids), attaches
 * the caller's Button where one is given, and appends the result to the given parent. Every size
 * is the screen width times a value on a 750-unit design scale, so the layout keeps its
 * proportions on any width. The methods share static fields that each call overwrites, so a call
 * depends only on its own arguments and never on an earlier call. Exceptions are caught and
 * printed, and any views already added stay attached.
 */
package com.daltario.Store;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daltario.Utility.Utility;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.smart.util.sPreference;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every method and every field the methods use is static, so the constructor's work affects only
 * the shared mActivity and spreference.
 */
public class storeItem {
    final private String TAG = storeItem.class.getSimpleName();
    /**
     * Each builder method overwrites these shared fields with its own arguments before using them,
     * so their values reflect only the most recent call.
     */
    static Activity mActivity;
    static sPreference spreference;
    static ViewGroup mViewGroup;
    static Button mButton;
    static String[] storeList;

    /**
     * These serve as size templates: each method builds fresh LayoutParams from them and changes
     * only the copy, so these two objects keep their MATCH_PARENT and WRAP_CONTENT values.
     */
    static ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    static ViewGroup.LayoutParams paramsWrap  = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Screen width in pixels, refreshed at the start of each builder. Sizes are computed as dWidth
     * * n / 750 with integer division; for example, 1080 * 30 / 750 gives 43.
     */
    static int dWidth;
    static NumberFormat nf = NumberFormat.getNumberInstance();
    static SimpleDateFormat dateFormat = Define.daytime;

    public storeItem (Activity a) {
        mActivity = a;
        spreference = new sPreference(mActivity);
    }

    /**
     * Adds a full-width card of 180 design units to vg. item[2] is the title, with item[3]
     * appended in parentheses when non-empty. item[0] picks the icon, item[4] and item[5] appear
     * as "a / b", and item[6] is the body text. The caller's button is placed last, inside the
     * card.
     */
    public static void box (Activity a, ViewGroup vg, Button bt, String[] item) {
        mActivity = a;
        mViewGroup = vg;
        mButton = bt;
        storeList = item;
        dWidth = Utility.dispWidth(mActivity);

        try {
            CardView mCardView = new CardView(mActivity);
            // The corner radius is 10 of 750 units; with a width of 1080 that is 14 px.
            mCardView.setRadius(dWidth * 10/750);
            FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(paramsMatch);
            lparams.leftMargin = dWidth * 30 / 750;
            lparams.rightMargin = dWidth * 30 / 750;
            lparams.bottomMargin = dWidth * 30 / 750;
            lparams.height = dWidth * 180 / 750;
            mCardView.setLayoutParams(lparams);
            mViewGroup.addView(mCardView);

            RelativeLayout base = new RelativeLayout(mActivity);
            base.setBackgroundResource(R.drawable.box_radius_01);
            base.setGravity(Gravity.CENTER_HORIZONTAL);
            // These FlexboxLayout params are handed to the CardView, whose parent type differs, so
            // addView converts them and only size and margins carry over.
            base.setLayoutParams(new FlexboxLayout.LayoutParams(paramsMatch));
            mCardView.addView(base);

            RelativeLayout top = new RelativeLayout(mActivity);
            top.setGravity(Gravity.CENTER);
            base.addView(top);

            RelativeLayout.LayoutParams lt = new RelativeLayout.LayoutParams(paramsMatch);
            lt.topMargin = dWidth * 30 / 750;
            lt.height = dWidth * 50 / 750;
            top.setLayoutParams(lt);

            TextView txt1 = new TextView(mActivity);
            txt1.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            txt1.setGravity(Gravity.CENTER);
            txt1.setTypeface(txt1.getTypeface(), Typeface.BOLD);
            // The fixed id lets the underline below align to this text view with ALIGN_START and
            // ALIGN_END.
            txt1.setId(100011);
            String etc = storeList[2];
            // If item[3] is null, this throws, and the outer catch leaves the card and the top row
            // already attached to vg.
            if (storeList[3].length() > 0) etc+= " ("+storeList[3]+")";
            // The padding spaces widen the text view, so the underline aligned to its edges
            // reaches slightly past the glyphs.
            txt1.setText(" "+etc+" ");
            top.addView(txt1);

            RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(paramsMatch);
            l1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            txt1.setLayoutParams(l1);

            View line = new View(mActivity);
            line.setBackgroundResource(R.drawable.line_01_under);
            top.addView(line);

            // The underline fills the row's height, and its left and right edges follow txt1's.
            RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(paramsMatch);
            l2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            l2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            l2.addRule(RelativeLayout.ALIGN_START, txt1.getId());
            l2.addRule(RelativeLayout.ALIGN_END, txt1.getId());
            line.setLayoutParams(l2);

            LinearLayout middle = new LinearLayout(mActivity);
            middle.setOrientation(LinearLayout.HORIZONTAL);
            middle.setGravity(Gravity.CENTER);
            base.addView(middle);

            ImageView icon = new ImageView(mActivity);
            middle.addView(icon);

            // The row's top margin defaults to 80 units. "POINT" raises it to 90, so on a width of
            // 1080 the row starts at 129 px instead of 115. Any item[0] other than "COIN" or
            // "POINT" keeps 80 and leaves the icon with no image.
            int top_size = 80;
            if (storeList[0].equals("COIN")) icon.setImageResource(R.drawable.icon_coin);
            else if (storeList[0].equals("POINT")) {
                icon.setImageResource(R.drawable.icon_point);
                top_size = 90;
            }

            RelativeLayout.LayoutParams lm = new RelativeLayout.LayoutParams(paramsMatch);
            lm.topMargin = dWidth * top_size / 750;
            lm.height = dWidth * 40 / 750;
            middle.setLayoutParams(lm);

            LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(paramsMatch);
            l3.width = dWidth * 30 / 750;
            l3.height = dWidth * 30 / 750;
            icon.setLayoutParams(l3);

            TextView txt3 = new TextView(mActivity);
            txt3.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            txt3.setGravity(Gravity.CENTER_VERTICAL);
            txt3.setText(storeList[4] + " / " + storeList[5]);
            middle.addView(txt3);

            LinearLayout.LayoutParams l4 = new LinearLayout.LayoutParams(paramsWrap);
            l4.leftMargin = dWidth * 10 / 750;
            l4.height = dWidth * 40 / 750;
            txt3.setLayoutParams(l4);

            TextView txt2 = new TextView(mActivity);
            txt2.setTextColor(mActivity.getResources().getColor(R.color.colortext1));
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            txt2.setLineSpacing(1f, 0.7f);
            txt2.setGravity(Gravity.CENTER_HORIZONTAL);
            txt2.setText(storeList[6]);
            base.addView(txt2);

            RelativeLayout.LayoutParams l5 = new RelativeLayout.LayoutParams(paramsMatch);
            // The body text begins at 125 units, below the icon row, which ends at 80 + 40 = 120
            // units.
            l5.topMargin = dWidth * 125 / 750;
            l5.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            txt2.setLayoutParams(l5);

            // The button's own params carry only MATCH_PARENT size, so inside base it fills the
            // whole card over the other children.
            FlexboxLayout.LayoutParams l9 = new FlexboxLayout.LayoutParams(paramsMatch);
            mButton.setLayoutParams(l9);

            base.addView(mButton);

        } catch (Exception e) { e.printStackTrace();}
    }

    /**
     * Adds a narrow card that is 335 units wide and 250 units high. Two cards with their right
     * margins need 2 × 355 = 710 of the 750 units. When inven is null the button reads as a
     * purchase. Otherwise the button is restyled and shows a date message built from inven[6] and
     * inven[8].
     */
    public static void small_box (Activity a, ViewGroup vg, Button bt, String[] item, String[] inven) {
        mActivity = a;
        mViewGroup = vg;
        mButton = bt;
        storeList = item;
        dWidth = Utility.dispWidth(mActivity);

        try {
            CardView mCardView = new CardView(mActivity);
            mCardView.setRadius(dWidth * 10/750);
            FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(paramsMatch);
            lparams.rightMargin = dWidth * 20 / 750;
            lparams.bottomMargin = dWidth * 20 / 750;
            lparams.width = dWidth * 335 / 750;
            lparams.height = dWidth * 250 / 750;
            mCardView.setLayoutParams(lparams);
            mViewGroup.addView(mCardView);

            RelativeLayout base = new RelativeLayout(mActivity);
            base.setBackgroundResource(R.drawable.box_radius_01);
            base.setLayoutParams(new FlexboxLayout.LayoutParams(paramsMatch));
            mCardView.addView(base);

            LinearLayout top = new LinearLayout(mActivity);
            top.setOrientation(LinearLayout.VERTICAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            base.addView(top);

            RelativeLayout.LayoutParams lt = new RelativeLayout.LayoutParams(paramsMatch);
            lt.topMargin = dWidth * 30 / 750;
            lt.leftMargin = dWidth * 10 / 750;
            lt.rightMargin = dWidth * 10 / 750;
            // The title block is 85 units high and stacks the bold item[2] above the optional
            // item[3].
            lt.height = dWidth * 85 / 750;
            top.setLayoutParams(lt);

            TextView txt1 = new TextView(mActivity);
            txt1.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            txt1.setGravity(Gravity.CENTER_HORIZONTAL);
            txt1.setLineSpacing(1f, 0.7f);
            txt1.setTypeface(txt1.getTypeface(), Typeface.BOLD);
            txt1.setText(storeList[2]);
            top.addView(txt1);

            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(paramsMatch);
            l1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            txt1.setLayoutParams(l1);

            TextView txt2 = new TextView(mActivity);
            txt2.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            txt2.setGravity(Gravity.CENTER_HORIZONTAL);
            // The subtitle is added only when item[3] has non-blank text. Its params below are
            // still set even when it is never added.
            if (!storeList[3].trim().equals("")) {
                txt2.setText("("+storeList[3]+")");
                top.addView(txt2);
            }

            LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(paramsMatch);
            l2.topMargin = dWidth * 5 / 750;
            l2.height = FrameLayout.LayoutParams.WRAP_CONTENT;;
            txt2.setLayoutParams(l2);

            LinearLayout middle = new LinearLayout(mActivity);
            middle.setOrientation(LinearLayout.HORIZONTAL);
            middle.setGravity(Gravity.CENTER);
            base.addView(middle);

            RelativeLayout.LayoutParams lm = new RelativeLayout.LayoutParams(paramsMatch);
            // This row starts at 120 units, just below the title block, which ends at 30 + 85 =
            // 115 units.
            lm.topMargin = dWidth * 120 / 750;
            lm.height = dWidth * 40 / 750;
            middle.setLayoutParams(lm);

            ImageView icon = new ImageView(mActivity);
            icon.setImageResource(R.drawable.icon_currency);
            middle.addView(icon);

            LinearLayout.LayoutParams l4 = new LinearLayout.LayoutParams(paramsMatch);
            l4.width = dWidth * 30 / 750;
            l4.height = dWidth * 30 / 750;
            icon.setLayoutParams(l4);

            TextView txt4 = new TextView(mActivity);
            txt4.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            txt4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            txt4.setGravity(Gravity.CENTER_VERTICAL);
            txt4.setText(storeList[4] + " / " + storeList[5]);
            middle.addView(txt4);

            LinearLayout.LayoutParams l5 = new LinearLayout.LayoutParams(paramsWrap);
            l5.leftMargin = dWidth * 10 / 750;
            l5.height = dWidth * 40 / 750;
            txt4.setLayoutParams(l5);

            // This is the default purchase styling. The inven branch below overrides the size,
            // background and text colour.
            mButton.setBackgroundColor(mActivity.getResources().getColor(R.color.colorBox01));
            mButton.setTextColor(mActivity.getResources().getColor(R.color.colortext6));
            mButton.setGravity(Gravity.CENTER);
            mButton.setTypeface(mButton.getTypeface(), Typeface.BOLD);
            mButton.setPadding(0, 0, 0, 0);
            mButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            base.addView(mButton);

            RelativeLayout.LayoutParams lb = new RelativeLayout.LayoutParams(paramsMatch);
            // The button sits from 180 to 230 units, leaving 20 units below it inside the 250-unit
            // card.
            lb.topMargin = dWidth * 180 / 750;
            lb.leftMargin = dWidth * 50 / 750;
            lb.rightMargin = dWidth * 50 / 750;
            lb.height = dWidth * 50 / 750;
            mButton.setLayoutParams(lb);

            if (inven == null) {
                mButton.setText(R.string.purchase);
            } else {
                // The 11dp size replaces the 12dp set above. The tighter line spacing lets a
                // wrapped message fit the 50-unit button height.
                mButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mButton.setLineSpacing(1f, 0.8f);
                mButton.setBackgroundResource(R.drawable.box_border_18);
                mButton.setTextColor(mActivity.getResources().getColor(R.color.colortext3));

                // If either parse below fails, msg stays empty, so the button is shown with no
                // text.
                String msg = "";
                try {
                    // Items started before this date show remaining days, later ones show the start date
                    Date check = dateFormat.parse("2021-12-16");
                    Date d1 = dateFormat.parse(inven[6]);

                    // For a start date in inven[6] before the cutoff, the remaining_days string
                    // gets inven[8] in place of every "__". For any later or equal start date,
                    // start_days gets inven[6] itself.
                    if (d1.before(check)) {
                        msg = mActivity.getResources().getString(R.string.remaining_days);
                        msg = msg.replace("__", inven[8]);
                    } else {
                        msg = mActivity.getResources().getString(R.string.start_days);
                        msg = msg.replace("__", inven[6]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mButton.setText(msg);
            }
        } catch (Exception e) { e.printStackTrace();}
    }

    /**
     * Adds one list row to vg. The row shows the text "item[2] (item[4], item[3])" on the left, a
     * purchase button on the right and a thin line along the bottom. The row uses LinearLayout
     * params, so it is meant for a LinearLayout parent.
     */
    public static void purchase (Activity a, ViewGroup vg, Button bt, String[] item) {
        mActivity = a;
        mViewGroup = vg;
        mButton = bt;
        storeList = item;
        dWidth = Utility.dispWidth(mActivity);

        try {
            RelativeLayout base = new RelativeLayout(mActivity);
            mViewGroup.addView(base);

            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(paramsMatch);
            l1.leftMargin = dWidth * 50 / 750;
            l1.rightMargin = dWidth * 50 / 750;
            l1.bottomMargin = dWidth * 24 / 750;
            // The row is 58 units high, and the divider below occupies its last 2 units (56 + 2 =
            // 58).
            l1.height = dWidth * 58 / 750;
            base.setLayoutParams(l1);

            String str = storeList[2]
                    +" ("+storeList[4]+", "+storeList[3]+")"
            ;

            TextView txt1 = new TextView(mActivity);
            txt1.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            txt1.setGravity(Gravity.CENTER_VERTICAL);
            txt1.setText(str);

            RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(paramsMatch);
            // The text is pinned to the left edge, and its height is inherited as MATCH_PARENT, so
            // CENTER_VERTICAL centres it in the row.
            l2.leftMargin = 0;
            l2.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            txt1.setLayoutParams(l2);

            base.addView(txt1);

            ImageView line = new ImageView(mActivity);
            line.setBackgroundColor(mActivity.getResources().getColor(R.color.colorLine2));
            base.addView(line);

            RelativeLayout.LayoutParams l3 = new RelativeLayout.LayoutParams(paramsMatch);
            l3.topMargin = dWidth * 56 / 750;
            l3.height = dWidth * 2 / 750;
            line.setLayoutParams(l3);

            mButton.setBackgroundResource(R.drawable.box_radius_03);
            mButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            mButton.setTextColor(mActivity.getResources().getColor(R.color.colortext8));
            // The 20-unit side padding, combined with the WRAP_CONTENT width, sizes the button to
            // its label plus padding.
            mButton.setPadding(dWidth * 20 / 750, 0, dWidth * 20 / 750, 0);
            mButton.setGravity(Gravity.CENTER);
            mButton.setText(R.string.purchase);
            base.addView(mButton);

            RelativeLayout.LayoutParams l4 = new RelativeLayout.LayoutParams(paramsMatch);
            l4.height = dWidth * 50 / 750;
            l4.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // ALIGN_PARENT_RIGHT is read as set for any non-zero value, so the 1 anchors the
            // button to the row's right edge, above the text where the two overlap.
            l4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            mButton.setLayoutParams(l4);

        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Adds a placeholder card shaped like the one in box (30-unit margins, 180 units high). The
     * card shows three lines of text, where value[0], value[1] and value[2] are string resource
     * ids passed to setText(int), not numbers to display.
     */
    public static void noItem (Activity a, ViewGroup vg, int[] value) {
        mActivity = a;
        mViewGroup = vg;
        dWidth = Utility.dispWidth(mActivity);

        try {
            CardView mCardView = new CardView(mActivity);
            mCardView.setRadius(dWidth * 10/750);
            FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(paramsMatch);
            lparams.leftMargin = dWidth * 30 / 750;
            lparams.rightMargin = dWidth * 30 / 750;
            lparams.bottomMargin = dWidth * 30 / 750;
            lparams.height = dWidth * 180 / 750;
            mCardView.setLayoutParams(lparams);
            mViewGroup.addView(mCardView);

            RelativeLayout base = new RelativeLayout(mActivity);
            base.setBackgroundResource(R.drawable.box_radius_01);
            base.setGravity(Gravity.CENTER_HORIZONTAL);
            base.setLayoutParams(new FlexboxLayout.LayoutParams(paramsMatch));
            mCardView.addView(base);

            RelativeLayout top = new RelativeLayout(mActivity);
            top.setGravity(Gravity.CENTER_HORIZONTAL);
            base.addView(top);

            RelativeLayout.LayoutParams lt = new RelativeLayout.LayoutParams(paramsMatch);
            lt.topMargin = dWidth * 30 / 750;
            // Only the top margin is changed, so the container keeps the MATCH_PARENT size copied
            // from paramsMatch.
            top.setLayoutParams(lt);

            TextView txt1 = new TextView(mActivity);
            txt1.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            txt1.setGravity(Gravity.CENTER_HORIZONTAL);
            txt1.setTypeface(txt1.getTypeface(), Typeface.BOLD);
            txt1.setText(value[0]);
            top.addView(txt1);

            RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(paramsMatch);
            l1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            txt1.setLayoutParams(l1);

            TextView txt2 = new TextView(mActivity);
            txt2.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            txt2.setGravity(Gravity.CENTER_HORIZONTAL);
            txt2.setText(value[1]);
            top.addView(txt2);

            RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(paramsMatch);
            // The three texts are stacked by top margin alone (0, 40 and 90 units), not by
            // relative rules. Longer wrapped lines can therefore overlap the next text.
            l2.topMargin = dWidth * 40 / 750;
            l2.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            txt2.setLayoutParams(l2);

            TextView txt3 = new TextView(mActivity);
            txt3.setTextColor(mActivity.getResources().getColor(R.color.colortext1));
            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            txt3.setGravity(Gravity.CENTER_HORIZONTAL);
            txt3.setText(value[2]);
            top.addView(txt3);

            RelativeLayout.LayoutParams l3 = new RelativeLayout.LayoutParams(paramsMatch);
            // The last text starts at 90 units inside a container that itself starts 30 units
            // down, so it begins at 120 of the card's 180 units.
            l3.topMargin = dWidth * 90 / 750;
            l3.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            txt3.setLayoutParams(l3);

        } catch (Exception e) { e.printStackTrace();}
    }
}
