/*
 * Shows a confirmation screen for one coin product, passed in as a string array, and reports the
 * user's choice back to the activity that started it. Store launches it with request code 2003 and
 * the "PRODUCT" extra; onCreate reads that array and setting fills the views from fixed positions
 * in it. Tapping buy returns the same array under "PURCHASE_ITEM" with RESULT_OK, and Store hands
 * that array to its server task; the back view returns RESULT_CANCELED instead.
 */
package com.daltario.Store;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.Server.appHashCoin;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class CoinPurchase extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "CoinPuchase";

    Activity mActivity;
    sPreference spreference;

    String setSyncMode;
    MyAsyncTask task;

    String[][] CoinList;
    String[] itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_coinitem);

        mActivity = CoinPurchase.this;
        spreference = new sPreference(mActivity);

        Intent getIntent = getIntent();
        // The array must hold at least seven entries because setting reads positions 2, 3, 4 and
        // 6; a shorter array, or no extra at all, makes setting throw before the screen is usable.
        itemList = getIntent.getStringArrayExtra("PRODUCT");

        setting();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // A fresh result intent is built on every click, so a cancel never carries the product
        // array.
        Intent intent = new Intent();

        switch (id) {
            case R.id.back:
                // The result has to be set before backButton calls finish so that the caller
                // receives it in onActivityResult.
                setResult(RESULT_CANCELED,intent);
                backButton();
                break;
            case R.id.btn_buy:
                intent.putExtra("PURCHASE_ITEM",itemList);
                setResult(RESULT_OK,intent);
                backButton();
                break;
           default:
               break;
        }
    }

    public void setting() {
        RelativeLayout back;
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        Button btn_buy;
        btn_buy = findViewById(R.id.btn_buy);
        btn_buy.setOnClickListener(this);


        for(int i=0; i < itemList.length; i++) {
            Logout.w(TAG,"item "+i,itemList[i]);
        }

        TextView v1 = findViewById(R.id.puchase_text1);
        v1.setText(itemList[2]);

        TextView v2 = findViewById(R.id.puchase_text2);
        v2.setText(itemList[6]);

        TextView v3 = findViewById(R.id.puchase_text3);
        v3.setText(itemList[4]);


        LinearLayout ly = findViewById(R.id.ment);
        // An empty string at position 3 hides the whole ment row instead of showing a blank label.
        if(itemList[3].length() > 0) {
            TextView ment = findViewById(R.id.puchase_ment);
            ment.setText(itemList[3]);
            ly.setVisibility(View.VISIBLE);
        } else {
            ly.setVisibility(View.GONE);
        }
    }

    public void backButton() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_down_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // backButton sets no result, so a hardware back press reaches the caller as the default
        // RESULT_CANCELED. Returning false after finishing leaves the event unhandled; true is
        // returned only when finishing threw.
        boolean mReturnValue = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                backButton();
                mReturnValue=false;
            } catch (Exception e) {
                mReturnValue = true;
                e.printStackTrace();
            }
            return mReturnValue;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * When setSyncMode is "PURCHASE", doInBackground loads the coin table with appHashCoin.List
     * into CoinList off the main thread; setSyncMode must be set before execute, or equals is
     * called on null.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void>  {


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... args) {
            if(setSyncMode.equals("PURCHASE")==true) {
                CoinList = appHashCoin.List(mActivity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
           if(setSyncMode.equals("PURCHASE")==true) {

           }
        }
    }
}
