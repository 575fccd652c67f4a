/*
 * Builds the farming-news source list. Names, links and logo drawables come from three parallel
 * resource arrays and are paired by index into NewsItem cards. A bare Object after every third
 * card marks a small-ad slot, a BigAdItem ends the list, and the whole list goes to
 * ENewsAdapter_New. Back and Up both finish the screen only through
 * Admob_Full_AD_New.showInterBack's close listener.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Adapter.ENewsAdapter_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;

import java.util.ArrayList;

import unnamed.BigAdItem;
import unnamed.NewsItem;

/**
 * The farming-news sources (the arrays farming_news_names/logos/links) as cards, with a small ad
 * slot after every third card and a big one at the end; a card opens its source in CustomWebBrowser.
 */
public class Farming_News_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.farming_news_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String[] names = getResources().getStringArray(R.array.farming_news_names);
        String[] links = getResources().getStringArray(R.array.farming_news_links);
        // A TypedArray is needed to turn each entry of the logos array into a drawable resource
        // id. It has to be recycled once read.
        TypedArray logos = getResources().obtainTypedArray(R.array.farming_news_logos);
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            NewsItem item = new NewsItem();
            item.title = names[i];
            item.url = links[i];
            // Gives 0 when entry i is not a resource. links and logos must have at least as many
            // entries as names.
            item.imageRes = logos.getResourceId(i, 0);
            items.add(item);
            // The slot goes after cards 2, 5, 8 and so on (0-based), so six sources give two
            // slots.
            if (i % 3 == 2) {
                items.add(new Object());
            }
        }
        // Recycled right after the loop, since no later step reads the logos.
        logos.recycle();
        items.add(new BigAdItem());

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ENewsAdapter_New(this, items));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up takes the same ad-gated path as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish runs as the close listener, only once the ad is gone or was not due.
        Admob_Full_AD_New.getInstance().showInterBack(this, this::finish);
    }
}
