/*
 * Builds the rows of the reply-letter list. The constructor reads preferences for the ad switch,
 * store mode and reply-box sizes, loads the coin and point product tables, and fills `listValue`:
 * the first rows are the caller's letter rows, capped at the box size, and after them come two or
 * three tail rows. Each tail row's column 1 holds a marker (AD, BOX, ADD or SPACE). `getView`
 * chooses a layout by the row's column 1. Reply rows call back into the hosting `Reply` activity
 * to open or delete a letter, and the ADD row opens `Store`.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.daltario.Db.DBadapter;
import com.daltario.Db.dbStoreArray;
import com.daltario.LetterReply.Reply;
import com.daltario.LetterReply.ReplyDetail;
import com.daltario.Store.Store;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.admob_Native;
import com.smart.util.sPreference;

public class LetterReplyAdapter extends BaseAdapter {

	private static final String TAG = "LetterReplyAdapter";
    private int mlayoutResource;
    private Activity mActivity;
    private Context mContent;
    private LayoutInflater mLiInflater;
    static sPreference spreference;
    /**
     * Number of letter rows shown, read from LETTERBOX_REPLY. It also decides whether the ADD row
     * appears.
     */
    int letterBox_num = 5;
    int letterBox_max = 20;
    /**
     * Total letters passed in. It can exceed `letterBox_num`, and only the first `letterBox_num`
     * letters get rows.
     */
    int letter_num = 0;
    String Adview;
    String storeOperation;
    String[][] coinList;
    String[][] pointList;
    int dWidth;
    /**
     * One row per list position. Column 1 selects the layout in `getView`, and the other columns
     * carry letter fields.
     */
    String[][] listValue;
    int[] fontList = Define.fontList;;
    String[] fontArray = Define.fontname;
    
    ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    
    public LetterReplyAdapter(Activity a, String[][] list) {
    	mActivity = a;
    	mContent = a;
    	mLiInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mlayoutResource = R.layout.letter_list_reply_form;  
        spreference = new sPreference(mActivity);
        try {
			Adview = spreference.getValue("ADVIEW", "Y");
			storeOperation = spreference.getValue("STORE_OPERATION", "N");
			// A non-numeric preference makes `parseInt` throw into the catch below, which leaves
			// every later assignment in this block at its default.
			letterBox_num = Integer.parseInt(spreference.getValue("LETTERBOX_REPLY", "5"));
	        letterBox_max = Integer.parseInt(spreference.getValue("LETTERBOX_REPLY_MAX", "20"));
			coinList = dbStoreArray.get(mActivity, "COIN");
			pointList = dbStoreArray.get(mActivity, "POINT");
			// Set last in the try block, so any earlier failure leaves `letter_num` at 0.
			letter_num = list.length;
		} catch (Exception e1) {
			e1.printStackTrace();
		}

        dWidth = Utility.dispWidth(mActivity);
        // Count of tail rows: BOX and ADD/SPACE, plus AD when ads are on.
        int line = 2;
        if(Adview.equals("Y")) line++;
        int curline = 0;
        if(list != null) {
        	curline = letter_num;
        	if(curline > letterBox_num) curline = letterBox_num;
        }
        //---リスト作成
    	int listline = line + curline;
    	// Rows not replaced by letter rows are fresh arrays of nulls, as wide as
    	// `DBadapter.letterList`.
    	int linecol = DBadapter.letterList.length;
    	listValue = new String[listline][linecol];
        if(curline > 0) {
	        try {
	            for( int i = 0; i < curline; i++) {
	                // Assigns the caller's row array itself, so `listValue` and the caller's list
	                // share those rows.
	                if(list.length>0) { listValue[i] = list[i]; }
	            }
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
	    }
        // 末尾の行: 広告(任意)・残数・追加ボタン/余白
        if(Adview.equals("Y")) {
        	// Example: 4 letters, box 5, ads on gives 7 rows. Rows 0–3 are letters, row 4 is AD,
        	// row 5 is BOX and row 6 is ADD or SPACE.
        	listValue[listline - 3][1] = "AD";
        }
        listValue[listline - 2][1] = "BOX";
        // Free slots in the box. With 4 letters and a box of 5 this is "1".
        listValue[listline - 2][2] = Integer.toString(letterBox_num-letter_num);
        if(storeOperation.equals("Y")) {
        	// ADD appears only when there are more letters than shown rows and the box can still
        	// grow. For example, 7 letters, box 5 and max 20 gives ADD, but a box of 20 gives
        	// SPACE.
        	if(letterBox_num < letterBox_max && letterBox_num < letter_num) {
        		listValue[listline - 1][1] = "ADD";
        	}else{
        		listValue[listline - 1][1] = "SPACE";
        	}
        }else{
        	listValue[listline - 1][1] = "SPACE";
        }
	}
	
	

	@Override
	public int getCount() {
		return listValue.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = v;
		 // A row whose column 1 is null gets the recycled view back unchanged. Every other branch
		 // inflates a new view.
		 if(listValue[position][1] == null) return view;
	    if(listValue[position][1].equals("REPLY")) {
	        view = mLiInflater.inflate(mlayoutResource, null);
	        // 列: 4=obj, 6=title, 7=text, 9=fontcd, 10=fontsize, 16=regdt, 17=view
	        String list  = (listValue[position][6].trim().equals("")) ? listValue[position][7] : listValue[position][6] + "\n" + listValue[position][7];
	        TextView t01 = (TextView) view.findViewById(R.id.letter_text);
	        // Sizes scale from a 750-px-wide design. With `dWidth` 1080: 1080*26/750 = 37 px text
	        // and 1080*17/750 = 24 px spacing.
	        t01.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 26 / 750);
	        t01.setLineSpacing(dWidth * 17 / 750, 1);
	        t01.setText(list);
	        // フォント
	        try{
	        	// Falls back to the first font. When several names match column 9, the last match
	        	// wins.
	        	int fontno = fontList[0];
	        	for(int i=0; i<fontArray.length; i++) {
	        		if(fontArray[i].equals(listValue[position][9])) {
	        			fontno = fontList[i];
	        		}
	        	};

				Typeface tf = ResourcesCompat.getFont(mActivity, fontno);
				int fontsize = Integer.parseInt(listValue[position][10]);
		        // Line spacing shrinks by 1 for every 2 size steps above 26. Font size 30 gives
		        // 16-2 = 14, which at 1080 wide is 20 px.
		        int diffsize = 16-(fontsize-26)/2;
		 	       t01.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * fontsize / 750);
		 	       t01.setLineSpacing(dWidth * diffsize / 750, 1);
				t01.setTypeface(tf);
			}catch(Exception e) {
				e.printStackTrace();
			}
	        RelativeLayout.LayoutParams lpt = new RelativeLayout.LayoutParams(paramsMatch);
	        lpt.leftMargin = dWidth * 40 / 750;
	        lpt.topMargin = dWidth * 48 / 750;
	        t01.setLayoutParams(lpt);
	        // Takes the first 10 characters, as in YYYY-MM-DD, and turns each hyphen into ". ".
	        String date  = listValue[position][16].substring(0,10).replace("-", ". ");
	        TextView t02 = (TextView) view.findViewById(R.id.letter_date);
	        t02.setTextSize(TypedValue.COMPLEX_UNIT_PX, dWidth * 24 / 750);
	        RelativeLayout.LayoutParams lpd = new RelativeLayout.LayoutParams(paramsMatch);
	        lpd.leftMargin = dWidth * 40 / 750;
	        lpd.topMargin  = dWidth * 297 / 750;
	        t02.setLayoutParams(lpd);
	        t02.setText(date);
	        //オブジェクトの切り替え
	        int[] imgno = {0,
	        		R.drawable.letter_obj_01_01,
	        		R.drawable.letter_obj_02_01,
	        		R.drawable.letter_obj_03_01,
	        		R.drawable.letter_obj_04_01,
	        		R.drawable.letter_obj_05_01,
	        };
	        ImageView obj = (ImageView) view.findViewById(R.id.letter_obj);
	        try {
				// Codes 01–05 pick a background image. Any other code keeps the layout's
				// background.
				if(listValue[position][4].equals("01")) obj.setBackgroundResource(imgno[1]);
				if(listValue[position][4].equals("02")) obj.setBackgroundResource(imgno[2]);
				if(listValue[position][4].equals("03")) obj.setBackgroundResource(imgno[3]);
				if(listValue[position][4].equals("04")) obj.setBackgroundResource(imgno[4]);
				if(listValue[position][4].equals("05")) obj.setBackgroundResource(imgno[5]);
			} catch (Exception e) {
				e.printStackTrace();
			}
	        //既読・未読のセット
	        ImageView view01 = (ImageView) view.findViewById(R.id.letter_view);        
	        // INVISIBLE keeps the marker's space, so the row layout does not shift between read
	        // and unread letters.
	        if(listValue[position][17].equals("Y")) {
	        	view01.setVisibility(View.VISIBLE);
	        }else{
	        	view01.setVisibility(View.INVISIBLE);
	        }
	        Button click0 = (Button) view.findViewById(R.id.letter_select);
	        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(paramsMatch);
	        lp0.height = dWidth * 200 / 750;
	        lp0.leftMargin = dWidth * 40 / 750;
	        lp0.topMargin  = dWidth * 48 / 750;
	        click0.setLayoutParams(lp0);
	    	// Casts the activity to `Reply`. The adapter therefore only works when it is hosted by
	    	// that activity. The tap opens the detail page for this row.
	    	click0.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                ((Reply)mActivity).nextPage(ReplyDetail.newInstance(listValue[position]),R.string.title_detail);
	            }
	        });
	        Button click01 = (Button) view.findViewById(R.id.letter_erase);
	    	// Letter rows occupy the first positions, so `position` equals the letter's index in
	    	// the list passed to the constructor.
	    	click01.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                ((Reply)mActivity).letterDelete(position);
	            }
	        });
	    }
	    if(listValue[position][1].equals("BOX")) {
	        view = mLiInflater.inflate(R.layout.letter_list_num, null);
	        // Replaces the "__" placeholder in the string resources with the box size and the
	        // letter count.
	        String number = mActivity.getResources().getString(R.string.remaining_replybox).replace("__", (letterBox_num)+"");
	        TextView t01 = (TextView) view.findViewById(R.id.letter_num);
	        t01.setText(number);
	        String number2 = mActivity.getResources().getString(R.string.remaining_reply).replace("__", (letter_num)+"");
	        TextView t02 = (TextView) view.findViewById(R.id.letter_num2);
	        t02.setText(number2);
	    }		
		if(listValue[position][1].equals("AD")) {
	        view = mLiInflater.inflate(R.layout.letter_list_ad, null);
	        admob_Native.set(mActivity, view);
		}
	    if(listValue[position][1].equals("ADD")) {
	    	// 返信ボックス追加
	        view = mLiInflater.inflate(R.layout.box_letter_add, null);
	        boolean boxadd = false;
	        // Coin products come first and point products second. A point match overwrites
	        // `add_text1`, while coin and point prices each show in their own line.
	        for(int i=0; i< coinList.length; i++) {
	        	if(coinList[i][1].indexOf("replybox")>= 0) {
	        		((TextView) view.findViewById(R.id.add_text1)).setText(coinList[i][2] + " (" + coinList[i][3] + ")");
	        		((TextView) view.findViewById(R.id.add_coin)).setText(coinList[i][4] + " / " +coinList[i][5]);	
	        		((LinearLayout) view.findViewById(R.id.line_coin)).setVisibility(View.VISIBLE);
	        		boxadd = true;
		        }	        	
	        }
	        for(int i=0; i< pointList.length; i++) {
	        	if(pointList[i][1].indexOf("replybox")>= 0) {
	        		((TextView) view.findViewById(R.id.add_text1)).setText(pointList[i][2] + " (" + pointList[i][3] + ")");
	        		((TextView) view.findViewById(R.id.add_point)).setText(pointList[i][4] + " / " +pointList[i][5]);	
	        		((LinearLayout) view.findViewById(R.id.line_point)).setVisibility(View.VISIBLE);
	        		boxadd = true;
		        }	        	
	        }
	        // The row is hidden when no product name contains "replybox".
	        if(!boxadd) view.setVisibility(View.GONE);
            Button click01 = (Button) view.findViewById(R.id.add_box);
            click01.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent=new Intent(mActivity,Store.class);
					intent.putExtra("MODE", "HASHCOIN");
					// With CLEAR_TOP and SINGLE_TOP set, an existing `Store` activity is brought
					// forward instead of a new one being stacked.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					mActivity.startActivity(intent);
					mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});   	
	    } 
	    if(listValue[position][1].equals("SPACE")) {
	        view = mLiInflater.inflate(R.layout.letter_list_space, null);
	    } 
		return view;
	}
}
