/*
 * Runs the monthly-plan page of the store: the plans come from the local store table, the owned
 * ones are marked from the server's answer, and taps on plans not yet owned go to the hosting
 * Store activity for an in-app purchase. onCreateView loads monthList and starts MyAsyncTask;
 * doInBackground fills purchaseList, and onPostExecute calls setting, which builds the tiles.
 * Nothing is drawn until the server call returns.
 */
package com.daltario.Store;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.daltario.Db.dbStoreArray;
import com.daltario.Server.appMonthly;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.smart.util.Logout;

// 월정액
public class monthlyPlan extends Fragment {

    private final String TAG = "monthlyPlan";

    Activity mActivity;
    View mViewGroup;

    public static monthlyPlan newInstance() {
        return new monthlyPlan();
    }

    String[][] monthList;
    /**
     * Stays null until the task has run; setting treats null as no owned plans.
     */
    String[][] purchaseList;
    String setSyncMode;
    MyAsyncTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mViewGroup = inflater.inflate(R.layout.store_monthlyplan, container, false);

        mActivity = getActivity();
        // Tiles come from the local store table under the "MONTH" key; the owned ones are known
        // only after the server answers, so the tiles are built in onPostExecute.
        monthList = dbStoreArray.get(mActivity, "MONTH");

        setSyncMode = "PURCHASE";
        task = new MyAsyncTask();
        task.execute();

        return mViewGroup;
    }

    /**
     * Builds one tile per monthly item. A tile whose item is among the owned plans (column 2,
     * ITEM_CD) shows its dates and ignores taps.
     */
    public void setting() {
        FlexboxLayout flex = mViewGroup.findViewById(R.id.b_month);

        try {
            if (monthList.length > 0) {
                Button[] menuBt = new Button[monthList.length];
                for (int i = 0; i < monthList.length; i++) {

                    menuBt[i] = new Button(mActivity);
                    // The index is copied into a final local so each tile's listener keeps its own
                    // position.
                    final int position = i;

                    String[] setList = null;
                    if (purchaseList != null) {
                        // Every purchase row is scanned without a break, so if two rows share an
                        // ITEM_CD, the last one is the one shown.
                        for (int j = 0; j < purchaseList.length; j++) {
                            if (monthList[i][1].equals(purchaseList[j][2])) setList = purchaseList[j];
                        }
                    }
                    // A final copy for the listener; null means the plan is not owned.
                    final String[] selectedPurchase = setList;

                    storeItem.small_box(mActivity, flex, menuBt[i], monthList[i], setList);

                    menuBt[i].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // A tap on an owned tile does nothing, so a plan can't be bought twice
                            // from here.
                            if (selectedPurchase == null) sel_item(position);
                        }
                    });
                }
            } else {
                // No plans at all leads to the "preparing" placeholder; owned rows are never shown
                // without a matching plan.
                int[] lists = {R.string.monthly_plan, R.string.title_store, R.string.preparing};
                storeItem.noItem(mActivity, flex, lists);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sel_item(int position) {
        // Column 1 of the plan row is the product code handed to Store.
        Logout.w(TAG, ""+monthList[position][1]);
        ((Store) getActivity()).purchase_inapp_monthly(monthList[position][1]);
    }

    /**
     * Reads the owned plans off the UI thread, then builds the tiles.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if(setSyncMode.equals( "PURCHASE" ) ){
                // Written on the worker thread and read in setting only after onPostExecute, which
                // AsyncTask runs after doInBackground has returned.
                purchaseList = appMonthly.Purchase(mActivity);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(setSyncMode.equals( "PURCHASE" ) ){
                setting();
            }

        }
    }
}
