// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: how an interstitial load reports its outcome.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
