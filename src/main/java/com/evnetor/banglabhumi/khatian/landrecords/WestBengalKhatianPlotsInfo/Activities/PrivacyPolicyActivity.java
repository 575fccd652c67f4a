package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import android.content.Intent;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

/**
 * The browser screen for a page given in the extras "title" and "url" (a news story's source);
 * started without them (the home screen's privacy link) it shows the app's privacy policy.
 */
public class PrivacyPolicyActivity extends CustomWebBrowser {

    @Override
    protected Intent pageToShow() {
        Intent intent = getIntent();
        // Only a missing url triggers the fallback. A title sent without a url is overwritten, and
        // the defaults are written into the activity's own intent.
        if (intent.getStringExtra("url") == null) {
            intent.putExtra("title", getString(R.string.privacy_policy)).putExtra("url", getString(R.string.privacy_policy_url));
        }
        return intent;
    }
}
