/*
 * Lists states scraped from a web page and opens the district list for the tapped row. onCreate
 * sets up the toolbar, sizes and loads a native ad and a banner according to stored preferences,
 * wires the list click, and then starts StateLoadTask. The task downloads the page on a worker
 * thread and turns each data row of every boxed table into a map of cell texts and link. Its
 * onPostExecute binds those maps to the list and hides the loader. The system back button and the
 * toolbar home button both go through Admob_Full_AD_New.showInterBack, and the activity finishes
 * only when that close callback runs.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;
import unnamed.NativeAdLoader;
import unnamed.PrefsHelper;
import unnamed.StateListAdapter;

public class StateViseList_Activity extends    AppCompatActivity {
    /**
     * Loading spinner shown from layout inflation until StateLoadTask's onPostExecute hides it,
     * whether the download succeeded or not.
     */
    public MKLoader mProgressDialog;
    /**
     * Page that StateLoadTask downloads; only the root page is fetched here.
     */
    public String url = "http://villagemap.in/";
    /**
     * Row map of the most recent click; its rank and population values are copied into the intent
     * for the next screen.
     */
    public HashMap<String, String> resultp = new HashMap<String, String>();
    /**
     * Rows built by StateLoadTask: rank is the first cell's text, country is the second cell's
     * text, population is the row link's href, and flag is the constant "123". It stays null until
     * doInBackground runs, but clicks cannot reach it earlier because the list has no adapter
     * until onPostExecute.
     */
    public ArrayList<HashMap<String, String>> arraylist;
    public ListView listview;
    public StateListAdapter adapter;
    private LinearLayout nativeBannerAdContainer;
    public LinearLayout bannerAd;
    public LinearLayout nativeAdContainer2;
    private TextView text_load;
    private String mediation;

    private Object full_ad;
    private Toolbar toolbar;

    /**
     * Sizes and fills the native ad slot. Layout and loader are chosen from the stored native_size
     * and Mediation strings, each defaulting as shown when unset.
     */
    private void mNativeAdNew() {

        // Only sizes "1" and "2" change the slot height, and both use the small native height.
        // Sizes "3" and "4" keep the height from the layout.
        if (PrefsHelper.getString("native_size", "2").equals("1")) {
            View mainview = findViewById(R.id.mainadlayout);
            ViewGroup.LayoutParams params = mainview.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_height_small);
            mainview.setLayoutParams(params);
            // The template background is applied only when NATIVEAD_TRASPARENT is 0, which is also
            // its default.
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.mainadlayout).setBackground(getResources().getDrawable(R.drawable.template));
            }
        } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
            View mainview = findViewById(R.id.mainadlayout);
            ViewGroup.LayoutParams params = mainview.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_height_small);
            mainview.setLayoutParams(params);
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.mainadlayout).setBackground(getResources().getDrawable(R.drawable.template));
            }
        }

        // Mediation "0" selects loadAdmobNative and any other value selects loadApplovinNative.
        // Within each branch, sizes "1" to "4" call the same loader, and any other size loads
        // nothing.
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {

            if (PrefsHelper.getString("native_size", "2").equals("1")) {
                NativeAdLoader adManager = new NativeAdLoader();
                adManager.loadAdmobNative(this, findViewById(R.id.mainadlayout));
            } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                NativeAdLoader adManager = new NativeAdLoader();
                adManager.loadAdmobNative(this, findViewById(R.id.mainadlayout));
            } else if (PrefsHelper.getString("native_size", "2").equals("3")) {

                NativeAdLoader adManager = new NativeAdLoader();
                adManager.loadAdmobNative(this, findViewById(R.id.mainadlayout));
            } else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                NativeAdLoader adManager = new NativeAdLoader();
                adManager.loadAdmobNative(this, findViewById(R.id.mainadlayout));
            }

        } else {
            if (PrefsHelper.getString("native_size", "2").equals("1")) {
                NativeAdLoader adManager = new NativeAdLoader();
                adManager.loadApplovinNative(this, findViewById(R.id.mainadlayout));
            } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                NativeAdLoader adManager = new NativeAdLoader();
                adManager.loadApplovinNative(this, findViewById(R.id.mainadlayout));
            } else if (PrefsHelper.getString("native_size", "2").equals("3")) {

                NativeAdLoader adManager = new NativeAdLoader();
                adManager.loadApplovinNative(this, findViewById(R.id.mainadlayout));
            } else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                NativeAdLoader adManager = new NativeAdLoader();
                adManager.loadApplovinNative(this, findViewById(R.id.mainadlayout));
            }
        }

    }

    /**
     * Native alternative to Call_banner, used when ad_banner_native is not "0". The ad is loaded
     * for every size value, but the height and background change only for sizes "1" and "2".
     */
    private void mNativeBanner() {

        if (PrefsHelper.getString("native_size", "2").equals("1")) {

            View mainview = findViewById(R.id.mainadlayoutbanner);
            ViewGroup.LayoutParams params = mainview.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_banner_height);
            mainview.setLayoutParams(params);
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.mainadlayoutbanner).setBackground(getResources().getDrawable(R.drawable.template));
            }
        } else  if (PrefsHelper.getString("native_size", "2").equals("2")) {
            View mainview = findViewById(R.id.mainadlayoutbanner);
            ViewGroup.LayoutParams params = mainview.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_banner_height);
            mainview.setLayoutParams(params);
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.mainadlayoutbanner).setBackground(getResources().getDrawable(R.drawable.template));
            }
        }
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {
            NativeAdLoader   adManager = new NativeAdLoader();
            adManager.loadAdmobNativeBanner(this, findViewById(R.id.mainadlayoutbanner));
        } else {
            NativeAdLoader   adManager = new NativeAdLoader();
            adManager.loadApplovinNativeBanner(this, findViewById(R.id.mainadlayoutbanner));
        }
    }

    /**
     * Fills the banner slot with a regular banner ad. It reuses a cached ad when the cache check
     * returns non-null and otherwise requests a new one.
     */
    public void Call_banner() {
        LinearLayout container_banner_ad = (LinearLayout) findViewById(R.id.mainadlayoutbanner);
        Custom_Banner_Ad banner_ad =  new Custom_Banner_Ad();
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {
            // ad_banner_type "0" uses the standard banner cache. Any other value uses the adaptive
            // cache and loader.
            if (PrefsHelper.getString("ad_banner_type", "0").equals("0")) {
                if (banner_ad.CheckAdCache() != null) {
                    banner_ad.loadNativeAdFromCache(this, container_banner_ad);
                } else {
                    banner_ad.reload_admob_banner_Ad(this, container_banner_ad);
                }
            } else {

                if (banner_ad.Adaptive_CheckAdCache() != null) {
                    banner_ad.Adaptive_loadNativeAdFromCache(this, container_banner_ad);

                } else {
                    banner_ad.reload_admob_adpative_banner_Ad(this, container_banner_ad);
                }
            }
        } else {
           // Under non-"0" mediation there is no cache lookup, so a fresh banner is requested
           // every time.
           banner_ad.reload_applovin_banner_ad(this, container_banner_ad);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished only inside the close callback, so the screen stays open until
        // the ad flow reports that it has closed.
        Admob_Full_AD_New.getInstance().showInterBack(
                StateViseList_Activity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hiding the navigation bar is applied before setContentView and only when nav_bar is "0";
        // the default "1" leaves it visible.
        if(PrefsHelper.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_subdistricts_state_villages);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("State");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mProgressDialog = (MKLoader) findViewById(R.id.progressbar);

        mediation = PrefsHelper.getString("Mediation", "0");
        mNativeAdNew();
        // The banner slot receives either a regular banner (ad_banner_native "0", the default) or
        // a native banner, never both.
        if (PrefsHelper.getString("ad_banner_native", "0").equals("0")) {
            Call_banner();
        } else {
            mNativeBanner();
        }
        listview = (ListView)findViewById(R.id.listview_country);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes arraylist directly, which holds because the adapter is built
                // from that same list.
                resultp = arraylist.get(position);
                Intent intent = new Intent(StateViseList_Activity.this, DistrictViseList_Activity.class);
                intent.putExtra("rank", resultp.get("rank"));
                intent.putExtra("population", resultp.get("population"));
                startActivity(intent);
                // Finishing removes this list from the back stack, so leaving the district screen
                // does not return here.
                finish();

            }
        });

        // Started last so that the list view and its click listener are already set when
        // onPostExecute attaches the adapter.
        new StateLoadTask().execute();
    }

    /**
     * Scrapes the state rows. doInBackground runs off the main thread and only fills arraylist;
     * onPostExecute runs on the main thread and touches the views.
     */
    public class StateLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {


            // A new list is created on every run, so rows from an earlier run are not kept.
            arraylist = new ArrayList<>();

            Document doc = null;
            try {
                // A blocking fetch and parse; a network or HTTP failure raises IOException and
                // jumps to the catch.
                doc = Jsoup.connect(url).get();
                Element mainDiv = doc.body();

                // Only tables whose frame attribute is exactly "box" are read, and rows from
                // several such tables are concatenated in document order.
                ArrayList<Element> tableElement = mainDiv.select("table[frame=box]");

                for (Element table : tableElement) {

                    // Rows after the header: first two cells and the row link
                    ArrayList<Element> rows = table.select("tr:gt(0)");

                    // A row with fewer than two td cells, such as a footer, is not a place and is
                    // skipped.
                    for (int i = 0; i < rows.size(); i++) {


                        HashMap<String, String> map = new HashMap<String, String>();

                        Element row = rows.get(i);

                        ArrayList<Element> cols = row.select("td");
                        if (cols.size() < 2) continue;

                        // Jsoup returns the href of the first matching link, or an empty string
                        // when the row has no link, so population can be "".
                        String href = row.select("a[href]").attr("href");

                        map.put("rank", cols.get(0).text());
                        map.put("country", cols.get(1).text());
                        map.put("population", href);
                        // A constant for every row; it does not come from the page.
                        map.put("flag", "123");

                        arraylist.add(map);
                    }
                }
            } catch (IOException e) {
                // Only the trace is printed. arraylist keeps whatever rows were added before the
                // failure, so the list may show partial or no rows, with no message to the user.
                e.printStackTrace();
            }


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // A new adapter wraps the same list object that the click listener reads.
            adapter = new StateListAdapter(StateViseList_Activity.this, arraylist);
            listview.setAdapter(adapter);
            mProgressDialog.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The toolbar up arrow takes the same ad-then-finish path as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // ad_check_resume is written as "0" when this activity pauses and "1" when it resumes, so
        // it tracks whether this screen is in the foreground.
        PrefsHelper.putString("ad_check_resume", "0");
        super.onPause();
    }
    @Override
    public void onResume() {

        super.onResume();
        PrefsHelper.putString("ad_check_resume", "1");
    }
}
