/*
 * Turns letter rows written by the user into list views keyed on column 1. "MYWRITE" rows become a
 * letter card, and a null or empty input becomes a single "NOLETTER" placeholder row. The
 * constructor appends an "AD" row when the "ADVIEW" preference is "Y", then a final "SPACE" row.
 * Dimensions are scaled from a 750-unit design width to the screen width read in the constructor.
 * Selecting a card hands the row array to the hosting activity, which must be a MyWrite, to open
 * its detail page.
 */
package com.daltario.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.daltario.Db.DBadapter;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.admob_Native;
import com.daltario.myWrite.MyWrite;
import com.daltario.myWrite.MyWriteDetail;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class LetterMyWriteAdapter extends BaseAdapter {

    private static final String TAG = "LetterMywriteAdapter";
    private LayoutInflater mLiInflater;
    private Context mContent;
    private Activity mActivity;
    private int mlayoutResource;
    private int mlayoutResource_ad;
    /**
     * Data rows or the placeholder come first, then the trailers; the trailer arrays hold null
     * except in column 1.
     */
    String[][] listValue;

    /**
     * Static, so all instances share it; each construction replaces it.
     */
    static sPreference spreference;
    String Adview;
    /**
     * Screen width in pixels; each size below is dWidth * units / 750 with integer division.
     */
    int dWidth;

    /**
     * Indexed in step with fontArray: the name at index i selects the font resource at index i.
     */
    int[] fontList = Define.fontList;
    String[] fontArray = Define.fontname;
    ViewGroup.LayoutParams  paramsMatch  = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * ii is the data row count, or 1 to hold the placeholder when there are no rows; cnt counts
     * the SPACE row plus an optional AD row.
     */
    public LetterMyWriteAdapter(Activity a, String[][] listItem) {
        mActivity = a; mContent = a;
        mLiInflater = (LayoutInflater) mActivity .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mlayoutResource = R.layout.letter_list_mywrite_form;
        mlayoutResource_ad = R.layout.letter_list_ad;
        spreference = new sPreference(mActivity);
        Adview = spreference.getValue("ADVIEW", "Y");

        dWidth = Utility.dispWidth(mActivity);

        int cnt= 1;
        if (Adview.equals("Y")) cnt++;

        int ii = 0;
        if (listItem != null && listItem.length > 0) ii = ii + listItem.length; // 개수
        else  ii++;
        int i =cnt;

        // Example: no items with ADVIEW "Y" give ii 1 and cnt 2, so the length is 3, with NOLETTER
        // at 0, AD at 1 and SPACE at 2. Four items with "N" give length 5, with SPACE at 4.
        listValue = new String[ii+i][DBadapter.letterList.length];

        // Rows are stored by reference in place of the freshly allocated arrays.
        for (i = 0 ; listItem != null && i < listItem.length; i++){
            listValue[i] = listItem[i];
        }

        if (listItem == null || listItem.length == 0) {
            listValue[0][1] = "NOLETTER";
        }
        // When AD is on, cnt is 2, so ii+cnt-2 equals ii, the first row after the data or
        // placeholder. SPACE always takes the last row.
        if (Adview.equals("Y")) listValue[ii+cnt-2][1] = "AD";
        listValue[ii+cnt-1][1] = "SPACE";
    }

    @Override
    public int         getCount()          {
        return listValue.length;
    }
    @Override
    public Object getItem(int position)    {
        return null;
    }
    @Override
    public long         getItemId(int position)  {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Logs each position's row type before the view is built.
        Logout.w(TAG,  "TYPE:" + position, "" + listValue[position][1]);
        // A row with null column 1, or with an unknown type, gets back the convertView that was
        // passed in. Each matched row inflates a new view.
        if(listValue[position][1]  != null) {
            if (listValue[position][1].equals("MYWRITE")) {

                convertView = mLiInflater.inflate(mlayoutResource, null);

                // The text is column 7, prefixed by column 6 and a newline when column 6 is not
                // blank.
                String Html = listValue[position][7];
                if (!listValue[position][6].trim().equals("")) {
                    Html = listValue[position][6] + '\n' + listValue[position][7];
                }

                TextView tv = (TextView) convertView.findViewById(R.id.letter_text);
                // These fallback values stay if the try below fails. The fallback spacing here is
                // 17 units, while the styled spacing starts from 16.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * 26) / 750);
                tv.setLineSpacing( (dWidth * 17) / 750, 1);
                tv.setText(Html);

                try {
                    int cfontname = fontList[0];
                    // Column 9 is matched against the font names. With no match fontList[0] is
                    // used, and with several matches the last one wins.
                    for (int i = 0; i < fontArray.length; i++) {
                        if (fontArray[i].equals(listValue[position][9])) cfontname = fontList[i];
                    }

                    Typeface tf_baemin = ResourcesCompat.getFont(mActivity, cfontname);

                    // Column 10 is the design text size. Example: 30 gives lineSpace 2, so spacing
                    // is 14*1080/750 = 20 px at dWidth 1080. If parsing fails, the typeface is not
                    // applied.
                    int lineText = Integer.parseInt(listValue[position][10]);
                    int lineSpace = (lineText-26) /2;
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * lineText) / 750);
                    tv.setLineSpacing( (dWidth * (16-lineSpace)) / 750, 1);
                    tv.setTypeface(tf_baemin);
                } catch (Exception e) {e.printStackTrace();}

                // The text sits 91 units down, below the date placed at 47.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(paramsMatch);
                params.leftMargin = (dWidth * 40) / 750;
                params.topMargin = (dWidth * 91) / 750;
                tv.setLayoutParams(params);

                // Column 16 must be non-null and at least ten characters long, because this step
                // is outside any try and an exception would leave getView. A value like YYYY-MM-DD
                // becomes YYYY. MM. DD.
                String date = listValue[position][16].substring(0, 10).replace("-", ". ");
                tv = (TextView) convertView.findViewById(R.id.letter_date);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * 24) / 750);
                params = new RelativeLayout.LayoutParams(paramsMatch);
                params.leftMargin = (dWidth * 40) / 750;
                params.topMargin = (dWidth * 47) / 750;
                tv.setLayoutParams(params);
                tv.setText(date);

                // Column 13 goes into the info view, which is positioned 295 units down but kept
                // invisible.
                TextView info = (TextView) convertView.findViewById(R.id.letter_info);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * 24) / 750);
                params = new RelativeLayout.LayoutParams(paramsMatch);
                params.leftMargin = (dWidth * 40) / 750;
                params.topMargin = (dWidth * 295) / 750;
                info.setLayoutParams(params);
                info.setText(listValue[position][13]);
                info.setVisibility(View.INVISIBLE);

                // Index 0 is a placeholder so that codes "01" to "05" in column 4 map straight to
                // drawables. Any other code keeps the layout's background.
                int[] objId = {0,
                        R.drawable.letter_obj_01_01,
                        R.drawable.letter_obj_02_01,
                        R.drawable.letter_obj_03_01,
                        R.drawable.letter_obj_04_01,
                        R.drawable.letter_obj_05_01
                };

                ImageView iv = (ImageView) convertView.findViewById(R.id.letter_obj);
                try {
                    if (listValue[position][4].equals("01")) iv.setBackgroundResource(objId[1]);
                    if (listValue[position][4].equals("02")) iv.setBackgroundResource(objId[2]);
                    if (listValue[position][4].equals("03")) iv.setBackgroundResource(objId[3]);
                    if (listValue[position][4].equals("04")) iv.setBackgroundResource(objId[4]);
                    if (listValue[position][4].equals("05")) iv.setBackgroundResource(objId[5]);
                } catch (Exception e) {e.printStackTrace();}

                iv = (ImageView) convertView.findViewById(R.id.letter_view);;
                // Column 17 set to "Y" shows the mark. INVISIBLE still keeps the mark's space in
                // the layout.
                if (listValue[position][17].equals("Y")) iv.setVisibility(View.VISIBLE);
                else  iv.setVisibility(View.INVISIBLE);

                // The select button covers the card, 200 units high, at the card's left margin.
                Button btn = (Button) convertView.findViewById(R.id.letter_select);
                params = new RelativeLayout.LayoutParams(paramsMatch);
                params.height = (dWidth * 200) / 750;
                params.leftMargin = (dWidth * 40) / 750;
                params.topMargin = (dWidth * 48) / 750;
                btn.setLayoutParams(params);

                // The detail page receives the row's own array, found through the captured
                // position.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MyWrite) mActivity).nextPage(MyWriteDetail.newInstance(listValue[position]), R.string.title_detail);
                    }
                });

                // The erase button is hidden in this list; its listener hands the position to the
                // activity's letterDelete.
                btn = (Button) convertView.findViewById(R.id.letter_erase);
                btn.setVisibility(View.INVISIBLE);
                btn.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MyWrite) mActivity).letterDelete(position);
                    }
                });

            } else if (listValue[position][1].equals("NOLETTER")) {
                // The placeholder row shows the empty-list layout.
                convertView = mLiInflater.inflate(R.layout.letter_list_noletter, null);
            } else if (listValue[position][1].equals("AD")) {
                convertView = mLiInflater.inflate(R.layout.letter_list_ad, null);
                // AD rows get a native ad filled into the freshly inflated layout.
                admob_Native.set(mActivity, convertView);
            } else if (listValue[position][1].equals("SPACE")) {
                convertView = mLiInflater.inflate(R.layout.letter_list_space, null);
            }
        }

        return convertView;
    }
}
