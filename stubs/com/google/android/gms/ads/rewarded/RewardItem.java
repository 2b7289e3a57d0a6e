// Stand-in for Google Mobile Ads: the reward handed to OnUserEarnedRewardListener. The project
// reads nothing from it (the game decides the reward itself).
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the SDK's getAmount and getType.
 */
public interface RewardItem {
}
