/*
 * Lists the stored reply letters of the current letter type and offers a button that opens the
 * letter writing screen. onCreateView loads the rows from the database and attaches an adapter to
 * the list. The static list_reload later reloads the rows and swaps in a fresh adapter. For that
 * reason the list, the adapter, the rows and the activity are static, and list_reload works only
 * after onCreateView has run at least once.
 */
package com.daltario.LetterReply;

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
import com.daltario.adapter.LetterReplyAdapter;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

public class ReplyList extends Fragment implements View.OnClickListener{
    private static final String TAG = "ReplyList";


    /**
     * This copies Reply.LetterType once, when the class is initialised. A later reassignment in
     * Reply does not change the type used here.
     */
    static String LetterType      	= Reply.LetterType;
    static String[][] LetterlList;

    View mViewGroup;
    /**
     * The activity is static so that list_reload can query the database and build an adapter
     * without an instance.
     */
    static Activity mActivity;
    sPreference spreference;

    // Dialog
    CustomProgressDialog customProgressDialog;

    static ListView LV1;
    static LetterReplyAdapter letterReplyAdapter;

    public static ReplyList newInstance() {
        return new ReplyList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewGroup  	    = inflater.inflate(R.layout.letter_reply_list, container, false);
        mActivity 			= getActivity();
        spreference 		= new sPreference(mActivity);

        // Progress Dialog
        customProgressDialog    = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LetterlList       = dbLetterArray.get(mActivity, LetterType);

        LV1        = (ListView) mViewGroup.findViewById(R.id.list_daily);
        letterReplyAdapter     = new LetterReplyAdapter(mActivity, LetterlList);

        LV1.setCacheColorHint(Color.TRANSPARENT);
        LV1.setDividerHeight(0);
        LV1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LV1.setAdapter(letterReplyAdapter);

        int[] btns = new int[]{
                R.id.letter_write
        };

        for(int i = 0; i < btns.length; i++){
            TextView btn = (TextView)mViewGroup.findViewById(btns[i]);
            btn.setOnClickListener(this);
        }

        return mViewGroup;
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.letter_write:
                // The host is not finished here, so returning from the write screen comes back to
                // this list.
                Intent intent = new Intent(mActivity, LetterWrite.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
        }
    }

    public static void list_reload(){

        // The rows are reread from the database. A new adapter is built around them and then set
        // on the list, which redraws it with the new rows.
        LetterlList       = dbLetterArray.get(mActivity, LetterType);

        letterReplyAdapter      = new LetterReplyAdapter(mActivity, LetterlList);
        letterReplyAdapter.notifyDataSetChanged();

        LV1.setAdapter(letterReplyAdapter);
    }
}
