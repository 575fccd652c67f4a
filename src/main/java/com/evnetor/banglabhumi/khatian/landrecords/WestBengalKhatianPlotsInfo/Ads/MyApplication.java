package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import unnamed.AdStateHolder;
import unnamed.PrefsHelper;

/**
 * The application: sets up the settings store, keeps the activity on screen, and owns the app-open
 * ad, which the splash screen shows and which is shown again whenever the app comes back from the
 * background.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate; getInstance returns null before the application is created.
     */
    private static MyApplication instance;

    public Activity activity;
    public AppOpenAdManager appOpenAdManager;
    private final Custom_Full_Ad_Timer fullAdTimer = new Custom_Full_Ad_Timer();
    private int startedActivities;
    private boolean wentToBackground;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefsHelper.init(this);
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this);
    }

    /** Starts loading the app-open ad; the splash screen calls it once the ad settings are stored. */
    public void callAd() {
        // Falls back to the application context when no activity is tracked.
        appOpenAdManager.loadAd(activity != null ? activity : this);
    }

    public Custom_Full_Ad_Timer getmanagerFullAdTimer() {
        return fullAdTimer;
    }

    @Override
    public void onActivityStarted(Activity started) {
        // Activities started while the app-open ad is showing do not replace the tracked screen.
        if (!appOpenAdManager.showing) {
            activity = started;
        }
        // The post-increment means only the step from 0 to 1 started activities counts, and only
        // after the app has gone to the background once. wentToBackground is never reset, so every
        // later return shows the ad.
        if (startedActivities++ == 0 && wentToBackground) {
            appOpenAdManager.showAdIfAvailable(started);
        }
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        // Zero started activities means nothing of the app is visible.
        if (--startedActivities == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Cleared so callAd does not load against a destroyed activity.
        if (activity == destroyed) {
            activity = null;
        }
    }

    /** Told when the app-open ad is gone (dismissed or failed) or there was none to show. */
    public interface AdUnavailableListener {
        void onAdUnavailable();
    }

    /**
     * Loads the app-open ad from the stored "open_ad3" unit, or from "open_ad" when that fails, and
     * shows it while it is under four hours old.
     */
    public class AppOpenAdManager {
        /**
         * 4 × 60 × 60 × 1000 = 14,400,000 ms.
         */
        private static final long MAX_AGE_MS = 4L * 60 * 60 * 1000;

        public final MyApplication owner = MyApplication.this;
        public AppOpenAd appOpenAd;
        public boolean loading;
        public boolean showing;
        public long loadTime;

        public void loadAd(Context context) {
            // This prevents parallel loads and reloading a fresh ad. An ad four hours old or older
            // counts as unavailable, so a new load starts.
            if (loading || isAdAvailable()) {
                return;
            }
            loading = true;
            AppOpenAd.load(context, PrefsHelper.getString("open_ad3", ""), new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
        }

        /** The backup load; when it fails too, loading stops until the next request. */
        public void fetchBackupAd(Activity from) {
            // Sets loading without loadAd's guard. The failure override clears it, so a later
            // loadAd can try again.
            loading = true;
            AppOpenAd.load(from != null ? from : owner, PrefsHelper.getString("open_ad", ""), new AdRequest.Builder().build(),
                    new AppOpenLoadCallback(this) {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loading = false;
                        }
                    });
        }

        public boolean isAdAvailable() {
            return appOpenAd != null && System.currentTimeMillis() - loadTime < MAX_AGE_MS;
        }

        public void showAdIfAvailable(Activity on) {
            showAdIfAvailable(on, new NoOpCallback(this));
        }

        public void showAdIfAvailable(Activity on, AdUnavailableListener listener) {
            // The listener hears at once, before the reload starts, so the caller is never held
            // waiting; this also happens while another ad is showing.
            if (showing || !isAdAvailable()) {
                listener.onAdUnavailable();
                loadAd(on);
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    AdStateHolder.fullAdShowing = true;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    finished();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    finished();
                }

                private void finished() {
                    // Clearing the ad makes isAdAvailable false, so the loadAd below fetches a new
                    // one instead of returning early.
                    appOpenAd = null;
                    showing = false;
                    AdStateHolder.fullAdShowing = false;
                    listener.onAdUnavailable();
                    loadAd(on);
                }
            });
            // Set before show, so an activity start triggered by the ad itself cannot show it a
            // second time.
            showing = true;
            appOpenAd.show(on);
        }
    }
}
