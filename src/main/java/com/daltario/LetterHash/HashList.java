/*
 * Shows the letters stored locally for one letter type in a list, and opens LetterWrite from its
 * write button. onCreateView reads the rows with dbLetterArray, wraps them in a LetterHashAdapter,
 * and keeps the activity, list view and adapter in static fields. The static list_reload reads the
 * rows again through those fields and attaches a fresh adapter, so it can only work after
 * onCreateView has set them.
 */
package com.daltario.LetterHash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltario.Db.dbLetterArray;
import com.daltario.LetterWrite.LetterWrite;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.adapter.LetterHashAdapter;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

public class HashList extends Fragment implements View.OnClickListener{
    private static final String TAG = "LetterList";
    static	Activity	mActivity;
    sPreference spreference;
    View mViewGroup;
    static	LetterHashAdapter letterHashAdapter ;
    static	ListView listView;
    /**
     * Copied from Hash.LetterType once, when this class is initialised, so a later change to
     * Hash.LetterType does not reach this fragment.
     */
    static String LetterType = Hash.LetterType;
    static String[][] LetterlList;
    CustomProgressDialog customProgressDialog;

    public static HashList newInstance() { return new HashList(); }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        mViewGroup = inflater.inflate(R.layout.letter_hash_list, viewGroup, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);
        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The rows are read once while the view is built; later updates come only through
        // list_reload.
        LetterlList = dbLetterArray.get(mActivity, LetterType);

        //---------- リストビュー ----------
        listView = (ListView) mViewGroup.findViewById(R.id.list_daily);
        listView.setCacheColorHint(0);// スクロール時の背景黒を消す
        listView.setDividerHeight(0); // 区切り線の幅
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);  // スクロールの際の光を消す
        letterHashAdapter = new LetterHashAdapter(mActivity, LetterlList);
        listView.setAdapter(letterHashAdapter);

        //---------- 選択ボタン定義 ----------
        int[] ButtonID = { R.id.letter_write};
        // Only one button id is listed; any id added to the array also gets this fragment as its
        // click handler.
        for(int i = 0; i < ButtonID.length; i++) {
            TextView bt = (TextView) mViewGroup.findViewById(ButtonID[i]);
            bt.setOnClickListener(this);
        }

        return mViewGroup;
    }
    public void onClick(View v) {
        if(v.getId() == R.id.letter_write){
            Intent intent = new Intent(mActivity,LetterWrite.class);
            // CLEAR_TOP with SINGLE_TOP reuses a LetterWrite already in the back stack instead of
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mActivity.startActivity(intent);

            /*      左方向へスライドするアニメーション指定 */
            mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Static so it can be called without a reference to the fragment; the rebuilt adapter becomes
     * visible once setAdapter attaches it.
     */
    public static void list_reload(){
        LetterlList = dbLetterArray.get(mActivity, LetterType);

        letterHashAdapter = new LetterHashAdapter(mActivity, LetterlList);
        letterHashAdapter.notifyDataSetChanged();
        listView.setAdapter(letterHashAdapter);

    }
}
