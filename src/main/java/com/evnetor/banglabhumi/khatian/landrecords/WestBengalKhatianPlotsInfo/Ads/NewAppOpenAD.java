package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

import android.app.Activity;

/**
 * The splash screen's app-open ad: the application's app-open ad, which it starts loading if it
 * has none. The listener runs once that ad is gone, or at once when there is none to show.
 */
public class NewAppOpenAD {
    /**
     * Read when the object is built; MyApplication.onCreate has already set the manager by then.
     */
    private final MyApplication.AppOpenAdManager manager = MyApplication.getInstance().appOpenAdManager;

    public NewAppOpenAD(Activity activity) {
        // Does nothing while a load is running or a fresh ad is held.
        manager.loadAd(activity);
    }

    public void showAdIfAvailable(Activity activity, MyApplication.AdUnavailableListener listener) {
        manager.showAdIfAvailable(activity, listener);
    }
}
