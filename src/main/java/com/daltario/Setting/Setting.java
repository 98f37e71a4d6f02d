/*
 * Hosts the settings screens in one frame: a list fragment tagged LIST starts there, and nextPage
 * swaps in detail fragments tagged DETAIL until goList or the back key returns to the list.
 * Logout, sign-out and subscription recording run as server calls in MyAsyncTask, chosen by the
 * shared setSyncMode field and completed on the main thread. A subscription purchase goes out to
 * BillingSubs under request code 2002. Its JSON comes back in onActivityResult and is uploaded,
 * and BillingCheck then reconciles purchases through the billing client. When no user is signed
 * in, backButton opens Start under request code 1000.
 */
package com.daltario.Setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.daltario.Server.appBillingSubs;
import com.daltario.Server.appLogout;
import com.daltario.Server.appSignout;
import com.daltario.Store.BillingSubs;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.chkPurchase;
import com.daltario.Utility.chkViewDate;
import com.daltario.Utility.getUppercase;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.Start;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.List;

public class Setting extends AppCompatActivity implements PurchasesUpdatedListener, View.OnClickListener {

    private final String TAG = "Setting";
    Activity mActivity;
    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;
    MyAsyncTask task;
    CustomProgressDialog customProgressDialog;
    String userId;
    /**
     * Picks the server call MyAsyncTask makes. The task reads it in both doInBackground and
     * onPostExecute, so changing it while a task runs switches which branch handles the result.
     */
    String setSyncMode;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    LinearLayout mTop;
    TextView Title;

