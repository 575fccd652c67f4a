/*
 * Robolectric tests of the farming-news list, the land dictionary, their static ad rows and the
 * land-records browser, each opened directly as an activity. The tall h2000dp screen lets each
 * RecyclerView lay out every row as a child, so rows() can collect one view of a given id from
 * each row after idling the main looper. The tests compare those views with the app's string
 * arrays. The interstitial singleton outlives each activity, so it is cleared after every test.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PreferenceStore;
import unnamed.PrefsHelper;

/** The farming-news, land-dictionary and land-records screens, opened as their home tiles open them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FarmingScreensTest {

    @After
    public void dropInterstitial() {
        // Clearing the loaded interstitial keeps a later test's click from going through an ad
        // loaded here.
        Admob_Full_AD_New.getInstance().interstitialOne = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's cards, as the views with the given id in each row that has one. */
    private static List<View> rows(Activity activity, int id) {
        // Idling first runs the pending layout pass, so the list has its row children.
        idle();
        RecyclerView list = activity.findViewById(R.id.list);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without the id, such as ad rows, give null and are skipped, so an index here
            // counts only the matching rows.
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                found.add(view);
            }
        }
        return found;
    }

    @Test
    public void farmingNewsListsTheSourcesAndOpensOneInTheBrowser() {
        Farming_News_Activity activity = Robolectric.setupActivity(Farming_News_Activity.class);
        String[] links = activity.getResources().getStringArray(R.array.farming_news_links);
        List<String> titles = new ArrayList<>();
        for (View title : rows(activity, R.id.tvTitle)) {
            titles.add(((TextView) title).getText().toString());
        }
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.farming_news_names)), titles);
        List<View> cards = rows(activity, R.id._main_cardview);

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, tapping the fourth source shows the offline toast and starts no
        // screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        cards.get(3).performClick();
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        PrefsHelper.putString("google_app_full", "interstitial-unit");
        // Back online and with an interstitial loaded, the click starts nothing at once; the
        // browser's intent appears only after the looper runs, so the ad comes before the page.
        Admob_Full_AD_New.getInstance().loadInterOne(activity);
        idle();
        cards.get(3).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebBrowser.class.getName(), browser.getComponent().getClassName());
        // The tapped source's link is left under "url" in the PreferenceStore file, where the
        // browser screen reads it.
        assertEquals(links[3], new PreferenceStore(activity).preferences.getString("url", null));
    }

    @Test
    public void dictionaryTapShowsThenHidesTheMeaning() {
        Dictionary_Activity activity = Robolectric.setupActivity(Dictionary_Activity.class);
        List<String> terms = new ArrayList<>();
        for (View term : rows(activity, R.id.text_view_title)) {
            terms.add(((TextView) term).getText().toString());
        }
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.dictionary_terms)), terms);

        // The fifth card starts with its meaning hidden; one tap shows the matching meaning and
        // turns the arrow 90 degrees, and a second tap puts both back.
        View card = rows(activity, R.id.card_view).get(4);
        TextView meaning = card.findViewById(R.id.text_view_title1);
        View arrow = card.findViewById(R.id.image_view);
        assertEquals(View.GONE, meaning.getVisibility());
        card.performClick();
        assertEquals(View.VISIBLE, meaning.getVisibility());
        assertEquals(activity.getResources().getStringArray(R.array.dictionary_meanings)[4], meaning.getText().toString());
        assertEquals(90f, arrow.getRotation(), 0f);
        card.performClick();
        assertEquals(View.GONE, meaning.getVisibility());
        assertEquals(0f, arrow.getRotation(), 0f);
    }

    @Test
    public void staticAdsWithNoStoredLinkOpenNothing() {
        // With activity checking on, starting an intent that no activity resolves throws, so a
        // static ad that tried to open something unresolvable would fail the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Farming_News_Activity news = Robolectric.setupActivity(Farming_News_Activity.class);
        List<View> ads = rows(news, R.id.ad_add_container);
        Dictionary_Activity dictionary = Robolectric.setupActivity(Dictionary_Activity.class);
        ads.addAll(rows(dictionary, R.id.static_ad_click_layout));
        // Six static ad rows in all across the two lists.
        assertEquals(6, ads.size());
        for (View ad : ads) {
            ad.performClick();
        }
        assertNull(shadowOf(news).getNextStartedActivity());
        assertNull(shadowOf(dictionary).getNextStartedActivity());
    }

    @Test
    public void landRecordsBrowserShowsTheStoredTitleAndUrl() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // commit writes at once, so the browser built next already sees the title, newline
        // included, and the page to load.
        store.editor.putString("title", "পশ্চিমবঙ্গ" + '\n' + "West Bengal").commit();
        store.editor.putString("url", "https://banglarbhumi.gov.in/BanglarBhumi/Home").commit();
        CustomWebBrowser activity = Robolectric.setupActivity(CustomWebBrowser.class);
        assertEquals("পশ্চিমবঙ্গ\nWest Bengal", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        WebView page = activity.findViewById(R.id.webview);
        assertEquals("https://banglarbhumi.gov.in/BanglarBhumi/Home", shadowOf(page).getLastLoadedUrl());
    }
}
