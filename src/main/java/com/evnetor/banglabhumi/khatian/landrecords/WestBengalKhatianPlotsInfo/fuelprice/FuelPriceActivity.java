/*
 * Shows a searchable list of states and cities that is read from a bundled asset, and stores the
 * chosen city in preferences before opening FirstActivity. onCreate wires the views, picks a
 * banner or a native ad from preference flags, and starts CityStateLoader. CityStateLoader reads
 * the asset off the main thread and posts CityStateJsonParser, which fills
 * fuelPriceStateCItyNameModelArrayList and sets the adapter. Typing in the search box rebuilds a
 * filtered, regrouped copy, rtoSearchOfficeModelArrayList_short, and swaps in a new adapter over
 * it. Back navigation goes through an interstitial ad and finishes the activity when the ad
 * closes.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.fuelprice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.FirstActivity;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter;

import unnamed.CityDelegate;
import unnamed.CityItem;
import unnamed.HeaderDelegate;
import unnamed.HeaderItem;
import unnamed.ListItem;
import unnamed.NativeAdLoader;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;

public class FuelPriceActivity extends AppCompatActivity {


    public ArrayList<ListItem> rtoOfficeModelArrayList = new ArrayList<>();
    private ImageView img_clear;
    private EditText e_search;
    /**
     * Filtered search results. They hold only CityItems until getSearchData_header re-inserts the
     * state headers.
     */
    public ArrayList<ListItem> rtoSearchOfficeModelArrayList_short = new ArrayList<>();
    /**
     * The full list in display order: each HeaderItem is followed by its state's CityItems.
     */
    public ArrayList<ListItem> fuelPriceStateCItyNameModelArrayList = new ArrayList<>();
    RecyclerView recycleview_rto;
    public StickyHeaderViewAdapter adapter;
    private Toolbar toolbar;
    private ProgressDialog pDialog;

    private PreferenceStore prefrencesApp;
    private String mID, mCityName, mStateName;

    /**
     * Inserts a HeaderItem whenever the state changes from the previous item. Every element must
     * be a CityItem, or the cast fails. Because the full list is grouped by state, the filtered
     * matches stay grouped, and each state gets one header. For example, [Kolkata(WB), Howrah(WB),
     * Patna(BR)] becomes [WB, Kolkata, Howrah, BR, Patna].
     */
    private ArrayList<ListItem> getSearchData_header() {
        String previousString = "";
        ArrayList<ListItem> tempItems = new ArrayList<>();
        for (int i = 0; i < rtoSearchOfficeModelArrayList_short.size(); i++) {

            CityItem currentItem = (CityItem) rtoSearchOfficeModelArrayList_short.get(i);
            if (!previousString.equals(currentItem.stateName)) {
                tempItems.add(new HeaderItem(currentItem.stateName));
            }
            tempItems.add(rtoSearchOfficeModelArrayList_short.get(i));
            previousString = currentItem.stateName;
        }

        return tempItems;
    }

    /**
     * native_size "1" and "2" both set ll_main to the land_big height, and add the gradient
     * background unless NATIVEAD_TRASPARENT is non-zero. Other values keep the layout's height.
     * Mediation "0" selects loadAdmob; any other value selects loadApplovin.
     */
    private void mNativeBanner() {

        if (PrefsHelper.getString("native_size", "2").equals("1")) {
            ViewGroup.LayoutParams params = findViewById(R.id.ll_main).getLayoutParams();
            params.height = ((int) getResources().getDimension(R.dimen.land_big));
            findViewById(R.id.ll_main).setLayoutParams(params);
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.ll_main).setBackground(getResources().getDrawable(R.drawable.gradient_for_black_bac));
            }
        } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
            ViewGroup.LayoutParams params = findViewById(R.id.ll_main).getLayoutParams();
            params.height = ((int) getResources().getDimension(R.dimen.land_big));
            findViewById(R.id.ll_main).setLayoutParams(params);
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.ll_main).setBackground(getResources().getDrawable(R.drawable.gradient_for_black_bac));
            }
        }
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {
            new NativeAdLoader().loadAdmob(this, (ViewGroup) findViewById(R.id.ll_main));
        } else {
            new NativeAdLoader().loadApplovin(this,(ViewGroup) findViewById(R.id.ll_main));

        }
    }

    /**
     * With Mediation "0", ad_banner_type "0" uses the standard banner and any other value uses the
     * adaptive one. Each of these shows a cached ad when the cache check returns non-null and
     * reloads otherwise. Any other Mediation value always reloads the AppLovin banner.
     */
    public void Call_banner() {
        LinearLayout ll_main = (LinearLayout) findViewById(R.id.ll_main);
        Custom_Banner_Ad bannerAdTask = new Custom_Banner_Ad();
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {
            if (PrefsHelper.getString("ad_banner_type", "0").equals("0")) {

                if (bannerAdTask.CheckAdCache() != null) {

                    bannerAdTask.loadNativeAdFromCache(this, ll_main);
                } else {
                    bannerAdTask.reload_admob_banner_Ad(this, ll_main);

                }

            } else {


                if (bannerAdTask.Adaptive_CheckAdCache() != null) {

                    bannerAdTask.Adaptive_loadNativeAdFromCache(this, ll_main);
                } else {
                    bannerAdTask.reload_admob_adpative_banner_Ad(this, ll_main);

                }
            }

        } else {

            bannerAdTask.reload_applovin_banner_ad(this, ll_main);


        }

    }

    /**
     * Must run after setContentView so that findViewById resolves. getSupportActionBar is non-null
     * here only because setSupportActionBar was just called.
     */
    public void Initiation() {
        img_clear = (ImageView) findViewById(R.id.img_clear);

        e_search = (EditText) findViewById(R.id.e_search);

        recycleview_rto = (RecyclerView) findViewById(R.id.recycleview_rto);
        prefrencesApp = new PreferenceStore(FuelPriceActivity.this);
        // Toolbar initialisation
        toolbar = (Toolbar) findViewById(R.id.tool_Bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Your City");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Reads the asset on a worker thread. The parsing and view updates are posted to the UI thread
     * with runOnUiThread.
     */
    public class CityStateLoader extends AsyncTask< Void, Void, Void> {

        // Outer activity, used by the runnables posted from this task
        final FuelPriceActivity activity = FuelPriceActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(FuelPriceActivity.this);
            pDialog.setMessage("Please wait...");
            // The dialog is not cancelable, so the user waits until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            String jsonStr_Json = ReadFromfile("allcitystate.txt", FuelPriceActivity.this);
            if (jsonStr_Json != null) {
                // Parsing is posted to the UI thread because CityStateJsonParser sets the
                // RecyclerView's layout manager and adapter.
                runOnUiThread(new CityStateJsonParser(this, jsonStr_Json));
            } else {
                runOnUiThread(new ReadFailedRunnable(this));

            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();

        }
    }


    /**
     * Joins the asset's lines with no separators, which keeps JSON valid as long as no string
     * value spans lines. Exceptions are swallowed, so the result is whatever was read before a
     * failure, possibly "".
     */
    public String ReadFromfile(String fileName, Context context) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            fIn = context.getResources().getAssets()
                    .open(fileName, Context.MODE_WORLD_READABLE);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line = "";
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
                if (input != null)
                    input.close();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        return returnString.toString();
    }

    @Override
    public void onBackPressed() {

        // The activity finishes only from the ad's close callback.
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
        // nav_bar "0" hides the navigation bar in sticky immersive mode. The default "1" leaves it
        // visible.
        if (PrefsHelper.getString("nav_bar","1").equals("0"))
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
        setContentView(R.layout.activity_fuel_price_main);


        // Initialisation
        Initiation();
        // ad_banner_native "0" (the default) shows a banner in ll_main; any other value shows a
        // native ad.
        if (PrefsHelper.getString("ad_banner_native","0").equals("0"))
        {
            Call_banner();

        }
        else
        {
            mNativeBanner();


        }


        // Loading data in background
        new CityStateLoader().execute();
        e_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // When user changed the Text

                rtoSearchOfficeModelArrayList_short.clear();
                // This is a case-insensitive prefix match on city name. HeaderItems are skipped
                // and regenerated afterward. An empty query matches every city, so the full
                // grouped list is rebuilt.
                for (int i = 0; i < fuelPriceStateCItyNameModelArrayList.size(); i++) {
                    if (fuelPriceStateCItyNameModelArrayList.get(i) instanceof CityItem) {

                        CityItem currentItem = (CityItem) fuelPriceStateCItyNameModelArrayList.get(i);
                        if (currentItem.cityName.toLowerCase().startsWith(cs.toString().toLowerCase())) {
                            rtoSearchOfficeModelArrayList_short.add(currentItem);
                        }
                    }
                }
                // Replaces the list reference with the regrouped copy. The next keystroke clears
                // this copy and refills it from the full list.
                rtoSearchOfficeModelArrayList_short = getSearchData_header();
                adapter = new StickyHeaderViewAdapter(rtoSearchOfficeModelArrayList_short).RegisterItemType(new CityDelegate(FuelPriceActivity.this)).RegisterItemType(new HeaderDelegate());
                recycleview_rto.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting empty text fires onTextChanged, which restores every city under its
                // header.
                e_search.setText("");
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle back press in actionbar
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the city's name, id and state under "cityname", "cityid" and "statename", committing
     * after each put. It then opens FirstActivity and finishes this screen.
     */
    public void showSheet(CityItem cityItem) {

        mID = cityItem.id;
        mCityName = cityItem.cityName;
        mStateName = cityItem.stateName;


        Intent intent = new Intent(FuelPriceActivity.this, FirstActivity.class);
        prefrencesApp.editor.putString("cityname", mCityName);
        prefrencesApp.editor.commit();
        prefrencesApp.editor.putString("cityid", mID);
        prefrencesApp.editor.commit();
        prefrencesApp.editor.putString("statename", mStateName);
        prefrencesApp.editor.commit();

        startActivity(intent);
        finish();


    }
}
