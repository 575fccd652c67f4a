// Stand-in for Facebook Audience Network's NativeAdListener: what a native load reports.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
