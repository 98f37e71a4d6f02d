/*
 * Builds and stores the app's local record of Google Play purchases as text under the
 * "purchaseList" preference. Each purchase becomes seven fields joined by "|": order id, product
 * id, a month count from the product id's last segment, start date, end date, a day count, and a
 * product name or the day count again. Records are joined by ",". PurchasesList with a
 * PurchasesResult rebuilds the whole string, AddList appends one record parsed from purchase JSON,
 * and PurchasesList with a String splits the stored text back into rows.
 */
package com.daltario.Utility;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.daltario.hashbrown.Define;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class chkPurchase {
    private static final String  TAG   = "chkPurchase";
    static Activity mActivity;
    static sPreference spreference;

    /**
     * Replaces the stored list with one record per purchase, in the result's order; an empty
     * result stores "".
     */
    public static void  PurchasesList(Activity activity, Purchase.PurchasesResult purchasesResult) {
        mActivity = activity;
        spreference = new sPreference(mActivity);

        String[][] PurchaseList = new String[purchasesResult.getPurchasesList().size()][7];
        if (purchasesResult.getPurchasesList().size() >= 0) {
            for (int i=0; i < purchasesResult.getPurchasesList().size();i++) {
                Purchase purchaser = purchasesResult.getPurchasesList().get(i);
                PurchaseList[i] = List(mActivity,purchaser);
            }
        }
        String Purchases="";
        try {
            for (int i=0; i < PurchaseList.length; i++) {
                String list="";
                for (int j=0; j < PurchaseList[i].length; j++) {
                    if (j==0) {
                        list = PurchaseList[i][j];
                    } else {
                        list = list +"|"+ PurchaseList[i][j];
                    }
                }
                if (i==0) {
                    Purchases = list;
                } else {
                    Purchases = Purchases +","+ list;
                }
            }
            Logout.w(TAG,"purchaseList",Purchases);
            spreference.put("purchaseList",Purchases);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Splits on "," into records and on "|" into fields, giving a [records][7] array; fields a
     * record lacks stay null, and a record with more than seven fields throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[][]  PurchasesList(Activity activity, String Arry) {
        mActivity = activity;

        Logout.w(TAG,"purchaseList",Arry);

        String[] purchaseList = Arry.split(",");
        String[][] PurchaseList = new String[purchaseList.length][7];
        for (int i=0; i < purchaseList.length; i++) {
            String[] purchaser = purchaseList[i].split("[|]");
            for (int j=0; j < purchaser.length; j++) {
                PurchaseList[i][j] = purchaser[j];
            }
        }
        return PurchaseList;
    }

    /**
     * Expects JSON with orderId, productId and purchaseTime readable as strings; unlike List, the
     * seventh field here repeats the day count instead of holding the product name.
     */
    public static void AddList(Activity activity, String responce) {
        mActivity = activity;
        spreference = new sPreference(mActivity);

        String[] PurchaseList = new String[7];
        String list = "";
            try {
                Logout.w(TAG,"addList",responce);
                JSONObject responseObj = new JSONObject(responce);
                String orderId = responseObj.getString("orderId");
                PurchaseList[0] =  orderId;
                String productId = responseObj.getString("productId");
                PurchaseList[1] = productId;
                String[] pid = productId.split("_");
                // The month count is the digits of the last "_"-separated piece, e.g.
                // "premium_plan_12m" gives "12".
                PurchaseList[2] = pid[pid.length-1].replaceAll("[^0-9]","");
                long purchaseTime = Long.parseLong(responseObj.getString("purchaseTime"));
                String lastDate[] = lastDate(purchaseTime,PurchaseList[2]);
                PurchaseList[3] = lastDate[0];
                PurchaseList[4] = lastDate[1];
                PurchaseList[5] = lastDate[2];
                PurchaseList[6] = lastDate[2];

                for (int i = 0; i < PurchaseList.length; i++) {
                    if (i == 0) {
                        list = PurchaseList[i];
                    } else {
                        list = list + "|" + PurchaseList[i];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        // A comma always goes before the new record, even when nothing was stored yet.
        String  List = spreference.getValue("purchaseList","")+","+list;
        spreference.put("purchaseList",List);
    }

    /**
     * Builds the row for one Purchase from its first SKU only.
     */
    public static String[]  List(Activity activity,Purchase purchase) {
        String[] PurchaseList = new String[7];
        mActivity = activity;

        PurchaseList[0] =  purchase.getOrderId();
        PurchaseList[1] = purchase.getSkus().get(0);
        String[] pid = PurchaseList[1].split("_");
        PurchaseList[2] = pid[pid.length-1].replaceAll("[^0-9]","");
        String lastDate[] = lastDate(purchase.getPurchaseTime(),PurchaseList[2]);
        PurchaseList[3] = lastDate[0];
        PurchaseList[4] = lastDate[1];
        PurchaseList[5] = lastDate[2];
        PurchaseList[6] = pName(PurchaseList[1]);

        return PurchaseList;
    }

    /**
     * Drops the last "_"-separated piece, e.g. "premium_plan_12m" gives "premium_plan"; an id
     * without "_" is returned whole.
     */
    public static  String pName(String pid) {
        String pName = "";

        String[] p =pid.split("_");

        pName =p[0];
        for(int i=1; i < p.length-1;i++) {
            pName = pName + "_" +p[i];
        }

        return pName;
    }

    /**
     * Returns the formatted purchase date, the date gid months later, and the whole days between
     * them minus one. Example: a purchase on January 1 with gid "1" ends on February 1, 31 days
     * later, giving "30". gid must parse as an int, or NumberFormatException is thrown.
     */
    public static String[]   lastDate(long purchaseTime,String gid) {
        String[] mDate = new String[3];
        Date d = new Date(purchaseTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.MONTH,Integer.parseInt(gid));

        mDate[0]=Define.dayformat.format(purchaseTime);
        mDate[1]=Define.dayformat.format(cal.getTime());
        mDate[2]=Long.toString(Math.abs((purchaseTime -cal.getTimeInMillis())/86400000)-1);

        return mDate;
    }
}
