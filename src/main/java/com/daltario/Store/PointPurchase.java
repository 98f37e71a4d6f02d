/*
 * Shows a confirmation screen for one point product and hands the decision back to Store, reusing
 * the coin item layout. Store starts it with request code 2004 and the product array in "PRODUCT";
 * setting copies fixed positions of that array into the labels. Tapping buy returns the unchanged
 * array as "PURCHASE_ITEM" with RESULT_OK, after which Store sends it through appPoint.Purchase
 * and reopens the point shop page. Tapping back returns RESULT_CANCELED, and Store ignores that
 * result.
 */
package com.daltario.Store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class PointPurchase extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "PointPurchase";

    Activity mActivity;
    sPreference spreference;

    String setSyncMode;

    String[][] PointList;
    String[] itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with CoinPurchase, so the ids looked up in setting must stay
        // present in store_coinitem for both screens.
        setContentView(R.layout.store_coinitem);

        mActivity = PointPurchase.this;
        spreference = new sPreference(mActivity);

        Intent getIntent = getIntent();
        // Every later read depends on this array, which needs at least seven entries because
        // positions 2, 3, 4 and 6 are shown.
        itemList = getIntent.getStringArrayExtra("PRODUCT");

        setting();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each click gets a new result intent, so only the buy branch carries the product array.
        Intent intent = new Intent();

        switch (id) {
            case R.id.back:
                setResult(RESULT_CANCELED,intent);
                backButton();
                break;
            case R.id.btn_buy:
                // The original array goes back unchanged, so Store receives exactly the product it
                // passed in through purchase_point.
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


        // Every entry is logged under its position, for example "item 2", so the position of each
        // shown field can be matched in the log.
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
        // When position 3 is empty, the ment row is removed from the layout with GONE, so it takes
        // no space.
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
        // backButton sets no result here, so a hardware back press arrives at Store as
        // RESULT_CANCELED. The method returns false after a successful finish and true only if
        // finishing threw.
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

}
