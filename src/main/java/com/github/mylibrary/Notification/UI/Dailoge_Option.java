/*
 * Extends DailogeNotice's screen with a layout that adds open and close buttons. Open views the
 * link1 extra in whatever app handles it, and either button closes this screen.
 */
package com.github.mylibrary.Notification.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evnetor.banglabhumi.khatian.landrecords.R;

/** A push message's title and msg with a choice: open its link1, or close. */
public class Dailoge_Option extends DailogeNotice {
    @Override
    protected int layoutId() {
        return R.layout.push_dialog_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent sets the content view from layoutId, so the buttons can be found only after
        // this call.
        super.onCreate(savedInstanceState);
        findViewById(R.id.push_open).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("link1"))));
            finish();
        });
        findViewById(R.id.push_close).setOnClickListener(v -> finish());
    }
}
