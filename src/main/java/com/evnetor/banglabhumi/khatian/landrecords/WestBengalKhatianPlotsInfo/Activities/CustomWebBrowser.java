/*
 * Shows one web page under a toolbar. onCreate asks pageToShow for an Intent holding "title" and
 * "url", puts the title on the toolbar and loads the url in a WebView with JavaScript on. By
 * default both values come from PreferenceStore's preferences, with empty strings when unset, and
 * a subclass can override pageToShow to supply its own. The progress bar follows the page load and
 * is hidden once it reaches 100.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import unnamed.PreferenceStore;

/**
 * Shows a web page under a toolbar with its title and a progress bar while it loads. The page is
 * the "title" and "url" the opening screen stored in PreferenceStore.
 */
public class CustomWebBrowser extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // pageToShow is called after setContentView and before any of its values are read, so an
        // override only has to return the Intent.
        Intent page = pageToShow();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(page.getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ProgressBar progress = findViewById(R.id.progress);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link taps load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // At 40 the bar shows 40 and stays visible; at 100 it becomes GONE and no longer
                // takes space in the layout.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(page.getStringExtra("url"));
    }

    /** The page to show, as extras "title" and "url". */
    protected Intent pageToShow() {
        SharedPreferences stored = new PreferenceStore(this).preferences;
        return new Intent().putExtra("title", stored.getString("title", "")).putExtra("url", stored.getString("url", ""));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes this screen and returns to the one that started it.
        finish();
        return true;
    }
}
