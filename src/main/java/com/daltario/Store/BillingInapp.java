/*
 * Runs one Play Billing one-time purchase, in a transparent activity, for the product id passed in
 * the PRODUCTID extra, and returns the outcome to the caller. onCreate builds the client and calls
 * init. Once setup succeeds, init collects SKU ids from the stored HASHCOIN and MONTH lists, loads
 * purchase history into PurchaseHistorylist and loads INAPP SKU details into inappDetailsList, and
 * purchase then launches the flow. onPurchasesUpdated consumes a completed purchase, or on
 * ITEM_ALREADY_OWNED consumes the matching history record. A successful consume finishes with
 * RESULT_OK and the purchase JSON in PURCHASE_JSON; cancellation and unlisted errors finish with
 * result code 0.
 */
package com.daltario.Store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.daltario.Db.dbStoreArray;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.ArrayList;
import java.util.List;

/*
 * 金流一次性購買
 */
public class BillingInapp extends AppCompatActivity implements PurchasesUpdatedListener {

    private final String TAG = "BillingInapp";
    BillingClient mBillingClient;
    Activity mActivity;

    // 偏號檔
    com.smart.util.sPreference spreference;

    /**
     * Rows from dbStoreArray. Only column 1 of each row is read, as a SKU id.
     */
    String[][] hashcoinList;
    String[][] monthlyList;

    /**
     * The SKU the caller asked for. purchase looks it up and handlePurchaseOwned matches it
     * against history records.
     */
    String productid;

    /**
     * Starts empty so that getSkuDetail returns null instead of failing if it runs before the
     * details arrive.
     */
    List<SkuDetails> inappDetailsList = new ArrayList<>();

