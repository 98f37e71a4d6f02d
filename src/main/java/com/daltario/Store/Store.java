/*
 * Hosts the store screen: a header, three tabs that swap the monthly plan, hash coin and point
 * shop fragments into one frame, and the flows that finish a purchase. Fragments call the
 * purchase_ methods, which start BillingInapp, CoinPurchase or PointPurchase for a result, each
 * under its own request code. onActivityResult turns the returned data into a sync mode plus a
 * payload in the shared fields purchaseinfo or iteminfo, and MyAsyncTask sends that payload to the
 * matching server class in the background. Once that finishes, it refreshes the page for the
 * product type, or calls BillingCheck to reconnect to Google Play Billing and re-read owned
 * purchases.
 */
package com.daltario.Store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.daltario.Db.dbStoreArray;
import com.daltario.Server.appBillingInapp;
import com.daltario.Server.appBillingSubs;
import com.daltario.Server.appHashCoin;
import com.daltario.Server.appPoint;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.chkPurchase;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.ArrayList;
import java.util.List;

public class Store extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener
{
	private final String TAG = "Store";

    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;

    Activity mActivity;

    sPreference spreference;

    /**
     * setSyncMode is written in onActivityResult and read again by MyAsyncTask on both threads, so
     * it must not change between execute and onPostExecute.
     */
    String setSyncMode;
    MyAsyncTask task;

    BillingClient mBillingClient;

    LinearLayout mTop;

    TextView Title;

    Button[] menuBt;
    CustomProgressDialog customProgressDialog;

