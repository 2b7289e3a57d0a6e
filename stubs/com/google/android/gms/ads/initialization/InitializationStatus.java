// Stand-in for Google Mobile Ads: the status handed to OnInitializationCompleteListener. The
// project reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
