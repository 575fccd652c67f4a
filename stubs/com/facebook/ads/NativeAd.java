// Stand-in for Facebook Audience Network's NativeAd: loads a blank native ad for a non-empty placement id (an empty one fails), on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError());
            } else {
                listener.onAdLoaded(this);
            }
        });
    }
}
