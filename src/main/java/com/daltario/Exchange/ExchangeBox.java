/*
 * Shows the stored exchange-box rows in a list, and opens the letter-writing screen from its write
 * button. onCreateView reads the EXCHBOX rows from dbLetterArray, builds the adapter, and saves
 * the list view, activity and adapter in static fields. Exchange calls the static letter_reload
 * after each box sync, which rebuilds the adapter from fresh rows. onDestroyView clears those
 * statics only while they still belong to this instance's view, so a newer instance's fields are
 * left alone.
 */
package com.daltario.Exchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltario.Db.dbLetterArray;
import com.daltario.LetterWrite.LetterWrite;
import com.daltario.adapter.LetterExchBoxAdapter;
import com.daltario.hashbrown.R;

public class ExchangeBox extends Fragment implements View.OnClickListener {
    private static final String TAG = "ExchangeBox";
    /**
     * These static fields are shared by all instances, and the latest onCreateView overwrites
     * them.
     */
    static Activity mActivity;
    View mViewGroup;
    static ListView LV1;
    static String[][] DailylList;
    static LetterExchBoxAdapter letterExchBoxAdapter;

    public static ExchangeBox newInstance() {
        return new ExchangeBox();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mViewGroup = inflater.inflate(R.layout.letter_exchbox_list, container, false);
        // Saved statically for letter_reload. It is cleared again when this fragment's view is
        // destroyed.
        mActivity = getActivity();

        DailylList = dbLetterArray.get(mActivity, "EXCHBOX");

        LV1 = mViewGroup.findViewById(R.id.list_daily);
        // sub_title belongs to the activity's layout, not this fragment's view, so it is looked up
        // through the activity.
        TextView title = mActivity.findViewById(R.id.sub_title);
        title.setText(R.string.title_mutual_letters);

        LV1.setCacheColorHint(0);
        LV1.setDividerHeight(0);
        LV1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        letterExchBoxAdapter = new LetterExchBoxAdapter(mActivity, DailylList);
        LV1.setAdapter(letterExchBoxAdapter);
        RelativeLayout mWb = mViewGroup.findViewById(R.id.wb);
        mWb.setVisibility(View.INVISIBLE);
        mViewGroup.findViewById(R.id.letter_write).setOnClickListener(this);

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.letter_write) {
            Intent intent = new Intent(mActivity, LetterWrite.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a LetterWrite that is already in the task
            // instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check matters when a replacing instance has already created its view and
        // set LV1. In that case this older instance's teardown leaves the statics alone.
        if (LV1 != null && LV1 == mViewGroup.findViewById(R.id.list_daily)) {
            LV1 = null;
            letterExchBoxAdapter = null;
            mActivity = null;
        }
    }

    /**
     * Rebuilds the adapter from the stored rows. It does nothing until onCreateView has run, or
     * after the view has been destroyed.
     */
    public static void letter_reload() {
        if (LV1 == null || mActivity == null) return;
        DailylList = dbLetterArray.get(mActivity, "EXCHBOX");
        // A fresh adapter is built over the newly read rows and attached to the list, which
        // redraws it.
        letterExchBoxAdapter = new LetterExchBoxAdapter(mActivity, DailylList);
        letterExchBoxAdapter.notifyDataSetChanged();
        LV1.setAdapter(letterExchBoxAdapter);
    }

}
