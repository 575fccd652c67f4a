/*
 * Shows a list of villages scraped from a web page and opens the tapped village in a maps search.
 * onCreate reads the launching Intent's extras, places ads according to PrefsHelper settings and
 * starts VillageLoadTask. The task fetches url plus the population extra with Jsoup and turns each
 * list item into a row map. On the UI thread it then binds the rows to the ListView and hides the
 * loader. A tap, and also the back button, first goes through an Admob_Full_AD_New interstitial,
 * and the real action runs only in its close callback.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.NativeAdLoader;
import unnamed.PrefsHelper;
import unnamed.VillageListAdapter;
import org.jsoup.nodes.Document;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VillagesList_Activity extends AppCompatActivity {

    public String url = "http://villagemap.in/";
    public String states;
    public  MKLoader mProgressDialog;
    public ArrayList<HashMap<String, String>> arraylist;
    public VillageListAdapter adapter;
    public LinearLayout nativeAdContainer2;
    /**
     * Keys of each row map: RANK holds the item's visible text, POPULATION its link href and FLAG
     * a fixed value. The click handler reads the literal "rank", which equals RANK.
     */
    public static String RANK = "rank";
    public static String COUNTRY = "country";
    public static String POPULATION = "population";
    public static String FLAG = "flag";
    private ListView listview;
    private int pos = 0;
    private Toolbar toolbar;
    private LinearLayout nativeBannerAdContainer;
    public LinearLayout bannerAd;
    /**
     * Copied from the launching Intent in onCreate; population is the path appended to url, and
     * states is handed to the adapter.
     */
    private String suburl,rank,population;
    /**
     * Holds the row map of the most recently tapped item; pos holds its index.
     */
    public HashMap<String, String> resultp = new HashMap<>();
    private TextView text_load;
    private String mediation;
  private   Object  full_ad;


    private void mNativeAdNew() {
        // Only native_size "1" and "2" resize the placeholder to small_native and give it a
        // gradient when NATIVEAD_TRASPARENT is 0, its default. Other values keep the layout's own
        // height.
        if (PrefsHelper.getString("native_size", "2").equals("1")) {
            ViewGroup.LayoutParams params =findViewById(R.id.adplaceholder).getLayoutParams();
            params.height = (int) this.getResources().getDimension(R.dimen.small_native);
            findViewById(R.id.adplaceholder).setLayoutParams(params);

            if(PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0) {
                findViewById(R.id.adplaceholder).setBackground(getResources().getDrawable(R.drawable.gradient_list));

            }

        } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
            ViewGroup.LayoutParams params =findViewById(R.id.adplaceholder).getLayoutParams();
            params.height = (int) this.getResources().getDimension(R.dimen.small_native);
            findViewById(R.id.adplaceholder).setLayoutParams(params);
            if(PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0) {
                findViewById(R.id.adplaceholder).setBackground(getResources().getDrawable(R.drawable.gradient_list));
            }
        }


        // Mediation "0" loads an AdMob native and anything else a mediated one. Each size branch
        // makes the same call, so a native_size outside "1" to "4" loads no ad at all.
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {

            if (PrefsHelper.getString("native_size", "2").equals("1")) {
                new NativeAdLoader().loadAdmobNative(this, (ViewGroup) findViewById(R.id.adplaceholder));
            } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                new NativeAdLoader().loadAdmobNative(this, (ViewGroup) findViewById(R.id.adplaceholder));
            } else if (PrefsHelper.getString("native_size", "2").equals("3")) {
                new NativeAdLoader().loadAdmobNative(this, (ViewGroup) findViewById(R.id.adplaceholder));
            } else if (PrefsHelper.getString("native_size", "2").equals("4")) {

                new NativeAdLoader().loadAdmobNative(this, (ViewGroup) findViewById(R.id.adplaceholder));
            }

        } else {
            if (PrefsHelper.getString("native_size", "2").equals("1")) {
                new NativeAdLoader().loadMediatedNative(this, (ViewGroup) findViewById(R.id.adplaceholder));
            } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                new NativeAdLoader().loadMediatedNative(this, (ViewGroup) findViewById(R.id.adplaceholder));
            } else if (PrefsHelper.getString("native_size", "2").equals("3")) {
                new NativeAdLoader().loadMediatedNative(this, (ViewGroup) findViewById(R.id.adplaceholder));
            } else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                new NativeAdLoader().loadMediatedNative(this, (ViewGroup) findViewById(R.id.adplaceholder));
            }

        }
    }
    private void mNativeBanner() {

        // Same sizing rule as mNativeAdNew, but with the banner_native height. The ad load below
        // runs for every native_size value.
        if (PrefsHelper.getString("native_size", "2").equals("1")) {

            ViewGroup.LayoutParams params = findViewById(R.id.Banner_add).getLayoutParams();
            params.height = (int) this.getResources().getDimension(R.dimen.banner_native);
            findViewById(R.id.Banner_add).setLayoutParams(params);
            if(PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0) {
                findViewById(R.id.Banner_add).setBackground(getResources().getDrawable(R.drawable.gradient_list));
            }

        } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
            ViewGroup.LayoutParams params = findViewById(R.id.Banner_add).getLayoutParams();
            params.height = (int) this.getResources().getDimension(R.dimen.banner_native);
            findViewById(R.id.Banner_add).setLayoutParams(params);
            if(PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0) {
                findViewById(R.id.Banner_add).setBackground(getResources().getDrawable(R.drawable.gradient_list));
            }
        }

        if (PrefsHelper.getString("Mediation", "0").equals("0")) {
            new NativeAdLoader().loadBannerAdmob(this, (ViewGroup) findViewById(R.id.Banner_add));
        } else {
            new NativeAdLoader().loadBannerMediated(this, (ViewGroup) findViewById(R.id.Banner_add));
        }
    }
    public void Call_banner()
    {
        LinearLayout ad_layout=(LinearLayout) findViewById(R.id.Banner_add);
        Custom_Banner_Ad banner_ad= new Custom_Banner_Ad();
        // With Mediation "0", ad_banner_type "0" picks the standard banner and any other value the
        // adaptive one. Each shows a cached ad when its cache check is non-null and otherwise
        // reloads; any other mediation value reloads the AppLovin banner.
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {
            if (PrefsHelper.getString("ad_banner_type", "0").equals("0")) {
                if( banner_ad.CheckAdCache()!=null)
                {
                    banner_ad.loadNativeAdFromCache(this,ad_layout);
                }
                else
                {
                    banner_ad.reload_admob_banner_Ad(this,ad_layout);
                }
            }else {
                if( banner_ad.Adaptive_CheckAdCache()!=null)
                {
                    banner_ad.Adaptive_loadNativeAdFromCache(this,ad_layout);
                }
                else
                {
                    banner_ad.reload_admob_adpative_banner_Ad(this,ad_layout);
                }
            }
        }else {
            banner_ad.reload_applovin_banner_ad(this,ad_layout);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only when the ad helper
        // invokes onAdClosed.
        Admob_Full_AD_New.getInstance().showInterBack(this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();

            }
        });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nav_bar "0" hides the navigation bar in sticky immersive mode before the layout is set.
        if (PrefsHelper.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_country_states);
        // The loader stays visible until onPostExecute hides it, whether or not any rows were
        // parsed.
        mProgressDialog = (MKLoader) findViewById(R.id.loader);


        mediation=PrefsHelper.getString("Mediation", "0");
        mNativeAdNew();
        // ad_banner_native "0", the default, fills Banner_add through Call_banner; any other value
        // uses mNativeBanner.
        if (PrefsHelper.getString("ad_banner_native", "0").equals("0")) {
            Call_banner();
        }
        else
        {
            mNativeBanner();
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Village");
        toolbar.setTitleTextColor(Color.WHITE);
        // The Up arrow reaches onOptionsItemSelected, which routes it through onBackPressed and so
        // through the interstitial.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        listview = (ListView) findViewById(R.id.listview);

        Intent inte = getIntent();

        rank=inte.getStringExtra("rank");

        population=inte.getStringExtra("population");
        suburl=inte.getStringExtra("suburl");
        states=inte.getStringExtra("states");

        // Started after the extras are read because doInBackground uses population. The list has
        // no adapter and no rows until onPostExecute.
        new VillageLoadTask().execute();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos=position;
                resultp =  arraylist.get(position);
                // The row's visible text, taken from the li text.
                final String villageName= resultp.get("rank");

                // Block repeated clicks for a short moment
                new Handler().postDelayed(new Runnable(){
                    public void run(){
                        listview.setEnabled(true);
                    }
                }, 500);
                // Disabling follows the posted re-enable, so taps in the next 500 ms are ignored
                // whether or not the interstitial is still open.
                listview.setEnabled(false);

                Admob_Full_AD_New.getInstance().showInter(VillagesList_Activity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Open the village name in maps, without any bracketed suffix
                        if (villageName.contains("(")) {
                            // Keeps the text before the first "(", so "Rampur (North)" becomes
                            // "Rampur " with its trailing space.
                            String tok = villageName.split("\\(")[0];

                            String url = String.format("http://maps.google.com/?q="+tok);
                            final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);

                        } else {
                            String url = String.format("http://maps.google.com/?q="+villageName);
                            final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);

                        }

                    }
                });

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Home/Up item is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // ad_check_resume is "0" while paused and "1" once resumed, so it mirrors whether this
        // screen is in the foreground.
        PrefsHelper.putString("ad_check_resume", "0");

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        PrefsHelper.putString("ad_check_resume", "1");
    }

    // Loads the village list from the site
    public class VillageLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Replaced with a fresh list on each run, on the background thread; onPostExecute
            // reads it later on the UI thread.
            arraylist = new ArrayList<HashMap<String, String>>();

            try {

                final Document doc = Jsoup.connect(url+population).get();
                // Visits every ul in the body and every li under it, nested ones included. An li
                // inside a nested ul is therefore reached once per enclosing ul.
                Iterator<Element> lists = doc.body().select("ul").iterator();

                while (lists.hasNext()) {
                    Element list = lists.next();

                    Iterator<Element> items = list.select("li").iterator();
                    while (items.hasNext()) {
                        Element item = items.next();
                        // Jsoup's select includes the element itself, so this holds the item plus
                        // any nested li. Its text() joins all of their texts.
                        Elements li = item.select("li");

                        // Get deeper down
                        Elements lia = item.select("a[href]");


                        // Elements.attr gives the href of the first anchor that has one, or an
                        // empty string when the item has no link.
                        String suburl = lia.attr("href");


                        HashMap<String, String> map = new HashMap<String, String>();
                        // Add child node to HashMap key & value
                        map.put(RANK, li.text());
                        map.put(POPULATION, suburl);

                        map.put(FLAG, "123");
                        // Add HashList to ArrayList
                        arraylist.add(map);

                    }
                }
            } catch (IOException e) {
                // A failed fetch leaves the list empty. onPostExecute still runs and shows an
                // empty list.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Pass the results into the adapter
            adapter = new VillageListAdapter(VillagesList_Activity.this, arraylist, states);

            // Binds the Adapter to the ListView
            listview.setAdapter(adapter);
            // Runs on the UI thread after the adapter is set, so the loader disappears only once
            // rows, or none, are bound.
            mProgressDialog.setVisibility(View.GONE);
        }
    }

}
