// Stand-in for Google Mobile Ads: the ad request passed to InterstitialAd.load / RewardedAd.load.
// It carries nothing; build one with new AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * Lacks the SDK builder's setters, such as addKeyword.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
