/*
 * Checks the recommended-apps exit dialog against the local server. The test fetches the
 * /recommended answer itself, stores it under "rec_data" where the dialog reads it, and compares
 * each list row with the matching entry of the JSON "RecomendedApps" array. It then taps rows to
 * check the link intent and the toast shown when no app can open a link, and presses the exit
 * button.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import localserver.LocalServer;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class RecomendedAppsDialogTest {

    @BeforeClass
    public static void startServer() {
        LocalServer.start();
    }

    /** POSTs /recommended with the home screen's form, as FirstActivity does before storing rec_data. */
    private static String recommended() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/recommended").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("app_code=YOUR_APP_CODE&android_id=1234".getBytes("UTF-8"));
        }
        // The "\\A" delimiter makes Scanner return the whole response body as one token.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static RecyclerView listWith(RecomendedAppsDialog dialog, int count) throws Exception {
        RecyclerView list = dialog.findViewById(R.id.rec_apps_list);
        // Waits until the adapter is set and at least count rows are laid out, for up to 200
        // rounds of 50 ms.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getChildCount() < count); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return list;
    }

    @Test
    public void showsStoredAppsOpensOneOrSaysNoAppCanAndExits() throws Exception {
        String answer = recommended();
        PrefsHelper.putString("rec_data", answer);
        JSONArray apps = new JSONObject(answer).getJSONArray("RecomendedApps");
        RecomendedAppsDialog dialog = Robolectric.setupActivity(RecomendedAppsDialog.class);
        RecyclerView list = listWith(dialog, apps.length());
        assertEquals(apps.length(), list.getChildCount());
        for (int i = 0; i < apps.length(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(apps.getJSONObject(i).getString("name"), ((TextView) row.itemView.findViewById(R.id.keyText)).getText().toString());
            float rating = ((RatingBar) row.itemView.findViewById(R.id.ratingBar)).getRating();
            // The shown rating must fall between 3.5 and 5 for every entry.
            assertTrue(rating >= 3.5f && rating <= 5f);
        }
        // Tapping the card of row 1 starts an ACTION_VIEW on that entry's link.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv).performClick();
        Intent view = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(apps.getJSONObject(1).getString("link"), view.getDataString());
        // With activity checking on, Robolectric throws when no activity matches a started intent,
        // and the dialog answers that with the "No link available" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app can open a link
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv).performClick();
        assertEquals("No link available", ShadowToast.getTextOfLatestToast());
        // The yes button on the exit panel finishes the dialog.
        dialog.findViewById(R.id.exit_yes).performClick();
        assertTrue(dialog.isFinishing());
    }
}
