/*
 * Checks the shop screens opened from Main once the store is operating. Store holds one tab
 * fragment at a time in frameLayout; the three tab buttons switch it, and a MODE extra picks the
 * first one. Purchases are checked on both sides. Screen texts (mypoint, mycoin, button labels)
 * must change, and the backend's member points and wallet must match. Play purchases are handed
 * back by hand as a PURCHASE_JSON result. The tests cover point items, point history, coin packs
 * and coin items, the monthly plan, missing funds, billing that cannot start and a repeated order.
 */
package com.daltario.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.daltario.Flow;
import com.daltario.Main.Main;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.BackendRunner;

@RunWith(BackendRunner.class)
public class StoreTest {
    Backend server;
    String uid;

    @Before
    public void setUp() {
        server = Flow.server();
        uid = Flow.member(server, "sam@example.com", "Sam", "M", "01");
    }

    /** Main → shop, once Main's sync has opened the store (STORE_OPERATION "Y" in appMain's SETTING). */
    Store openStore() {
        Main main = Flow.launchToMain();
        sPreference pref = new sPreference(RuntimeEnvironment.getApplication());
        Flow.waitFor(() -> pref.getValue("STORE_OPERATION", "N").equals("Y"));
        Flow.click(main, R.id.shop);
        return Flow.next(main, Store.class);
    }

