/*
 * Home screen whose onCreate binds the views and tile listeners, starts the ads and the Play
 * update check, and fills the content rows. Recommended apps are cached in PrefsHelper with a
 * dd-MMM-yyyy stamp, compared with today by isCurrentDate, and requested again when the cache is
 * empty or stamped on an earlier day; CallADAPI applies a similar stamp rule to the ad
 * configuration. The news rows need the api_key from the GCM preferences, and when it is empty a
 * FirebaseTokenTask is started instead of the news requests. Fuel prices are scraped on an
 * AsyncTask and bound in onPostExecute. A Timer rotates the promo banner and a Handler re-posts a
 * timed interstitial, and onDestroy stops both and removes the install listener.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Custom_Full_Ad_Timer;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.MyApplication;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Coders.Calculator_Activity;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Utils.Utility;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Villages.DistrictViseList_Activity;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit.RecomendedAppsDailogAdapter_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit.RecomendedAppsDialog;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.fuelprice.FuelPriceActivity;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.fuelprice.FuelPriceAdapter;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.news.NewsAdapterPageScreen;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.news.News_Pager_Activity;
import com.facebook.ads.AdSettings;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.github.mylibrary.Notification.Push.FCMActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NativeAdLoader;
import com.android.volley.AuthFailureError;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;
import org.jsoup.nodes.Document;
import com.google.android.play.core.install.model.AppUpdateType;
import com.android.volley.toolbox.StringRequest;
import org.jsoup.Jsoup;
import com.google.android.play.core.install.model.InstallStatus;
import unnamed.FuelPriceItem;
import org.jsoup.nodes.Element;
import com.bumptech.glide.Glide;
import unnamed.NewsItem;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.android.volley.toolbox.Volley;
import unnamed.AdConfigLoader;
import com.android.volley.VolleyError;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.Task;
import unnamed.RecomendedAppModel;
import com.google.android.gms.tasks.TaskExecutors;
import unnamed.AdStateHolder;
import unnamed.ApiUrls;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;
import unnamed.SnackbarActionListener;

public class FirstActivity extends FCMActivity {
    /**
     * Stamp of the cached ad configuration, which CallADAPI reads from ad_date each time it runs.
     */
    private String adDate;
    private Object full_ad;
    private Object full_ad_splash;
    /**
     * Wraps the app preferences used for the fuel city keys and for the title and url handed to
     * CustomWebBrowser; prefrencesApp is a second instance built the same way.
     */
    private PreferenceStore sharedPreferencesApp;
    /**
     * Posts the timed-interstitial runnable. It stays null while timer_ad has only been called
     * with zero minutes, so timer_ad and onDestroy check it before removing callbacks.
     */
    public android.os.Handler handler;
    public int check_resume;
    public java.util.TimerTask timerTask;
    public java.util.Timer timer;
    /**
     * Refreshed from the count preference on every tile tap, before the interstitial is requested.
     */
    public int count;
    /**
     * Adapter for hindi_news. The first successful response in setDataForHindiNews creates it, and
     * later responses only notify it; newsAdapter does the same for english_news.
     */
    private NewsAdapterPageScreen newsAdapter1;
    private String mCityName;
    private String mCityId;
    private String mStateName;
    public int back_count;
    public TextView mDisclaimer;
    public TextView img_privacy;
    public ImageView img_more;
    /**
     * VPNDialog builds this on every onCreate. It is shown only when the active network carries a
     * VPN transport and vpn_detect is "1".
     */
    public Dialog downloadDialogVPN;
    public LinearLayout details;
    private PreferenceStore prefrencesApp;
    /**
     * Set only by installAppDialog, which runs when the status preference is "1".
     */
    public Dialog downloadDialog;
    public TextView txtTimeZone;
    public TextView txtIpAdressName;
    public TextView txtCountryName;
    private RecomendedAppsDailogAdapter_New mRecomendedAppsDailogAdapterNew;
    private RecomendedAppsDailogAdapter_New mTreadingAppAdapter;
    private ProgressBar progress_HistoryLoader;
    private RecomendedAppsDailogAdapter_New mRecomendedAppsDailogAdapterNew3;
    private TextView read_morenews;
    private RecyclerView mRecyclerViewTreadingApp;
    private RecyclerView mRecyclerViewNewUpdate;
    private LinearLayout recycler_view_linear2;
    private LinearLayout recycler_view_linear1;
    private NewsAdapterPageScreen newsAdapter;
    /**
     * Key sent in the Apikey header of both news requests. It stays empty until it is stored in
     * the GCM preferences, and loadNews replaces it.
     */
    public String api_key;
    public ProgressBar vpn_progressBar;
    public TextView txtZipcode;
    public TextView txtStateName;
    public TextView txtCityName;
    private RecyclerView mRecyclerViewFuelPrice;
    private ProgressBar progress_circular_fuel_price;
    private TextView mTxtStateName;
    private RecyclerView english_news;
    private TextView txt_hindi;
    private RelativeLayout coordinatorLayout;
    private RecyclerView hindi_news;
    /**
     * Manager for the timed full-screen ad. timer_ad fetches it only when its minute count is
     * non-zero, and each tick of the runnable calls it.
     */
    public Custom_Full_Ad_Timer custom_full_ad_timer;
    /**
     * Delay in milliseconds between timed-interstitial attempts, worked out in timer_ad.
     */
    public int _showAdTimer;
    private TextView text_coming_soon;
    private LinearLayout ln_state_name_txt;
    public ImageView mHeaderImage;
    public LinearLayout mNativeBannerAd;
    public NativeAd nativeAd;
    public LinearLayout nativeAdContainer2;
    public NativeAd nativeAd2;
    private String mediation;
    /**
     * The single pending tick of the timed interstitial. timer_ad replaces it after removing the
     * old one, and the tick re-posts itself through handler.
     */
    public Runnable runnable;


    // True when the given date lies before today (or cannot be compared as such)
    private boolean isCurrentDate(String strDate) {
        // A parse failure is only logged and leaves strDate1 null.
        Date strDate1 = null;
        try {
            strDate1 = currentFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date current_Date = null;
        try {
            current_Date = currentFormat.parse(getCurrentDate());
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        // Both values are whole days, so a stamp written today compares equal and yields false,
        // and only an earlier day gives a negative result. If either parse failed, compareTo
        // throws on the null and the catch turns that into false.
        try {
            if (strDate1.compareTo(current_Date) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");
                return true;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return false;
    }

    /**
     * The dialog is not cancelable, so back and outside taps leave it open; only OK closes it.
     */
    private void disclaimerDialog() {
        new AlertDialog.Builder(this).setTitle("Disclaimer").setCancelable(false).setMessage(getString(R.string.disclaimer)).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        }).show();
    }

    /**
     * Pattern for every date stamp stored in PrefsHelper and for getCurrentDate. Month names
     * follow the default locale, and the pattern holds no time of day.
     */
    public SimpleDateFormat currentFormat = new SimpleDateFormat("dd-MMM-yyyy");


    /**
     * Formatting drops the time, which lets isCurrentDate compare stamps by day.
     */
    private String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return this.currentFormat.format(c.getTime());
    }

    /**
     * Filled by setData, which appends to it and then splits the whole list into the two rows by
     * type.
     */
    private ArrayList<RecomendedAppModel> recomendedAppModelArrayList = new ArrayList<>();
    /**
     * Request code passed to every startUpdateFlowForResult; onActivityResult does not inspect it.
     */
    private int RC_APP_UPDATE = 100;
    /**
     * Created in checkForUpdate during onCreate. onResume and onDestroy use it without a null
     * check, so checkForUpdate has to stay in onCreate ahead of them.
     */
    private AppUpdateManager mAppUpdateManager;
    /**
     * The tile listeners in mClickListener set this to 1 through 5, in the order they are declared
     * there.
     */
    private int adClick = 0;
    /**
     * Registered in checkForUpdate and removed in onDestroy, so it only sees install progress
     * reported while this activity instance is listening.
     */
    public InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // A downloaded update is on the device and waits for completeUpdate, so the Install
            // snackbar is offered.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                FirstActivity.this.popupSnackbarForCompleteUpdate();
            } else if (state.installStatus() != InstallStatus.INSTALLED) {
                state.installStatus();
            } else if (FirstActivity.this.mAppUpdateManager != null) {
                // Once installed the listener is removed, and every other status is ignored.
                FirstActivity.this.mAppUpdateManager.unregisterListener(FirstActivity.this.installStateUpdatedListener);
            }
        }
    };

    /**
     * Backing lists for the news adapters. The responses here only append to them, so a later page
     * adds to the items already shown.
     */
    public List<Object> newsArray_Hindi = new ArrayList<>();
    public List<Object> newsArray = new ArrayList<>();


    /**
     * Without connectivity nothing is requested and the loader is not touched.
     */
    private void getDataService() {
        if (Utility.isConnectivityAvailable(FirstActivity.this)) {
            progress_HistoryLoader.setVisibility(View.VISIBLE);

            StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.resolve("/recommended"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The spinner is hidden and the raw body cached with today's stamp
                                // only after the body parses as a JSON object. A body that fails
                                // to parse leaves the spinner showing and the previous cache in
                                // place.
                                JSONObject root = new JSONObject(response);
                                FirstActivity.this.progress_HistoryLoader.setVisibility(View.GONE);
                                PrefsHelper.putString("rec_data", response);
                                PrefsHelper.putString("recommanded_date", FirstActivity.this.getCurrentDate());
                                FirstActivity.this.setData(root);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // An empty stamp makes the next onCreate skip the cache and request again.
                    PrefsHelper.putString("recommanded_date", "");
                    FirstActivity.this.progress_HistoryLoader.setVisibility(View.GONE);
                }
            }){
                @Override
                public Map getParams() {
                    HashMap params = new HashMap();
                    params.put("app_code", "YOUR_APP_CODE");
                    params.put("android_id", "1234");
                    return params;
                }
            };

            // Each call builds a new request queue for this single request.
            Volley.newRequestQueue(this).add(request);
        }
    }

    /**
     * Requests one page of up to 20 items, starting at offset, for the hindi_news row. Failures
     * are ignored and parse errors only logged, so the row stays as it was.
     */
    private void getDataService_Hindi(int offset, String apikey) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.resolve("/news_by_cat_lang_id"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    FirstActivity.this.setDataForHindiNews(root);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ){
            @Override
            public Map getParams() {
                HashMap params = new HashMap();
                params.put("app_code", "YOUR_APP_CODE");
                // Category and language ids for this row; the English request uses its own pair.
                params.put("id", String.valueOf(6));
                params.put("language_id", String.valueOf(0));
                params.put("limit", "20");
                params.put("offset", String.valueOf(offset));
                return params;
            }

            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap params = new HashMap();
                params.put("Apikey", apikey);

                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Same request as getDataService_Hindi except for its category and language ids; results go to
     * setDataForEnglishNews.
     */
    private void getDataService_English(int offset, String apikey) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.resolve("/news_by_cat_lang_id"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    FirstActivity.this.setDataForEnglishNews(root);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ){
            @Override
            public Map getParams() {
                HashMap params = new HashMap();
                params.put("app_code", "YOUR_APP_CODE");
                params.put("id", String.valueOf(24));
                params.put("language_id", String.valueOf(1));
                params.put("limit", "20");
                params.put("offset", String.valueOf(offset));
                return params;
            }

            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap params = new HashMap();
                params.put("Apikey", apikey);

                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }
    public ImageView img_rate, img_ads, img_share, img_village_map, img_land_records;

    public ImageView img_farming_news, img_calculator;
    public ImageView img_land_dictionary;
    /**
     * Promo banners rotated on img_ads. index picks both the image shown and the ad_url opened on
     * tap, so images and ad_url must keep the same length and order.
     */
    public int[] images = {R.drawable.banner_1, R.drawable.banner_2};
    public String[] ad_name = {"Bengali News", "Bengali Dictionary"};
    public String[] ad_url = {"https://play.google.com/store/apps/details?id=com.example.banglanews&hl=en",
            "https://play.google.com/store/apps/details?id=com.example.eng2bengali&hl=en"};

    /**
     * Changed only by the rotation task on the UI thread, and read by the img_ads click listener.
     */
    public int index = 0;
    public int ad_count = 2;

    public Animation animation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the value "0" hides the navigation bar in sticky immersive mode; the default "1"
        // and any other value leave it showing.
        if (PrefsHelper.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Must come before the findViewById calls below and before mDeclarationMethod.
        setContentView(R.layout.activity_first);
        // Source of the api_key read further down.
        SharedPreferences gcmPrefrencesApp = getSharedPreferences("GCM", MODE_PRIVATE);
        this.prefrencesApp = new PreferenceStore(this);
        sharedPreferencesApp = new PreferenceStore(FirstActivity.this);
        LinearLayout qureka_ad = (LinearLayout) findViewById(R.id.qureka_ad);
        ImageView qureka_ad1 = (ImageView) findViewById(R.id.qureka_ad1);
        ImageView qureka_ad2 = (ImageView) findViewById(R.id.qureka_ad2);
        ImageView qureka_ad3 = (ImageView) findViewById(R.id.qureka_ad3);
        // The strip is hidden unless AD_QUREKA_Ad holds something other than "0"; its images and
        // listeners are set up either way.
        if (PrefsHelper.getString("AD_QUREKA_Ad","0").equals("0")){
            qureka_ad.setVisibility(View.GONE);
        }
        Glide.with(FirstActivity.this).load(this.getResources().getDrawable(R.drawable.q1)).into(qureka_ad1);
        Glide.with(FirstActivity.this).load(this.getResources().getDrawable(R.drawable.q2)).into(qureka_ad2);
        Glide.with(FirstActivity.this).load(this.getResources().getDrawable(R.drawable.q3)).into(qureka_ad3);
        // Each of the three images opens the AD_QUREKA url, restricted to the com.android.chrome
        // package, and an empty url makes the tap do nothing. The next two listeners are
        // identical.
        qureka_ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PrefsHelper.getString("AD_QUREKA","").equals("")){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getString("AD_QUREKA",""))).setPackage("com.android.chrome"));
                }
            }
        });
        qureka_ad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PrefsHelper.getString("AD_QUREKA","").equals("")){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getString("AD_QUREKA",""))).setPackage("com.android.chrome"));
                }
            }
        });
        qureka_ad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PrefsHelper.getString("AD_QUREKA","").equals("")){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getString("AD_QUREKA",""))).setPackage("com.android.chrome"));
                }
            }
        });
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isVpnUsing = false;
        // getActiveNetwork needs API 23, so on older releases detection is skipped and isVpnUsing
        // stays false.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities cap = connectivityManager.getNetworkCapabilities(network);
            // No capabilities are reported while there is no active network
            isVpnUsing = cap != null && cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }
        // The dialog is built, and its location lookup sent, before the VPN check, so the request
        // goes out whether or not the dialog is shown.
        VPNDialog();
        // vpn_detect defaults to "1", so detection is on unless the preference turns it off. The
        // dialog cannot be cancelled, and its only button ends the task with finishAffinity.
        if (isVpnUsing && PrefsHelper.getString("vpn_detect","1").equals("1")) {
            downloadDialogVPN.show();
        }

        AdSettings.setDataProcessingOptions(new String[]{});
        // AppLovin is switched to MAX mediation and its privacy flags are set before
        // initializeSdk. The init callback is empty, so the ad loads below do not wait for it.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
        AppLovinPrivacySettings.setDoNotSell(false, this);
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
        // mDeclarationMethod has to run first, because the listeners, ad slots and row fills below
        // all use the views it looks up.
        mDeclarationMethod();
        mClickListener();
        checkForUpdate();
        mNativeAdNew();
        // The default "0" takes the plain banner path; any other value loads a native banner into
        // the same bannerAd slot.
        if (PrefsHelper.getString("ad_banner_native", "0").equals("0")){
            Call_banner();
        }else {
            mNativeBanner();
        }

        // Replayed on img_ads after each banner swap.
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);

        // Kept in the timer field so that onDestroy can cancel it.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override//run on another thread from UI thread
            public void run() {//make a repeatTask to run on UI thread
                runOnUiThread(new Runnable() {
                    public void run() {
                        // With two images, index 0 becomes 1, and then 1 is the last so it wraps
                        // to 0. The first tick runs as soon as the timer starts, so the second
                        // banner replaces the first right away.
                        if (index < images.length-1) {
                            ++index;
                            img_ads.setImageResource(images[index]);
                            img_ads.startAnimation(animation);

                        } else {
                            index = 0;
                            img_ads.setImageResource(images[index]);
                            img_ads.startAnimation(animation);
                        }
                    }
                });
            }
        };
        // No initial delay, then one swap every 4000 ms until onDestroy cancels the timer.
        timer.schedule(timerTask, 0, 4000);


        // A token is requested only while no api_key is stored. A failed attempt leaves it empty,
        // so the next onCreate tries again.
        // Without a key the news rows load once the registration has stored the issued one.
        api_key = gcmPrefrencesApp.getString("api_key", "");
        if (api_key.equals("")) {
            registerMethod();
        } else {
            loadNews(api_key);
        }
        // The cache is skipped when either the body or its stamp is empty.
        String rec_data=PrefsHelper.getString("rec_data","");
        String recomendation_date = PrefsHelper.getString("recommanded_date","");
        if (recomendation_date.equals("") || rec_data.equals("")) {
            getDataService();
        } else {
            // A stamp from today gives false, so the cached body is reused, while an earlier day
            // requests again. A cached body that no longer parses is only logged, and the rows
            // stay unfilled.
            boolean isDateExpired =isCurrentDate(recomendation_date);
            if (isDateExpired) {
                getDataService();
            } else {
                try {
                JSONObject object = new JSONObject(rec_data);
                setData(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
            }
        // These defaults apply until the keys are stored. mCityId goes into the fuel page path,
        // and "0" shows the coming-soon text instead of prices.
        mCityId = sharedPreferencesApp.preferences.getString("cityid", "4");
        mCityName =sharedPreferencesApp.preferences.getString("cityname", "Kolkata");
        mStateName = sharedPreferencesApp.preferences.getString("statename", "West Bengal");

        // Runs after the city reads, since doInBackground builds its URL from mCityId.
        new FirstActivity.FuelPriceFetchTask().execute();
        CallADAPI();
        // minute defaults to 0, which disables the timed interstitial. For example, minute 5 and
        // ad_total_show_time 2 give (60000 * 5) / 2 = 150000 ms between attempts.
        timer_ad(PrefsHelper.getInt("minute", 0), PrefsHelper.getInt("ad_total_show_time", 1));
        // A status of "1" shows the non-cancelable install dialog for the stored path.
        if(PrefsHelper.getString("status","0").equals("1")){
            installAppDialog(PrefsHelper.getString("path",""));
        }

    }

    /**
     * Builds a full-screen, non-cancelable dialog on a transparent background. Its text views are
     * kept in fields so getCityDetails can fill them when its response arrives.
     */
    public void VPNDialog() {
        downloadDialogVPN = new Dialog(this);
        downloadDialogVPN.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialogVPN.setCancelable(false);
        downloadDialogVPN.setContentView(R.layout.vpndialog_lay2);

        Window window = downloadDialogVPN.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the screen behind the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        downloadDialogVPN.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        downloadDialogVPN.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView btn_exit = (TextView) downloadDialogVPN.findViewById(R.id.btn_exit);
        vpn_progressBar = downloadDialogVPN.findViewById(R.id.progress_circular);
        txtCityName = downloadDialogVPN.findViewById(R.id.txtCityName);
        txtStateName = downloadDialogVPN.findViewById(R.id.txtStateName);
        txtCountryName = downloadDialogVPN.findViewById(R.id.txtCountryName);
        txtIpAdressName = downloadDialogVPN.findViewById(R.id.txtIpAdressName);
        txtTimeZone = downloadDialogVPN.findViewById(R.id.txtTimeZone);
        txtZipcode = downloadDialogVPN.findViewById(R.id.txtZipcode);
        details = downloadDialogVPN.findViewById(R.id.details);


        // The lookup starts as soon as the views are bound, before the dialog is ever shown.
        getCityDetails();
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and the ones below it in the task that share its
                // affinity.
                finishAffinity();
            }
        });
    }

    /**
     * Sends a GET to the IP lookup service for the address stored in city_ip. The progress bar
     * shows until a response or an error arrives.
     */
    public void getCityDetails(){
        vpn_progressBar.setVisibility(View.VISIBLE);

        StringRequest request = new StringRequest(Request.Method.GET,
                "https://pro.ip-api.com/json/"+PrefsHelper.getString("city_ip","")+"?key=YOUR_IP_API_KEY", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                vpn_progressBar.setVisibility(View.GONE);
                // The details panel appears before parsing. A missing key stops the filling at
                // that field, so earlier fields keep their text and later ones stay unset.
                details.setVisibility(View.VISIBLE);
                try {
                    JSONObject root = new JSONObject(response);
                    txtCityName.setText(root.getString("city"));
                    txtStateName.setText(root.getString("regionName"));
                    txtCountryName.setText(root.getString("country"));
                    txtIpAdressName.setText(root.getString("query"));
                    txtTimeZone.setText(root.getString("timezone"));
                    txtZipcode.setText(root.getString("zip"));

                } catch (JSONException ex) {
                    vpn_progressBar.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                vpn_progressBar.setVisibility(View.GONE);
            }
        }
        ){
            @Override
            public Map getParams() {
                HashMap params = new HashMap();
                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }

    /**
     * The install listener is registered before update info is requested, so a flexible download
     * that finishes later still reaches popupSnackbarForCompleteUpdate. The result is handled on
     * the main thread.
     */
    public void checkForUpdate() {
        mAppUpdateManager = AppUpdateManagerFactory.create(this);

        mAppUpdateManager.registerListener(installStateUpdatedListener);
        Task<AppUpdateInfo> task = mAppUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, appUpdateInfo -> onCheckForUpdateResult(appUpdateInfo));
    }

    private void popupSnackbarForCompleteUpdate() {
        // The bar stays until the action is used or it is dismissed.
        Snackbar snackbar = Snackbar.make(this.coordinatorLayout, "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        View.OnClickListener installClickListener = view -> onSnackbarInstallClick(view);
        // Set up the snackbar's action button by hand
        View snackBarView = ((ViewGroup) snackbar.getView()).getChildAt(0);
        TextView snackActionLbl = ((SnackbarContentLayout) snackBarView).getActionView();
        String actionLbl = "Install";

        if (!TextUtils.isEmpty(actionLbl)) {
            snackActionLbl.setVisibility(View.VISIBLE);
            snackActionLbl.setText(actionLbl);
            // SnackbarActionListener receives the snackbar together with the handler that leads to
            // onSnackbarInstallClick.
            snackActionLbl.setOnClickListener(new SnackbarActionListener(snackbar, installClickListener));
        } else {
            snackActionLbl.setVisibility(View.GONE);
            snackActionLbl.setOnClickListener(null);
        }
        // The action text takes the ad_bg color; the same action view is looked up again to set
        // it.
        int actionTextColor = this.getResources().getColor(R.color.ad_bg);

        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionTextColor);

        snackbar.show();
    }

    /**
     * Update flow results arrive here with RC_APP_UPDATE but are only passed on to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Loads the first page of the English and Hindi news rows with the API key. */
    public final void loadNews(String key) {
        // Keeps the field in step with the key in use, including a key supplied after
        // registration.
        api_key = key;
        getDataService_English(0, key);
        getDataService_Hindi(0, key);
    }

    /**
     * isNetworkAvailable is inherited. When offline, only a toast is shown and nothing is retried
     * in this activity.
     */
    public final void registerMethod() {
        if (isNetworkAvailable(getApplicationContext())) {
            new FirebaseTokenTask(FirstActivity.this).execute();
        } else {
            Toast.makeText(getBaseContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the pending timed-interstitial runnable so it cannot fire after the activity is
     * gone, stops the banner rotation timer and stops listening for install progress.
     */
    @Override
    public void onDestroy() {
        android.os.Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.runnable);
        }
        // Both timer and mAppUpdateManager are assigned in onCreate, so they are used here without
        // null checks.
        timer.cancel();
        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Marks the screen as not resumed, so a timed tick that fires now re-posts itself instead
        // of showing an ad.
        PrefsHelper.putString("ad_check_resume","0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mNativeAdNew();
        // Lets the next timed tick show the interstitial.
        PrefsHelper.putString("ad_check_resume","1");
        mNativeAdNew();
        // Update info is fetched again on each resume so that an immediate update left in progress
        // can be resumed.
        Task<AppUpdateInfo> task = this.mAppUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, appUpdateInfo -> onResumeUpdateResult(appUpdateInfo));
    }


    /**
     * Schedules a timed interstitial every _showAdTimer ms and replaces any earlier schedule; a
     * min of 0 only cancels.
     */
    public void timer_ad(final int min, final int numberOfAds) {

        // numberOfAds must be non-zero, because this division runs before min is checked. For
        // example, min 3 and numberOfAds 1 give 180000 ms.
        _showAdTimer=(60000*min)/numberOfAds;

        // With zero minutes, any pending tick is removed and nothing new is scheduled.
        if (min==0){
            if (handler!=null){
                handler.removeCallbacks(runnable);
            }
        }

        else{
            // Removing the old tick first keeps repeated calls from stacking schedules on the
            // previous handler.
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }

            MyApplication myApplication = new MyApplication();
            custom_full_ad_timer = myApplication.getmanagerFullAdTimer();
            // The ad is reloaded before the first tick, so it has the whole delay to load.
            custom_full_ad_timer.reload_admob_full_Ad(FirstActivity.this);
            load_full_ad();
            handler = new Handler();
            runnable = new Runnable() {
                public void run() {
                    // ad_check_resume is "1" while the screen is resumed; while paused, the tick
                    // only re-posts itself.
                    if (PrefsHelper.getString("ad_check_resume","1").equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A loaded ad is shown once and the tick stops re-posting, so each
                                // call shows at most one timed ad. If another full-screen ad is
                                // already showing, the tick neither shows nor re-posts. An ad that
                                // has not loaded yet is retried after the same delay.
                                if (custom_full_ad_timer.isLoaded()) {
                                    if (!AdStateHolder.fullAdShowing){
                                        custom_full_ad_timer.show_admob_full_Ad(FirstActivity.this);
                                    }
                                } else {
                                   handler.postDelayed(runnable, _showAdTimer);
                                }
                            }
                        });
                    }else {
                        handler.postDelayed(runnable, _showAdTimer);
                    }
                }
            };

