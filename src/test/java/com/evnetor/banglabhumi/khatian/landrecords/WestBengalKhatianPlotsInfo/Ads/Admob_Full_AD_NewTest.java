/*
 * Drives the shared ad singleton through a Robolectric activity and checks that full-screen ads
 * hold back a close listener until they end. Each test stores ad unit ids through PrefsHelper,
 * loads the ads, and drains the main looper so the loads finish. It then steps the looper one task
 * at a time to catch the moment an ad is showing. A one-element array counts the listener calls,
 * since the lambdas can only touch effectively final locals.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Coders.Calculator_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdStateHolder;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class Admob_Full_AD_NewTest {

    private final Activity activity = Robolectric.buildActivity(Calculator_Activity.class).setup().get();
    private final Admob_Full_AD_New ads = Admob_Full_AD_New.getInstance();
    private final int[] closed = {0};

    /**
     * The singleton outlives each test, so its loaded ads are dropped here; otherwise a later test
     * would find an ad already waiting.
     */
    @After
    public void emptySlots() {
        ads.interstitialOne = ads.interstitialTwo = null;
        ads.appOpenAdOne = ads.appOpenAdTwo = null;
    }

    @Test
    public void loadedInterstitialIsShownAndTheListenerRunsWhenItCloses() {
        PrefsHelper.putString("google_app_full", "inter-unit");
        ads.loadInterOne(activity);
        shadowOf(Looper.getMainLooper()).idle();

        ads.showInter(activity, () -> closed[0]++);
        assertEquals("the listener waits for the ad", 0, closed[0]);
        // The first posted task shows the ad and sets AdStateHolder.fullAdShowing; draining the
        // rest closes the ad, runs the listener once and clears the flag.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AdStateHolder.fullAdShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        assertFalse(AdStateHolder.fullAdShowing);
    }

    @Test
    public void backWithAppOpenAdThenInterstitialRunsTheListenerOnlyAfterBoth() {
        PrefsHelper.putInt("position2", 1);
        PrefsHelper.putString("open_inter", "1");
        PrefsHelper.putString("open_ad", "open-unit");
        PrefsHelper.putString("google_app_full", "inter-unit");
        ads.loadOpenAdOne(activity);
        ads.loadInterOne(activity);
        shadowOf(Looper.getMainLooper()).idle();

        ads.showInterBack(activity, () -> closed[0]++);
        // Two single tasks run: the app-open ad shows and then closes, while the interstitial that
        // follows it is still queued, so the count stays 0 until the final drain.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("the app-open ad closed, the interstitial follows", 0, closed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
    }
}
