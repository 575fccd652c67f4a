/*
 * Shows news in two tabs: a ViewPager of BlankFragment pages with a TabLayout over it. Page 0 is
 * English and page 1 is Hindi. The extra "pos" chooses which tab is shown first.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * News in two tabs: English (language 1) and Hindi (language 0). The extra "pos" ("0" or "1")
 * picks the tab shown first.
 */
public class News_Pager_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_pager);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager pager = findViewById(R.id.viewpager);
        // With this behaviour only the visible tab's fragment is resumed, and the other stays
        // started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Page index and language code are reversed: page 0 gets language 1 (English) and
                // page 1 gets 0 (Hindi), matching the titles below.
                return BlankFragment.newInstance(position == 0 ? 1 : 0);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.news_english : R.string.news_hindi);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // Only the exact string "1" opens the Hindi tab. Null, "0" or any other value opens
        // English.
        pager.setCurrentItem("1".equals(getIntent().getStringExtra("pos")) ? 1 : 0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
