package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Utils;

import android.content.Context;

import com.github.mylibrary.Notification.Push.FCMActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shared helpers: the connectivity check, and the last small and big AdMob native ads that
 * NativeAdLoader loaded, which the home screen and the list adapters show again.
 */
public final class Utility {
    /**
     * Static and shared by all screens; null until a load sets them, then replaced only by the
     * next load.
     */
    public static NativeAd _nativeAdSmall;
    public static NativeAd _nativeAdBig;

    private Utility() {
    }

    public static boolean isConnectivityAvailable(Context context) {
        return FCMActivity.isNetworkAvailable(context);
    }
}
