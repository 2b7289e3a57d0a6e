/*
 * Shows the activity's loaded rewarded ad and pays out coins when the user earns the reward,
 * returning at once if no ad is cached. Before showing, it installs a callback that clears
 * activity.rewardedAd on dismissal or on show failure, so a used ad is never shown twice. The
 * reward listener adds 100 to the coinsCollectedGP preference and refreshes the store scene's
 * coins when that scene exists.
 */
package app.among.ui;

import app.game.GameManager;
import app.game.level.StoreScene;

import com.among.GameActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedShowRunnable implements Runnable {

    public final GameActivity activity;

    public RewardedShowRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.rewardedAd == null) {
            return;
        }

        // The callback is set before show() so that the dismissal and failure events are delivered
        // to it.
        activity.rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        activity.rewardedAd = null;
                        activity.loadRewardedAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // No reload on failure: rewardedAd stays null until something else loads a
                        // new ad.
                        activity.rewardedAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

        activity.rewardedAd.show(
                activity,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Read-modify-write where a missing key counts as 0, so the first reward
                        // stores 100.
                        activity.gamePrefs.edit().putInt("coinsCollectedGP", activity.gamePrefs.
                                getInt("coinsCollectedGP", 0) + 100).apply();

                        final StoreScene storeScene = GameManager.instance.storeScene;
                        if (storeScene != null) {
                            storeScene.refreshCoins();
                        }
                    }
                });
    }
}
