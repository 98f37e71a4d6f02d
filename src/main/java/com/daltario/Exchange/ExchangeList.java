/*
 * Lists the letters of the current type, read from the local database through dbLetterArray and
 * shown with LetterExchListAdapter. The reply button opens ReplyWrite with the last row of the
 * list. The activity, list, adapter and ListView are static, so the static list_reload can reread
 * the database and rebind the list without a reference to the fragment. It only works after
 * onCreateView has set those fields.
 */
package com.daltario.Exchange;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbLetterArray;
import com.daltario.ReplyWrite.ReplyWrite;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.adapter.LetterExchListAdapter;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

public class ExchangeList extends Fragment implements View.OnClickListener {
    private static final String TAG = "ExchangeList";
    static Activity mActivity;
    View mViewGroup;
    /**
     * Copied once, when the class is initialized; later changes to Exchange.LetterType are not
     * seen here.
     */
    static String LetterType = Exchange.LetterType;
    static String[][] LetterlList;

    static LetterExchListAdapter letterExchAdapter;
    static ListView LV1;
    sPreference spreference;

    CustomProgressDialog customProgressDialog;

    public static ExchangeList newInstance() {
        return new ExchangeList();
    }

    public View onCreateView(@NonNull LayoutInflater infalter, @Nullable ViewGroup container, @Nullable Bundle saveInstacedState) {
        mViewGroup = infalter.inflate(R.layout.letter_exch_list, container, false);
        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LetterlList = dbLetterArray.get(mActivity, LetterType);

        // Element 13 of the first row becomes the title; an empty list throws, and the exception
        // is caught.
        try {
            ((TextView)mActivity.findViewById(R.id.sub_title)).setText(LetterlList[0][13]);
        } catch (Exception e) {
            e.printStackTrace();
        }


        LV1  = (ListView) mViewGroup.findViewById(R.id.list_daily);
        // Cache hint 0 and a zero divider height draw the rows without separators.
        LV1.setCacheColorHint(0);
        LV1.setDividerHeight(0);
        LV1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        letterExchAdapter = new LetterExchListAdapter(mActivity, LetterlList);
        LV1.setAdapter(letterExchAdapter);

        // Only one button id for now; each id in the array gets this fragment as its listener.
        int [] buttons = {R.id.letter_reply};

        for (int i = 0; i < buttons.length; i++) {
            /* set our click listener */
            TextView b = (TextView) mViewGroup.findViewById(buttons[i]);
            b.setOnClickListener(this);
        }

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.letter_reply:
                // Reply always targets the last row of the list. An empty list makes n equal -1,
                // and there is then no row to reply to.
                int n = LetterlList.length - 1;
                if (n < 0) break;

                Intent intent = new Intent(mActivity,ReplyWrite.class);
                // Passes the whole row under LETTERINFO, the same key ExchangeDetail uses.
                intent.putExtra("LETTERINFO",LetterlList[n]);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }

    }

    /**
     * Builds and sets a fresh adapter instead of updating the old one. It needs mActivity and LV1
     * from an earlier onCreateView.
     */
    public static void list_reload () {
        LetterlList = dbLetterArray.get(mActivity, LetterType);

        letterExchAdapter = new LetterExchListAdapter(mActivity, LetterlList);
        letterExchAdapter.notifyDataSetChanged();
        LV1.setAdapter(letterExchAdapter);
    }

}
