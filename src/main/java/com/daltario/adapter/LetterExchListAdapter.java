/*
 * Shows the exchange letter list, drawing each row as a card. The title, date, background board,
 * letter object image and read mark each come from a fixed column of the row. The caller's row
 * array is held as it is, and sizes scale from a 750-unit design width to the screen width.
 * Tapping a card asks the hosting Exchange activity to open an ExchangeDetail for that row.
 * Separate try blocks keep a bad font, date, background or object value from stopping the rest of
 * the card.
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

import com.daltario.Exchange.Exchange;
import com.daltario.Exchange.ExchangeDetail;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;

public class LetterExchListAdapter extends BaseAdapter {
    private static final String TAG = "LetterHashAdapter";

    /**
     * The caller's array, kept by reference, so later changes to it show up on the next redraw;
     * getCount returns its length.
     */
    String[][] listValue;
    private Context mContent;
    private LayoutInflater mLiInflater;
    private Activity mActivity;
    private int mlayoutResource;
    private int mlayoutResource_none;
    int dWidth;
    int fontList[] = Define.fontList;
    String fontArray[] = Define.fontname;

    ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public LetterExchListAdapter(Activity activity, String[][] letter) {
        this.mActivity = activity;
        this.mContent = activity;

        //表示するレイアウトを設定
        this.mLiInflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mlayoutResource = R.layout.letter_list_exch_form;
        // Layout drawn for any position at or past the end of listValue.
        this.mlayoutResource_none = R.layout.letter_list_ad;
        dWidth  = Utility.dispWidth(mActivity);

        //表示データは外部から受け取る
        listValue = letter;
    }

    /*デフォルトで用意されているメゾット*/
    @Override
    public int getCount() { return listValue.length; }

    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return position; }
    /* ここまで */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        // Positions below getCount() are in range; the else branch covers a position at or past
        // the end.
        if(listValue.length>position) {
            view = mLiInflater.inflate(mlayoutResource, null);

            // Column 6 is an optional first line shown above column 7.
            String textBox = (!listValue[position][6].trim().equals(""))?
                             listValue[position][6] + "\n" + listValue[position][7]:
                             listValue[position][7];

            //タイトル
            TextView text = (TextView) view.findViewById(R.id.letter_text);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * dWidth / 750);
            text.setLineSpacing(17 * dWidth / 750, 1);
            text.setText(textBox);

            //フォント指定
            try {
                Typeface font;
                //タイトル設定
                int fonts = fontList[0];
                for(int i=0; i<fontArray.length; i++) {
                    if(fontArray[i].equals(listValue[position][9]))
                        fonts = fontList[i];
                }
                font = ResourcesCompat.getFont(mActivity, fonts);
                // Column 10 gives the title size in design units. For example, 30 gives margin 2
                // and line spacing 14. A non-number keeps the 26/17 baseline and leaves the
                // typeface unset.
                int titleLen = Integer.parseInt(listValue[position][10]);
                int margin = (titleLen - 26) / 2;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleLen * dWidth / 750);
                text.setLineSpacing((16 - margin) * dWidth / 750, 1);
                text.setTypeface(font);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RelativeLayout.LayoutParams RL_paramsText = new RelativeLayout.LayoutParams(paramsMatch);
            RL_paramsText.leftMargin = 40 * dWidth / 750;
            // The title sits 48 units from the top here, with the date placed below it at 297.
            RL_paramsText.topMargin = 48 * dWidth / 750;
            text.setLayoutParams(RL_paramsText);

            //日付
            try {
                // Column 16 needs at least 10 characters; on failure the catch leaves the layout's
                // own date text. Dashes become ". ".
                String dateBox = listValue[position][16].substring(0, 10).replace("-", ". ");
                TextView date = (TextView) view.findViewById(R.id.letter_date);
                date.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * dWidth / 750);
                RelativeLayout.LayoutParams RL_paramsDate = new RelativeLayout.LayoutParams(paramsMatch);
                RL_paramsDate.leftMargin = 40 * dWidth / 750;
                RL_paramsDate.topMargin = 297 * dWidth / 750;
                date.setLayoutParams(RL_paramsDate);
                date.setText(dateBox);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //背景
            try {
                ImageView background = (ImageView)view.findViewById(R.id.letter_banner);
                // A row whose column 11 equals column 12 gets the own-letter board, otherwise the
                // exchange board; a null column 11 is caught and keeps the layout's image.
                if(listValue[position][11].equals(listValue[position][12])){
                    background.setImageResource(R.drawable.letter_board_mywrite);
                }else{
                    background.setImageResource(R.drawable.letter_board_exchange);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Index 0 is not used by the checks below; codes "01" to "05" in column 4 map to
            // indices 1 to 5.
            int[] imgObj = {
                    //背景なし
                    0,
                    R.drawable.letter_obj_01_01,
                    R.drawable.letter_obj_02_01,
                    R.drawable.letter_obj_03_01,
                    R.drawable.letter_obj_04_01,
                    R.drawable.letter_obj_05_01
            };

            //レターオブジェクト＆背景
            ImageView obj = (ImageView)view.findViewById(R.id.letter_obj);
            try {
                // Any other code leaves the layout's object image, and a null column 4 throws into
                // the catch.
                if (listValue[position][4].equals("01")) {
                    obj.setBackgroundResource(imgObj[1]);
                }
                if (listValue[position][4].equals("02")) {
                    obj.setBackgroundResource(imgObj[2]);
                }
                if (listValue[position][4].equals("03")) {
                    obj.setBackgroundResource(imgObj[3]);
                }
                if (listValue[position][4].equals("04")) {
                    obj.setBackgroundResource(imgObj[4]);
                }
                if (listValue[position][4].equals("05")) {
                    obj.setBackgroundResource(imgObj[5]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //既読マーク
            ImageView view_mark = (ImageView)view.findViewById(R.id.letter_view);
            // Column 17 equal to "Y" shows the mark. INVISIBLE keeps the mark's space, so the card
            // does not shift. This is outside any try, so a null column 17 throws.
            if(listValue[position][17].equals("Y")) {
                view_mark.setVisibility(View.VISIBLE);
            }else{
                view_mark.setVisibility(View.INVISIBLE);
            }
            Button btn = (Button) view.findViewById(R.id.letter_select);
            RelativeLayout.LayoutParams RL_paramsDetail = new RelativeLayout.LayoutParams(paramsMatch);
            RL_paramsDetail.height = 200 * dWidth / 750;
            RL_paramsDetail.leftMargin = 40 * dWidth / 750;
            RL_paramsDetail.topMargin = 48 * dWidth / 750;

            btn.setLayoutParams(RL_paramsDetail);
            // Passes the whole row to ExchangeDetail.newInstance and the title_detail string id to
            // Exchange.nextPage; the cast requires the host activity to be an Exchange.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Exchange)mActivity).nextPage(ExchangeDetail.newInstance(listValue[position]), R.string.title_detail);
                }
            });
            Button btn2 = (Button) view.findViewById(R.id.letter_erase);

            //削除ボタンは何もしない
             btn2.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                 }
             });
        }else{
            // Fallback for a position outside listValue, which inflates the ad layout without
            // filling it.
            view = mLiInflater.inflate(mlayoutResource_none, null);
        }
        return view;
    }
}
