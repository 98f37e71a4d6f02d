/*
 * Shows recommended letter rows as cards with a banner image, or a single no-data row when the
 * array is null or empty. Each card's height is a quarter of the list width. Its text comes from
 * column 5 and its banner from the paper record named in column 6. Tapping a card calls the
 * hosting activity, which must be a Main, with "RECOM" and the position.
 */
package com.daltario.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daltario.Db.dbPaperArray;
import com.daltario.Main.Main;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.R;

public class LetterRecomAdapter extends BaseAdapter {

    LinearLayout mll;

    private static final String TAG = "LetterRecomAdapter";
    private LayoutInflater mLiInflater;
    private Context mContent;
    private Activity mActivity;
    /**
     * The second layout is used for the single row shown when there is no data.
     */
    private int mlayoutResource, mlayoutResource_none;
    ViewGroup.LayoutParams  paramsMatch  = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    String[][] listValue;

    public LetterRecomAdapter(Activity a, String[][] rval) {
        mActivity = a; mContent = a;
        mLiInflater = (LayoutInflater) mActivity .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mlayoutResource = R.layout.letter_recom_form;
        mlayoutResource_none = R.layout.nodata_form;

        // Keeps the caller's array reference rather than a copy.
        listValue = rval;
    }

    @Override
    public int         getCount()          {
       // Null and empty both count as one row so the no-data layout can appear. Example: 0 rows
       // give 1, and 3 rows give 3.
       int cnt = listValue != null ? listValue.length  : 0 ;
        return cnt == 0 ? 1 : cnt;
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
    public View getView(final int position, View view, ViewGroup parent) {

        // The recycled view parameter is ignored, so each call inflates a new view.
        View convertView;

        // This repeats getCount's test, so the lone row of an empty list maps to the no-data
        // layout.
        if (listValue != null && listValue.length  > 0) {
            convertView = mLiInflater.inflate(mlayoutResource, null);
            RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.letter_recom);
            RelativeLayout.LayoutParams params;

            CardView cv = (CardView) convertView.findViewById(R.id.letter_box);

            // The width is read from the parent list, or from the screen if the list has no width
            // yet. The row height is set to a quarter of it, so a width of 400 gives 100.
            int w = parent.getWidth() > 0 ? parent.getWidth() : mActivity.getResources().getDisplayMetrics().widthPixels;
            int h = w / 4;

            params = new RelativeLayout.LayoutParams(paramsMatch);
            params.height = h;
            rl.setLayoutParams(params);

            TextView tv = (TextView) convertView.findViewById(R.id.letter_text);
            // Column 5 is the card text.
            tv.setText(listValue[position][5]);

            Button btn = (Button) convertView.findViewById(R.id.letter_select);
            // The tap reports the list position together with the "RECOM" source to the Main
            // activity.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Main) mActivity).letterSelect("RECOM", position);
                }
            });

            btn = (Button) convertView.findViewById(R.id.letter_erase);


            // Column 6 selects the paper record. Its columns 4 and 3 are passed in that order as
            // the image sources.
            String[] banner = dbPaperArray.getB(mActivity, listValue[position][6]);
            ImageView iv = (ImageView) convertView.findViewById(R.id.letter_banner);

            String[] img = {banner[4], banner[3]};
            loadImageUrl.set(mActivity, iv, "PAPER", img);

        } else {
            convertView = mLiInflater.inflate(mlayoutResource_none, null);
        }

        return convertView;
    }

}
