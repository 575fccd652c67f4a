package com.github.mylibrary.Notification.Push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the push-message library: the action a new push message is broadcast under, and
 * the network check the screens use before going online.
 */
public class FCMActivity extends AppCompatActivity {
    public static final String NEW_NOTIFICATION = "com.github.mylibrary.NEW_NOTIFICATION";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
