/*
 * Lists stored News rows in a two-line list, name above date, with the highest rowid first. It
 * requeries whenever a NEW_NOTIFICATION broadcast arrives while the screen exists. The database
 * helper and adapter made in onCreate are released in onDestroy.
 */
package com.github.mylibrary.Notification.UI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.github.mylibrary.Notification.Push.FCMActivity;

import unnamed.NewsDatabaseHelper;

/** Lists the stored news push messages, newest first, and reloads when a new one arrives. */
public class Notification_MainActivity extends AppCompatActivity {
    private NewsDatabaseHelper helper;
    private SimpleCursorAdapter adapter;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_list);
        helper = new NewsDatabaseHelper(this);
        // Starts with no cursor; reload supplies the first one right after the list is attached.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
                new String[]{"name", "date"}, new int[]{android.R.id.text1, android.R.id.text2}, 0);
        ((ListView) findViewById(R.id.push_list)).setAdapter(adapter);
        reload();
        IntentFilter filter = new IntentFilter(FCMActivity.NEW_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The export-flag argument exists from API 33; marking the receiver not exported means
            // only broadcasts from this app reach it.
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private void reload() {
        // SimpleCursorAdapter needs an _id column, hence rowid AS _id; changeCursor closes the
        // cursor it replaces.
        adapter.changeCursor(helper.getReadableDatabase().rawQuery(
                "SELECT rowid AS _id, name, date FROM News ORDER BY rowid DESC", null));
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops a late broadcast from querying after the helper is closed; the
        // cursor is also closed before its database.
        unregisterReceiver(receiver);
        adapter.changeCursor(null);
        helper.close();
        super.onDestroy();
    }
}
