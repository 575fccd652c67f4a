/*
 * Feeds data-only push payloads straight into FIRMessagingService.onMessageReceived and inspects
 * the notification it posts, its tap intent, and the screens that intent opens. Every delivery is
 * looked up under the single FIRMessagingService.notificationId, so each check reads the
 * notification of the latest message. A local server started once per class answers the HTTP
 * calls. Token handling is checked by waiting for the key the service stores in the "GCM"
 * preferences and then sending that key on a request.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.FirstActivity;
import com.github.mylibrary.Notification.UI.DailogeNotice;
import com.github.mylibrary.Notification.UI.Dailoge_Option;
import com.github.mylibrary.Notification.UI.Dailoge_Text;
import com.github.mylibrary.Notification.UI.Notification_MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class FIRMessagingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built through Robolectric so the service has a context to post notifications from.
     */
    private final FIRMessagingService service = Robolectric.buildService(FIRMessagingService.class).create().get();

    @BeforeClass
    public static void server() {
        LocalServer.start();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private Notification deliver(Map<String, String> data) {
        service.onMessageReceived(new RemoteMessage(data));
        return notifications().getNotification(FIRMessagingService.notificationId);
    }

    private static Map<String, String> push(int type) {
        // Builds a payload whose fields all carry the type number, so each assertion can tell
        // which message it sees; the image field is empty.
        return Map.of("type", "" + type, "title", "Title " + type, "msg", "Message " + type, "link1", "https://news.example/" + type, "image", "");
    }

    @Test
    public void eachTypePostsItsNotificationAndTapTarget() {
        // Indexed by type minus one; the null slot is type 5, whose tap opens link1 directly in an
        // ACTION_VIEW intent instead of an app screen.
        Class<?>[] opens = {FirstActivity.class, DailogeNotice.class, Dailoge_Text.class, Dailoge_Option.class, null, Notification_MainActivity.class};
        for (int type = 1; type <= 6; type++) {
            Notification n = deliver(push(type));
            assertEquals("Title " + type, n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Message " + type, n.extras.getString(Notification.EXTRA_TEXT));
            // The channel id is the app name followed by "channel_01", the same for every type.
            assertEquals(app.getString(R.string.app_name) + "channel_01", n.getChannelId());
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            if (opens[type - 1] == null) {
                assertEquals(Intent.ACTION_VIEW, tap.getAction());
                assertEquals("https://news.example/5", tap.getDataString());
            } else {
                assertEquals(opens[type - 1].getName(), tap.getComponent().getClassName());
            }
            if (type >= 2 && type <= 4) { // the dialog screens show the payload they are given
                // Types 2 to 4 open classes assignable to DailogeNotice, so each one is started
                // with the exact tap intent to show that it reads title and msg from those extras.
                DailogeNotice screen = Robolectric.buildActivity(opens[type - 1].asSubclass(DailogeNotice.class), tap).setup().get();
                assertEquals("Title " + type, ((TextView) screen.findViewById(R.id.push_title)).getText().toString());
                assertEquals("Message " + type, ((TextView) screen.findViewById(R.id.push_msg)).getText().toString());
            }
        }
        // A payload without "type" and one without "msg" must leave the count of posted
        // notifications unchanged.
        int posted = notifications().size();
        deliver(Map.of("title", "No type", "msg", "m"));
        deliver(Map.of("type", "3", "title", "No msg"));
        assertEquals(posted, notifications().size());
    }

    @Test
    public void optionScreenOpensLink() {
        Intent tap = shadowOf(deliver(push(4)).contentIntent).getSavedIntent();
        Dailoge_Option screen = Robolectric.buildActivity(Dailoge_Option.class, tap).setup().get();
        // Tapping open on the type 4 screen starts a view of link1 and closes the screen.
        screen.findViewById(R.id.push_open).performClick();
        assertEquals("https://news.example/4", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newsMessagesAreListedAndTheListReloads() {
        deliver(push(6));
        ActivityController<Notification_MainActivity> list = Robolectric.buildActivity(Notification_MainActivity.class).setup();
        ListView rows = list.get().findViewById(R.id.push_list);
        assertEquals(1, rows.getAdapter().getCount());
        // Delivered while the list screen is open; after the looper drains the adapter holds two
        // rows, so the screen reloads on new messages.
        deliver(Map.of("type", "6", "title", "Second", "msg", "Later news", "link1", "https://news.example/b", "image", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getCount());
        // The ListView gets a measure and layout pass so that row views exist for getChildAt; row
        // 0 holds the newer message.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("Second", ((TextView) rows.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Later news", ((TextView) rows.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        list.destroy();
    }

    @Test
    public void newTokenSubscribesTopicsAndStoresTheIssuedKey() throws Exception {
        service.onNewToken("token-1");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(List.of("global", "ADVANCE_PUSH")));
        String key = "";
        // The key arrives asynchronously, so the loop polls for up to 100 rounds of 50 ms and
        // drains the looper each time.
        for (int i = 0; i < 100 && key.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            key = app.getSharedPreferences("GCM", 0).getString("api_key", "");
        }
        HttpURLConnection news = (HttpURLConnection) new URL("https://api.example/news_by_cat_lang_id").openConnection();
        news.setReadTimeout(5000);
        news.setRequestMethod("POST");
        // The stored key goes in the Apikey header; a 200 answer shows the server accepts the key
        // the service received.
        news.setRequestProperty("Apikey", key);
        news.setDoOutput(true);
        try (OutputStream out = news.getOutputStream()) {
            out.write("app_code=APP_CODE&id=24&language_id=1&limit=20&offset=0".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, news.getResponseCode());
    }
}
