// Stand-in for Google Mobile Ads: the interstitial ad. There is no ad network here: a load hands
// over a blank ad, and show reports the ad shown and then dismissed. Every callback is posted to
// the main looper, as the real SDK delivers them, so Robolectric's looper runs them.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
    };

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> fullScreenContentCallback.onAdShowedFullScreenContent());
        main.post(() -> fullScreenContentCallback.onAdDismissedFullScreenContent());
    }
}
