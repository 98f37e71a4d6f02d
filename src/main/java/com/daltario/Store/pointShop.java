/*
 * Shows the user's point balance and a grid of items priced in points, and checks the balance
 * before handing a chosen item to the host activity. onCreateView loads the item rows from
 * dbStoreArray under "POINT" and the balance from the "POINTHAP" preference. setting() then builds
 * one button per row, and MyAsyncTask fetches through appPoint.List in the background before
 * rereading the preference to refresh the balance label. The balance string in field point is
 * shared by put_point and sel_item, so a purchase check uses the most recently loaded value. Two
 * fixed buttons open the history and policy screens.
 */
package com.daltario.Store;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltario.Db.dbStoreArray;
import com.daltario.Server.appPoint;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.text.NumberFormat;

// 구매
public class pointShop extends Fragment implements View.OnClickListener {

    private final String TAG = "pointShop";

    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;
    Activity mActivity;
    View mViewGroup;

    public static pointShop newInstance() {
        return new pointShop();
    }

    int dWidth;

    /**
     * Item rows, one String array per item; index 1 is logged on selection and index 4 holds the
     * price text.
     */
    String[][] pointList;
    /**
     * Mode checked by MyAsyncTask in both phases; only "LIST" does any work.
     */
    String setSyncMode;
    MyAsyncTask task;
    sPreference spreference;
    /**
     * Balance as a digit string, "0" when the preference is absent, parsed with Integer.parseInt
     * wherever it is used.
     */
    String point;
    TextView mypoint;

    /**
     * Uses the default locale's number format, so under a grouping locale 12000 displays as
     * "12,000".
     */
    NumberFormat nf = NumberFormat.getNumberInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mViewGroup = inflater.inflate(R.layout.store_pointshop, container, false);

        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        dWidth = Utility.dispWidth(mActivity);
        // Both local sources are read synchronously, so the buttons and label can be filled before
        // the network result arrives.
        pointList = dbStoreArray.get(mActivity, "POINT");
        point = spreference.getValue("POINTHAP","0");

        mypoint = mViewGroup.findViewById(R.id.mypoint);

        int[] buttonId = {R.id.point_list, R.id.b_policy};

        for (int i = 0; i < buttonId.length; i++) {
            Button menuBt = mViewGroup.findViewById(buttonId[i]);
            menuBt.setOnClickListener(this);
        }

        // setting() reads mViewGroup and pointList, so it must run after both are assigned above.
        setting();

        setSyncMode = "LIST";
        task = new MyAsyncTask();
        task.execute();

        // Shows the cached balance at once; the task's onPostExecute overwrites it when the fetch
        // finishes.
        put_point(point);

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {
            case R.id.point_list:
                Logout.w(TAG, "click", "내역보기");
                Intent i = new Intent(mActivity, pointShopHistory.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing history activity in the task
                // instead of stacking a second copy.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(i);
                mActivity.overridePendingTransition(R.anim.push_left_in,  R.anim.push_left_out);
                break;
            case R.id.b_policy:
                Logout.w(TAG, "click", "포인트 정책");
                Intent j = new Intent(mActivity, PointPolicy.class);
                j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(j);
                mActivity.overridePendingTransition(R.anim.push_left_in,  R.anim.push_left_out);
                break;
        }
    }

    /**
     * Each item row becomes a transparent Button that storeItem.box places into the flexbox, while
     * an empty list shows a three-string placeholder instead. Any exception during building is
     * only printed, which leaves whatever buttons were already added.
     */
    public void setting() {
        FlexboxLayout flex = mViewGroup.findViewById(R.id.b_point);

        try {
            if (pointList.length > 0) {
                Button[] menuBt = new Button[pointList.length];
                for (int i = 0; i < pointList.length; i++) {

                    menuBt[i] = new Button(mActivity);
                    menuBt[i].setBackgroundColor(getResources().getColor(R.color.transparency));
                    // Copied into a final local so each anonymous listener captures its own index
                    // rather than the loop variable.
                    final int position = i;

                    storeItem.box(mActivity, flex, menuBt[i], pointList[i]);

                    menuBt[i].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sel_item(position);
                        }
                    });
                }
            } else {
                int[] lists = {R.string.pointshop, R.string.royalty_program, R.string.preparing};
                storeItem.noItem(mActivity, flex, lists);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void put_point(String point_val) {
        // Parses the digit string, formats it and appends the localized point unit; "1500" becomes
        // "1,500 " plus the R.string.point text under a grouping locale.
        int point_use = Integer.parseInt(point_val);
        String point_total = nf.format(point_use) + " " + mActivity.getResources().getString(R.string.point);
        mypoint.setText(point_total);

    }

    public void sel_item(int position) {
        // 포인트 아이템 샀을 때
        Logout.w(TAG, ""+pointList[position][1]);

        // Equality counts as affordable: a balance of 500 against a price of 500 passes. The row
        // then goes to the host through purchase_point, so the host activity must be a Store.
        int present = Integer.parseInt(point); // 보유 포인트
        // Strips every non-digit before parsing, so a price text such as "1,500P" yields 1500.
        int point_pay = Integer.parseInt(pointList[position][4].replaceAll("[^0-9]", "")); // 구매 포인트

        // 현재 포인트와 구매 포인트 비교 | 보유한 포인트와 구매한 포인트가 같거나 클 때
        if( present >= point_pay){
            ((Store) getActivity()).purchase_point(pointList[position]);
        } else {
            // An insufficient balance only shows a short toast and changes no state.
            Toast.makeText(mActivity, R.string.not_enough_point, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs appPoint.List off the main thread, then reloads "POINTHAP" and redraws the label on the
     * main thread; returnValue keeps the fetched rows.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        String[][] returnValue;
        boolean isMember;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if(setSyncMode.equals( "LIST" ) ){
                returnValue = appPoint.List(mActivity);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(setSyncMode.equals( "LIST" ) ){
                // The preference is reread here rather than taken from returnValue, so the label
                // shows whatever balance is stored when the fetch completes.
                point = spreference.getValue("POINTHAP","0");
                put_point(point);
            }

        }
    }
}
