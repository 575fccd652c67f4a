/*
 * Builds the dictionary list. Terms and meanings come from two string arrays and are paired by
 * index into InfoItem rows. A bare Object after every third row marks a small-ad slot, a BigAdItem
 * closes the list, and the whole list goes to EquesAdapter_New. Back and Up both go through
 * Admob_Full_AD_New.showInterBack, which finishes the screen once its ad closes, or at once when
 * none is shown.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Adapter.EquesAdapter_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;

import java.util.ArrayList;

import unnamed.BigAdItem;
import unnamed.InfoItem;

/**
 * The land dictionary (the arrays dictionary_terms/meanings): a card per term, with a small ad slot
 * after every third card and a big one at the end; a tap on a card shows or hides the meaning.
 */
public class Dictionary_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dictionary_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String[] terms = getResources().getStringArray(R.array.dictionary_terms);
        String[] meanings = getResources().getStringArray(R.array.dictionary_meanings);
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < terms.length; i++) {
            // meanings must have at least as many entries as terms, because it is read at the same
            // index.
            items.add(new InfoItem(terms[i], meanings[i]));
            // i % 3 == 2 holds for i = 2, 5, 8. With 7 terms the list is three rows, a slot, three
            // rows, a slot, one row, then the big ad.
            if (i % 3 == 2) {
                items.add(new Object());
            }
        }
        items.add(new BigAdItem());

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new EquesAdapter_New(this, items));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed so it passes the same ad gate as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. finish is passed as the close listener, so the screen
        // stays until the ad has closed or was skipped.
        Admob_Full_AD_New.getInstance().showInterBack(this, this::finish);
    }
}
