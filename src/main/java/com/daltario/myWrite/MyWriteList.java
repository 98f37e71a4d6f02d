/*
 * Shows the user's letters from the local store in a list and offers a button that opens the
 * letter writing screen. The adapter, list view, activity and data are static. This lets MyWrite
 * call list_reload after a server LIST request has refreshed the local store, without holding a
 * reference to the fragment. list_reload depends on onCreateView having run, since it uses LV1 and
 * mActivity set there.
 */
package com.daltario.myWrite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltario.Db.dbLetterArray;
import com.daltario.LetterWrite.LetterWrite;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.adapter.LetterMyWriteAdapter;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

public class MyWriteList extends Fragment implements View.OnClickListener{
    static LetterMyWriteAdapter letterMywriteAdapter;
    View mViewGroup;
    static Activity mActivity;
    static String LetterType = MyWrite.LetterType;
    static String[][] LetterlList;
    static ListView LV1;
    sPreference spreference;
    CustomProgressDialog customProgressDialog;
    private static final String TAG = "MyWriteList";

    public static MyWriteList newInstance() {
        return new MyWriteList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mViewGroup = inflater.inflate(R.layout.letter_hash_list, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        //custom dialog
        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        LetterlList = dbLetterArray.get(mActivity,LetterType);
        LV1 = (ListView) mViewGroup.findViewById(R.id.list_daily);
        LV1.setCacheColorHint(0);      // transparent cache color hint
        LV1.setDividerHeight(0);         // no divider

        LV1.setOverScrollMode(View.OVER_SCROLL_NEVER); //outscroll off
        letterMywriteAdapter = new LetterMyWriteAdapter(mActivity, LetterlList);
        LV1.setAdapter(letterMywriteAdapter);
        Button menuBt = (Button) mViewGroup.findViewById(R.id.letter_write);
        menuBt.setVisibility(View.VISIBLE);

        int btResize[] ={R.id.letter_write};
        for(int i=0;i<1;i++) {
            // Looked up as a TextView, which works because Button extends TextView.
            TextView menuBt2 = (TextView) mViewGroup.findViewById(btResize[i]);
            menuBt2.setOnClickListener(this);
        }
        return mViewGroup;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.letter_write:
                Intent intent = new Intent(mActivity, LetterWrite.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The host activity is not finished here, so back from the write screen returns to
                // this list.
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }


    /**
     * Re-reads the local rows and installs a new adapter built from them, so the list shows
     * whatever the last LIST request stored.
     */
    public static void list_reload(){
        LetterlList = dbLetterArray.get(mActivity, LetterType);
        letterMywriteAdapter= new LetterMyWriteAdapter(mActivity, LetterlList);
        letterMywriteAdapter.notifyDataSetChanged();
        LV1.setAdapter(letterMywriteAdapter);
    }

}
