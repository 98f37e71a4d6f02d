/*
 * Stand-in for the Mobile Ads SDK (not served by the registries here): initialization completes
 * at once with no ad sources, so no ad is ever served.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Calls back at once, not after the SDK's asynchronous initialization.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
    }
}
