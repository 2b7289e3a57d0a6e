// Stand-in for Google Mobile Ads: the rewarded ad. There is no ad network here: a load hands over
// a blank ad, and show reports the ad shown, gives the user's reward to the reward listener, then
// reports it dismissed. Every callback is posted to the main looper, as the real SDK delivers
// them, so Robolectric's looper runs them.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
    };

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final RewardedAdLoadCallback loadCallback) {
        // Never fails, whatever the ad unit id.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> fullScreenContentCallback.onAdShowedFullScreenContent());
        // The reward always comes; with the SDK a user may close the ad before earning it.
        main.post(() -> rewardListener.onUserEarnedReward(new RewardItem() {
        }));
        main.post(() -> fullScreenContentCallback.onAdDismissedFullScreenContent());
    }
}