    /**
     * purchaseinfo holds key/value rows sent for Google Play results; iteminfo holds the raw
     * product array returned by CoinPurchase or PointPurchase.
     */
    String[][] purchaseinfo;
    String[][] monthlyList;
    String[][] hashcoinList;
    String[] iteminfo;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_frame);

        mActivity = Store.this;
        spreference = new sPreference(this);

        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        mTop = (LinearLayout) findViewById(R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.title_store, 1, 1);

        Title = mActivity.findViewById(R.id.sub_title);

        fragmentManager = getSupportFragmentManager();

        fragmentTransaction = fragmentManager.beginTransaction();
        // On recreation the FragmentManager restores the fragments it already holds, so the first
        // page is added only on a fresh start, with tag "LIST".
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frameLayout, monthlyPlan.newInstance(),"LIST");
            fragmentTransaction.commit();
        }

        // finish does not stop onCreate, so even when the store is closed here, the buttons below
        // are still wired up before the activity goes away.
        if(spreference.getValue("STORE_OPERATION","N").equals("Y") == false) {
            Toast.makeText(mActivity,R.string.preparing,Toast.LENGTH_SHORT).show();
            backButton();
        }


        int[] btnID =
        {
            R.id.back,
            R.id.button1,
            R.id.button2,
            R.id.button3
        };

        // Positions follow btnID: 0 is back and 1 to 3 are the three tabs, which setButton relies
        // on.
        menuBt = new Button[4];
        for (int i=0; i < 4; i++) {
            menuBt[i] = (Button) mActivity.findViewById(btnID[i]);
            menuBt[i].setOnClickListener(this);
        }

        setButton(1);

        Intent mIntent = getIntent();
        String mode = mIntent.getStringExtra("MODE");

        Logout.w(TAG,"MODE",mode);

        try {
            // Only the value "HASHCOIN" changes the start page; any other mode, or none, keeps the
            // monthly plan tab.
            if(mode != null) {
                if(mode.equals("HASHCOIN") == true) {
                    nextPage(hashCoin.newInstance());
                    setButton(2);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logout.w(TAG,"onActivityResult:" + requestCode + ":" + resultCode + ":" + data);


        // The rows are rebuilt on every result, even a cancelled one. Row 4 gets its value only
        // for the JSON request codes 2011, 2012 and 2002, and currentUser must be signed in
        // because its uid fills row 0.
        purchaseinfo = new String[5][2];
        purchaseinfo[0][0] = "ID";
        purchaseinfo[0][1] = currentUser.getUid();
        purchaseinfo[1][0] = "CD";
        purchaseinfo[1][1] = spreference.getValue("PROVIDER","-");
        purchaseinfo[2][0] = "MODE";
        purchaseinfo[2][1] = "PURCHASE";
        purchaseinfo[3][0] = "STORE";
        purchaseinfo[3][1] = "GOOGLE";
        purchaseinfo[4][0] = "PURCHASE";

        if (resultCode == RESULT_OK) {
            // Request codes pair with the launchers below: 2011 with purchase_inapp_monthly, 2012
            // with purchase_inapp_hashcoin, 2003 with purchase_coin and 2004 with purchase_point;
            // 2002 sends its JSON through appBillingSubs.
            if(requestCode==2011) {
                String json = data.getStringExtra("PURCHASE_JSON");
                Logout.w(TAG,"store json",json);
                purchaseinfo[4][1] = json;
                setSyncMode =  "PURCHASE_MONTHLY";
                task = new MyAsyncTask();
                task.execute();

            }
            if(requestCode==2012) {
                String json = data.getStringExtra("PURCHASE_JSON");
                Logout.w(TAG,"store json",json);
                purchaseinfo[4][1] = json;
                setSyncMode =  "PURCHASE_HASHCOIN";
                task = new MyAsyncTask();
                task.execute();
            }
            if(requestCode==2002) {
                String json = data.getStringExtra("PURCHASE_JSON");
                Logout.w(TAG,"store json",json);
                purchaseinfo[4][1] = json;
                setSyncMode =  "PURCHASE_SUBS";
                task = new MyAsyncTask();
                task.execute();
            }
            if(requestCode==2003) {
                // For coin and point results the whole product array is forwarded rather than
                // purchaseinfo, and the server call receives it unchanged.
                iteminfo = data.getStringArrayExtra("PURCHASE_ITEM");
                setSyncMode =  "PURCHASE_COIN";
                task = new MyAsyncTask();
                task.execute();
            }
            if(requestCode==2004) {
                iteminfo = data.getStringArrayExtra("PURCHASE_ITEM");
                setSyncMode =  "PURCHASE_POINT";
                task = new MyAsyncTask();
                task.execute();
            }


        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.back:
                backButton();
                break;
            case R.id.button1:
                nextPage(monthlyPlan.newInstance());
                setButton(1);
                break;
            case R.id.button2:
                nextPage(hashCoin.newInstance());
                setButton(2);
                break;
            case R.id.button3:

                nextPage(pointShop.newInstance());
                setButton(3);

                break;
           default:
               break;
        }
    }

    /**
     * Resets tabs 1 to 3 to their off backgrounds, then marks the chosen one. For last=2: tab 1
     * gets off_01, tab 2 off_02, tab 3 off_02, then tab 2 on_01. When last=3, tab 2 uses off_01
     * instead. An index above 3 throws after the reset and is caught, leaving every tab off.
     */
    public void setButton(int last) {
        try {
            menuBt[1].setBackgroundResource(R.drawable.button_tap_off_01);
            if(last==3) {
                menuBt[2].setBackgroundResource(R.drawable.button_tap_off_01);
            } else {
                menuBt[2].setBackgroundResource(R.drawable.button_tap_off_02);
            }
            menuBt[3].setBackgroundResource(R.drawable.button_tap_off_02);
            menuBt[last].setBackgroundResource(R.drawable.button_tap_on_01);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void purchase_inapp_monthly(String mProductId) {
        try {
            Logout.w(TAG,"PURCHASE",mProductId);

            Intent intent = new Intent(mActivity, BillingInapp.class);
            intent.putExtra("PRODUCTID", mProductId);
            // Together, SINGLE_TOP and CLEAR_TOP reuse an existing BillingInapp instance on top of
            // the task rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 2011);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void purchase_inapp_hashcoin(String mProductId) {
        try {
            Logout.w(TAG,"PURCHASE",mProductId);

            Intent intent = new Intent(mActivity, BillingInapp.class);
            intent.putExtra("PRODUCTID", mProductId);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 2012);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 1 of the product array is only logged here; the array itself travels to
     * CoinPurchase as the "PRODUCT" extra.
     */
    public void purchase_coin(String[] purchase) {
        try {
            Logout.w(TAG,"PURCHASE",purchase[1]);

            Intent intent = new Intent(mActivity, CoinPurchase.class);
            intent.putExtra("PRODUCT", purchase);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 2003);
            mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_up_in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void purchase_point(String[] purchase) {
        try {
            Logout.w(TAG,"PURCHASE",purchase[1]);

            Intent intent = new Intent(mActivity, PointPurchase.class);
            intent.putExtra("PRODUCT", purchase);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 2004);
            mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_up_in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a new billing connection with this activity as purchase listener. When setup finishes,
     * it gathers the product ids from column 1 of the stored HASHCOIN and MONTH tables and asks
     * for their in-app details. It then checks owned in-app purchases through chkPurchase and
     * shows the monthly plan page.
     */
    public void BillingCheck() {
        mBillingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                hashcoinList = dbStoreArray.get(mActivity,"HASHCOIN");
                monthlyList = dbStoreArray.get(mActivity,"MONTH");

                List<String> skuList = new ArrayList<>();
                for(int i=0; i < hashcoinList.length; i++) {
                    skuList.add(hashcoinList[i][1]);
                }

                for(int i=0; i < monthlyList.length; i++) {
                    skuList.add(monthlyList[i][1]);
                }
                for (int i=0; i < skuList.size(); i++)  {
                }

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // Both tables are queried as INAPP products, monthly entries included.
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

                // The details query answers asynchronously, so the purchase check and the page
                // change below do not wait for it; its callback only logs an empty list when the
                // response code is OK.
                mBillingClient.querySkuDetailsAsync(
                    params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            if (billingResult.getResponseCode() == 0) {
                                if(skuDetailsList != null) {
                                    if(skuDetailsList.isEmpty() == true) {
                                        Logout.w(TAG,"inapp list is zero");
                                    }
                                }

                            }
                        }
                    }
                );

                // Code 0 is BillingResponseCode.OK; owned purchases are read only when setup
                // succeeded, and the page below is shown either way.
                if (billingResult.getResponseCode() == 0) {
                    Purchase.PurchasesResult purchaseResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    chkPurchase.PurchasesList(mActivity, purchaseResult);
                } else {
                    Logout.w(TAG,"google purchase error");
                }

                nextPage(monthlyPlan.newInstance());

            }

            @Override
            public void onBillingServiceDisconnected() {
                Logout.w(TAG,"onBillingServiceDisconnected");
            }
        });
    }




    /**
     * Called by the billing client built in BillingCheck; a user cancel and any other failure are
     * logged under different messages.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchaseHistoryRecordList) {



        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Logout.w(TAG,"user purchase cancel");
        } else {
            Logout.w(TAG,"google purchase error");
        }
    }


    /**
     * replace removes whatever fragment sits in the frame, including the first "LIST" page, and
     * tags the new one "DETAIL".
     */
    public void nextPage(Fragment fragment){
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment, "DETAIL");
        fragmentTransaction.setCustomAnimations(R.anim.push_right_in,R.anim.push_right_out);
        fragmentTransaction.commit();
    }

    public void backButton() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mReturnValue = false;

        // After a successful finish the method returns false, so the event counts as unhandled;
        // true is returned only if backButton threw.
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

    class MyAsyncTask extends AsyncTask<Void, Void, Void>  {

        /**
         * Holds the reply of whichever server call ran, written on the background thread.
         */
        String[] returnValue;

        @Override
        protected void onPreExecute() {
            // Failures from show are swallowed, so the server call still runs even if the dialog
            // cannot be shown.
            try {
                customProgressDialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... args) {
            // The checks are independent ifs, but each mode string is distinct, so at most one
            // server call runs for a given setSyncMode.
            if(setSyncMode.equals("PURCHASE_MONTHLY")==true) {
                returnValue = appBillingInapp.Purchase(mActivity,purchaseinfo);
            }
            if(setSyncMode.equals("PURCHASE_HASHCOIN")==true) {
                returnValue = appBillingInapp.Purchase(mActivity,purchaseinfo);
            }
            if(setSyncMode.equals("PURCHASE_SUBS")==true) {
                returnValue = appBillingSubs.Purchase(mActivity,purchaseinfo);
            }
            if(setSyncMode.equals("PURCHASE_COIN")==true) {
                returnValue = appHashCoin.Purchase(mActivity,iteminfo);
            }
            if(setSyncMode.equals("PURCHASE_POINT")==true) {
                returnValue = appPoint.Purchase(mActivity,iteminfo);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // dismiss runs first so the dialog closes even if the page change below throws.
                customProgressDialog.dismiss();
            } catch (Exception e) {

            }

            // Hash coin and coin purchases both return to the hash coin tab, points to the point
            // shop, and a monthly purchase reconnects billing through BillingCheck, which ends on
            // the monthly plan page; PURCHASE_SUBS changes no page.
            if(setSyncMode.equals("PURCHASE_HASHCOIN")==true) {
                nextPage(hashCoin.newInstance());
            } else if(setSyncMode.equals("PURCHASE_MONTHLY")==true) {
                BillingCheck();
            }
            else if(setSyncMode.equals("PURCHASE_COIN")==true) {
                nextPage(hashCoin.newInstance());
            }
            else if(setSyncMode.equals("PURCHASE_POINT")==true) {
                nextPage(pointShop.newInstance());
            }



        }
    }

}
