// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial): only the type is used.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
