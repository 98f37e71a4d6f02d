/*
 * Reports Google Play billing events to the app's billing server over HTTP. Each call reloads the
 * "webID" preference into shared static fields and sends it as uid with the given gid and pid.
 * Purchased posts the raw purchase data, Errros sends an error text by GET, and Owned sends the
 * product and subscription ids currently owned. Server replies are only logged, failures are
 * printed and swallowed, and every method returns true.
 */
package com.daltario.Utility;

import android.app.Activity;

import com.smart.util.Logout;
import com.smart.util.ServerConnect;
import com.smart.util.sPreference;

import java.net.URLEncoder;
import java.util.List;

public class checkBilling {
    private static final String  TAG   = "checkBilling";
    static Activity mActivity;
    static sPreference spreference;
    static String webID = "";

    public static boolean  Purchased(Activity activity,String gid, String pid,String responseData) {
        mActivity = activity;
        String resText  = "";
        spreference = new sPreference(mActivity);
        webID = spreference.getValue("webID","");

        // The purchase data is URL-encoded to form the request body.
        String body = URLEncoder.encode(responseData);

        try {

            // mid is fixed to GOOGLE, and the request goes through ServerConnect.httpXml with the
            // encoded body.
            String uri = "https://billing.example/hashbrown/xml/appPurchase.php?"+"mode=purchase&uid="+webID+"&mid=GOOGLE&gid="+gid+"&pid="+pid;
            resText = ServerConnect.httpXml(mActivity,uri,body);

            Logout.w(TAG,"checkBilling graph: ",resText);

        } catch(Exception e) {
            e.printStackTrace();
        }
        // True whatever the server returned and whether or not the request threw.
        return true;
    }

    public static boolean Errros(Activity activity, String gid, String pid,String responce) {
        mActivity = activity;
        String resText  = "";

        spreference = new sPreference(mActivity);
        webID = spreference.getValue("webID","");
        Logout.w(TAG,"checkBilling responseError: ",responce);

        try {
            // The response text goes into the error query parameter as it is, without encoding.
            String uri = "https://billing.example/hashbrown/xml/appPurchase.php?mode=error&uid="+webID+"&mid=GOOGLE&gid="+gid+"&pid="+pid+"&error="+responce;
            resText = ServerConnect.httpGet(mActivity,uri);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean Owned(Activity activity, String gid, List<String> purchasedSkuList,List<String> purchasedSubsriptionList) {
        mActivity = activity;
        String resText  = "";
        spreference = new sPreference(mActivity);
        webID = spreference.getValue("webID","");

        String strSkuLists="";
        // Joins the ids with "|", e.g. ["a","b","c"] gives "a|b|c"; an empty list gives "".
        for(int i=0;i < purchasedSkuList.size();i++) {
            if (i == 0) {
                strSkuLists = purchasedSkuList.get(i);
            } else {
                strSkuLists = strSkuLists + "|" + purchasedSkuList.get(i);
            }
        }
        String subscriptionSkuLists="";
        for(int i=0;i < purchasedSubsriptionList.size();i++) {
            if (i == 0) {
                subscriptionSkuLists = purchasedSubsriptionList.get(i);
            } else {
                subscriptionSkuLists = subscriptionSkuLists + "|" +purchasedSubsriptionList.get(i);
            }
        }
        Logout.w(TAG,"checkBilling Owned: ",strSkuLists+subscriptionSkuLists);

        try {
            // Nothing is sent or stored while no webID has been saved.
            if (!webID.equals("")) {

                String uri = "https://billing.example/hashbrown/xml/appPurchase.php?&mode=owned&uid=" + webID + "&mid=GOOGLE&gid=" +gid+"&op=" + strSkuLists + "&os=" + subscriptionSkuLists;
                Logout.w("checkBillingcheckBilling Owned : ", uri);

                resText = ServerConnect.httpGet(mActivity, uri);
                Logout.w("checkBillingcheckBilling  Owned : ", resText);
                // Saved only after httpGet returns, so a request that throws leaves the previous
                // SUBSCRIPT value in place.
                spreference.put("SUBSCRIPT", subscriptionSkuLists);

            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