    /** The Buttons under a view, in layout order. */
    static List<Button> buttons(View v) {
        List<Button> list = new ArrayList<>();
        if (v instanceof Button) list.add((Button) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) list.addAll(buttons(((ViewGroup) v).getChildAt(i)));
        }
        return list;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the fragment now in frameLayout; tests compare it by identity to see whether the tab
     * was replaced.
     */
    static Object tab(Store store) {
        return store.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * The token is "tok" plus the order id, so the same order always yields the same token; only
     * purchaseTime changes between two calls.
     */
    static Intent purchase(String order, String sku) {
        return new Intent().putExtra("PURCHASE_JSON", "{\"orderId\":\"" + order + "\",\"packageName\":\"com.daltario.hashbrown\","
                + "\"productId\":\"" + sku + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"purchaseToken\":\"tok" + order + "\",\"quantity\":1,\"acknowledged\":false}");
    }

    @Test
    public void tabsShowTheirScreens() {
        Store store = openStore();
        // With no MODE extra the first tab is monthlyPlan; button1 to button3 swap the fragment in
        // frameLayout.
        assertTrue(tab(store) instanceof monthlyPlan);
        Flow.click(store, R.id.button2);
        assertTrue(tab(store) instanceof hashCoin);
        Flow.click(store, R.id.button3);
        assertTrue(tab(store) instanceof pointShop);
        Flow.click(store, R.id.button1);
        assertTrue(tab(store) instanceof monthlyPlan);

        // The add-box rows of the letter lists open the store this way.
        Intent intent = new Intent(store, Store.class).putExtra("MODE", "HASHCOIN");
        Store coins = Robolectric.buildActivity(Store.class, intent).setup().get();
        Flow.idle();
        assertTrue(tab(coins) instanceof hashCoin);
    }

    @Test
    public void pointItemBoughtWithPoints() {
        server.shop.earnPoints(uid, 500, "Welcome");
        Store store = openStore();
        Flow.click(store, R.id.button3);
        // The wait ends once the point tab has loaded the 500 points earned above.
        Flow.waitFor(() -> text(store, R.id.mypoint).equals("500 points"));

        buttons(store.findViewById(R.id.b_point)).get(0).performClick();
        PointPurchase confirm = Flow.next(store, PointPurchase.class);
        assertEquals("Reply box", text(confirm, R.id.puchase_text1));
        Flow.click(confirm, R.id.btn_buy);
        // The confirm screen's result is handed back to the store, which then carries out the
        // purchase.
        Flow.returnResult(store, confirm);

        // 500 points less the item's cost leaves 200, so the first point item costs 300; the
        // wallet then holds 5 reply boxes.
        Flow.waitFor(() -> text(store, R.id.mypoint).equals("200 points"));
        assertEquals("200", server.members.get(uid).get("POINT"));
        assertEquals(5, server.shop.wallet(uid).replyBoxes);
    }

    @Test
    public void pointHistoryAndPolicy() {
        server.shop.earnPoints(uid, 500, "Welcome");
        Store store = openStore();
        Flow.click(store, R.id.button3);

        Flow.click(store, R.id.point_list);
        pointShopHistory history = Flow.next(store, pointShopHistory.class);
        ListView list = history.findViewById(R.id.point);
        // The adapter is set only after the history loads, so the wait checks for null before
        // counting the single "Welcome" entry.
        Flow.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Welcome", ((TextView) row.findViewById(R.id.text2)).getText().toString());
        assertEquals("+500", ((TextView) row.findViewById(R.id.text3)).getText().toString());

        Flow.click(store, R.id.b_policy);
        Flow.next(store, PointPolicy.class);
    }

    @Test
    public void hashCoinPackCreditedThenCoinItemBought() {
        Store store = openStore();
        Flow.click(store, R.id.button2);
        Flow.waitFor(() -> text(store, R.id.mycoin).equals("0 coins"));

        // Buttons: the two packs (Play), then the two coin items.
        buttons(store.findViewById(R.id.b_month)).get(0).performClick();
        BillingInapp billing = Flow.next(store, BillingInapp.class);
        // The first button on the coin tab is the 10-coin pack.
        assertEquals("hashcoin_10", billing.getIntent().getStringExtra("PRODUCTID"));

        // What BillingInapp would hand back after Play sold the pack.
        shadowOf(store).receiveResult(billing.getIntent(), Activity.RESULT_OK, purchase("GPA.1", "hashcoin_10"));
        // Crediting the hashcoin_10 result takes the shown balance from 0 to 10 coins and saves
        // COINHAP as "10".
        Flow.waitFor(() -> text(store, R.id.mycoin).equals("10 coins"));
        assertEquals("10", new sPreference(store).getValue("COINHAP", ""));

        // Index 2 is the first coin item; buying it takes 10 coins down to 5 and leaves 5 reply
        // boxes in the wallet.
        buttons(store.findViewById(R.id.b_month)).get(2).performClick();
        CoinPurchase confirm = Flow.next(store, CoinPurchase.class);
        Flow.click(confirm, R.id.btn_buy);
        Flow.returnResult(store, confirm);
        Flow.waitFor(() -> text(store, R.id.mycoin).equals("5 coins"));
        assertEquals(5, server.shop.wallet(uid).coins);
        assertEquals(5, server.shop.wallet(uid).replyBoxes);
    }

    @Test
    public void monthlyTileStartsBillingAndShowsOwnedPlan() {
        Store store = openStore();
        // The monthly tab's three buttons are built after loading, so the test waits for all
        // three.
        Flow.waitFor(() -> buttons(store.findViewById(R.id.b_month)).size() == 3);
        Button tile = buttons(store.findViewById(R.id.b_month)).get(0);
        assertEquals("Buy", tile.getText().toString());

        tile.performClick();
        BillingInapp billing = Flow.next(store, BillingInapp.class);
        assertEquals("receive_plus_1", billing.getIntent().getStringExtra("PRODUCTID"));
        shadowOf(store).receiveResult(billing.getIntent(), Activity.RESULT_OK, purchase("GPA.2", "receive_plus_1"));

        Flow.waitFor(() -> buttons(store.findViewById(R.id.b_month)).size() == 3
                && buttons(store.findViewById(R.id.b_month)).get(0).getText().toString().startsWith("Starts on"));
        buttons(store.findViewById(R.id.b_month)).get(0).performClick();
        Flow.idle();
        assertNull(shadowOf(store).peekNextStartedActivity());
        assertEquals("Buy", buttons(store.findViewById(R.id.b_month)).get(1).getText().toString());
    }

    @Test
    public void notEnoughPointsOpensNoPurchase() {
        // 200 points is less than the 300 the first point item costs.
        server.shop.earnPoints(uid, 200, "Welcome");
        Store store = openStore();
        Flow.click(store, R.id.button3);
        Flow.waitFor(() -> text(store, R.id.mypoint).equals("200 points"));

        buttons(store.findViewById(R.id.b_point)).get(0).performClick();
        Flow.idle();
        assertEquals("Not enough points.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(store).peekNextStartedActivity());
        // The refused purchase leaves the member's points untouched on the server.
        assertEquals("200", server.members.get(uid).get("POINT"));
    }

    @Test
    public void billingUnavailableLeavesNothingBought() {
        Store store = openStore();
        Flow.click(store, R.id.button2);
        // Index 1 is the second coin pack.
        buttons(store.findViewById(R.id.b_month)).get(1).performClick();
        BillingInapp billing = Flow.next(store, BillingInapp.class);
        // A second of idle time lets billing set up, and it is still open and unresolved
        // afterwards.
        Flow.idleFor(1000);

        // Play Billing finds no store: no flow, no result, nothing sent to the server.
        assertFalse(billing.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(billing).getResultCode());
        assertEquals(0, server.shop.wallet(uid).coins);
        assertEquals("0 coins", text(store, R.id.mycoin));
    }

    @Test
    public void coinItemNeedsCoinsAndRepeatedOrderCountsOnce() {
        Store store = openStore();
        Flow.click(store, R.id.button2);
        Flow.waitFor(() -> text(store, R.id.mycoin).equals("0 coins"));

        // A coin item with no coins: the message, and no purchase screen.
        buttons(store.findViewById(R.id.b_month)).get(3).performClick();
        Flow.idle();
        assertEquals("Not enough coins.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(store).peekNextStartedActivity());

        // The same Play order handed on twice is credited once.
        buttons(store.findViewById(R.id.b_month)).get(0).performClick();
        BillingInapp billing = Flow.next(store, BillingInapp.class);
        shadowOf(store).receiveResult(billing.getIntent(), Activity.RESULT_OK, purchase("GPA.3", "hashcoin_10"));
        Flow.waitFor(() -> text(store, R.id.mycoin).equals("10 coins"));
        // The tab is saved so the wait below can see the second delivery replace it; the balance
        // after that shows the repeated order was not added again.
        Object credited = tab(store);
        shadowOf(store).receiveResult(billing.getIntent(), Activity.RESULT_OK, purchase("GPA.3", "hashcoin_10"));
        Flow.waitFor(() -> tab(store) != credited && text(store, R.id.mycoin).equals("10 coins"));
        assertEquals(10, server.shop.wallet(uid).coins);
    }
}
