// Stand-in for Google Mobile Ads: the error given to a load callback when an ad cannot be loaded.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getResponseInfo.
 */
public class LoadAdError extends AdError {
}
