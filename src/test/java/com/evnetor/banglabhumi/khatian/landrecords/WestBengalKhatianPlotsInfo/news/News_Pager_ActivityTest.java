/*
 * Runs the news pager against the local server, using a key that is first registered through
 * ApiUrls and kept in the "GCM" preferences. The first test pages through the Hindi tab's stories,
 * makes one next-page request fail through LocalServer.setFailing and then retries it, and opens a
 * story's full text and its source page. The second stores a key the server refuses and checks
 * that the tab ends with its loader hidden and no adapter. Every wait goes through waitFor, which
 * drains the main looper between checks.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.PrivacyPolicyActivity;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class News_Pager_ActivityTest {

    @BeforeClass
    public static void server() {
        LocalServer.start();
    }

    @Test
    public void hindiTabPagesThroughTheStoriesAndOpensOneAndItsSource() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The callback does nothing; the test waits on the stored key instead.
        ApiUrls.registerToken(app, "news-test-token", key -> { });
        waitFor(() -> !app.getSharedPreferences("GCM", 0).getString("api_key", "").isEmpty());

        News_Pager_Activity pager = open("1");
        RecyclerView list = hindiList(pager);
        waitFor(() -> list.getAdapter() != null);
        // The first page holds 20 stories.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("धान की बुवाई से पहले खेत की तैयारी", rowText(list, 0, R.id.title_text));

        // A next page that fails leaves paging open: a later scroll asks again.
        LocalServer.setFailing("api.example");
        // The page loader sits in the list's parent view, beside the RecyclerView.
        View loader = ((View) list.getParent()).findViewById(R.id.progress_HistoryLoader);
        // Scrolling to the last row, position 19, asks for the next page, so the loader shows; it
        // hides again once the failing request ends.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, loader.getVisibility());
        waitFor(() -> loader.getVisibility() == View.GONE);
        LocalServer.setFailing(null);
        // Scrolling back to the top first makes the next scroll to 19 a new move that reaches the
        // end again.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        list.scrollToPosition(19);
        // The retried page adds three stories, so 20 plus 3 gives 23.
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // Row 22 has to be scrolled into view before its view holder can be found.
        list.scrollToPosition(22);
        shadowOf(Looper.getMainLooper()).idle();
        String title = rowText(list, 22, R.id.title_text);
        assertEquals("गेहूं की खरीद में नया रिकॉर्ड (4)", title);

        // The card opens the full description screen, which is started with the same intent to
        // show that it carries the title and the text.
        list.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.cardview).performClick();
        Activity story = Robolectric.buildActivity(News_FullDescActivity.class, shadowOf(pager).getNextStartedActivity()).setup().get();
        assertEquals(title, ((TextView) story.findViewById(R.id.title_text)).getText().toString());
        assertTrue(((TextView) story.findViewById(R.id.desc_text)).getText().toString().startsWith("इस साल सरकारी मंडियों में"));

        // The references button opens PrivacyPolicyActivity, titled with the story and loading its
        // source link in a WebView.
        list.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.news_references).performClick();
        AppCompatActivity source = Robolectric.buildActivity(PrivacyPolicyActivity.class, shadowOf(pager).getNextStartedActivity()).setup().get();
        assertEquals(title, source.getSupportActionBar().getTitle().toString());
        assertEquals("https://api.example/news/6023", shadowOf((WebView) source.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aRefusedKeyLeavesTheTabEmpty() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("GCM", 0).edit().putString("api_key", "unknown").commit();
        RecyclerView list = hindiList(open("1"));
        View loader = ((View) list.getParent()).findViewById(R.id.progress_HistoryLoader);
        waitFor(() -> loader.getVisibility() == View.GONE);
        assertNull(list.getAdapter());
    }

    private static News_Pager_Activity open(String pos) {
        News_Pager_Activity pager = Robolectric.buildActivity(News_Pager_Activity.class, new Intent().putExtra("pos", pos)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /** The list of the tab that shows language 0 (Hindi), which "pos" "1" puts in front. */
    private static RecyclerView hindiList(News_Pager_Activity pager) {
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) pager.findViewById(R.id.viewpager)).getCurrentItem());
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            // The fragment is found by its "name" argument, 0 for the Hindi language, not by its
            // page position.
            if (f.requireArguments().getInt("name") == 0) return f.requireView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no Hindi tab");
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms; the final assert fails the test when the condition never
        // came true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
