package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import localserver.LocalServer;

/**
 * The start command (see README): plays the device's part. It starts the local server, launches
 * the launcher screen, lets the app's own flow run, and prints each screen it reaches with the
 * texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        LocalServer.start();
        // setup() runs create, start and resume, so the launcher screen's own timers and requests
        // begin here.
        Activity screen = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        print(screen);
        // At most 600 steps of 100 ms of app clock (60 s); stops as soon as the home screen is
        // built.
        for (int step = 0; step < 600 && !(screen instanceof FirstActivity); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives network threads time to post their answers to the main looper.
            Thread.sleep(20);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only intents naming a component are followed; one without a component, such as a
            // link for a browser, is skipped.
            if (next != null && next.getComponent() != null) {
                // The intent is passed on so the next screen gets its extras.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // The home screen fills its rows from the network: give them a few seconds.
        for (int step = 0; step < 150; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Hidden views are left out, and with them all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one line.
            System.out.println(indent + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