    BillingClient mBillingClient;
    /**
     * Five key/value rows (ID, CD, MODE, STORE, PURCHASE), built in onActivityResult for
     * appBillingSubs.Purchase.
     */
    String[][] purchaseinfo;
    sPreference spreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.const_frame);

        mActivity = this;
        spreference = new sPreference(mActivity);

        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTop = (LinearLayout) findViewById(androidx.browser.R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.title_setting, 1, 1);
        Title = (TextView) mActivity.findViewById(R.id.sub_title);

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        // This dereferences the signed-in user, so the screen expects a user to be present when it
        // is created.
        userId = currentUser.getUid();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // On recreation the fragment manager restores the existing fragments, so the list is added
        // only on a fresh start to avoid stacking a second copy.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frameLayout, settingList.newInstance(), "LIST");
            fragmentTransaction.commit();
        }

        int[] buttons = {R.id.back};
        Button[] objectButton = new Button[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            objectButton[i] = (Button) mActivity.findViewById(buttons[i]);
            objectButton[i].setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        chkViewDate.set(mActivity);
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logout.w(TAG, "onActivityResult:" + requestCode + ":" + resultCode + ":" + data);

        // Request code 1000 comes from starthandler's launch of Start, and 2002 comes from
        // purchase_subs.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                // Starts signhandler polling after 100 ms; it shows the list once a user is signed
                // in.
                signhandler.sendEmptyMessageDelayed(0, 100);
            }

            if (requestCode == 2002) {
                String purchase = data.getStringExtra("PURCHASE_JSON");
                Logout.w(TAG, "store json", purchase);

                purchaseinfo = new String[5][2];
                purchaseinfo[0][0] = "ID";
                purchaseinfo[0][1] = currentUser.getUid();
                purchaseinfo[1][0] = "CD";
                purchaseinfo[1][1] = spreference.getValue("PROVIDER", "-");
                purchaseinfo[2][0] = "MODE";
                purchaseinfo[2][1] = "PURCHASE";
                purchaseinfo[3][0] = "STORE";
                purchaseinfo[3][1] = "GOOGLE";
                purchaseinfo[4][0] = "PURCHASE";
                purchaseinfo[4][1] = purchase;

                // The purchase JSON is uploaded first, and BillingCheck runs only after the upload
                // finishes, in onPostExecute.
                setSyncMode = "PURCHASE_SUBS";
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
        }
    }

    public void BillingCheck() {
        // The listener is this activity, so purchase updates arrive in onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Reads the subscriptions already owned and hands them to
                    // chkPurchase.PurchasesList.
                    Purchase.PurchasesResult pr = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    chkPurchase.PurchasesList(mActivity, pr);
                } else {
                    Logout.w(TAG, "google purchase error");
                }

                // This runs whether or not setup succeeded, so the DailyReceiver screen appears
                // after every completed setup; the DETAIL tag makes back return to the list.
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frameLayout, DailyReceiver.newInstance(), "DETAIL");
                fragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
                fragmentTransaction.commit();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logout.w(TAG, "onBillingServiceDisconnected");
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only the response code is acted on here; a cancel and any other failure are just logged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {

            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Logout.w(TAG, "user purchase cancel");
        } else {
            Logout.w(TAG, "google purchase error");
        }
    }

    public void viewMessage(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void nextPage(Fragment nextPage, int title) {
        // title is a string resource ID, and its text is shown through getUppercase.get.
        Title.setText(getUppercase.get(mActivity.getResources().getString(title)));

        fragmentTransaction = fragmentManager.beginTransaction();
        // Tagging the page DETAIL leaves no LIST fragment, which is how backButton tells that a
        // detail page is showing.
        fragmentTransaction.replace(R.id.frameLayout, nextPage, "DETAIL");
        fragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        fragmentTransaction.commit();
    }

    public void goList() {
        Title.setText(R.string.title_setting);

        fragmentTransaction = fragmentManager.beginTransaction();
        // A new list instance replaces the detail page under the LIST tag.
        fragmentTransaction.replace(R.id.frameLayout, settingList.newInstance(), "LIST");
        fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        fragmentTransaction.commit();
    }

    public void purchase_subs(String productId) {
        try {
            Logout.w(TAG, "PURCHASE", productId);

            Intent intent;
            intent = new Intent(mActivity, BillingSubs.class);
            intent.putExtra("PRODUCTID", productId);
            // The result comes back in onActivityResult with request code 2002 and a PURCHASE_JSON
            // extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 2002);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logOut() {
        setSyncMode = "LOGOUT";
        task = new MyAsyncTask();
        task.execute();
    }

    public void signOut() {
        setSyncMode = "SIGNOUT";
        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * Re-posts itself every 500 ms until a user appears, with no retry limit.
     */
    Handler signhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentUser = mAuth.getCurrentUser();

            if (currentUser != null) {
                goList();
            } else {
                this.sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    /**
     * Opens Start under request code 1000 and finishes this activity.
     */
    Handler starthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(mActivity, Start.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 1000);
            mActivity.finish();
        }
    };

    public void backButton() {
        // A non-null LIST fragment means the list is on screen, so back leaves the activity;
        // otherwise a detail page is showing, and back returns to the list.
        Fragment chk = fragmentManager.findFragmentByTag("LIST");
        currentUser = mAuth.getCurrentUser();

        // With no signed-in user, the start screen opens after 500 ms, in addition to the finish
        // or list switch below.
        if (currentUser == null) {
            starthandler.sendEmptyMessageDelayed(0, 500);
        }

        if (chk != null) {
            mActivity.finish();
            mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
        } else {
            goList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // backButton handles the key; the method returns false after it, and true only when it
        // throws.
        if (keyCode == KeyEvent.KEYCODE_BACK)  //뒤로 가기 버튼
        {
            try {
                backButton();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * The server reply: index 0 is "1" on success, and index 1 holds the message shown
         * otherwise.
         */
        String[] returnValue;

        @Override
        protected void onPreExecute() {
            try {
                customProgressDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The three modes are distinct strings, so at most one branch runs; setSyncMode must
            // be set before execute, because equals on null throws.
            if (setSyncMode.equals("LOGOUT")) {
                returnValue = appLogout.out(mActivity, userId);
            }

            if (setSyncMode.equals("SIGNOUT")) {
                returnValue = appSignout.out(mActivity, userId);
            }

            if (setSyncMode.equals("PURCHASE_SUBS")) {
                returnValue = appBillingSubs.Purchase(mActivity, purchaseinfo);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                customProgressDialog.dismiss();
            } catch (Exception e) {
            }

            if (setSyncMode.equals("LOGOUT")) {
                if (returnValue[0].equals("1")) {
                    // The server logout must succeed before the local session ends; backButton
                    // then finds no user and routes to Start.
                    mAuth.signOut();
                    backButton();
                } else {
                    Toast.makeText(mActivity, returnValue[1], Toast.LENGTH_SHORT).show();
                }
            }

            if (setSyncMode.equals("SIGNOUT")) {
                if (returnValue[0].equals("1")) {
                    // Sign-out also clears the stored PROVIDER, which onActivityResult sends as
                    // the CD row.
                    spreference.put("PROVIDER", "");
                    mAuth.signOut();
                    backButton();
                } else {
                    Toast.makeText(mActivity, returnValue[1], Toast.LENGTH_SHORT).show();
                }
            }

            // The purchase reply is not inspected; reconciliation with the billing client follows.
            if (setSyncMode.equals("PURCHASE_SUBS")) {
                BillingCheck();
            }
        }
    }
}
