/*
 * Shows one story in full. It reads the serialized list under "news_list" and the index "position"
 * (0 when absent), then casts that entry to NewsItem. From it comes the toolbar title, the
 * Glide-loaded image, headline, time, source tag and description. The list must be present, the
 * index in range and the entry a NewsItem.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.news;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import java.util.List;

import unnamed.NewsItem;

/**
 * One story in full: the extra "news_list" is the list it was picked from and "position" its place
 * in it.
 */
public class News_FullDescActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_full_desc);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        List<?> stories = (List<?>) getIntent().getSerializableExtra("news_list");
        NewsItem item = (NewsItem) stories.get(getIntent().getIntExtra("position", 0));
        // With the toolbar set as the support action bar, setTitle shows the story's category
        // there.
        setTitle(item.categoryName);
        Glide.with(this).load(item.thumbImage).into((ImageView) findViewById(R.id.full_image));
        ((TextView) findViewById(R.id.title_text)).setText(item.newsName);
        ((TextView) findViewById(R.id.news_time)).setText(item.created);
        ((TextView) findViewById(R.id.news_references)).setText("#" + item.newsSourceName);
        ((TextView) findViewById(R.id.desc_text)).setText(item.description);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the story and returns to the list it came from.
        finish();
        return true;
    }
}
