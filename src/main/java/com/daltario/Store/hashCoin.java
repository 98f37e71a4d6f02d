/*
 * Runs the coin page of the store: the coin packs and coin-priced items come from the local store
 * table, and the user's coin balance is shown. onCreateView loads both lists and the cached
 * balance, builds the views through setting, shows the cached balance, then starts MyAsyncTask,
 * which calls the server and redraws from preferences. Pack taps go to the hosting Store activity
 * for an in-app purchase; item taps first check the cached balance. Both tap handlers cast
 * getActivity() to Store, so this fragment must be hosted by Store.
 */
package com.daltario.Store;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltario.Db.dbStoreArray;
import com.daltario.Server.appHashCoin;
import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.text.NumberFormat;

// 해시코인
public class hashCoin extends Fragment {

    private final String TAG = "hashCoin";

    Activity mActivity;
    View mViewGroup;

    public static hashCoin newInstance() {
        return new hashCoin();
    }

    /**
     * Rows as dbStoreArray returns them; column 1 is the code handed to Store, and for coin items
     * column 4 holds the price text.
     */
    String[][] hashcoinList;
    String[][] coinList;
    /**
     * Chooses which server call MyAsyncTask makes; only "LIST" is handled.
     */
    String setSyncMode;
    MyAsyncTask task;
    sPreference spreference;
    /**
     * Balance as text from pref "HASHCOIN", "0" when unset; both put_coin and sel_item parse it as
     * an int.
     */
    String coin;
    TextView mycoin;

    /**
     * Groups digits by the device locale, e.g. 12345 shows as "12,345" under an English locale.
     */
    NumberFormat nf = NumberFormat.getNumberInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mViewGroup = inflater.inflate(R.layout.store_hashcoin, container, false);

        mActivity = getActivity();
        spreference = new sPreference(mActivity);

        // "HASHCOIN" rows are the coin packs sold through Play, "COIN" rows the items paid with coins.
        hashcoinList = dbStoreArray.get(mActivity, "HASHCOIN");
        coinList = dbStoreArray.get(mActivity, "COIN");
        coin = spreference.getValue("HASHCOIN","0");

        mycoin = mViewGroup.findViewById(R.id.mycoin);

        // The store rows are built from local data before the server call, so they appear without
        // waiting for the network.
        setting();

        setSyncMode = "LIST";
        task = new MyAsyncTask();
        task.execute();

        // Shows the cached balance now; onPostExecute overwrites it once the server call has run.
        put_coin(coin);

        return mViewGroup;
    }

    /**
     * Builds one purchase row per coin pack and one card per coin item. The rows set LinearLayout
     * params on themselves, so they go into a LinearLayout inside the flexbox.
     */
    public void setting() {
        FlexboxLayout flex = mViewGroup.findViewById(R.id.b_month);

        try {
            if (hashcoinList.length > 0) {
                // Pack rows are stacked in a vertical LinearLayout that spans the flexbox width,
                // so they sit above the coin item cards.
                LinearLayout linear = new LinearLayout(mActivity);
                linear.setOrientation(LinearLayout.VERTICAL);
                flex.addView(linear, new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                Button[] packBt = new Button[hashcoinList.length];
                for (int i = 0; i < hashcoinList.length; i++) {
                    packBt[i] = new Button(mActivity);
                    // Each listener needs its own index, so i is copied into a final local per
                    // pass.
                    final int position = i;

                    // The same Button instance is given to storeItem.purchase and then gets the
                    // click listener, so the button the row holds is the one that reacts.
                    storeItem.purchase(mActivity, linear, packBt[i], hashcoinList[i]);

                    packBt[i].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sel_pack(position);
                        }
                    });
                }
            }
            if (coinList.length > 0) {
                Button[] menuBt = new Button[coinList.length];
                for (int i = 0; i < coinList.length; i++) {

                    menuBt[i] = new Button(mActivity);
                    menuBt[i].setBackgroundColor(getResources().getColor(R.color.transparency));
                    final int position = i;

                    storeItem.box(mActivity, flex, menuBt[i], coinList[i]);

                    menuBt[i].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sel_item(position);
                        }
                    });
                }
            }
            // The placeholder shows only when both lists are empty; if one list is empty, its
            // section is simply left out.
            if (hashcoinList.length == 0 && coinList.length == 0) {
                int[] lists = {R.string.hashcoin, R.string.title_store, R.string.preparing};
                storeItem.noItem(mActivity, flex, lists);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void put_coin(String coin_val) {
        // coin_val must be plain digits: "1500" becomes "1,500" followed by a space and the coin
        // label.
        int coin_use = Integer.parseInt(coin_val);
        String coin_total = nf.format(coin_use) + " " + mActivity.getResources().getString(R.string.coin);
        mycoin.setText(coin_total);
    }

    public void sel_pack(int position) {
        // Column 1 of the pack row is the product code passed to the in-app purchase.
        Logout.w(TAG, ""+hashcoinList[position][1]);
        ((Store) getActivity()).purchase_inapp_hashcoin(hashcoinList[position][1]);
    }

    public void sel_item(int position) {
        Logout.w(TAG, ""+coinList[position][1]);

        int present = Integer.parseInt(coin);
        // Every non-digit is stripped from the price text before parsing, e.g. "1,200 coins" gives
        // 1200. With a balance of 1200 the item can be bought, because the test is >=.
        int coin_pay = Integer.parseInt(coinList[position][4].replaceAll("[^0-9]", ""));

        if( present >= coin_pay){
            ((Store) getActivity()).purchase_coin(coinList[position]);
        } else {
            // With too few coins nothing goes to Store; only the toast shows.
            Toast.makeText(mActivity, R.string.not_enough_coin, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the coin balance off the UI thread, then redraws it from the preference the call saved.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        String[][] returnValue;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The server call runs off the UI thread.
            if(setSyncMode.equals( "LIST" ) ){
                returnValue = appHashCoin.List(mActivity);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(setSyncMode.equals( "LIST" ) ){
                // The preference is read again, so the new balance is used both for the display
                // and for later sel_item checks.
                coin = spreference.getValue("HASHCOIN","0");
                put_coin(coin);
            }

        }
    }
}
