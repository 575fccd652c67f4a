// Stand-in for AppLovin MAX's MaxNativeAdLoader: loads a blank native ad view for a non-empty unit id (an empty one fails), on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() { });
            } else {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() { });
            }
        });
    }
}
