package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.PrefsHelper;

/**
 * The in-house full-screen ad shown after an app-open ad when no interstitial is loaded: the stored
 * "AD_QUREKA" page with a close button. Closing it (or an empty link) hands control back to the
 * pending close listener.
 */
public class QurekaAd_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = PrefsHelper.getString("AD_QUREKA", "");
        // An empty link closes at once, and finish() below still runs the pending listener.
        if (link.isEmpty()) {
            finish();
            return;
        }
        WebView page = new WebView(this);
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(link);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        FrameLayout root = new FrameLayout(this);
        root.addView(page);
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the activity is finished. closed() clears the listener, so a repeated finish
        // does not run it twice.
        Admob_Full_AD_New.getInstance().closed();
    }
}
