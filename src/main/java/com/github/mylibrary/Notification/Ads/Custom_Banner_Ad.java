/*
 * Loads a banner ad into a LinearLayout slot from one of two networks and replaces the slot's
 * content once it loads. AdMob loads go through loadAdmob, which keeps the loaded AdView in one of
 * two static fields shared by every instance, one for standard and one for adaptive size. The
 * cache methods hand that view back or move it into another slot. AppLovin banners are placed but
 * never stored, and a failed load of either kind leaves the slot unchanged.
 */
package com.github.mylibrary.Notification.Ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import unnamed.PrefsHelper;

/**
 * Fills a screen's banner slot: an AdMob banner (standard or adaptive) on the stored
 * "google_app_banner" unit, or an AppLovin banner on the "facebook_banner" unit. The last loaded
 * AdMob banner of each kind is kept, so the next screen can move it into its own slot instead of
 * loading again.
 */
public class Custom_Banner_Ad {
    /**
     * Static, so a banner loaded through one screen's instance is seen by every other instance;
     * null until the first standard AdMob load succeeds.
     */
    private static AdView cachedBanner;
    private static AdView cachedAdaptiveBanner;

    public AdView CheckAdCache() {
        return cachedBanner;
    }

    public AdView Adaptive_CheckAdCache() {
        return cachedAdaptiveBanner;
    }

    /**
     * Moves the cached standard banner into this container; it expects a banner already cached,
     * which CheckAdCache tells by returning non-null.
     */
    public void loadNativeAdFromCache(Activity activity, LinearLayout container) {
        place(cachedBanner, container);
    }

    public void Adaptive_loadNativeAdFromCache(Activity activity, LinearLayout container) {
        place(cachedAdaptiveBanner, container);
    }

    public void reload_admob_banner_Ad(Activity activity, LinearLayout container) {
        loadAdmob(activity, container, AdSize.BANNER, false);
    }

    public void reload_admob_adpative_banner_Ad(Activity activity, LinearLayout container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Converts pixels to dp for the adaptive size, truncating: 1080 px at density 2.75 gives
        // 392 dp.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        loadAdmob(activity, container, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp), true);
    }

    public void reload_applovin_banner_ad(Activity activity, LinearLayout container) {
        MaxAdView banner = new MaxAdView(PrefsHelper.getString("facebook_banner", ""), activity);
        banner.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                place(banner, container);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }
        });
        banner.loadAd();
    }

    private static void loadAdmob(Activity activity, LinearLayout container, AdSize size, boolean adaptive) {
        AdView banner = new AdView(activity);
        banner.setAdSize(size);
        banner.setAdUnitId(PrefsHelper.getString("google_app_banner", ""));
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is cached only on success, so a failed load keeps the banner cached
                // earlier.
                if (adaptive) {
                    cachedAdaptiveBanner = banner;
                } else {
                    cachedBanner = banner;
                }
                place(banner, container);
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }

    private static void place(View banner, LinearLayout container) {
        // A view may have only one parent, so a cached banner still shown in another screen's slot
        // is detached first; addView would throw otherwise.
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        container.removeAllViews();
        container.addView(banner);
    }
}
