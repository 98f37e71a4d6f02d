/*
 * Stand-in for the Mobile Ads SDK (not served by the registries here): the initialization
 * listener.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