    /**
     * Assigned in the history callback and read by handlePurchaseOwned when the store reports the
     * item as already owned.
     */
    List<PurchaseHistoryRecord> PurchaseHistorylist;
    /**
     * Set from the latest purchase passed to handlePurchase; the consume call uses the same token.
     */
    String purchaseToken;
    String payLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transparent);
        mActivity = this;

        // 偏號檔
        spreference = new sPreference(this);

        // 取得前端點擊的商品
        productid = getIntent().getStringExtra("PRODUCTID");

        // setListener(this) routes flow results to onPurchasesUpdated. enablePendingPurchases lets
        // purchases arrive in the PENDING state, which handlePurchase only logs.
        mBillingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // init runs last because its callbacks read productid and mActivity.
        init();
    }

    public void init() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int billingResponseCode = billingResult.getResponseCode();
                // All queries are made only after a successful setup. Any other setup code just
                // logs, and the activity stays open.
                if (billingResponseCode == BillingResponseCode.OK) {
                    hashcoinList = dbStoreArray.get(mActivity, "HASHCOIN");
                    monthlyList = dbStoreArray.get(mActivity, "MONTH");

                    List<String> skuList = new ArrayList<>();
                    // The one-time and monthly ids go into one list, and the whole list is queried
                    // as INAPP.
                    for (int i = 0; i < hashcoinList.length; i++) {
                        skuList.add(hashcoinList[i][1]);
                    }
                    for (int i = 0; i < monthlyList.length; i++) {
                        skuList.add(monthlyList[i][1]);
                    }

                    for (int i = 0; i < skuList.size(); i++) {
                    }

                    SkuDetailsParams.Builder detailsParams = SkuDetailsParams.newBuilder();
                    detailsParams.setSkusList(skuList).setType(SkuType.INAPP);

                    // The history query and the details query both start here without waiting for
                    // each other, so their callbacks can arrive in either order.
                    mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                            new PurchaseHistoryResponseListener() {
                                @Override
                                public void onPurchaseHistoryResponse(
                                        BillingResult billingResult,
                                        List<PurchaseHistoryRecord> purchasesList) {

                                    PurchaseHistorylist = purchasesList;

                                    for (PurchaseHistoryRecord phr : PurchaseHistorylist) {
                                    }

                                }
                            });

                    mBillingClient.querySkuDetailsAsync(detailsParams.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    // Process the result.
                                    int billingResponseCode = billingResult.getResponseCode();
                                    // The flow is launched only when the response is OK and the
                                    // list is non-empty. An OK response with an empty list only
                                    // logs, and a null list or a non-OK response does nothing.
                                    if (billingResponseCode == BillingResponseCode.OK) {
                                        if (skuDetailsList != null) {
                                            if (skuDetailsList.isEmpty()) {
                                                Logout.w(TAG, "inapp list is zero");
                                            } else {
                                                // The list is replaced before purchase so that
                                                // getSkuDetail searches these results.
                                                inappDetailsList = skuDetailsList;
                                                purchase(productid);
                                            }
                                        }
                                    }
                                }
                            });
                } else {
                    Logout.w(TAG, "google purchase error");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logout.w(TAG, "onBillingServiceDisconnected");
            }
        });
    }

    public void purchase(String productID) {
        Logout.w(TAG, "inapp purchase");
        // If productid is not among the returned details, this returns null and only a log line is
        // written.
        SkuDetails skuDetails = getSkuDetail(productID);
        if (skuDetails != null) {
            Logout.w(TAG, "inapp purchase", "" + skuDetails.getSku());
            Logout.w(TAG, "inapp purchase", "" + skuDetails.toString());
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            mBillingClient.launchBillingFlow(mActivity, flowParams);
        } else {
            Logout.w(TAG, "sku is null");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Logout.w(TAG, "Purchases Response", billingResult.getResponseCode() + "");
        Logout.w(TAG, "Purchases Response", purchases + "");
        // OK with purchases goes to consume. ITEM_ALREADY_OWNED reuses a history record.
        // USER_CANCELED and unlisted codes close with code 0. ITEM_UNAVAILABLE leaves the activity
        // open.
        if (billingResult.getResponseCode() == BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
            handlePurchaseOwned();
        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Logout.w(TAG, "user purchase cancel");
            // Result code 0 equals Activity.RESULT_CANCELED, so the caller sees a cancellation.
            setResult(0, new Intent());
            // 關閉商店
            BillingInapp.this.finish();
        } else if (billingResult.getResponseCode() == BillingResponseCode.ITEM_UNAVAILABLE) {
            // 商品無法購買時不處理
        } else {
            Logout.w(TAG, "google purchase error");
            // Handle any other error codes.
            setResult(0, new Intent());
            // 關閉商店
            BillingInapp.this.finish();
        }
    }

    private void handlePurchase(Purchase purchase) {
        Logout.w(TAG, "inapp handlePurchase");
        purchaseToken = purchase.getPurchaseToken();
        payLoad = purchase.getDeveloperPayload();

        // Only PURCHASED items are consumed; a PENDING purchase is logged and the activity is left
        // open.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

            // Consuming lets the same one-time product be bought again. The activity finishes only
            // after the consume succeeds; if it fails, the error is logged and the activity stays
            // open.
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Logout.w(TAG, "consume Response", billingResult.getResponseCode() + "");

                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingResponseCode.OK) {
                        Logout.w(TAG, "google purchase success");
                        Logout.w(TAG, "purchase json", purchase.getOriginalJson());

                        Intent developerPl = new Intent();
                        // The JSON comes from the Purchase captured from handlePurchase, not from
                        // the callback's token argument.
                        developerPl.putExtra("PURCHASE_JSON", purchase.getOriginalJson());
                        setResult(RESULT_OK, developerPl);
                        // 關閉商店
                        BillingInapp.this.finish();
                    } else {
                        // Handle the error.
                        Logout.w(TAG, "google purchase consume error", responseCode + "");
                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);

        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Logout.w(TAG, "google purchase pending");
        }
    }

    private void handlePurchaseOwned() {
        String purchaseToken = null;
        String purchaseOriginalJson = null;
        // The whole history is scanned without breaking, so the last matching record wins. For
        // example, if two records both contain productid, the second record's token and JSON are
        // used.
        for (PurchaseHistoryRecord phr : PurchaseHistorylist) {
            if (phr.getSkus().contains(productid)) {
                purchaseToken = phr.getPurchaseToken();
                purchaseOriginalJson = phr.getOriginalJson();
            }
        }

        // When no record matches, nothing is consumed and no result is set.
        if (purchaseToken != null) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

            // The JSON is copied into an effectively final local because the anonymous listener
            // cannot capture the reassigned variable.
            String finalPurchaseOriginalJson = purchaseOriginalJson;
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingResponseCode.OK) {
                        Logout.w(TAG, "google Owned consume success");

                        Intent developerPl = new Intent();
                        developerPl.putExtra("PURCHASE_JSON", finalPurchaseOriginalJson);
                        setResult(RESULT_OK, developerPl);
                        // 關閉商店
                        BillingInapp.this.finish();
                    } else {
                        // Handle the error.
                        Logout.w(TAG, "google Owned consume error", responseCode + "");
                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Linear search by exact SKU string; returns the first match, or null when none exists or the
     * list is still empty.
     */
    private SkuDetails getSkuDetail(String id) {
        for (SkuDetails sku : inappDetailsList) {
            if (sku.getSku().equals(id)) {
                return sku;
            }
        }
        return null;
    }
}
