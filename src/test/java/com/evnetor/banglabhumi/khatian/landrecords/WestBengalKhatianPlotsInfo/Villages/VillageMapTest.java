/*
 * Walks the village browsing screens against the local server. Each screen is started with an
 * intent, its fetch is awaited, and its rows are read as "name|detail" strings. A row tap yields
 * the intent that starts the next screen, and the interstitial step in between is drained by
 * advancing the main looper a second before that intent is read. The last tap leaves the app for a
 * map view, and the states menu, the Up button and a missing page are checked along the way.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Villages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/** The village map against the local villagemap.in, whose places come from stubs/data/places.txt. */
@RunWith(RobolectricTestRunner.class)
public class VillageMapTest {

    @BeforeClass
    public static void server() {
        LocalServer.start();
    }

    @Test
    public void districtsToSubDistrictsToVillagesToTheMap() throws Exception {
        DistrictViseList_Activity districts = open(DistrictViseList_Activity.class,
                new Intent().putExtra("rank", "West Bengal").putExtra("population", "/west-bengal.html"));
        ListView list = loaded(districts, R.id.listview);
        assertEquals(View.GONE, districts.findViewById(R.id.loader).getVisibility());
        assertEquals(List.of("Nadia|6", "Hooghly|5", "Purba Bardhaman|4"), rows(list));

        Intent next = tap(districts, list, 0);
        assertEquals("West Bengal", next.getStringExtra("states"));
        SubDistrictViseList_Activity subDistricts = open(SubDistrictViseList_Activity.class, next);
        list = loaded(subDistricts, R.id.listview_country);
        assertEquals(List.of("Chakdaha|3", "Krishnanagar I|3"), rows(list));

        VillagesList_Activity villages = open(VillagesList_Activity.class, tap(subDistricts, list, 0));
        list = loaded(villages, R.id.listview);
        assertEquals(List.of("Dubra|West Bengal", "Silinda|West Bengal", "Bara Jaguli (CT)|West Bengal"), rows(list));

        Intent map = tap(villages, list, 2);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The query keeps "Bara Jaguli " with a trailing space, so the "(CT)" part of the row name
        // is left out of it.
        assertEquals("http://maps.google.com/?q=Bara Jaguli ", map.getDataString());

        shadowOf(villages).clickMenuItem(android.R.id.home); // Up, the same path as back
        idle();
        assertTrue(villages.isFinishing());
    }

    @Test
    public void menuOpensTheStatesAndAStateOpensItsDistricts() throws Exception {
        DistrictViseList_Activity districts = open(DistrictViseList_Activity.class,
                new Intent().putExtra("rank", "West Bengal").putExtra("population", "/west-bengal.html"));
        loaded(districts, R.id.listview);
        // Choosing the states menu item finishes the districts screen and starts the states
        // screen, whose intent is read next.
        shadowOf(districts).clickMenuItem(R.id.action_states);
        idle();
        assertTrue(districts.isFinishing());

        StateViseList_Activity states = open(StateViseList_Activity.class, shadowOf(districts).getNextStartedActivity());
        ListView list = loaded(states, R.id.listview_country);
        assertEquals(List.of("West Bengal|15", "Odisha|2", "Assam|2", "Bihar|2"), rows(list));

        // Row 1 is Odisha, and its districts screen lists a single place.
        Intent next = tap(states, list, 1);
        assertEquals(DistrictViseList_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("Baleshwar|2"), rows(loaded(open(DistrictViseList_Activity.class, next), R.id.listview)));
    }

    @Test
    public void aPageThatCannotBeReadLeavesAnEmptyList() throws Exception {
        DistrictViseList_Activity districts = open(DistrictViseList_Activity.class,
                new Intent().putExtra("rank", "West Bengal").putExtra("population", "/no-such-state.html"));
        // The polling gives up after its bound when no adapter comes, so this check holds whether
        // or not the screen sets one; the loader is hidden either way.
        assertEquals(0, loaded(districts, R.id.listview).getCount());
        assertEquals(View.GONE, districts.findViewById(R.id.loader).getVisibility());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points each intent at the screen being built, including intents taken from a
        // tap that already name a component.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Waits (bounded) for the screen's fetch to end and its list to get an adapter. */
    private static ListView loaded(Activity screen, int listId) throws InterruptedException {
        ListView list = screen.findViewById(listId);
        // At most 200 rounds of 50 ms, about ten seconds, with the looper drained each round so
        // the fetch result can reach the list.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return list;
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row view is built straight from the adapter, so rows off screen are read too.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.place_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.place_detail)).getText());
        }
        return rows;
    }

    /** Taps a row; the interstitial step closes (at once when no ad is loaded) and the next screen starts. */
    private static Intent tap(Activity screen, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void idle() {
        // idleFor also runs tasks posted with a delay of up to a second, which plain idle would
        // leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
