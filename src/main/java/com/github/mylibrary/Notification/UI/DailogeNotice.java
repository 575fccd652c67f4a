/*
 * Shows a push message's title and msg, taken from the launching intent's extras, in the layout
 * that layoutId returns. Subclasses swap the layout, which must still hold push_title and
 * push_msg.
 */
package com.github.mylibrary.Notification.UI;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnetor.banglabhumi.khatian.landrecords.R;

/** Shows a push message's title and msg (the payload comes as extras). */
public class DailogeNotice extends AppCompatActivity {
    protected int layoutId() {
        return R.layout.push_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ((TextView) findViewById(R.id.push_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.push_msg)).setText(getIntent().getStringExtra("msg"));
    }
}
