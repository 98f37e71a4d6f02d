/*
 * Runs a Play Billing subscription purchase or plan change, in a transparent activity, for the
 * product id passed in the PRODUCTID extra. After connecting, init reads SKU ids from the stored
 * MONTH rows, lists the user's current subscriptions synchronously, then queries SUBS details. If
 * an owned subscription gives the same chkPurchase.pName key as the requested product, upgrade
 * replaces it; otherwise purchase starts a new subscription. onPurchasesUpdated acknowledges
 * purchased subscriptions and finishes with RESULT_OK and the JSON in PURCHASE_JSON. stop finishes
 * with code 0 on setup failure, disconnect, cancellation, an empty details list or other flow
 * errors.
 */
package com.daltario.Store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.daltario.Db.dbStoreArray;
import com.daltario.Utility.chkPurchase;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * 商店限時訂閱
 */
public class BillingSubs extends AppCompatActivity implements PurchasesUpdatedListener {

    private final String TAG = "BillingSubs";
    BillingClient mBillingClient;
    Activity mActivity;

    // 偏號檔
    com.smart.util.sPreference spreference;

    /**
     * Rows from dbStoreArray; column 1 of each row is used as a subscription SKU id.
     */
    String[][] monthlyList;

    String productid;

    /**
     * Starts empty so that getSkuDetail returns null if details have not been loaded.
     */
    List<SkuDetails> subsDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transparent);
        mActivity = this;

        // 偏號檔
        spreference = new sPreference(mActivity);

        // 取得前端點擊的商品
        productid = getIntent().getStringExtra("PRODUCTID");

        // setListener(this) sends flow results to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        init();
    }

    public void init() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int billingResponseCode = billingResult.getResponseCode();
                // On any other setup code, stop closes the activity first and chkErrors then logs
                // the code by name.
                if (billingResponseCode == BillingResponseCode.OK) {
                    monthlyList = dbStoreArray.get(mActivity, "MONTH");

                    List<String> skuList = new ArrayList<>();
                    for (int i = 0; i < monthlyList.length; i++) {
                        Logout.w(TAG, "STORE SUBS", monthlyList[i][1]);
                        skuList.add(monthlyList[i][1]);
                    }

                    // queryPurchases returns the current subscriptions at once, so oldPurchaseName
                    // is complete before the details callback reads it.
                    final Purchase.PurchasesResult result = mBillingClient.queryPurchases(SkuType.SUBS);
                    int querynum = result.getPurchasesList().size();
                    final ArrayList<Purchase> oldPurchaseName = new ArrayList<>();
                    // A list size is never negative, so this test always passes and every returned
                    // purchase is copied.
                    if (querynum >= 0) {
                        for (Purchase purchase : result.getPurchasesList()) {
                            Logout.w(TAG, purchase.getSkus() + "", purchase.getOriginalJson() + "");
                            oldPurchaseName.add(purchase);
                        }
                    }

                    SkuDetailsParams.Builder detailsParams = SkuDetailsParams.newBuilder();
                    detailsParams.setSkusList(skuList).setType(SkuType.SUBS);
                    mBillingClient.querySkuDetailsAsync(detailsParams.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    // Process the result.
                                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                                        // Only an OK, non-null result continues. An empty list
                                        // closes through stop, and a non-OK result does nothing.
                                        if (skuDetailsList != null) {
                                            if (skuDetailsList.isEmpty()) {
                                                Logout.w(TAG, "subs list is zero");
                                                stop();
                                            } else {
                                                // The key from chkPurchase.pName for the requested
                                                // product is compared with the key for the first SKU
                                                // of each owned subscription. Because the loop does
                                                // not break, the last match supplies sToken; for
                                                // example, if owned subscriptions A and B both
                                                // match, B's token is used.
                                                String pClass = chkPurchase.pName(productid);
                                                String sToken = "";
                                                for (int i = 0; i < oldPurchaseName.size(); i++) {
                                                    String productName = oldPurchaseName.get(i).getSkus().get(0);
                                                    String purchaseToken = oldPurchaseName.get(i).getPurchaseToken();
                                                    if (chkPurchase.pName(productName).equals(pClass)) {
                                                        sToken = purchaseToken;
                                                    }
                                                }

                                                // The list is assigned before purchase or upgrade,
                                                // because both look the product up through
                                                // getSkuDetail.
                                                subsDetailsList = skuDetailsList;
                                                // An empty sToken means no owned subscription
                                                // matched, so a new subscription starts; otherwise
                                                // the matched one is replaced.
                                                if (sToken.equals("")) {
                                                    purchase(productid);
                                                } else {
                                                    upgrade(productid, sToken);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                } else {
                    Logout.w(TAG, "google purchase error");
                    stop();
                    chkErrors(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logout.w(TAG, "onBillingServiceDisconnected");
                stop();
            }
        });
    }

    public void purchase(String productID) {
        SkuDetails skuDetails = getSkuDetail(productID);
        if (skuDetails != null) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            mBillingClient.launchBillingFlow(mActivity, flowParams);
        } else {
            Logout.w(TAG, "sku is null");
        }
    }


    /**
     * oldsku receives the purchase token of the owned subscription. With
     * IMMEDIATE_WITH_TIME_PRORATION, the switch happens at once and the time left on the old plan
     * is prorated.
     */
    public void upgrade(String productID, String oldsku) {
        SkuDetails skuDetails = getSkuDetail(productID);

        if (skuDetails != null) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldSkuPurchaseToken(oldsku)
                            .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                            .build())
                    .setSkuDetails(skuDetails)
                    .build();

            mBillingClient.launchBillingFlow(mActivity, flowParams);
        } else {
            Logout.w(TAG, "sku is null");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // OK with purchases leads to acknowledgement. Every other code, including USER_CANCELED,
        // ends in stop.
        if (billingResult.getResponseCode() == BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Logout.w(TAG, "user purchase cancel");
            // 關閉商店
            stop();
        } else {
            Logout.w(TAG, "google purchase error");
            // Handle any other error codes.
            // 關閉商店
            stop();
        }
    }

    private void handlePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        purchase.getDeveloperPayload();

        // Only PURCHASED subscriptions are acknowledged; pending ones pass through here without
        // action.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            // A subscription must be acknowledged, or Play Billing refunds it. The activity
            // finishes only after the acknowledgement succeeds.
            AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Logout.w(TAG, "Acknowledge json", purchase.getOriginalJson());
                    Logout.w(TAG, "Acknowledge ResponseCode", billingResult.getResponseCode());

                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        Logout.w(TAG, "google purchase success");
                        Intent developerPl = new Intent();
                        developerPl.putExtra("PURCHASE_JSON", purchase.getOriginalJson());
                        setResult(RESULT_OK, developerPl);
                        // 關閉商店
                        BillingSubs.this.finish();
                    } else {
                        Logout.w(TAG, "google purchase consume error");
                        // chkErrors calls stop only for USER_CANCELED, so any other
                        // acknowledgement failure is logged and the activity stays open.
                        chkErrors(billingResult.getResponseCode());
                    }
                }
            };

            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
        }
    }

    /**
     * Linear search by exact SKU string; returns null when absent or before the details arrive.
     */
    private SkuDetails getSkuDetail(String id) {
        for (SkuDetails sku : subsDetailsList) {
            if (sku.getSku().equals(id)) {
                return sku;
            }
        }
        return null;
    }

    public void stop() {
        // Result code 0 equals Activity.RESULT_CANCELED, which the caller reads as no purchase.
        setResult(0, new Intent());
        // 關閉商店
        BillingSubs.this.finish();
    }

    public void chkErrors(int info) {
        // Each listed code only writes its name to the log, except USER_CANCELED, which also calls
        // stop. Unlisted codes are ignored.
        switch (info) {
            case BillingResponseCode.BILLING_UNAVAILABLE:
                Logout.w(TAG, "BILLING_UNAVAILABLE");
                break;
            case BillingResponseCode.DEVELOPER_ERROR:
                Logout.w(TAG, "DEVELOPER_ERROR");
                break;
            case BillingResponseCode.ERROR:
                Logout.w(TAG, "ERROR");
                break;
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
                Logout.w(TAG, "FEATURE_NOT_SUPPORTED");
                break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                Logout.w(TAG, "ITEM_ALREADY_OWNED");
                break;
            case BillingResponseCode.ITEM_NOT_OWNED:
                Logout.w(TAG, "ITEM_NOT_OWNED");
                break;
            case BillingResponseCode.ITEM_UNAVAILABLE:
                Logout.w(TAG, "ITEM_UNAVAILABLE");
                break;
            case BillingResponseCode.SERVICE_DISCONNECTED:
                Logout.w(TAG, "SERVICE_DISCONNECTED");
                break;
            case BillingResponseCode.SERVICE_TIMEOUT:
                Logout.w(TAG, "SERVICE_TIMEOUT");
                break;
            case BillingResponseCode.SERVICE_UNAVAILABLE:
                Logout.w(TAG, "SERVICE_UNAVAILABLE");
                break;
            case BillingResponseCode.USER_CANCELED:
                Logout.w(TAG, "USER_CANCELED");
                stop();
                break;
            default:
                break;
        }
    }

    public Date getSubscriptionRenewingDate(Purchase out) {
        return null;
    }
}
