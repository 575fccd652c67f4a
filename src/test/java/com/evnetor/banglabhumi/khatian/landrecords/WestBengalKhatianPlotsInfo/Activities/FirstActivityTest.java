/*
 * Robolectric tests of the home screen, each starting from a real launch: launch() runs the splash
 * screen against the local server until it starts FirstActivity, and start() builds a home screen
 * from that intent and keeps its controller so teardown can close it. The tests cover tile and
 * back navigation with its interstitial on every third step, the timed ads, the rows filled from
 * the server on a first start and from stored data later, and the VPN, install and in-app update
 * guards. For the update guard, the PlayStore shadow swaps Play's update service for the library's
 * fake.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Coders.Calculator_Activity;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Villages.DistrictViseList_Activity;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit.RecomendedAppsDialog;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import unnamed.PreferenceStore;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every home screen a test starts, so teardown can pause, stop and destroy each one.
     */
    private final List<ActivityController<FirstActivity>> started = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Runs once for the whole class, before any test.
        LocalServer.start();
    }

    /**
     * The home rows' install labels slide in and out for ever. Robolectric's own view-animation
     * runner advances the clock on each frame, so two home screens' loops, out of phase, keep idle()
     * from returning. Here view animations advance with drawing instead, as on a device.
     */
    @Before
    public void animateOnDraw() {
        ShadowView.setUseRealViewAnimations(true);
    }

    @After
    public void closeHomeScreens() {
        // Closing each home screen stops its timers and callbacks before the next test; the fake
        // update service and the animation switch are static, so both are reset here.
        for (ActivityController<FirstActivity> home : started) home.pause().stop().destroy();
        PlayStore.store = null;
        ShadowView.setUseRealViewAnimations(false);
    }

    /** Play's update service, played by the library's own fake: the app's factory call gets it. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStore {
        /**
         * Static, so the test reads the same fake the app was handed; made on the first create()
         * call.
         */
        static FakeAppUpdateManager store;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return store != null ? store : (store = new FakeAppUpdateManager(context));
        }
    }

    /** Runs the launch (splash screen, ad config, preloaded interstitials) up to the home screen's intent. */
    private static Intent launch() throws InterruptedException {
        // The splash test's helper drives the looper until the splash screen starts something.
        Intent home = Splash_ScreenTest.nextStarted(Robolectric.buildActivity(Splash_Screen.class).setup().get());
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    private FirstActivity start(Intent home) {
        // setup() takes the activity through create, start and resume.
        started.add(Robolectric.buildActivity(FirstActivity.class, home).setup());
        return started.get(started.size() - 1).get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each idling the main looper and sleeping 50 ms so background network
        // work can post its results; the final assert fails if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int rows(FirstActivity home, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(list)).getAdapter();
        // A list with no adapter yet counts as empty, so waitFor can poll before the rows arrive.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; null if none.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tilesAndBackOpenTheirScreensWithAnInterstitialOnEveryThirdStepAndTimedAdsFollowTheConfig() throws Exception {
        FirstActivity home = start(launch());
        int[] tiles = {R.id.img_village_map, R.id.img_land_records, R.id.img_farming_news, R.id.img_calculator, R.id.img_land_dictionary};
        Class<?>[] screens = {DistrictViseList_Activity.class, CustomWebBrowser.class, Farming_News_Activity.class,
                Calculator_Activity.class, Dictionary_Activity.class, RecomendedAppsDialog.class};
        for (int i = 0; i < screens.length; i++) {
            // Steps 0 to 4 tap the five tiles; step 5 presses back, which opens the
            // recommended-apps exit screen.
            if (i < tiles.length) home.findViewById(tiles[i]).performClick(); else home.onBackPressed();
            // The launch's config asks for an ad on every third forward (and back) step only.
            Intent next = shadowOf(home).getNextStartedActivity();
            // The third step starts nothing at once; the next screen's intent appears only after
            // the looper runs, which is when the interstitial has been shown.
            if (i == 2) {
                assertNull("the third step shows the interstitial first", next);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(home).getNextStartedActivity();
            }
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The village-map tile passes its state page in the "population" extra.
            if (i == 0) assertEquals("/west-bengal.html", next.getStringExtra("population"));
        }
        // The land-records tile left its page under "url" for the browser screen.
        assertEquals("https://banglarbhumi.gov.in/BanglarBhumi/Home", new PreferenceStore(home).preferences.getString("url", ""));

        // The launch's config asks for 5 timed interstitials in 2 minutes: one is due every 24 s.
        assertEquals(24000, home._showAdTimer);
        // runnable is the timed-ad task; running it once uses up the loaded timed interstitial.
        assertTrue(home.custom_full_ad_timer.isLoaded());
        home.runnable.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.custom_full_ad_timer.isLoaded());
    }

    @Test
    public void rowsFillFromTheServerOnAFirstStartAndTheSecondStartOfTheDayReadsTheStoredApps() throws Exception {
        Intent intent = launch();
        // Committed before the home screen starts, so its header reads this city.
        new PreferenceStore(app).editor.putString("cityid", "6").putString("cityname", "Siliguri").commit();
        // An empty stored key marks this as a first start.
        assertEquals("a first start: no key yet", "", app.getSharedPreferences("GCM", 0).getString("api_key", ""));
        FirstActivity home = start(intent);
        // The screen has filled once all four lists have rows, with 20 stories in each news list.
        waitFor(() -> rows(home, R.id.recycler_viewPrice) > 0 && rows(home, R.id.recycler_view2) > 0
                && rows(home, R.id.english_news) == 20 && rows(home, R.id.hindi_news) == 20);
        assertEquals("Siliguri , West Bengal", ((TextView) home.findViewById(R.id.txt_state_name)).getText().toString());
        assertEquals(2, rows(home, R.id.recycler_viewPrice));
        assertNotNull(text(home.findViewById(R.id.recycler_viewPrice), "₹ 105.36"));
        assertEquals(2, rows(home, R.id.recycler_view1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.recycler_view_linear1).getVisibility());
        // Drains the intents started so far, so the next one read is the row tap's.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        ((View) text(home.findViewById(R.id.recycler_view1), "Bangla News").getParent().getParent()).performClick();
        // Tapping an app row opens its store link as the intent's data.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.banglanews", shadowOf(home).getNextStartedActivity().getDataString());

        // With recommended apps already stored, the second start shows the one stored app and
        // hides the second strip.
        PrefsHelper.putString("rec_data", "{\"App_Version\":\"1.6\",\"RecomendedApps\":[{\"name\":\"Stored App\",\"icon\":\"a.png\","
                + "\"icon2\":\"\",\"icon3\":\"\",\"link\":\"https://play.google.com/store/apps/details?id=a\",\"type\":\"3\"}]}");
        FirstActivity again = start(intent);
        waitFor(() -> rows(again, R.id.english_news) == 20 && rows(again, R.id.hindi_news) == 20);
        assertEquals(1, rows(again, R.id.recycler_view2));
        assertEquals(View.GONE, again.findViewById(R.id.recycler_view_linear2).getVisibility());
        assertNotNull(text(again.findViewById(R.id.english_news), "Aman paddy sowing begins early"));
    }

    @Test
    @Config(shadows = PlayStore.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void vpnInstallAndUpdateGuardsShowOnlyUnderTheirConditions() throws Exception {
        Intent intent = launch();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A VPN network, but the launch's config has VPN detection off, so neither a dialog nor
        // the install bar appears.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        FirstActivity home = start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("vpn_detect is \"0\" in the launch's config", ShadowDialog.getLatestDialog());
        assertNull(text(home.getWindow().getDecorView(), "New app is ready!"));
        // A closed home screen stops its banner timer and hears no more install progress.
        FirstActivity closed = home;
        // Once destroyed, the screen's java.util.Timer is cancelled, and scheduling on a cancelled
        // Timer throws IllegalStateException.
        started.remove(0).pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> closed.timer.schedule(new TimerTask() { public void run() { } }, 0));

        // Turning detection on and offering a flexible update makes the next home screen show its
        // guards.
        PrefsHelper.putString("vpn_detect", "1");
        PrefsHelper.putString("status", "1");
        PlayStore.store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        home = start(intent);
        assertTrue("the home screen starts the flexible update", PlayStore.store.isConfirmationDialogVisible());
        // Drives the fake through acceptance and a finished download, which should raise the
        // install bar.
        PlayStore.store.userAcceptsUpdate();
        PlayStore.store.downloadStarts();
        PlayStore.store.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(text(closed.getWindow().getDecorView(), "New app is ready!"));
        // Two dialogs: the first shown is the blocking VPN dialog, the latest the install dialog.
        Dialog install = ShadowDialog.getLatestDialog();
        Dialog blocking = ShadowDialog.getShownDialogs().get(0);
        assertTrue(blocking.isShowing() && install.isShowing());
        install.findViewById(R.id.btn_exit).performClick();
        // The install dialog's button opens the link stored under "path".
        assertEquals(PrefsHelper.getString("path", ""), shadowOf(home).getNextStartedActivity().getDataString());
        TextView city = blocking.findViewById(R.id.txtCityName);
        // The blocking dialog fills its city and zip code from the network afterwards, so the test
        // polls for it.
        waitFor(() -> city.getText().toString().equals("Kolkata"));
        assertEquals("700001", ((TextView) blocking.findViewById(R.id.txtZipcode)).getText().toString());

        // The bar's text sits in a SnackbarContentLayout; its action completes the update, which
        // shows the fake's install screen.
        View bar = (View) text(home.getWindow().getDecorView(), "New app is ready!").getParent();
        ((SnackbarContentLayout) bar).getActionView().performClick();
        assertTrue(PlayStore.store.isInstallSplashScreenVisible());
        // The blocking dialog's exit button closes the home screen.
        blocking.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
    }
}
