// Stand-in for Google Mobile Ads: the interstitial ad. There is no ad network here: a load hands
// over a blank ad, posted to the main looper as the real SDK delivers it, so Robolectric's looper
// runs it. Nothing listens to the ad's full-screen events, so show has nothing to report.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        // Never fails, whatever the ad unit id; the SDK reports failures to onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
    }
}
