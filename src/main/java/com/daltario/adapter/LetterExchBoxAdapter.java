/*
 * Builds the list for the exchange letter box screen. The constructor copies as many letter rows
 * as the box holds into a table, then adds marker rows tagged in column 1 ("AD", "BOX", and "ADD"
 * or "SPACE"). getView picks a layout from each row's tag. Settings come from sPreference and
 * store offers from dbStoreArray, and the box capacity decides both how many letters show and
 * whether the expansion row appears. Card buttons call back into the hosting activity, which must
 * be an Exchange, and the ADD row opens the Store activity.
 */
package com.daltario.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.daltario.Db.DBadapter;
import com.daltario.Db.dbStoreArray;
import com.daltario.Exchange.Exchange;
import com.daltario.Store.Store;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.admob_Native;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class LetterExchBoxAdapter extends BaseAdapter {
    private static final String TAG = "LetterExchBoxAdapter";

    private Context mContent;
    private LayoutInflater mLiInflater;
    private Activity mActivity;
    private int mlayoutResource;
    private int mlayoutResource_none;
    /**
     * Static, so each new adapter replaces the instance that all adapters of this class see.
     */
    static sPreference spreference;

    /**
     * Box capacity: how many letters are shown, and the number the remaining count is measured
     * against; the LETTERBOX_EXCHANGE preference overrides this default.
     */
    int letterBox_num = 5;      //レターボックス補充数
    /**
     * Upper limit on capacity; the ADD row is offered only while the capacity is below it.
     */
    int letterBox_max = 20;     //レターボックス上限
    String Adview;              //広告表示
    String storeOperation;
    String[][] coinList;
    String[][] pointList;

    /**
     * Display table with letter rows first and marker rows after them; column 1 of each row holds
     * the tag that getView switches on.
     */
    String[][] listValue;
    /**
     * Number of letters received, which can be larger than the number shown.
     */
    int letter_num = 0;
    /**
     * Screen width in pixels; every size below is written in units of a 750-wide design and scaled
     * by dWidth / 750.
     */
    int dWidth;

    int fontList[] = Define.fontList;
    String fontArray[] = Define.fontname;

    ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public LetterExchBoxAdapter(Activity activity, String[][] letter) {
        mActivity = activity;
        mContent = activity;

        //表示するレイアウトを設定
        this.mLiInflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mlayoutResource = R.layout.letter_list_exchbox_form;
        this.mlayoutResource_none = R.layout.letter_list_ad;

        spreference = new sPreference(mActivity);
        // A failure inside this block leaves the field defaults in place; a null letter array
        // throws at letter.length and leaves letter_num at 0.
        try {
            Adview = spreference.getValue("ADVIEW", "Y");
            storeOperation = spreference.getValue("STORE_OPERATION", "N");
            letterBox_num = Integer.parseInt(spreference.getValue("LETTERBOX_EXCHANGE", "5"));
            letterBox_max = Integer.parseInt(spreference.getValue("LETTERBOX_EXCHANGE_MAX", "20"));
            // Store offer rows; the ADD branch of getView reads columns 1 to 5 of each one.
            coinList = dbStoreArray.get(mActivity, "COIN");
            pointList = dbStoreArray.get(mActivity, "POINT");
            letter_num = letter.length;
        }catch(Exception e) {
            e.printStackTrace();
        }
        dWidth = Utility.dispWidth(mActivity);

        //表示件数 + 広告枠(1)を考慮
        int extraRows = Adview.equals("Y") ? 3 : 2;
        //表示件数が上限を超える場合、上限件数に合わせる
        int showNum = (letter != null ? (letter_num > letterBox_num) ? letterBox_num : letter_num : 0);
        // Example: 3 letters, capacity 5 and ads on give showNum 3 and dataCount 6, so rows 0-2
        // are letters, 3 is AD, 4 is BOX and 5 is ADD or SPACE. With ads off no AD row is
        // reserved, so BOX follows the letters directly.
        int dataCount = extraRows + showNum;

        // Marker rows start as all nulls and only the columns set below are filled; each letter
        // row is replaced by the caller's row array.
        listValue = new String[dataCount][DBadapter.letterList.length];

        for (int i = 0; i < showNum; i++) {
            try {
                // The caller's row array itself is stored here, not a copy.
                listValue[i] = letter[i];
            }catch(Exception e) {
                e.printStackTrace();
                break;
            }
        }
        //広告まわり
        if (Adview.equals("Y")) {
            listValue[dataCount - 3][1] = "AD";
        }

        //追加（ＢＯＸの文字表示部分）
        listValue[dataCount - 2][1] = "BOX";
        // Can be negative: 7 letters in a box of 5 stores "-2".
        listValue[dataCount - 2][2] = Integer.toString(letterBox_num - letter_num);

        //最大値以上は足せない場合も考慮
        if (storeOperation.equals("Y") && letterBox_num < letterBox_max && letterBox_num < letter_num) {
            // ADD needs the store enabled, room to grow below the maximum, and more letters than
            // fit. For example, 3 letters in a box of 5 gives SPACE.
            listValue[dataCount - 1][1] = "ADD";
        }else{
            listValue[dataCount - 1][1] = "SPACE";
        }
    }

    /*デフォルトで用意されているメゾット*/
    @Override
    public int getCount() { return listValue.length; }

    /**
     * Returns null, so rows must be read through listValue by position, not through getItem.
     */
    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return position; }
    /* ここまで */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        Logout.w(TAG, "NAME" + position, "" + listValue[position][1]);

        // Default result, so a row whose tag is null or unknown renders as an empty spacer.
        view = mLiInflater.inflate(R.layout.letter_list_space, null);

        if(listValue[position][1]!= null) {
            if (listValue[position][1].equals("EXCHBOX")) {
                view = mLiInflater.inflate(mlayoutResource, null);

                // Column 6 is an optional first line shown above column 7; when column 6 is blank,
                // only column 7 is shown.
                String textBox = (!listValue[position][6].trim().equals(""))?
                                 listValue[position][6] + "\n" + listValue[position][7]:
                                 listValue[position][7];

                TextView text = (TextView) view.findViewById(R.id.letter_text);
                // Baseline of 26 units: at dWidth 1080 this is 26*1080/750 = 37 px after integer
                // division.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * dWidth / 750);
                text.setLineSpacing(17 * dWidth / 750, 1);
                text.setText(textBox);

                //フォント指定
                try {
                    Typeface font;
                    // Falls back to the first font when column 9 matches no name; when several
                    // names match, the last one wins.
                    int fonts = fontList[0];
                    for(int i=0; i<fontArray.length; i++) {
                        if(fontArray[i].equals(listValue[position][9]))
                            fonts = fontList[i];
                    }
                    font = ResourcesCompat.getFont(mActivity, fonts);
                    // Column 10 is the title size in design units. A non-number jumps to the
                    // catch, which keeps the 26/17 baseline and leaves the typeface unset.
                    int titleLen = Integer.parseInt(listValue[position][10]);
                    // Spacing shrinks by half of the size growth: size 30 gives margin 2 and
                    // spacing 14. Integer division rounds toward zero, so size 27 gives margin 0.
                    int margin = (titleLen - 26) / 2;
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleLen * dWidth / 750);
                    text.setLineSpacing((16 - margin) * dWidth / 750, 1);
                    text.setTypeface(font);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RelativeLayout.LayoutParams RL_paramsText = new RelativeLayout.LayoutParams(paramsMatch);
                RL_paramsText.leftMargin = 40 * dWidth / 750;
                RL_paramsText.topMargin  = 91 * dWidth / 750;
                text.setLayoutParams(RL_paramsText);

                // Column 16 needs at least 10 characters or substring throws, and no catch
                // surrounds this line. Each dash becomes ". ", so YYYY-MM-DD shows as YYYY. MM.
                // DD.
                String dateBox = listValue[position][16].substring(0, 10).replace("-", ". ");
                TextView date = (TextView) view.findViewById(R.id.letter_date);
                date.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * dWidth / 750);
                RelativeLayout.LayoutParams RL_paramsDate = new RelativeLayout.LayoutParams(paramsMatch);
                RL_paramsDate.leftMargin = 40 * dWidth / 750;
                RL_paramsDate.topMargin = 47 * dWidth / 750;
                date.setLayoutParams(RL_paramsDate);
                date.setText(dateBox);

                TextView info = (TextView) view.findViewById(R.id.letter_info);
                date.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * dWidth / 750);
                RelativeLayout.LayoutParams RL_paramsInfo = new RelativeLayout.LayoutParams(paramsMatch);
                RL_paramsInfo.leftMargin = 40 * dWidth / 750;
                RL_paramsInfo.topMargin = 295 * dWidth / 750;
                info.setLayoutParams(RL_paramsInfo);
                info.setText(listValue[position][13]);

                Button btn1 = (Button) view.findViewById(R.id.letter_select);
                RelativeLayout.LayoutParams RL_paramsDetail = new RelativeLayout.LayoutParams(paramsMatch);
                // The selection button starts near the date line and is 200 units tall, covering
                // the card's text area.
                RL_paramsDetail.height = 200 * dWidth / 750;
                RL_paramsDetail.leftMargin = 40 * dWidth / 750;
                RL_paramsDetail.topMargin = 48 * dWidth / 750;

                btn1.setLayoutParams(RL_paramsDetail);
                // The listener captures position and passes column 3 of that row to the Exchange
                // activity. The cast fails if the host is not an Exchange.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //交換リスト表示
                        ((Exchange)mActivity).letterSelectList(listValue[position][3]);
                    }
                });

                //手紙の削除
                Button btn2 = (Button) view.findViewById(R.id.letter_erase);
                // Deletion also goes through the Exchange activity, keyed by the same column 3.
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Exchange)mActivity).letterBoxDelete(listValue[position][3]);
                    }
                });
            }else if(listValue[position][1].equals("BOX")){
                view = mLiInflater.inflate(R.layout.letter_list_num, null);

                //残手紙数
                String numBox = mActivity.getResources().getString(R.string.remaining_exchbox).replace("__", "" + letterBox_num);
                // The "__" placeholder in the string resource is replaced with the box capacity,
                // and in the second text with the number of received letters.
                TextView num = (TextView) view.findViewById(R.id.letter_num);
                num.setText(numBox);

                //残手紙数　その２
                String numBox2 = mActivity.getResources().getString(R.string.remaining_reply).replace("__", "" + letter_num);
                TextView num2 = (TextView) view.findViewById(R.id.letter_num2);
                num2.setText(numBox2);
            }else if(listValue[position][1].equals("AD")) {
                //広告
                view = mLiInflater.inflate(R.layout.letter_list_ad, null);
                // Hands the newly inflated ad layout to admob_Native.set.
                admob_Native.set(mActivity, view);
            }else if(listValue[position][1].equals("ADD")){
                //ポイント追加（ＢＯＸ拡張）
                view = mLiInflater.inflate(R.layout.box_letter_add, null);

                boolean chk = false;
                // Each offer whose column 1 contains "exchbox" writes the shared title text, coins
                // first and then points, so a later match overwrites an earlier one; each match
                // also shows its price line.
                for(int i=0; i<coinList.length; i++) {
                    if(coinList[i][1].indexOf("exchbox") >= 0) {
                        ((TextView) view.findViewById(R.id.add_text1)).setText(coinList[i][2] + " (" + coinList[i][3] + ")");
                        ((TextView) view.findViewById(R.id.add_coin)).setText(coinList[i][4] + " / " + coinList[i][5]);
                        ((LinearLayout) view.findViewById(R.id.line_coin)).setVisibility(View.VISIBLE);
                        chk = true;
                    }
                }
                for(int i=0; i<pointList.length; i++) {
                    if(pointList[i][1].indexOf("exchbox") >= 0) {
                        ((TextView) view.findViewById(R.id.add_text1)).setText(pointList[i][2] + " (" + pointList[i][3] + ")");
                        ((TextView) view.findViewById(R.id.add_point)).setText(pointList[i][4] + " / " + pointList[i][5]);
                        ((LinearLayout) view.findViewById(R.id.line_point)).setVisibility(View.VISIBLE);
                        chk = true;
                    }
                }
                // With no matching offer in either list the row is hidden with GONE, but it still
                // takes a list position.
                if(!chk){
                    view.setVisibility(View.GONE);
                }
                Button btn = (Button) view.findViewById(R.id.add_box);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The MODE extra is set to HASHCOIN for Store to read. CLEAR_TOP with
                        // SINGLE_TOP brings back an existing Store instance and clears the
                        // activities above it, instead of stacking a new one.
                        Intent intent = new Intent(mActivity, Store.class);
                        intent.putExtra("MODE", "HASHCOIN");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mActivity.startActivity(intent);
                        // Called right after startActivity so that the slide animation applies to
                        // that transition.
                        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
            }else if(listValue[position][1].equals("SPACE")){
                view = mLiInflater.inflate(R.layout.letter_list_space, null);
            }
        }
        // A fresh view is inflated on every call and convertView is not reused.
        return view;
    }
}