//delay in milliseconds
            handler.postDelayed(runnable, _showAdTimer);
        }
    }

    /**
     * Stores App_Version, appends every recommended app and splits the whole list by type. Type
     * "1" goes to new_update and the recycler_view1 row, type "3" goes to new_threding and the
     * recycler_view2 row, and other types are dropped.
     */
    private void setData(JSONObject root) {
        try {
            // A missing App_Version throws to the outer catch, which clears the stamp so the next
            // onCreate requests again, and no row is filled.
            PrefsHelper.putString("app_version", root.getString("App_Version").toString());
            progress_HistoryLoader.setVisibility(View.GONE);
            try {
                // An item missing any of these keys ends the loop there. Items already appended
                // are kept, and the rows still fill.
                JSONArray jsonRecArray = root.getJSONArray("RecomendedApps");
                for (int i = 0; i < jsonRecArray.length(); i++) {

                    JSONObject jsonObject = jsonRecArray.getJSONObject(i);
                    RecomendedAppModel recomendedAppModel = new RecomendedAppModel();
                    recomendedAppModel.name = jsonObject.getString("name");
                    recomendedAppModel.imageName = jsonObject.getString("icon");
                    recomendedAppModel.icon2 = jsonObject.getString("icon2");
                    recomendedAppModel.icon3 = jsonObject.getString("icon3");
                    recomendedAppModel.url = jsonObject.getString("link");
                    recomendedAppModel.type = jsonObject.getString("type");
                    recomendedAppModelArrayList.add(recomendedAppModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayList<RecomendedAppModel> new_update = new ArrayList<>();
            ArrayList<RecomendedAppModel> new_threding = new ArrayList<>();

            for (int i = 0; i < recomendedAppModelArrayList.size(); i++) {
                if (recomendedAppModelArrayList.get(i).type.equals("1")) {
                    new_update.add(recomendedAppModelArrayList.get(i));
                } else if (recomendedAppModelArrayList.get(i).type.equals("3")) {
                    new_threding.add(recomendedAppModelArrayList.get(i));
                }
            }

            // A row shows only when it has items and AD_EXIT_REC_APPS is "1"; when the flag hides
            // it, its adapter is still attached.
            if (new_update.isEmpty()) {
                recycler_view_linear2.setVisibility(View.GONE);
            } else {
                if (PrefsHelper.getString("AD_EXIT_REC_APPS", "0").equals("1")) {
                    recycler_view_linear2.setVisibility(View.VISIBLE);
                } else {
                    recycler_view_linear2.setVisibility(View.GONE);
                }


                mRecomendedAppsDailogAdapterNew = new RecomendedAppsDailogAdapter_New(this, new_update, 8, "1");
                mRecyclerViewNewUpdate.setAdapter(mRecomendedAppsDailogAdapterNew);

            }
            if (new_threding.isEmpty()) {
                recycler_view_linear1.setVisibility(View.GONE);
            } else {
                if (PrefsHelper.getString("AD_EXIT_REC_APPS", "0").equals("1")) {
                    recycler_view_linear1.setVisibility(View.VISIBLE);
                } else {
                    recycler_view_linear1.setVisibility(View.GONE);
                }
                mTreadingAppAdapter = new RecomendedAppsDailogAdapter_New(this, new_threding, 9, "2");
                mRecyclerViewTreadingApp.setAdapter(mTreadingAppAdapter);
            }
            String app_version = PrefsHelper.getString("app_version", "1.4");
            if (!app_version.isEmpty()) {
                Double.parseDouble(PrefsHelper.getString("app_version", "1.4"));
                Double.parseDouble("1.6");
            }
        } catch (JSONException e) {
            PrefsHelper.putString("recommanded_date", "");
            e.printStackTrace();
        }
    }

    /**
     * The dialog is not cancelable and its button does not dismiss it, so it stays over the screen
     * after the viewer returns from the link.
     */
    private void installAppDialog(final String link) {
        downloadDialog = new Dialog(FirstActivity.this);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setCancelable(false);
        downloadDialog.setContentView(R.layout.update_dialog);

        Window window = downloadDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // Full width, height wrapped to the content, centred on a transparent background.
        downloadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView btn_exit = (TextView) downloadDialog.findViewById(R.id.btn_exit);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
        downloadDialog.show();

    }

    /**
     * response must be an object and news an array, or nothing is added. Every key read below must
     * be present, including those whose values are dropped. A missing one ends the loop with the
     * earlier items kept in newsArray but the adapter step skipped, so they appear only after a
     * later notify.
     */
    private void setDataForEnglishNews(JSONObject root) {
        try {
            root.getJSONObject("response");
            JSONArray jsonRecArray = root.getJSONArray("news");
            for (int i = 0; i < jsonRecArray.length(); i++) {

                JSONObject jsonObject = jsonRecArray.getJSONObject(i);
                NewsItem news = new NewsItem();
                jsonObject.getString("id");
                jsonObject.getString("category_id");
                jsonObject.getInt("news_source_id");
                news.languageId = jsonObject.getString("language_id");
                news.newsName = jsonObject.getString("news_name");
                news.shortDescription = jsonObject.getString("short_description");
                jsonObject.getString("video_link");
                news.newsLinkUrl = jsonObject.getString("news_link_url");
                news.thumbImage = jsonObject.getString("thumb_image_1");
                news.created = jsonObject.getString("created");
                news.categoryName = jsonObject.getString("category_name");
                news.newsSourceName = jsonObject.getString("news_source_name");
                jsonObject.getString("type");
                news.description = jsonObject.getString("description");
                newsArray.add(news);
            }
            // The first response builds the adapter over newsArray. Later responses only call
            // notifyDataSetChanged, relying on the adapter reading that same list.
            NewsAdapterPageScreen newsAdapterPageScreen = newsAdapter;
            if (newsAdapterPageScreen == null) {
                NewsAdapterPageScreen newsAdapterPageScreen2 = new NewsAdapterPageScreen(this, newsArray);
                newsAdapter = newsAdapterPageScreen2;
                english_news.setAdapter(newsAdapterPageScreen2);
            } else {
                newsAdapterPageScreen.notifyDataSetChanged();
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same parsing as setDataForEnglishNews, writing to newsArray_Hindi, newsAdapter1 and
     * hindi_news.
     */
    private void setDataForHindiNews(JSONObject root) {
        try {
            root.getJSONObject("response");
            JSONArray jsonRecArray = root.getJSONArray("news");
            for (int i = 0; i < jsonRecArray.length(); i++) {

                JSONObject jsonObject = jsonRecArray.getJSONObject(i);
                NewsItem news = new NewsItem();
                jsonObject.getString("id");
                jsonObject.getString("category_id");
                jsonObject.getInt("news_source_id");
                news.newsName = jsonObject.getString("news_name");
                news.languageId = jsonObject.getString("language_id");
                news.shortDescription = jsonObject.getString("short_description");
                jsonObject.getString("video_link");
                news.newsLinkUrl = jsonObject.getString("news_link_url");
                news.thumbImage = jsonObject.getString("thumb_image_1");
                news.created = jsonObject.getString("created");
                news.categoryName = jsonObject.getString("category_name");
                news.newsSourceName = jsonObject.getString("news_source_name");
                jsonObject.getString("type");
                news.description = jsonObject.getString("description");
                newsArray_Hindi.add(news);
            }
            NewsAdapterPageScreen newsAdapterPageScreen = newsAdapter1;
            if (newsAdapterPageScreen == null) {
                NewsAdapterPageScreen newsAdapterPageScreen2 = new NewsAdapterPageScreen(this, newsArray_Hindi);
                newsAdapter1 = newsAdapterPageScreen2;
                hindi_news.setAdapter(newsAdapterPageScreen2);
            } else {
                newsAdapterPageScreen.notifyDataSetChanged();
            }
        } catch (JSONException ignored) {
        }
    }


    /**
     * native_size "1" or "2" (the default) makes bannerAd 50sdp high. Mediation "0" loads an AdMob
     * native banner, and any other value loads an AppLovin one.
     */
    private void mNativeBanner() {
        if (PrefsHelper.getString("native_size", "2").equals("1") || PrefsHelper.getString("native_size", "2").equals("2")) {
            ViewGroup.LayoutParams params = findViewById(R.id.bannerAd).getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen._50sdp);
            findViewById(R.id.bannerAd).setLayoutParams(params);
            // The ad background is applied unless NATIVEAD_TRASPARENT is non-zero.
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.bannerAd).setBackground(getResources().getDrawable(R.drawable.adbg));
            }
        }
        if (PrefsHelper.getString("Mediation", "0").equals("0")) {
            new NativeAdLoader().loadAdmobNativeBanner(FirstActivity.this, (ViewGroup) findViewById(R.id.bannerAd));

        } else {
            new NativeAdLoader().loadApplovinNativeBanner(FirstActivity.this, (ViewGroup) findViewById(R.id.bannerAd));
        }
    }

    /**
     * native_size "1" makes ad_container5 150sdp high and "2" makes it 270sdp; other values keep
     * the layout height.
     */
    private void mNativeAdNew() {
        if (PrefsHelper.getString("native_size", "2").equals("1")) {
            ViewGroup.LayoutParams params = findViewById(R.id.ad_container5).getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen._150sdp);
            findViewById(R.id.ad_container5).setLayoutParams(params);
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.ad_container5).setBackground(getResources().getDrawable(R.drawable.adbg));
            }
        } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
            ViewGroup.LayoutParams params = findViewById(R.id.ad_container5).getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen._270sdp);
            findViewById(R.id.ad_container5).setLayoutParams(params);
            if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.ad_container5).setBackground(getResources().getDrawable(R.drawable.adbg));
            }
        }
        // For AdMob, sizes "1" and "4" use the small native and "2" and "3" the big one. An ad
        // already held in Utility is shown through the Splash_Screen helper instead of loading
        // anew, and any other size loads nothing. The AppLovin branch below always loads fresh
        // with the same size mapping.
        if (PrefsHelper.getString("Mediation","0").equals("0")){
            if (PrefsHelper.getString("native_size", "2").equals("1")) {
                if (Utility._nativeAdSmall==null){
                    new NativeAdLoader().loadAdmobSmallNative(FirstActivity.this, (ViewGroup) findViewById(R.id.ad_container5));
                }else {
                    Splash_Screen.custom_nativeAd_admob.showAdmobSmallNative(Utility._nativeAdSmall,(ViewGroup) findViewById(R.id.ad_container5),FirstActivity.this);
                }
            }else if (PrefsHelper.getString("native_size", "2").equals("2")){
                if (Utility._nativeAdBig==null){
                    new NativeAdLoader().loadAdmobBigNative(FirstActivity.this, (ViewGroup) findViewById(R.id.ad_container5));
                }else {
                    Splash_Screen.custom_nativeAd_admob.showAdmobBigNative(Utility._nativeAdBig, (ViewGroup) findViewById(R.id.ad_container5), FirstActivity.this);
                }
            } else if (PrefsHelper.getString("native_size", "2").equals("3")) {
                if (Utility._nativeAdBig==null){
                    new NativeAdLoader().loadAdmobBigNative(FirstActivity.this, (ViewGroup) findViewById(R.id.ad_container5));
                }else {
                    Splash_Screen.custom_nativeAd_admob.showAdmobBigNative(Utility._nativeAdBig, (ViewGroup) findViewById(R.id.ad_container5), FirstActivity.this);
                }
            }else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                if (Utility._nativeAdSmall==null){
                    new NativeAdLoader().loadAdmobSmallNative(FirstActivity.this, (ViewGroup) findViewById(R.id.ad_container5));
                }else {
                    Splash_Screen.custom_nativeAd_admob.showAdmobSmallNative(Utility._nativeAdSmall,(ViewGroup) findViewById(R.id.ad_container5),FirstActivity.this);
                }
            }
        }else {
            if (PrefsHelper.getString("native_size", "2").equals("1")) {
                new NativeAdLoader().loadApplovinSmallNative(FirstActivity.this, (ViewGroup) findViewById(R.id.ad_container5));
            } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                new NativeAdLoader().loadApplovinBigNative(FirstActivity.this, (ViewGroup) findViewById(R.id.ad_container5));
            } else if (PrefsHelper.getString("native_size", "2").equals("3")) {
                new NativeAdLoader().loadApplovinBigNative(FirstActivity.this, (ViewGroup) findViewById(R.id.ad_container5));
            } else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                new NativeAdLoader().loadApplovinSmallNative(FirstActivity.this, (ViewGroup) findViewById(R.id.ad_container5));
            }
        }

    }

    /**
     * Fills bannerAd from the Custom_Banner_Ad cache when it holds an ad, and otherwise loads one.
     */
    public void Call_banner() {
        LinearLayout bannerAd = (LinearLayout) findViewById(R.id.bannerAd);
        Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();
        if (PrefsHelper.getString("Mediation","0").equals("0")){
            // ad_banner_type "0" uses the standard banner and any other value the adaptive one; a
            // non-zero Mediation always loads an AppLovin banner.
            if (PrefsHelper.getString("ad_banner_type", "0").equals("0")){
                if (custom_banner_ad.CheckAdCache()!=null){
                    custom_banner_ad.loadNativeAdFromCache(FirstActivity.this,bannerAd);
                }else {
                    custom_banner_ad.reload_admob_banner_Ad(FirstActivity.this,bannerAd);
                }
            }else{
                if (custom_banner_ad.Adaptive_CheckAdCache()!=null){
                    custom_banner_ad.Adaptive_loadNativeAdFromCache(FirstActivity.this,bannerAd);
                }else {
                    custom_banner_ad.reload_admob_adpative_banner_Ad(FirstActivity.this,bannerAd);
                }
            }

        }else {
            custom_banner_ad.reload_applovin_banner_ad(FirstActivity.this,bannerAd);
        }
    }
    /**
     * Looks up every view the other methods use and gives each RecyclerView a horizontal layout,
     * so it must run before mClickListener.
     */
    private void mDeclarationMethod() {
        progress_HistoryLoader = (ProgressBar) findViewById(R.id.progress_HistoryLoader);

        img_village_map = findViewById(R.id.img_village_map);
        img_land_records = findViewById(R.id.img_land_records);
        img_farming_news = findViewById(R.id.img_farming_news);
        img_calculator = findViewById(R.id.img_calculator);
        img_land_dictionary = findViewById(R.id.img_land_dictionary);
        img_ads = findViewById(R.id.img_ads);
        img_rate = findViewById(R.id.img_rate);
        img_share = findViewById(R.id.img_share);
        img_privacy = findViewById(R.id.img_privacy);
        img_more = findViewById(R.id.img_more);
        mDisclaimer = findViewById(R.id.mDisclaimer);
        recycler_view_linear1 = (LinearLayout) findViewById(R.id.recycler_view_linear1);
        recycler_view_linear2 = (LinearLayout) findViewById(R.id.recycler_view_linear2);
        // This RelativeLayout is the anchor for the update snackbar.
        coordinatorLayout = (RelativeLayout) findViewById(R.id.recycler_view_liner);
        mRecyclerViewNewUpdate = (RecyclerView) findViewById(R.id.recycler_view1);
        mRecyclerViewTreadingApp = (RecyclerView) findViewById(R.id.recycler_view2);

        mRecyclerViewNewUpdate.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewTreadingApp.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));

        mTxtStateName = findViewById(R.id.txt_state_name);
        text_coming_soon = findViewById(R.id.text_coming_soon);
        ln_state_name_txt = findViewById(R.id.ln_state_name_txt);
        progress_circular_fuel_price = findViewById(R.id.progress_circular_fuel_price);

        txt_hindi = findViewById(R.id.txt_hindi);
        hindi_news = findViewById(R.id.hindi_news);
        hindi_news.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));
        read_morenews = findViewById(R.id.read_morenews);

        english_news = findViewById(R.id.english_news);
        english_news.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));

        mRecyclerViewFuelPrice = findViewById(R.id.recycler_viewPrice);
        mRecyclerViewFuelPrice.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));

    }




    /**
     * The five tiles share one pattern: record adClick, refresh count, disable the tile for 500 ms
     * against double taps, and navigate only inside onAdClosed. The other views open their targets
     * directly.
     */
    private void mClickListener() {
        img_village_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClick=1;
                count=PrefsHelper.getInt("count",1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_village_map.setClickable(true);
                    }
                }, 500);
                img_village_map.setClickable(false);

                // The target screen opens only when showInter calls onAdClosed.
                Admob_Full_AD_New.getInstance().showInter(FirstActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(FirstActivity.this, DistrictViseList_Activity.class);
                        // The state name goes under "rank" and a page path under "population".
                        intent.putExtra("rank", "West Bengal");
                        intent.putExtra("population", "/west-bengal.html");
                        startActivity(intent);

                    }
                });

            }
        });

        img_land_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClick=2;
                count=PrefsHelper.getInt("count",1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_land_records.setClickable(true);
                    }
                }, 500);
                img_land_records.setClickable(false);

                Admob_Full_AD_New.getInstance().showInter(FirstActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(FirstActivity.this, CustomWebBrowser.class);
                        // CustomWebBrowser gets its title and url through sharedPreferencesApp
                        // rather than through extras, and both are committed before startActivity.
                        sharedPreferencesApp.editor.putString("title", "পশ্চিমবঙ্গ" + '\n'+"West Bengal");
                        sharedPreferencesApp.editor.commit();
                        sharedPreferencesApp.editor.putString("url", "https://banglarbhumi.gov.in/BanglarBhumi/Home");
                        sharedPreferencesApp.editor.commit();
                        startActivity(intent);
                    }
                });

            }
        });

        img_farming_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClick=3;
                count=PrefsHelper.getInt("count",1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_farming_news.setClickable(true);
                    }
                }, 500);
                img_farming_news.setClickable(false);

                Admob_Full_AD_New.getInstance().showInter(FirstActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(FirstActivity.this, Farming_News_Activity.class);
                        startActivity(intent);
                    }
                });

            }
        });

        img_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClick=4;
                count=PrefsHelper.getInt("count",1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_calculator.setClickable(true);
                    }
                }, 500);
                img_calculator.setClickable(false);

                Admob_Full_AD_New.getInstance().showInter(FirstActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(FirstActivity.this, Calculator_Activity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        img_land_dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClick=5;
                count=PrefsHelper.getInt("count",1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_land_dictionary.setClickable(true);
                    }
                }, 500);
                img_land_dictionary.setClickable(false);

                Admob_Full_AD_New.getInstance().showInter(FirstActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(FirstActivity.this, Dictionary_Activity.class);
                        startActivity(intent);
                    }
                });

            }
        });

        img_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the banner on screen, so the tap opens the matching ad_url.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad_url[index])));
            }
        });

        ln_state_name_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirstActivity.this, FuelPriceActivity.class);
                startActivity(intent);
            }
        });

        read_morenews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirstActivity.this, News_Pager_Activity.class);
                // pos is passed as a string; this link sends "0" and txt_hindi sends "1".
                intent.putExtra("pos","0");
                startActivity(intent);
            }
        });

        txt_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirstActivity.this, News_Pager_Activity.class);
                intent.putExtra("pos","1");
                startActivity(intent);
            }
        });

        img_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store page for this app, built from the package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When nothing can open the link, a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps+Studio")));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(FirstActivity.this, getString(R.string.invalid_url), Toast.LENGTH_SHORT).show();
                }
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Title Of The Post");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.shared_app_message) + " \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(intent, "Share link!"));
            }
        });
        img_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy screen opens only with connectivity; otherwise a toast asks the
                // viewer to connect.
                if (!Utility.isConnectivityAvailable(FirstActivity.this)) {
                    Toast.makeText(FirstActivity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(FirstActivity.this, PrivacyPolicyActivity.class);
                    startActivity(intent);
                }
            }
        });

        mDisclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog();
            }
        });
    }

    /**
     * Back does not finish this activity here; once the back interstitial closes,
     * RecomendedAppsDialog is opened.
     */
    @Override
    public void onBackPressed() {
        Admob_Full_AD_New.getInstance().showInterBack(FirstActivity.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(FirstActivity.this, RecomendedAppsDialog.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Attaches a listener with no overridden callbacks to the timer ad manager. timer_ad calls
     * this after the reload, once custom_full_ad_timer is set.
     */
    public void load_full_ad() {

        custom_full_ad_timer.setMyNativeAdListener(new Custom_Full_Ad_Timer.MyNativeAdListener() {
        });
    }


    /**
     * Reloads the ad configuration through AdConfigLoader when ad_call is not "0", when the cached
     * date or data is empty, or when the cached date lies before today. A same-day cache with
     * ad_call "0" loads nothing.
     */
    public void CallADAPI() {
        this.adDate = PrefsHelper.getString("ad_date","");
        String jsonObject = PrefsHelper.getString("ad_data","");

        if (PrefsHelper.getString("ad_call","0").equals("0")) {
            if (!this.adDate.equals("") && !jsonObject.equals("")) {
                if (isCurrentDate(this.adDate)) {
                    AdConfigLoader.load(this);
                }
            } else {
                AdConfigLoader.load(this);
            }
        }else {
            AdConfigLoader.load(this);
        }
    }
    /**
     * Inner task that reads mCityId and this activity's views; onCreate starts one per launch.
     */
    public class FuelPriceFetchTask extends AsyncTask<Void, Void , Void > {
        /**
         * One list per task instance, filled on the background thread and read only after that
         * thread finishes, in onPostExecute.
         */
        public ArrayList<FuelPriceItem> fuelPrices = new ArrayList<>();

        @Override
        public Void doInBackground(Void... params) {
            try {
                // mCityId selects the city; the rest of the path is fixed.
                Document document = Jsoup.connect("https://www.mypetrolprice.com/" + mCityId + "/Fuel-prices-in-Amreli").get();
                for (Element fuelName : document.select("div[class=UCFuelName]")) {
                    FuelPriceItem fuelPrice = new FuelPriceItem();
                    // Text of the div elements inside this block
                    fuelPrice.name = fuelName.getElementsByTag("div").text();
                    fuelPrice.price = "0";
                    fuelPrices.add(fuelPrice);
                }
                // Prices are matched to names by position: the i-th fnt27 block becomes the price
                // of the i-th name, and names without a price keep "0". More price blocks than
                // names make get throw, and the catch keeps what was already set.
                ArrayList<Element> fuelPric = document.select("div[class=fnt27]");
                int iterator = 0;
                for (Element fuelP : fuelPric) {
                    FuelPriceItem fuelPrice = fuelPrices.get(iterator);
                    fuelPrice.price = fuelP.getElementsByTag("div").text();
                    fuelPrices.set(iterator, fuelPrice);
                    iterator++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progress_circular_fuel_price.setVisibility(View.GONE);
            mTxtStateName.setText(mCityName + " , " + mStateName);
            // A cityid of "0" shows the coming-soon text. Any other id binds the list, even one
            // left empty by a failed fetch.
            if (mCityId.equals("0")) {
                text_coming_soon.setVisibility(View.VISIBLE);
                mRecyclerViewFuelPrice.setVisibility(View.GONE);
            }else {
                text_coming_soon.setVisibility(View.GONE);
                FuelPriceAdapter fuelPriceAdapter = new FuelPriceAdapter(FirstActivity.this, fuelPrices);
                mRecyclerViewFuelPrice.setAdapter(fuelPriceAdapter);
            }
        }
    }

    // A flexible update is tried before an immediate one
    private void onCheckForUpdateResult(AppUpdateInfo result) {
        // A flexible update wins when both types are allowed. The returns keep the immediate flow
        // from also starting, even when the flexible start throws.
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                this.mAppUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, this, this.RC_APP_UPDATE);
                return;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                return;
            }
        }
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                this.mAppUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, this, this.RC_APP_UPDATE);
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
            }
        } else if (isDownloadComplete(result)) {
            popupSnackbarForCompleteUpdate();
        }
    }

    /**
     * Uses the same status that the install listener treats as the update being downloaded.
     */
    private boolean isDownloadComplete(AppUpdateInfo appUpdateInfo) {
        return appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED;
    }

    /**
     * completeUpdate installs the downloaded flexible update, which restarts the app.
     */
    private void onSnackbarInstallClick(View view) {
        AppUpdateManager appUpdateManager = this.mAppUpdateManager;
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }

    // Resumes an immediate update that is already in progress
    private void onResumeUpdateResult(AppUpdateInfo appUpdateInfo) {
        // An immediate update that was under way when the app left the foreground reports this
        // state, and starting the flow again brings its screen back.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                this.mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, this.RC_APP_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

}
