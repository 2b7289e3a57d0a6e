// Stand-in for Google Mobile Ads: the error given to FullScreenContentCallback when an ad cannot
// be shown. No ad fails here, and the game reads nothing from it.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getCode, getMessage and getDomain.
 */
public class AdError {
}
