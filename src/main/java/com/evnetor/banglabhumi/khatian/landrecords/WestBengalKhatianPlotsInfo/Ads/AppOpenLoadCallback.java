/*
 * Receives the result of an app-open ad load for its manager. Success stores the ad and its load
 * time, failure requests a backup ad, and both clear the manager's loading flag.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;


public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final MyApplication.AppOpenAdManager manager;

    public AppOpenLoadCallback(MyApplication.AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.loading = false;
        manager.loadTime = System.currentTimeMillis();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.loading = false;
        // Uses the owner's activity, so manager.owner.activity must be set before any load can
        // fail.
        manager.fetchBackupAd(manager.owner.activity);
    }
}
