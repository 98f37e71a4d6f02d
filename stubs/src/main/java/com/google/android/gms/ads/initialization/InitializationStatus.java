/*
 * Stand-in for the Mobile Ads SDK (not served by the registries here): the status handed to the
 * initialization listener. It serves no ad.
 */
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods, unlike the SDK's, which has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
