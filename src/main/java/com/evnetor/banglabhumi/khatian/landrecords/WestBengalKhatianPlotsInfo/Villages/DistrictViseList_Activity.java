/*
 * Shows the districts of one state, scraped from an HTML page, in a list with ads around it.
 * onCreate reads the state's "rank" and "population" extras, sets up the native and banner ads,
 * wires the list click, and starts LoadDistrictsTask. LoadDistrictsTask fetches url + population
 * off the main thread, turns each table row into a map in arraylist, and hands the list to
 * SubDistrictListAdapter. A row tap waits for an interstitial to close, then opens
 * SubDistrictViseList_Activity with that row's values. Ad behaviour throughout is chosen by
 * PrefsHelper settings.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.AppOpenManager;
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

public class DistrictViseList_Activity extends AppCompatActivity {

    // Declare Variables
    private String rank;
    private String population;
    /**
     * Base address; the "population" extra is appended to it as the page path for the fetch.
     */
    public String url = "http://villagemap.in/";
    private Toolbar toolbar;
    /**
     * Filled by the background task and read by the adapter and the click handler. Each map holds
     * "rank" (first cell text), "country" (second cell text), "population" (row link href) and
     * "flag".
     */
    public ArrayList<HashMap<String, String>> arraylist;
    private ListView listview;
    public SubDistrictListAdapter adapter;
    public MKLoader mProgressDialog;

    /**
     * Row chosen by the last tap, kept as a field because the ad-close callback reads it after
     * onItemClick returns.
     */
    public HashMap<String, String> resultp = new HashMap<String, String>();
    public int pos = 0;

    public AppOpenManager appOpenManager;
    private String mediation ;
    private Object full_ad;
    public LinearLayout bannerAd,nativeAdContainer2;
    private LinearLayout nativeBannerAdContainer;


    /**
     * Sizes and loads the native ad container. For native_size "1" or "2" the container gets a
     * fixed height, plus the template background unless NATIVEAD_TRASPARENT is non-zero. Mediation
     * "0" loads through loadNative and any other value through loadMediationNative. A native_size
     * outside "1" to "4" loads no native ad at all.
     */
    private void mNativeAdNew() {
        if (PrefsHelper.getString("native_size", "2").equals("1")){
            ViewGroup.LayoutParams params = findViewById(R.id.native_ad_container).getLayoutParams();
            params.height =(int) getResources().getDimension(R.dimen.native_ad_height);
            findViewById(R.id.native_ad_container).setLayoutParams(params);

            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.native_ad_container).setBackground(getResources().getDrawable(R.drawable.template));

            }

        } else if (PrefsHelper.getString("native_size", "2").equals("2")){
            ViewGroup.LayoutParams params = findViewById(R.id.native_ad_container).getLayoutParams();
            params.height =(int) getResources().getDimension(R.dimen.native_ad_height);
            findViewById(R.id.native_ad_container).setLayoutParams(params);

            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.native_ad_container).setBackground(getResources().getDrawable(R.drawable.template));
            }
        }

        if (PrefsHelper.getString("Mediation","0").equals("0")) {
            if (PrefsHelper.getString("native_size", "2").equals("1")) {
                new NativeAdLoader().loadNative(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_ad_container));

            } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                new NativeAdLoader().loadNative(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_ad_container));

            } else if (PrefsHelper.getString("native_size", "2").equals("3")) {
                new NativeAdLoader().loadNative(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_ad_container));

            } else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                new NativeAdLoader().loadNative(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_ad_container));

            }
        }  else {
            if (PrefsHelper.getString("native_size", "2").equals("1")) {
                new NativeAdLoader().loadMediationNative(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_ad_container));

            } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                new NativeAdLoader().loadMediationNative(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_ad_container));

            } else if (PrefsHelper.getString("native_size", "2").equals("3")) {
                new NativeAdLoader().loadMediationNative(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_ad_container));

            } else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                new NativeAdLoader().loadMediationNative(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_ad_container));

            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nav_bar "0" hides the navigation bar in sticky immersive mode; it is set before
        // setContentView.
        if (PrefsHelper.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_district_list);
        mProgressDialog = findViewById(R.id.loader);

        Intent intent = getIntent();
        // rank is forwarded to the adapter and, as "states", to the next screen; population is the
        // URL path of this state's district page.
        rank = intent.getStringExtra("rank");
        population = intent.getStringExtra("population");
        
        mediation = PrefsHelper.getString("Mediation", "0");

        mNativeAdNew();
        // ad_banner_native "0" selects a regular banner; any other value selects a native banner
        // in the same container.
        if (PrefsHelper.getString("ad_banner_native", "0").equals("0")) {
            Call_banner();
        } else {
            mNativeBanner();
        }

        // Locate the toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Set a toolbar to replace the action bar
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("District");
        toolbar.setTitleTextColor(Color.WHITE);
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Create an List adapter
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                pos = position;
                resultp = arraylist.get(position);
                // The list is disabled at once and re-enabled 500 ms later, so a rapid second tap
                // cannot queue another ad and another screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.setEnabled(true);
                    }
                }, 500);
                listview.setEnabled(false);


                // The next screen starts only in onAdClosed, so navigation depends on the ad
                // manager calling the listener back.
                Admob_Full_AD_New.getInstance().showInter(DistrictViseList_Activity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DistrictViseList_Activity.this,
                                SubDistrictViseList_Activity.class);
                        // The row's first cell becomes the next screen's "rank", and its link href
                        // becomes "population", the path that screen fetches.
                        intent.putExtra("rank", resultp.get("rank"));
                        intent.putExtra("population", resultp.get("population"));
                        intent.putExtra("states", rank);
                        startActivity(intent);
                    }
                });

            }
        });


        // Load the district list in the background
        new LoadDistrictsTask().execute();

    }
    /**
     * Loads a banner into native_banner_container. Without mediation, ad_banner_type "0" uses a
     * standard banner and other values an adaptive one. Each shows a cached ad when its cache
     * check returns non-null and requests a fresh banner otherwise. With mediation, an AppLovin
     * banner is always requested.
     */
    public void Call_banner() {

        LinearLayout native_ad_Container = (LinearLayout) findViewById(R.id.native_banner_container);

        Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();

        if (PrefsHelper.getString("Mediation","0").equals("0")) {

            if (PrefsHelper.getString("ad_banner_type", "0").equals("0")) {

                if (custom_banner_ad.CheckAdCache() != null) {
                    custom_banner_ad.loadNativeAdFromCache(DistrictViseList_Activity.this,
                            native_ad_Container);
                } else {
                    custom_banner_ad.reload_admob_banner_Ad(DistrictViseList_Activity.this,

                            native_ad_Container);
                }

            } else {

                if (custom_banner_ad.Adaptive_CheckAdCache() != null) {
                    custom_banner_ad.Adaptive_loadNativeAdFromCache(DistrictViseList_Activity.this,
                            native_ad_Container);
                } else {
                    custom_banner_ad.reload_admob_adpative_banner_Ad(DistrictViseList_Activity.this,

                            native_ad_Container);

                }

            }
        } else {
            custom_banner_ad.reload_applovin_banner_ad(DistrictViseList_Activity.this,
                    native_ad_Container);
        }
    }


    /**
     * Runs the network fetch and parsing on a background thread, then builds the adapter on the UI
     * thread.
     */
    public class LoadDistrictsTask extends AsyncTask<Void, Void, Void> {
        LoadDistrictsTask() {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... params) {
            // Create an array to populate the data
            arraylist = new ArrayList<HashMap<String, String>>();


            Document doc;
            try {

                doc = Jsoup.connect(url + population).get();
                // get body
                ArrayList<Element> body = doc.body().select("table[frame=box]");

                // iterate through elements in the table
                for (Element tableElement : body) {

                    // tr:gt(0) skips the row at index 0 of each table, the header row.
                    ArrayList<Element> trs = tableElement.select("tr:gt(0)");

                    // iterate through tr's
                    for (Element tr : trs) {
                        // retrieve info from td's
                        ArrayList<Element> tds = tr.select("td");
                        // A row with fewer than two td cells, such as a footer, is not a place.
                        if (tds.size() < 2) continue;

                        HashMap<String, String> map;


                        // Takes the href of the first link in the row; a row with no link gets an
                        // empty string.
                        String href = tr.select("a[href]").attr("href");


                        map = new HashMap<String, String>();
                        map.put("rank", tds.get(0).text());
                        map.put("country", tds.get(1).text());
                        map.put("population", href);
                        // Every row gets the same constant "flag" value.
                        map.put("flag", "123");
                        arraylist.add(map);

                    }
                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, so it is safe to touch views here. Hiding
         * the loader last means the spinner stays until the adapter is set.
         */
        @Override
        public void onPostExecute(Void result) {
            // Locate the listview
            listview = (ListView) findViewById(R.id.listview);
            // Pass the results into the adapter
            adapter = new SubDistrictListAdapter(DistrictViseList_Activity.this, arraylist, rank);
            // Set the adapter to the ListView
            listview.setAdapter(adapter);


            // Close the progressdialog
            mProgressDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_district, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // The Up button goes through onBackPressed, so it also shows the back interstitial
            // before closing.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Returns to the state list after the interstitial, finishing this screen so it is not
            // left on the back stack.
            case R.id.action_states:

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.setEnabled(true);
                    }
                }, 500);
                listview.setEnabled(false);

                Admob_Full_AD_New.getInstance().showInter(DistrictViseList_Activity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DistrictViseList_Activity.this,
                                StateViseList_Activity.class);
                        startActivity(intent);
                        finish();
                    }
                });

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ad_check_resume is "1" while this screen is in the foreground and "0" once it pauses. It
        // is written before super.onPause so the flag is cleared early.
        PrefsHelper.putString("ad_check_resume", "1");
    }

    @Override
    public void onPause() {
        PrefsHelper.putString("ad_check_resume", "0");
        super.onPause();
    }
    /**
     * Native banner variant of the bottom ad. For native_size "1" or "2" it sets the banner height
     * and template background, then loads through the plain or mediation loader according to
     * "Mediation".
     */
    private void mNativeBanner() {
        if (PrefsHelper.getString("native_size", "2").equals("1")||PrefsHelper.getString("native_size", "2").equals("2")){
            ViewGroup.LayoutParams params = findViewById(R.id.native_banner_container).getLayoutParams();
            params.height =(int)getResources().getDimension(R.dimen.native_banner_height);
            findViewById(R.id.native_banner_container).setLayoutParams(params);

            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.native_banner_container).setBackground(getResources().getDrawable(R.drawable.template));

            }

        }

        if (PrefsHelper.getString("Mediation","0").equals("0")) {
            new NativeAdLoader().loadNativeBanner(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_banner_container));
        }else {

            new NativeAdLoader().loadMediationNativeBanner(DistrictViseList_Activity.this, (ViewGroup) findViewById(R.id.native_banner_container));
        }

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; the activity closes only through finish() once the
        // back interstitial's close callback fires.
        Admob_Full_AD_New.getInstance().showInterBack(DistrictViseList_Activity.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

}
