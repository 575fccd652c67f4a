/*
 * Checks the fuel price city picker: its RecyclerView of state and city rows, the search box that
 * narrows it, the clear button, and a row tap. The tap stores the choice in preferences, opens
 * FirstActivity and finishes the picker. A second test loads an interstitial into the shared ad
 * singleton and checks that back waits for the ad to close before finishing.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.fuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.PreferenceStore;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FuelPriceActivityTest {
    /**
     * The expected rows in display order; "Delhi" appears twice.
     */
    private static final List<String> ALL = Arrays.asList("West Bengal", "Kolkata", "Howrah", "Siliguri",
            "Delhi", "Delhi", "Maharashtra", "Mumbai", "Tamil Nadu", "Chennai");

    private final FuelPriceActivity activity = Robolectric.buildActivity(FuelPriceActivity.class).setup().get();
    private final RecyclerView list = activity.findViewById(R.id.recycleview_rto);

    /**
     * Drops the interstitial from the shared singleton so it does not carry over into later tests.
     */
    @After
    public void emptyAdSlots() {
        Admob_Full_AD_New.getInstance().interstitialOne = null;
    }

    private List<String> rows() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Polls for up to 100 rounds of 50 ms until rows appear, and leaves at once when the list
        // already has children.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void searchNarrowsClearRestoresAndAPickedCityIsStored() throws Exception {
        assertEquals(ALL, rows());
        ((EditText) activity.findViewById(R.id.e_search)).setText("h");
        // Searching "h" keeps only West Bengal and Howrah; the clear button then brings back all
        // ten rows.
        assertEquals(Arrays.asList("West Bengal", "Howrah"), rows());
        activity.findViewById(R.id.img_clear).performClick();
        assertEquals(ALL, rows());

        // Siliguri is found by its index in the full list, which works because the clear restored
        // every row.
        list.getChildAt(ALL.indexOf("Siliguri")).performClick();
        SharedPreferences prefs = new PreferenceStore(activity).preferences;
        assertEquals("Siliguri", prefs.getString("cityname", null));
        assertEquals("6", prefs.getString("cityid", null));
        assertEquals("West Bengal", prefs.getString("statename", null));
        assertEquals("com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.FirstActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheInterstitialThenFinishes() {
        PrefsHelper.putString("google_app_full", "inter-unit");
        Admob_Full_AD_New.getInstance().loadInterOne(activity);
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        // Back does not finish at once because the ad shows first; draining the looper closes the
        // ad, and only then does the screen finish.
        assertFalse("waits for the ad to close", activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
