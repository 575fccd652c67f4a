// Stand-in for AppLovin MAX's MaxAdViewAdListener: what a banner load reports.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
