// Stand-in for Google Mobile Ads: the callback a full-screen ad (interstitial, rewarded) reports
// showing, failing to show and dismissal to. Every method does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdImpression and onAdClicked hooks.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
