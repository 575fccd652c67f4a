/*
 * Robolectric tests of the splash screen's launch against the local server: online, with config
 * status "0", with hosts made to fail, and offline. Each test builds Splash_Screen and then
 * nextStarted drives the main looper in 100 ms steps until the screen starts another activity.
 * assertConfigStoredAndHomeOpened then checks that the home screen was started and that the ad
 * settings from the config reached PrefsHelper. The server's overrides are set back after each
 * test, so one test's failures don't carry into the next.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.evnetor.banglabhumi.khatian.landrecords.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import localserver.LocalServer;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class Splash_ScreenTest {
    @Before
    public void startServer() {
        // Called before every test, so the server is running whatever order the tests run in.
        LocalServer.start();
    }

    @After
    public void resetServer() {
        // Both overrides go back to null after each test.
        LocalServer.setConfigStatus(null);
        LocalServer.setFailing(null);
    }

    /** Runs the app's clock and its network callbacks until the screen starts another one. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // At most 400 steps of 100 ms looper time, with 20 ms of real sleep between them for
        // network threads; returns null if nothing was started, and the callers assert on that.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    private static void assertConfigStoredAndHomeOpened(Activity splash) throws InterruptedException {
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", PrefsHelper.getString("Mediation", ""));
        assertEquals(0, PrefsHelper.getInt("position1", -1));
        assertEquals("now is inside the window 00:00-23:59", 1, PrefsHelper.getInt("time_between", -1));
        assertEquals("ca-app-pub-0000000000000000/open1", PrefsHelper.getString("open_ad", ""));
    }

    @Test
    public void onlineLaunchStoresTheServersConfigAndOpensHome() throws Exception {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        assertConfigStoredAndHomeOpened(splash);
        // The online path also stores the address the IP lookup reports.
        assertEquals("127.0.0.1", PrefsHelper.getString("city_ip", ""));
    }

    @Test
    public void configStatusZeroTakesTheCachedTextConfig() throws Exception {
        // With config status "0" the launch takes the stored text config, which must hold more
        // than a trivial answer.
        LocalServer.setConfigStatus("0");
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        assertConfigStoredAndHomeOpened(splash);
        assertTrue(PrefsHelper.getString("text_response", "").length() > 100);
    }

    @Test
    public void aFailedIpLookupTakesTheTextConfigAndAnUnusableConfigStillLeadsHome() throws Exception {
        // Failing only the IP lookup still leads to the stored config and home.
        LocalServer.setFailing("pro.ip-api.com");
        assertConfigStoredAndHomeOpened(Robolectric.buildActivity(Splash_Screen.class).setup().get());

        // With the config server failing too, the launch still reaches the home screen.
        LocalServer.setFailing("pro.ip-api.com config-server.example");
        Intent next = nextStarted(Robolectric.buildActivity(Splash_Screen.class).setup().get());
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());

        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // setData given a config with an empty "xcount" starts the home screen at once, without
        // running the looper.
        JSONObject config = new JSONObject(Files.readString(Paths.get("stubs/data/adconfig.json")));
        config.getJSONObject("ad_ids").put("xcount", "");
        splash.setData(config);
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheDialogAndRetryGoesOnOnceOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi network makes the launch see no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The dialog's network button opens the wireless settings.
        dialog.findViewById(R.id.net).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry once back online closes the dialog and the launch carries on to the home screen.
        dialog.findViewById(R.id.retry).performClick();
        assertTrue(!dialog.isShowing());
        assertConfigStoredAndHomeOpened(splash);
    }
}
