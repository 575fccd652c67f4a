/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification
 * whose tap target depends on the numeric "type" field of the payload. onNewToken subscribes the
 * device to two topics and hands the new token to ApiUrls.registerToken. onMessageReceived passes
 * the data map to showNotification. showNotification builds a TaskStackBuilder PendingIntent for
 * the chosen screen and posts the notification on a high-importance channel; for type 6 it also
 * stores the item in the News table and broadcasts a refresh. The static notificationId counter is
 * shared by every call and supplies both the PendingIntent request codes and the notification ids.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.FirstActivity;
import com.github.mylibrary.Notification.Push.FCMActivity;
import com.github.mylibrary.Notification.UI.DailogeNotice;
import com.github.mylibrary.Notification.UI.Dailoge_Option;
import com.github.mylibrary.Notification.UI.Dailoge_Text;
import com.github.mylibrary.Notification.UI.Notification_MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evnetor.banglabhumi.khatian.landrecords.R;

import java.util.Map;

import unnamed.ApiUrls;
import unnamed.NewsDatabaseHelper;

public class FIRMessagingService extends FirebaseMessagingService {
    /**
     * Static, so the counter persists across messages for as long as the process lives, and
     * restarts at 1 when a new process loads the class.
     */
    public static int notificationId = 1;
    /**
     * Reassigned by each switch case in showNotification; it holds the stack used for the most
     * recent message.
     */
    public TaskStackBuilder taskStackBuilder;

    @Override
    public void onNewToken(String fireToken) {
        // Topic subscriptions are renewed on every token change, so topic pushes keep reaching the
        // device under its new token.
        FirebaseMessaging.getInstance().subscribeToTopic("global");
        FirebaseMessaging.getInstance().subscribeToTopic("ADVANCE_PUSH");

        // The callback result is ignored, so a failed registration is not retried here.
        ApiUrls.registerToken(this, fireToken, key -> { });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception thrown while building the notification ends here and the message is
        // dropped. This includes a missing or non-numeric "type" (NumberFormatException) and a
        // missing "msg" (NullPointerException from toString).
        try {
            Map<String, String> params = remoteMessage.getData();
            showNotification(params);
        } catch (Exception e) {
            // Malformed messages are ignored
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    public final void showNotification(Map<String, String> data) {
        // Each call advances notificationId by two: once here for the request code, and once more
        // by ++ at notify. Starting from 1, the first message gets request code 2 and notification
        // id 3, and the next gets 4 and 5. Unique request codes keep each PendingIntent distinct,
        // so one message's extras never replace another's.
        int requestCode = notificationId + 1;
        notificationId = requestCode;

        // Copies every payload entry into a Bundle, so the dialog screens for types 2 to 4 receive
        // all fields as string extras.
        Bundle bundle = new Bundle();
        for (String key : data.keySet()) {
            bundle.putString(key, data.get(key));
        }

        SharedPreferences settings = getSharedPreferences("UPDATE_INSTANCE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();


        Intent intent = new Intent(getApplicationContext(), Notification_MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = null;

        Intent intent_main = null;

        // Integer.parseInt throws on null or non-numeric text. A numeric type outside 1 to 6
        // matches no case, so pendingIntent stays null and the notification is posted without a
        // tap action.
        String type = bundle.getString("type");
        switch (Integer.parseInt(type)) {
            case 1:
                intent_main = new Intent(getApplicationContext(), FirstActivity.class);
                taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntent(intent_main);

                // Android M and later require a mutability flag on PendingIntents, so newer
                // devices get FLAG_IMMUTABLE; older ones use FLAG_UPDATE_CURRENT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode,
                            PendingIntent.FLAG_IMMUTABLE
                    );
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode, PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }
                break;
            case 2:
                intent_main = new Intent(getApplicationContext(), DailogeNotice.class);
                intent_main.putExtras(bundle);
                taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntent(intent_main);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode,
                            PendingIntent.FLAG_IMMUTABLE
                    );
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode, PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }
                break;
            case 3:
                intent_main = new Intent(getApplicationContext(), Dailoge_Text.class);
                intent_main.putExtras(bundle);
                taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntent(intent_main);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode,
                            PendingIntent.FLAG_IMMUTABLE
                    );
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode, PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }
                break;
            case 4:
                intent_main = new Intent(getApplicationContext(), Dailoge_Option.class);
                intent_main.putExtras(bundle);
                taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntent(intent_main);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode,
                            PendingIntent.FLAG_IMMUTABLE
                    );
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode, PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }
                break;
            case 5:

                // Type 5 opens the "link1" value with whatever app handles an ACTION_VIEW of that
                // URI.
                intent_main = new Intent(Intent.ACTION_VIEW);
                intent_main.setData(Uri.parse(bundle.getString("link1")));
                taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntent(intent_main);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode,
                            PendingIntent.FLAG_IMMUTABLE
                    );
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode, PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }
                break;

            case 6:
                intent_main = new Intent(getApplicationContext(), Notification_MainActivity.class);
                taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntent(intent_main);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode,
                            PendingIntent.FLAG_IMMUTABLE
                    );
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(
                            requestCode, PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }

                // Type 6 also records the message as a news item. Columns are filled from the
                // payload: title into name, msg into date, image into image, and link1 into link.
                NewsDatabaseHelper dbHelper_news = new NewsDatabaseHelper(getApplicationContext());

                String name = bundle.getString("title");
                String date = bundle.getString("msg");
                String link = bundle.getString("link1");
                String img = bundle.getString("image");


                SQLiteDatabase db_news = dbHelper_news.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("date", date);
                values.put("image", img);
                values.put("link", link);
                // The insert's return value is not checked, so a failed row insert goes unnoticed
                // and the notification is still shown.
                db_news.insert("News", null, values);
                db_news.close();

                // Broadcast after the insert, so a receiver listening for
                // FCMActivity.NEW_NOTIFICATION sees the new row when it reloads.
                Intent intent_refresh = new Intent(FCMActivity.NEW_NOTIFICATION);
                intent_refresh.putExtra("DUMMY", "MUST");
                sendBroadcast(intent_refresh);

                break;

        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is the app name plus a fixed suffix, so every message shares one channel.
        String CHANNEL_ID = getString(R.string.app_name) + "channel_01";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        String CHANNEL_NAME = getString(R.string.app_name);
        NotificationCompat.Builder notificationBuilder;
        // Notification channels exist only from Android O. Creating a channel that already exists
        // is allowed, so repeating this on every message is harmless; on older versions the
        // channel id is simply carried by the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, importance);

            notificationBuilder = new NotificationCompat.Builder(FIRMessagingService.this, CHANNEL_ID);
            notificationManager.createNotificationChannel(mChannel);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        }

        // Title and body both come from the payload; "msg" is shown as the collapsed text and as
        // the expanded BigTextStyle text.
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(bundle.getString("title"))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bundle.getString("msg").toString()))
                .setAutoCancel(true)
                .setChannelId(CHANNEL_ID)
                .setContentText(bundle.getString("msg"));

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);

        // Pre-increment gives an id not used before in this process, so a new message never
        // replaces an earlier notification still on screen.
        notificationManager.notify(++notificationId, notificationBuilder.build());


    }

}
