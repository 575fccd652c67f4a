// Stand-in for Google Mobile Ads' AdLoadCallback: how a full-screen ad load reports its outcome.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
