/*
 * Converts a land area between units picked in two spinners and shows the result, while filling ad
 * slots according to stored preferences. onCreate builds the unit list and one adapter shared by
 * both spinners, then places a native ad and either a banner or a native banner. A click runs
 * performCalculateArea, which maps the chosen pair to a case number with getType and computes the
 * value with convert. Back and the toolbar's up arrow both go through the interstitial manager,
 * and the activity finishes only when that manager reports the ad closed. onPause and onResume
 * switch a stored resume flag.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Coders;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.AppOpenManager;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import java.util.ArrayList;
import java.util.List;

import unnamed.NativeAdLoader;
import unnamed.PrefsHelper;

public class Calculator_Activity extends AppCompatActivity implements View.OnClickListener
 {
    /**
     * Both spinners share one adapter, so a selected position indexes listOptions directly.
     */
    public Spinner spnr1,spnr2;
    /**
     * Unit labels in spinner order; index 0 is the "Select" placeholder that performCalculateArea
     * rejects.
     */
    public List<String> listOptions;
    public EditText etArea;
    public TextView txtResult;
     private Toolbar toolbar;
     private String mediation ;
     private Context mContext;
     public LinearLayout nativeAdContainer2;

     public AppOpenManager appOpenManager;
     public LinearLayout bannerAd;

    @Override
    public void onClick(View v) {
        // Every click delivered to this listener runs the calculation, whichever view sent it.
        performCalculateArea();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored nav_bar of "0" hides the navigation bar in sticky immersive mode, where a swipe
        // shows it briefly before it hides again.
        if (PrefsHelper.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(
                     View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Must come before the findViewById calls below, which would return null without a content
        // view.
        setContentView(R.layout.activity_calculator);
        mContext=this;
        etArea = (EditText) findViewById(R.id.etArea) ;
        txtResult = (TextView) findViewById(R.id.resultVal);
        spnr1 = (Spinner) findViewById(R.id.spin1);
        spnr2 = (Spinner) findViewById(R.id.spin2);

        listOptions = new ArrayList<String>();
        listOptions.add("Select");
        listOptions.add("Acres");
        listOptions.add("Hectares");
        listOptions.add("Square Feet");
        listOptions.add("Square KiloMeters");
        listOptions.add("Square Meters");
        listOptions.add("Square Miles");
        listOptions.add("Square Yards");
        // "Square Miles" sits at positions 6 and 8; getType compares strings, so both entries give
        // the same conversions.
        listOptions.add("Square Miles");


        // The native ad slot is always filled; the banner slot below takes one of two forms.
        mNativeAdNew();

        // An ad_banner_native of "0", also the default, gives a classic banner through
        // Call_banner; any other value puts a native banner into the same banner_container.
        if (PrefsHelper.getString("ad_banner_native", "0").equals("0")) {
            Call_banner();
        } else {
            mNativeBanner();
        }


        // A single adapter for both spinners keeps their positions aligned with listOptions.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, listOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnr1.setAdapter(adapter);
        spnr2.setAdapter(adapter);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must run first so the getSupportActionBar calls configure this
        // toolbar; the up arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Area Calculation");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mediation = PrefsHelper.getString("Mediation", "0");

     }
     private void mNativeAdNew() {

         // native_size "1" or "2" (default "2") shrinks llImageContainers to the banner dimension
         // and gives it the native background unless NATIVEAD_TRASPARENT is non-zero; "3" and "4"
         // keep the layout height.
         if (PrefsHelper.getString("native_size", "2").equals("1")) {
             ViewGroup.LayoutParams params = findViewById(R.id.llImageContainers).getLayoutParams();

             params.height = (int) getResources().getDimension(R.dimen.banner);

             findViewById(R.id.llImageContainers).setLayoutParams(params);

             if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                 findViewById(R.id.llImageContainers).setBackground(getResources().getDrawable(R.drawable.background_native));
             }
         } else if (PrefsHelper.getString("native_size", "2").equals("2")) {

             ViewGroup.LayoutParams params = findViewById(R.id.llImageContainers).getLayoutParams();

             params.height = (int) getResources().getDimension(R.dimen.banner);

             findViewById(R.id.llImageContainers).setLayoutParams(params);
             if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                 findViewById(R.id.llImageContainers).setBackground(getResources().getDrawable(R.drawable.background_native));
             }
         }


         // A Mediation of "0" picks the plain loader, any other value the mediation loader; a
         // native_size outside "1" to "4" loads no native ad.
         if (PrefsHelper.getString("Mediation", "0").equals("0")) {
             if (PrefsHelper.getString("native_size", "2").equals("1")) {
                 NativeAdLoader nativeAdLoader = new NativeAdLoader();
                 nativeAdLoader.loadNativeAd(this, findViewById(R.id.llImageContainers));
             } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                 NativeAdLoader nativeAdLoader = new NativeAdLoader();
                 nativeAdLoader.loadNativeAd(this, findViewById(R.id.llImageContainers));
             } else if (PrefsHelper.getString("native_size", "2").equals("3")) {
                 new NativeAdLoader().loadNativeAd(this, findViewById(R.id.llImageContainers));
             } else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                 new NativeAdLoader().loadNativeAd(this, findViewById(R.id.llImageContainers));
             }
         } else {
             if (PrefsHelper.getString("native_size", "2").equals("1")) {
                 NativeAdLoader nativeAdLoader = new NativeAdLoader();
                 nativeAdLoader.loadNativeAdMediation(this, findViewById(R.id.llImageContainers));
             } else if (PrefsHelper.getString("native_size", "2").equals("2")) {
                 NativeAdLoader nativeAdLoader = new NativeAdLoader();
                 nativeAdLoader.loadNativeAdMediation(this, findViewById(R.id.llImageContainers));
             } else if (PrefsHelper.getString("native_size", "2").equals("3")) {
                 new NativeAdLoader().loadNativeAdMediation(this, findViewById(R.id.llImageContainers));
             } else if (PrefsHelper.getString("native_size", "2").equals("4")) {
                 new NativeAdLoader().loadNativeAdMediation(this, findViewById(R.id.llImageContainers));
             }
         }
     }

     private void mNativeBanner() {

         // Only sizes "1" and "2" resize the banner container, here to banner_normal2, with the
         // same background rule as the native slot.
         if (PrefsHelper.getString("native_size", "2").equals("1") || PrefsHelper.getString("native_size", "2").equals("2")) {
             ViewGroup.LayoutParams params = findViewById(R.id.banner_container).getLayoutParams();
             params.height = (int) getResources().getDimension(R.dimen.banner_normal2);
             findViewById(R.id.banner_container).setLayoutParams(params);
             if (PrefsHelper.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                 findViewById(R.id.banner_container).setBackground(getResources().getDrawable(R.drawable.background_native));
             }
         }
         // The same Mediation switch as for the native ad picks the plain or mediation banner
         // loader.
         if (PrefsHelper.getString("Mediation", "0").equals("0")) {
             new NativeAdLoader().loadBanner(this, findViewById(R.id.banner_container));
         } else {
             new NativeAdLoader().loadBannerMediation(this, findViewById(R.id.banner_container));
         }
     }

     /**
      * An empty, blank or non-numeric area, either spinner left on "Select", or a pair with no
      * conversion, shows a toast and produces no result.
      */
     private void performCalculateArea(){
        int selectedPosition1 = spnr1.getSelectedItemPosition();
        int selectedPosition2 = spnr2.getSelectedItemPosition();
        String from = listOptions.get(selectedPosition1);
        String to = listOptions.get(selectedPosition2);
        String area = etArea.getText().toString().trim();

        if(TextUtils.isEmpty(area)){

            Toast.makeText(Calculator_Activity.this, "Please enter area", Toast.LENGTH_SHORT).show();
        }else if(from.equals("Select") || to.equals("Select") || getType(from, to) == 0){

            // getType also runs here so an unsupported pair, such as Hectares to Square Meters,
            // gets this toast instead of a result of 0.
            Toast.makeText(Calculator_Activity.this, "Please Select From/To", Toast.LENGTH_SHORT).show();
        }else{

            // Recomputed rather than kept from the check above; the pair is already known to give
            // a non-zero case.
            int selectedType= getType(from, to);

            // Text that is not numeric, such as "." or "-", asks for an area. For example, "2"
            // acres to Square Feet is 2 × 43560 = 87120.0.
            try {
            Double result = convert(selectedType,Double.valueOf(area));

            // For example, 3 Square Miles to Acres gives case 9, 3 × 640 = 1920.0, shown as
            // "1920.0 (Acres)".
            txtResult.setText(result +" (" + to +")");
            } catch (NumberFormatException e) {
                Toast.makeText(Calculator_Activity.this, "Please enter area", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Maps a unit pair to a case number used by convert, and a pair it does not list to 0.
     */
    private int getType(String from, String to) {
        // Named pairs are tested before from.equals(to); a pair not listed in either direction,
        // such as Square Yards to Square Feet, falls through to 0.
        if(from.equals("Acres") && to.equals("Hectares")){
            return 1;
        }else if(from.equals("Hectares") && to.equals("Acres")){
            return 2;
        }else if(from.equals("Acres") && to.equals("Square Feet")){
            return 3;
        }else if(from.equals("Acres") && to.equals("Square KiloMeters")){
            return 4;
        }else if(from.equals("Square KiloMeters") && to.equals("Acres")){
            return 5;
        }else if(from.equals("Acres") && to.equals("Square Meters")){
            return 6;
        }else if(from.equals("Square Meters") && to.equals("Acres")){
            return 7;
        }else if(from.equals("Acres") && to.equals("Square Miles")){
            return 8;
        }else if(from.equals("Square Miles") && to.equals("Acres")){
            return 9;
        }else if(from.equals("Acres") && to.equals("Square Yards")){
            return 10;
        }else if(from.equals("Square Yards") && to.equals("Acres")){
            return 11;
        }else if(from.equals("Square Feet") && to.equals("Hectares")){
            return 12;
        }else if(from.equals("Hectares") && to.equals("Square Feet")){
            return 13;
        }else if(from.equals("Square Miles") && to.equals("Hectares")){
            return 14;
        }else if(from.equals("Hectares") && to.equals("Square Miles")){
            return 15;
        }else if(from.equals("Square Meters") && to.equals("Square Feet")){
            return 16;
        }else if(from.equals("Square Feet") && to.equals("Square Meters")){
            return 17;
        }else if(from.equals(to)){
            // Any unit to itself, such as Acres to Acres, gives 18, which convert returns
            // unchanged.
            return 18;
        }else{
            return 0;
        }
    }
    /**
     * Each case applies one fixed factor, a division for case 17 and a multiplication for the
     * others, and any case not listed, including 0, returns 0. For example, case 10 with 0.5 gives
     * 0.5 × 4840 = 2420.0. Factors are rounded, so a round trip is not exact: 1 acre to hectares
     * and back gives 0.404686 × 2.471054, about 1.000001.
     */
    public  static double convert(int selectedType, double area){
        switch (selectedType){
            case 1: //acers to hectare
                return area*0.404686;

            case 2: //hectare to acres
                return area*2.471054;

            case 3: //acers to sqft
                return area * 43560;

            case 4: //acers to sqkm
                return area* 0.004047;

            case 5: //sqkm to acers
                return area * 247.10538147;

            case 6: //acers to sqmt
                return area * 4046.856422;
            case 7: //sqmt to acers
                return area*0.000247;
            case 8: //acers to sqmi
                return area*0.001563;
            case 9: //sqmi to acers
                return area*640;
            case 10: //acers to sqyd
                return area*4840;
            case 11: //sqyd to acres
                return area *0.000207;
            case 12: //sqft to hectares
                return area*0.000009290304;
            case 13: //hectares to sqft
                return area*107639.10417;
            case 14: //sqmi to hactor
                return area *258.998811;
            case 15: //hactor to sqmi
                return area*0.003861;
            case 16: //sqmt to sqft
                return area *10.764;
            case 17: //sqft to sqmt
                return area /10.764;
            case 18: //same unit
                return area;

        }

        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is routed through onBackPressed so it gets the same interstitial and
        // deferred finish.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
     @Override
     public void onBackPressed() {
         // super.onBackPressed is not called; the activity closes only when the manager calls
         // onAdClosed.
         Admob_Full_AD_New.getInstance().showInterBack(this, new Admob_Full_AD_New.AdCloseListener() {
             @Override
             public void onAdClosed() {
                 finish();
             }
         });
     }

     public void Call_banner() {
         // With a Mediation of "0", ad_banner_type "0" picks the standard banner and any other
         // value the adaptive one. Each uses its cached ad when the cache check returns non-null
         // and otherwise requests a fresh load. A non-"0" Mediation skips both caches and always
         // loads anew.
         LinearLayout container = (LinearLayout)findViewById(R.id.banner_container);
         Custom_Banner_Ad custom_b_ad = new Custom_Banner_Ad();

         if (PrefsHelper.getString("Mediation", "0").equals("0")) {

             if (PrefsHelper.getString("ad_banner_type", "0").equals("0")) {
                 if (custom_b_ad.CheckAdCache() != null) {
                     custom_b_ad.loadNativeAdFromCache(this, container);
                 } else {
                     custom_b_ad.reload_admob_banner_Ad(this,container);
                 }
             } else {
                 if (custom_b_ad.Adaptive_CheckAdCache() != null) {
                     custom_b_ad.Adaptive_loadNativeAdFromCache(this, container);
                 } else {
                     custom_b_ad.reload_admob_adpative_banner_Ad(this,container);
                 }
             }
         } else {
             custom_b_ad.reload_applovin_banner_ad(this,container);
         }

     }

     @Override
     public void onPause() {
         // The flag is written before super.onPause and after super.onResume, so it reads "1" only
         // while this activity is resumed.
         PrefsHelper.putString("ad_check_resume", "0");
         super.onPause();
     }

     @Override
     public void onResume() {
         super.onResume();
         PrefsHelper.putString("ad_check_resume", "1");
     }
 }
