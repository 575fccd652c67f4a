package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.AdStateHolder;
import unnamed.PrefsHelper;

/**
 * The full-screen ads between screens: two interstitials (stored units "google_app_full" and
 * "google_app_full2") and two app-open ads ("open_ad", "open_ad2"). A screen hands its next step
 * to showInter (going forward) or showInterBack (going back) as an AdCloseListener, which runs
 * when the ad shown closes, or at once when none is loaded. Setting "position1" (forward) or
 * "position2" (back) at 1 prefers an app-open ad there; otherwise an interstitial is shown.
 * With "ad_forward_type" (or "ad_back_type") at 1, an ad shows only on every "ad_count"-th forward
 * step (every "ad_total_back_count"-th back step); the other steps run the listener at once.
 */
public class Admob_Full_AD_New {
    /**
     * Created lazily by the synchronized getInstance; every screen shares the one instance and its
     * loaded ads.
     */
    private static Admob_Full_AD_New instance;

    /**
     * Only the interstitial callbacks set this; the app-open ads shown here never touch it.
     */
    public static boolean isShowingAd;

    public AppOpenAd appOpenAdOne;
    public AppOpenAd appOpenAdTwo;
    public InterstitialAd interstitialOne;
    public InterstitialAd interstitialTwo;
    /**
     * Holds a single pending listener. A second show before the first ad closes replaces it, and
     * the first listener then never runs.
     */
    public AdCloseListener myCallback;

    public static synchronized Admob_Full_AD_New getInstance() {
        if (instance == null) {
            instance = new Admob_Full_AD_New();
        }
        return instance;
    }

    public void loadInterOne(Activity activity) {
        loadInter(activity, true);
    }

    public void loadInterTwo(Activity activity) {
        loadInter(activity, false);
    }

    public void loadOpenAdOne(Activity activity) {
        AppOpenAd.load(activity, PrefsHelper.getString("open_ad", ""), new AdRequest.Builder().build(), new OpenAdOneListener(this, activity));
    }

    public void loadOpenAdTwo(Activity activity) {
        AppOpenAd.load(activity, PrefsHelper.getString("open_ad2", ""), new AdRequest.Builder().build(), new OpenAdTwoListener(this, activity));
    }

    public void showInter(Activity activity, AdCloseListener listener) {
        // due is evaluated, and the step counted, on every call, even when no ad is loaded to
        // show.
        show(activity, listener, PrefsHelper.getInt("position1", 0), due("ad_forward_type", "count", "ad_count"));
    }

    public void showInterBack(Activity activity, AdCloseListener listener) {
        show(activity, listener, PrefsHelper.getInt("position2", 0), due("ad_back_type", "back_count", "ad_total_back_count"));
    }

    /** With type 1, counts the step under countKey and an ad is due on every everyKey-th step; else on each. */
    private static boolean due(String typeKey, String countKey, String everyKey) {
        // Any type other than 1 makes every step due and leaves the counter untouched.
        if (PrefsHelper.getInt(typeKey, 0) != 1) {
            return true;
        }
        // With an every value of 3, steps store 1 and 2 as not due, and the third reaches 3, is
        // due and resets the stored count to 0. An every value of 0 or 1 makes each step due.
        int count = PrefsHelper.getInt(countKey, 0) + 1;
        boolean due = count >= PrefsHelper.getInt(everyKey, 1);
        PrefsHelper.putInt(countKey, due ? 0 : count);
        return due;
    }

    private void show(Activity activity, AdCloseListener listener, int position, boolean due) {
        // The listener is stored before any branch, so closed() below and the ad callbacks all run
        // this one.
        myCallback = listener;
        // Slot one is preferred; slot two is used only while slot one is empty.
        AppOpenAd openAd = appOpenAdOne != null ? appOpenAdOne : appOpenAdTwo;
        InterstitialAd interstitial = interstitialOne != null ? interstitialOne : interstitialTwo;
        if (!due) {
            // When no ad is due, the listener runs synchronously before show returns.
            closed();
        } else if (position == 1 && openAd != null) {
            openAd.show(activity);
        } else if (interstitial != null) {
            interstitial.show(activity);
        } else {
            closed();
        }
    }

    private void loadInter(Activity activity, boolean one) {
        InterstitialAd.load(activity, PrefsHelper.getString(one ? "google_app_full" : "google_app_full2", ""), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback is attached at load time, so a dismissal reloads with the
                        // activity that did the loading.
                        ad.setFullScreenContentCallback(new InterstitialCallback(activity, one));
                        if (one) {
                            interstitialOne = ad;
                        } else {
                            interstitialTwo = ad;
                        }
                    }
                });
    }

    /** Runs the pending close listener once. */
    void closed() {
        AdCloseListener listener = myCallback;
        // Cleared before running, so a second closed() call does nothing, and a listener that
        // starts another show keeps that new listener.
        myCallback = null;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    /** An interstitial on screen: when it is gone its slot is emptied and reloaded, then the listener runs. */
    private class InterstitialCallback extends FullScreenContentCallback {
        private final Activity activity;
        private final boolean one;

        InterstitialCallback(Activity activity, boolean one) {
            this.activity = activity;
            this.one = one;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            isShowingAd = true;
            AdStateHolder.fullAdShowing = true;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            isShowingAd = false;
            AdStateHolder.fullAdShowing = false;
            // The slot is emptied before reloading, so show() cannot pick the ad that was just
            // shown; the new ad lands in the same slot.
            if (one) {
                interstitialOne = null;
            } else {
                interstitialTwo = null;
            }
            loadInter(activity, one);
            closed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A failed show is handled like a dismissal, so the slot still reloads and the
            // listener still runs.
            onAdDismissedFullScreenContent();
        }
    }

    /** Load callback of the first app-open ad: keeps the ad, with OpenAdOneDismissCallback for its close. */
    public static class OpenAdOneListener extends AppOpenAd.AppOpenAdLoadCallback {
        public final Admob_Full_AD_New owner;
        public final Activity activity;

        public OpenAdOneListener(Admob_Full_AD_New owner, Activity activity) {
            this.owner = owner;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            ad.setFullScreenContentCallback(new OpenAdOneDismissCallback(this));
            owner.appOpenAdOne = ad;
        }
    }

    /** Load callback of the second app-open ad: keeps the ad, with OpenAdTwoDismissCallback for its close. */
    public static class OpenAdTwoListener extends AppOpenAd.AppOpenAdLoadCallback {
        public final Admob_Full_AD_New owner;
        public final Activity activity;

        public OpenAdTwoListener(Admob_Full_AD_New owner, Activity activity) {
            this.owner = owner;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            ad.setFullScreenContentCallback(new OpenAdTwoDismissCallback(this));
            owner.appOpenAdTwo = ad;
        }
    }
}
