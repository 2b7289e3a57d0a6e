/*
 * Shows the activity's cached interstitial ad when one is loaded and passes an "Ads" event bundle
 * to analytics.a.zzg.
 */
package app.among.ui;

import android.os.Bundle;

import com.among.GameActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialShowRunnable implements Runnable {

    public final GameActivity activity;

    public InterstitialShowRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            Bundle bundle = new Bundle();
            bundle.putString("Admob", "Show Interstitial");
            activity.analytics.a.zzg("Ads", bundle);
        }

        // Runs whether or not an ad was shown, so every call also asks the activity to load
        // another interstitial.
        activity.loadInterstitialAd();
    }
}
