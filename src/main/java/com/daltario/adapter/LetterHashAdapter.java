/*
 * Turns an array of letter rows into list views, with column 1 of each row picking the kind of
 * row. "HASH" rows become a styled letter card. The constructor appends an "AD" row after the data
 * when the "ADVIEW" preference is "Y", then a closing "SPACE" row. Every size and margin is scaled
 * from a 750-unit design width to the screen width read once in the constructor. The card's select
 * and erase buttons call back into the hosting activity, which must be a Hash, passing either the
 * row array or its position.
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
import com.daltario.LetterHash.Hash;
import com.daltario.LetterHash.HashDetail;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.admob_Native;
import com.smart.util.sPreference;

public class LetterHashAdapter extends BaseAdapter {

    private static final String TAG = "LetterHashAdapter";
    private LayoutInflater mLiInflater;
    private Context mContent;
    private Activity mActivity;
    private int mlayoutResource;

    /**
     * Data rows come first, followed by one or two trailer rows; the trailer arrays are
     * DBadapter.letterList.length long and hold null except in column 1.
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
     * cnt counts the trailer rows: one for SPACE, plus one for AD. Example: 3 rows with ADVIEW "Y"
     * give length 5, with AD at 3 and SPACE at 4. With "N" the length is 4 and SPACE sits at 3. A
     * null rval yields only the trailer rows.
     */
    public LetterHashAdapter(Activity a, String[][]rval) {
        mActivity = a; mContent = a;
        mLiInflater = (LayoutInflater) mActivity .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mlayoutResource = R.layout.letter_list_hash_form;

        spreference = new sPreference(mActivity);
        Adview = spreference.getValue("ADVIEW", "Y");
        dWidth = Utility.dispWidth(mActivity);

        int cnt= 1;
        if (Adview.equals("Y")) cnt++;

        int ii = 0;
        if (rval != null) ii = ii + rval.length; // 개수
        int i =cnt;
        listValue = new String[ii+i][DBadapter.letterList.length];

        // Rows are stored by reference in place of the freshly allocated arrays. After the loop, i
        // equals the data row count, so the trailers land right after the data.
        for (i = 0 ; rval != null && i < rval.length; i++) {
            listValue[i] = rval[i];
        }
        if (Adview.equals("Y")) listValue[i++][1] = "AD";
        listValue[i++][1] = "SPACE";
    }

    @Override
    public int         getCount()          {
        // Includes the trailer rows as well as the data rows.
        return listValue.length;
    }
    @Override
    public Object getItem(int position)    {
        // No item object is exposed; the click handlers below read listValue directly.
        return null;
    }
    @Override
    public long         getItemId(int position)  {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (listValue[position][1].equals("HASH")) {
            convertView = mLiInflater.inflate(mlayoutResource, null);

            // The text is column 7, prefixed by column 6 and a newline when column 6 is not blank.
            String Html = listValue[position][7];
            if (!listValue[position][6].trim().equals("")) {
                Html = listValue[position][6] + '\n' + listValue[position][7];
            }

            TextView tv = (TextView) convertView.findViewById(R.id.letter_text);
            // These defaults are set before styling, so they remain if the try below fails. At
            // dWidth 1080 the size is 26*1080/750 = 37 px and the spacing is 16*1080/750 = 23 px.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * 26) / 750);
            tv.setLineSpacing( (dWidth * 16) / 750, 1);
            tv.setText(Html);

            try {
                // Column 9 is matched against the font names. With no match fontList[0] is used,
                // and with several matches the last one wins.
                int cfontname = fontList[0];
                for (int i = 0; i < fontArray.length; i++) {
                    if (fontArray[i].equals(listValue[position][9])) cfontname = fontList[i];
                }

                Typeface tf_baemin = ResourcesCompat.getFont(mActivity, cfontname);

                // Column 10 is the design text size, and line spacing shrinks by half of its
                // growth over 26. Example: 30 gives lineSpace 2, so spacing is 14*1080/750 = 20 px
                // at dWidth 1080. If parsing fails, the typeface is never applied.
                int lineText = Integer.parseInt(listValue[position][10]);
                int lineSpace = (lineText-26) /2;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * lineText) / 750);
                tv.setLineSpacing( (dWidth * (16-lineSpace)) / 750, 1);
                tv.setTypeface(tf_baemin);
            } catch (Exception e) {e.printStackTrace();}

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(paramsMatch);
            params.leftMargin = (dWidth * 40) / 750;
            params.topMargin = (dWidth * 48) / 750;
            params.height = (dWidth * 250) / 750;
            tv.setLayoutParams(params);

            try {
                // The first ten characters of column 16, in a form like YYYY-MM-DD, become YYYY.
                // MM. DD. A shorter or null value is caught here and leaves the date view as
                // inflated.
                String date = listValue[position][16].substring(0,10).replace("-",". ");
                tv = (TextView) convertView.findViewById(R.id.letter_date);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dWidth * 24) / 750);
                params = new RelativeLayout.LayoutParams(paramsMatch);
                params.leftMargin = (dWidth * 40) / 750;
                params.topMargin = (dWidth * 297) / 750;
                tv.setLayoutParams(params);
                tv.setText(date);
            } catch (Exception e) {e.printStackTrace();}

            // Index 0 is a placeholder so that codes "01" to "05" in column 4 map straight to
            // drawables. Any other code keeps the layout's background.
            int[] objId = { 0,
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
            // Column 17 set to "Y" shows the mark. INVISIBLE still keeps the mark's space in the
            // layout.
            if (listValue[position][17].equals("Y")) iv.setVisibility(View.VISIBLE);
            else  iv.setVisibility(View.INVISIBLE);

            // The select button covers the card at the same left and top margins as the text, 200
            // units high.
            Button btn = (Button) convertView.findViewById(R.id.letter_select);
            params = new RelativeLayout.LayoutParams(paramsMatch);
            params.height = (dWidth * 200) / 750;
            params.leftMargin = (dWidth * 40) / 750;
            params.topMargin = (dWidth * 48) / 750;
            btn.setLayoutParams(params);

            // The detail page receives the row's own array, found through the captured position.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Hash) mActivity).nextPage(HashDetail.newInstance(listValue[position]), R.string.title_detail);
                }
            });


            // Deletion is left to the activity by position; this adapter's listValue is not
            // changed here.
            btn = (Button) convertView.findViewById(R.id.letter_erase);
            btn.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Hash) mActivity).letterDelete(position);
                }
            });

        } else if (listValue[position][1].equals("AD")) {
            convertView = mLiInflater.inflate(R.layout.letter_list_ad, null);
            // AD rows get a native ad filled into the freshly inflated layout.
            admob_Native.set(mActivity, convertView);
        } else if (listValue[position][1].equals("SPACE")) {
            convertView = mLiInflater.inflate(R.layout.letter_list_space, null);
        }
        return convertView;
    }
}
