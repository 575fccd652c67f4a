/*
 * Keeps at most one loaded interstitial from the stored unit "google_app_full3".
 * reload_admob_full_Ad starts a load that fills the field, and isLoaded reports whether it is
 * filled. show_admob_full_Ad takes the ad out of the field before showing it, so each load is
 * shown once and a second call does nothing until another load completes. The listener starts as a
 * no-op and hears when the ad is dismissed or fails to show, while AdStateHolder.fullAdShowing is
 * true only while the ad is on screen.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.AdStateHolder;
import unnamed.PrefsHelper;

/**
 * The home screen's timed interstitial, from the stored "google_app_full3" unit. It is shown once
 * per load; the listener hears when it closes.
 */
public class Custom_Full_Ad_Timer {
    private InterstitialAd ad;
    /**
     * The interface's default method makes this empty implementation a no-op, so closes before
     * setMyNativeAdListener do nothing.
     */
    private MyNativeAdListener listener = new MyNativeAdListener() {
    };

    public void reload_admob_full_Ad(Activity activity) {
        InterstitialAd.load(activity, PrefsHelper.getString("google_app_full3", ""), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loaded) {
                        ad = loaded;
                    }
                });
    }

    public boolean isLoaded() {
        return ad != null;
    }

    public void show_admob_full_Ad(Activity activity) {
        InterstitialAd shown = ad;
        if (shown == null) {
            return;
        }
        // Cleared before showing, so isLoaded turns false and a repeat call returns at the null
        // check.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                AdStateHolder.fullAdShowing = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdStateHolder.fullAdShowing = false;
                listener.onAdClosed();
            }

            // A failure to show is handled like a dismissal, so the listener is still told and the
            // flag is reset.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AdStateHolder.fullAdShowing = false;
                listener.onAdClosed();
            }
        });
        shown.show(activity);
    }

    public void setMyNativeAdListener(MyNativeAdListener listener) {
        this.listener = listener;
    }

    public interface MyNativeAdListener {
        default void onAdClosed() {
        }
    }
}
