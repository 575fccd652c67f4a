/*
 * Lists the sub-districts linked from a page passed in by the previous screen and opens the
 * village list for the tapped row. onCreate reads the rank, population, suburl and states extras,
 * lays out the toolbar and ads, wires the click, and then starts SubDistrictLoadTask. The task
 * fetches url + population on a worker thread, extracts one map per data row of the boxed tables,
 * and hands the list and the states string to SubDistrictListAdapter in onPostExecute. A tap
 * briefly disables the list, shows an interstitial, and on close starts VillagesList_Activity with
 * the row's values plus states. This activity stays open underneath.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import unnamed.SubDistrictListAdapter;

public class SubDistrictViseList_Activity extends    AppCompatActivity {
    public MKLoader mProgressDialog;
    /**
     * Base that the population extra is appended to without any separator, so the extra must be a
     * path relative to it.
     */
    public String url = "http://villagemap.in/";
    /**
     * Taken from the states extra and passed unchanged both to the adapter and to each
     * VillagesList_Activity intent.
     */
    public String states;
    private String rank;
    /**
     * Relative link from the previous screen's row. It is the only extra that affects which page
     * is downloaded, and a missing extra yields null.
     */
    private String population;
    /**
     * Read from the suburl extra, but the download is built from url and population.
     */
    private String suburl;
    /**
     * Set on each click and read later, inside the ad close callback, so the intent carries the
     * row of the latest click at that moment.
     */
    public HashMap<String, String> resultp = new HashMap<String, String>();
    /**
     * Rows built by SubDistrictLoadTask: rank and country are the first and second cell texts,
     * population is the row link's href, and flag is the constant "123".
     */
    public ArrayList<HashMap<String, String>> arraylist;
    private ListView listview;
    public SubDistrictListAdapter adapter;
    private LinearLayout nativeBannerAdContainer;
    public LinearLayout bannerAd;
    public LinearLayout nativeAdContainer2;
    private TextView text_load;
    private String mediation;
    private Toolbar toolbar;

    private Object full_ad;


    /**
     * Sizes and fills the native ad slot from native_size and Mediation. Sizes "1" and "2" get the
     * small height, and sizes "1" to "4" load through the mediation-selected loader.
     */
    private void mNativeAdNew() {

        if (PrefsHelper.getString("native_size", "2").equals("1")) {
            View mainview = findViewById(R.id.mainadlayout);
            ViewGroup.LayoutParams params = mainview.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_height_small);
            mainview.setLayoutParams(params);
            // The template background is skipped when NATIVEAD_TRASPARENT is anything other than
            // 0.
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

        // Mediation "0" uses loadAdmobNative, any other value uses loadApplovinNative, and
        // native_size values outside "1" to "4" load nothing.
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
     * Native banner used when ad_banner_native is not "0"; the height and background change only
     * for sizes "1" and "2", but the load always happens.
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
     * Regular banner path. Under Mediation "0" it prefers a cached ad (standard or adaptive,
     * chosen by ad_banner_type) and requests a new one only when the cache check returns null.
     */
    public void Call_banner() {
        LinearLayout container_banner_ad = (LinearLayout) findViewById(R.id.mainadlayoutbanner);
        Custom_Banner_Ad banner_ad =  new Custom_Banner_Ad();
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {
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
            // Non-"0" mediation always requests a fresh banner without checking any cache.
            banner_ad.reload_applovin_banner_ad(this, container_banner_ad);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the ad flow calls onAdClosed.
        Admob_Full_AD_New.getInstance().showInterBack(
                SubDistrictViseList_Activity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With nav_bar "0" the navigation bar is hidden in sticky immersive mode, set before the
        // content view is inflated.
        if(PrefsHelper.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_subdistricts_state_villages);
        mProgressDialog = (MKLoader) findViewById(R.id.progressbar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sub - District");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mediation = PrefsHelper.getString("Mediation", "0");
        mNativeAdNew();
        // Only one of the two banner kinds is loaded: a regular banner when ad_banner_native is
        // "0", otherwise a native banner.
        if (PrefsHelper.getString("ad_banner_native", "0").equals("0")) {
            Call_banner();
        } else {
            mNativeBanner();
        }

        // The extras must be read before the task starts, because doInBackground builds its
        // address from population.
        Intent i = getIntent();
        // Get the result of rank
        rank = i.getStringExtra("rank");
        population = i.getStringExtra("population");

        suburl = i.getStringExtra("suburl");

        states = i.getStringExtra("states");

        listview = (ListView)findViewById(R.id.listview_country);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                resultp = arraylist.get(position);
                // The re-enable is scheduled first and the list is disabled right after. For about
                // 500 ms a second tap is ignored, which keeps repeated taps from queuing several
                // interstitials.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.setEnabled(true);
                    }
                }, 500);
                listview.setEnabled(false);
                // The next screen is opened only from the close callback. Unlike the state list,
                // this activity is not finished, so back returns to this list.
                Admob_Full_AD_New.getInstance().showInter(SubDistrictViseList_Activity.this,new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(SubDistrictViseList_Activity.this, VillagesList_Activity.class);
                        intent.putExtra("rank", resultp.get("rank"));
                        intent.putExtra("population", resultp.get("population"));
                        intent.putExtra("states",states);
                        startActivity(intent);
                    }
                });


            }
        });

        // Started after the extras, views and listener are ready, since onPostExecute uses the
        // list view and states.
        new SubDistrictLoadTask().execute();
    }

    /**
     * Scrapes the sub-district rows for the chosen state page, using the same row rules as the
     * state list.
     */
    public class SubDistrictLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {


            // A fresh list per run, so repeated executions do not accumulate rows.
            arraylist = new ArrayList<>();

            Document doc = null;
            try {
                // Example: with population equal to "p/q.html", the fetched address is url
                // followed directly by "p/q.html". If population is null, the string "null" is
                // appended instead.
                doc = Jsoup.connect(url + population).get();
                Element mainDiv = doc.body();
                // Only tables whose frame attribute equals "box" are read, and rows from all of
                // them are merged in document order.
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
                        // The cell-count check comes before any indexing, so cols.get(0) and
                        // cols.get(1) are always present below it.
                        if (cols.size() < 2) continue;

                        // Takes the first link's href in the row, or an empty string when the row
                        // has no link; that value becomes the next screen's population extra.
                        String href = row.select("a[href]").attr("href");

                        map.put("rank", cols.get(0).text());
                        map.put("country", cols.get(1).text());
                        map.put("population", href);
                        // Fixed value for every row, not taken from the page.
                        map.put("flag", "123");

                        arraylist.add(map);
                    }
                }
            } catch (IOException e) {
                // The stack trace is the only report, and the rows added before the failure still
                // reach the adapter.
                e.printStackTrace();
            }


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Re-fetches the same view that onCreate already stored, so the adapter goes onto the
            // list that has the click listener.
            listview = (ListView)findViewById(R.id.listview_country);
            // The adapter receives states as well as the rows.
            adapter = new SubDistrictListAdapter(SubDistrictViseList_Activity.this, arraylist,states);
            listview.setAdapter(adapter);
            // The spinner is hidden in every case, including a failed download with an empty list.
            mProgressDialog.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The toolbar up arrow reuses onBackPressed, so it shows the same ad before finishing.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Set to "0" before the superclass pause.
        PrefsHelper.putString("ad_check_resume", "0");
        super.onPause();
    }
    @Override
    public void onResume() {

        super.onResume();
        // Set to "1" after the superclass resume, so it reads "1" only once this screen is
        // resumed.
        PrefsHelper.putString("ad_check_resume", "1");
    }
}
