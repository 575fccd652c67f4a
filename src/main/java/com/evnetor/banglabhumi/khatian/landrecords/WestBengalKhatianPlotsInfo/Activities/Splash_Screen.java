/*
 * Runs the launch screen: it checks connectivity, looks up the device's public IP and VPN state,
 * fetches an ad and app configuration, stores every setting in PrefsHelper, starts ad preloads
 * and, after a 7-second delay, shows an app-open ad or moves on to FirstActivity. Control passes
 * through Volley callbacks in a fixed chain: onCreate starts GetPublicIP, which calls
 * loadDataService, which passes text to decryptionData, which parses it and hands the JSON to
 * setData. Each failing step drops back to loadDataTxt with decrypt true, to the copy cached under
 * text_response, or to goHome. The chain shares vpnInUse and the PrefsHelper keys city_ip, vpn_ip
 * and text_response. Configuration text is turned into plain characters by two identical
 * substitution loops built on getOperatorValue.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.CharCodeMap;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.MyApplication;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.NewAppOpenAD;
import com.github.mylibrary.Notification.Push.FCMActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NativeAdLoader;
import unnamed.ParamsMapBuilder;
import unnamed.PrefsHelper;
import com.android.volley.toolbox.Volley;
import unnamed.TimeWindowChecker;

/**
 * Volley delivers responses and errors on the main thread, so every callback below reads and
 * writes these fields on the UI thread with no locking.
 */
public class Splash_Screen extends AppCompatActivity {

    public Dialog downloadDialog;
    public int i = 0;
    public Timer timer;
    public TimerTask timerTask;
    public RelativeLayout rl_static_layout_12;
    public Animation uptodown;
    public Animation downtoup;

    /**
     * Static, so the one loader is created when the class loads and is shared by every
     * Splash_Screen instance; setData starts both of its native loads into this activity's
     * placeholder view.
     */
    public static NativeAdLoader custom_nativeAd_admob = new NativeAdLoader();
    public static NativeAd adNativeCache;
    public static NativeAd adNativeBannerCache;
    /**
     * Pattern used by getCurrentDate: a two-digit day, a short month name and a four-digit year,
     * joined by hyphens.
     */
    public SimpleDateFormat currentFormat = new SimpleDateFormat("dd-MMM-yyyy");
    public String publicIP = "";
    private String adDate;
    public ImageView mHeaderImage;
    private ImageView img;
    private ImageView img_name;
    /**
     * Static flag that goHome sets to true just before opening FirstActivity, so any screen can
     * read it after the splash has closed.
     */
    public static boolean isSplashLoading;
    private NewAppOpenAD appOpenAdManager;
    private String mediation;
    private int currentApiVersion;
    private FirebaseAnalytics mFirebaseAnalytics;
    private LinearLayout nativeAdContainer;
    private ImageView mImgLoader;
    private LinearLayout mNativeBannerAd;
    private Admob_Full_AD_New full_ad;
    /**
     * Set by the GetPublicIP response handler and read later by loadDataService's getParams. Its
     * value at that point picks which stored IP key goes into the config request.
     */
    public boolean vpnInUse = false;
    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main looper. It holds the delayed app-open callback that onDestroy cancels.
     */
    private final Handler handler = new Handler();


    /**
     * Same start as onCreate, called again from the retry button of the no-internet dialog. Each
     * retry that still finds no network opens a new dialog.
     */
    private void check_internet() {
        if (FCMActivity.isNetworkAvailable(this)) {
            // Starts the text-file fetch in cache-only mode alongside the IP lookup, so a copy may
            // already be saved under text_response if the config service later fails.
            loadDataTxt(this, false);
            GetPublicIP();
        } else {
            Internet_dialog();
        }

    }

    /**
     * Formats the current device time with currentFormat and returns it as a string.
     */
    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        String currentDate = currentFormat.format(todayDate);
        return currentDate;
    }

    /**
     * First network step. It fetches a JSON document whose "query" field is taken as the public
     * IP, records whether traffic goes through a VPN, stores the IP, and then continues with
     * loadDataService. It falls back to the text config when the lookup fails.
     */
    public void GetPublicIP() {

        // A new request queue is made on each call, so repeated retries each create their own
        // queue.
        RequestQueue queue = Volley.newRequestQueue(this);
        // The address comes from decryptionDataURL applied to this literal. The reply must be a
        // JSON object with a "query" string, or the catch branch below runs.
        StringRequest sr = new StringRequest(Request.Method.GET, decryptionDataURL("[jjfi4//fhe^2f-(f2^1ec/;ied/?a>o*yIHrcsRIN(yXYhH"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "query" is missing, which sends control
                    // to the catch block, just as invalid JSON does.
                    publicIP = jsonObject.getString("query");

                    // getActiveNetwork needs API level 23 (M). Below that, vpnInUse keeps its
                    // earlier value, which is false on a fresh activity.
                    final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        NetworkCapabilities capabilities =
                                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        vpnInUse = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    }

                    // Without a VPN, both keys get the new address. With a VPN, only vpn_ip is
                    // overwritten, so city_ip keeps whatever non-VPN address an earlier launch
                    // stored.
                    if (!vpnInUse) {
                        PrefsHelper.putString("city_ip", publicIP);
                        PrefsHelper.putString("vpn_ip", publicIP);
                    } else {
                        PrefsHelper.putString("vpn_ip", publicIP);
                    }
                    // Only this success path goes through the config service. Both failure paths
                    // below go straight to the text file.
                    loadDataService(Splash_Screen.this);
                } catch (JSONException e) {
                    publicIP = "0.0.0.0";

                    final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        NetworkCapabilities capabilities =
                                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        vpnInUse = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    }

                    if (!vpnInUse) {
                        PrefsHelper.putString("city_ip", publicIP);
                        PrefsHelper.putString("vpn_ip", publicIP);
                    } else {
                        PrefsHelper.putString("vpn_ip", publicIP);
                    }
                    loadDataTxt(Splash_Screen.this, true);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, no IP is stored and loadDataService is skipped. The text
                // file is fetched and applied directly, or goHome runs if that request fails too.
                loadDataTxt(Splash_Screen.this, true);
            }
        }) {
            // Returns an empty map, so the request carries no form fields.
            @Override
            public Map<String, String> getParams() {
                final Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        queue.add(sr);
    }

    /**
     * Blocking dialog shown when onCreate or check_internet finds no network. It has one button
     * that opens the system wireless settings and one that dismisses the dialog and runs the
     * network check again.
     */
    public void Internet_dialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither back nor an outside touch closes it. The retry button is the
        // only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.no_internet_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the activity behind stays unblurred. The dialog is
        // centred and spans the full screen width.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The view with id retry is held in a variable named setting, and the view with id net
        // opens the settings screen.
        TextView setting = dialog.findViewById(R.id.retry);
        TextView net = dialog.findViewById(R.id.net);
        net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the wireless settings screen while this dialog stays up, so the user can
                // come back and press retry.
                startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before check_internet matters, because check_internet may open a
                // fresh dialog and the old one would otherwise stay stacked beneath it.
                dialog.dismiss();
                check_internet();
            }
        });


        dialog.show();
    }




    //-------------------------Use for JSONObject-----------------------------//
    public void decryptionData(String ab) {


        // r starts as a single space. JSONObject skips leading whitespace, so the space does not
        // stop the parse. If ab is null, ab.length() throws, the catch prints it, and r stays " ",
        // which fails the JSON parse and leads to goHome.
        String r = " ";
        try {
            // Each input character selects one CharCodeMap constant, for example '1' selects A7,
            // and getOperatorValue turns that constant's enum position into the output character.
            // So the output has exactly one character per input character.
            for (int i = 0; i < ab.length(); i++) {
                switch (ab.charAt(i)) {
                    case '1':
                        r = r + getOperatorValue(CharCodeMap.A7);
                        break;
                    case '2':
                        r = r + getOperatorValue(CharCodeMap.A14);
                        break;
                    case '3':
                        r = r + getOperatorValue(CharCodeMap.A39);
                        break;
                    case '4':
                        r = r + getOperatorValue(CharCodeMap.A35);
                        break;
                    case '[':
                        r = r + getOperatorValue(CharCodeMap.A13);
                        break;
                    case ']':
                        r = r + getOperatorValue(CharCodeMap.A12);
                        break;
                    case '|':
                        r = r + getOperatorValue(CharCodeMap.A11);
                        break;
                    case '<':
                        r = r + getOperatorValue(CharCodeMap.A8);
                        break;
                    case '>':
                        r = r + getOperatorValue(CharCodeMap.A9);
                        break;
                    case '?':
                        r = r + getOperatorValue(CharCodeMap.A2);
                        break;
                    case '@':
                        r = r + getOperatorValue(CharCodeMap.A1);
                        break;
                    case ';':
                        r = r + getOperatorValue(CharCodeMap.A15);
                        break;
                    case '/':
                        r = r + getOperatorValue(CharCodeMap.A41);
                        break;
                    case '(':
                        r = r + getOperatorValue(CharCodeMap.A5);
                        break;
                    case ')':
                        r = r + getOperatorValue(CharCodeMap.A6);
                        break;
                    case '%':
                        r = r + getOperatorValue(CharCodeMap.A3);
                        break;
                    case '^':
                        r = r + getOperatorValue(CharCodeMap.A38);
                        break;
                    case '*':
                        r = r + getOperatorValue(CharCodeMap.A40);
                        break;
                    case '#':
                        r = r + getOperatorValue(CharCodeMap.A36);
                        break;
                    case '$':
                        r = r + getOperatorValue(CharCodeMap.A37);
                        break;
                    case '~':
                        r = r + getOperatorValue(CharCodeMap.A33);
                        break;
                    case '!':
                        r = r + getOperatorValue(CharCodeMap.A34);
                        break;
                    case '_':
                        r = r + getOperatorValue(CharCodeMap.A42);
                        break;
                    case '-':
                        r = r + getOperatorValue(CharCodeMap.A43);
                        break;
                    case '&':
                        r = r + getOperatorValue(CharCodeMap.A4);
                        break;
                    case ' ':
                        r = r + getOperatorValue(CharCodeMap.A32);
                        break;
                    case 'a':
                        r = r + getOperatorValue(CharCodeMap.A16);
                        break;
                    case 'b':
                        r = r + getOperatorValue(CharCodeMap.A17);
                        break;
                    case 'c':
                        r = r + getOperatorValue(CharCodeMap.A18);
                        break;
                    case 'd':
                        r = r + getOperatorValue(CharCodeMap.A19);
                        break;
                    case 'e':
                        r = r + getOperatorValue(CharCodeMap.A20);
                        break;
                    case 'f':
                        r = r + getOperatorValue(CharCodeMap.A21);
                        break;
                    case 'g':
                        r = r + getOperatorValue(CharCodeMap.A22);
                        break;
                    case 'h':
                        r = r + getOperatorValue(CharCodeMap.A23);
                        break;
                    case 'i':
                        r = r + getOperatorValue(CharCodeMap.A24);
                        break;
                    case 'j':
                        r = r + getOperatorValue(CharCodeMap.A25);
                        break;
                    case 'k':
                        r = r + getOperatorValue(CharCodeMap.A26);
                        break;
                    case 'l':
                        r = r + getOperatorValue(CharCodeMap.A27);
                        break;
                    case 'm':
                        r = r + getOperatorValue(CharCodeMap.A28);
                        break;
                    case 'n':
                        r = r + getOperatorValue(CharCodeMap.A29);
                        break;
                    case 'o':
                        r = r + getOperatorValue(CharCodeMap.A30);
                        break;
                    case 'p':
                        r = r + getOperatorValue(CharCodeMap.A31);
                        break;
                    case 'q':
                        r = r + getOperatorValue(CharCodeMap.A44);
                        break;
                    case 'r':
                        r = r + getOperatorValue(CharCodeMap.A45);
                        break;
                    case 's':
                        r = r + getOperatorValue(CharCodeMap.A46);
                        break;
                    case 't':
                        r = r + getOperatorValue(CharCodeMap.A47);
                        break;
                    case 'u':
                        r = r + getOperatorValue(CharCodeMap.A48);
                        break;
                    case 'v':
                        r = r + getOperatorValue(CharCodeMap.A49);
                        break;
                    case 'w':
                        r = r + getOperatorValue(CharCodeMap.A50);
                        break;
                    case 'x':
                        r = r + getOperatorValue(CharCodeMap.A51);
                        break;
                    case 'y':
                        r = r + getOperatorValue(CharCodeMap.A52);
                        break;
                    case 'z':
                        r = r + getOperatorValue(CharCodeMap.A53);
                        break;
                    case 'A':
                        r = r + getOperatorValue(CharCodeMap.A54);
                        break;
                    case 'B':
                        r = r + getOperatorValue(CharCodeMap.A55);
                        break;
                    case 'C':
                        r = r + getOperatorValue(CharCodeMap.A56);
                        break;
                    case 'D':
                        r = r + getOperatorValue(CharCodeMap.A57);
                        break;
                    case 'E':
                        r = r + getOperatorValue(CharCodeMap.A58);
                        break;
                    case 'F':
                        r = r + getOperatorValue(CharCodeMap.A59);
                        break;
                    case 'G':
                        r = r + getOperatorValue(CharCodeMap.A60);
                        break;
                    case 'H':
                        r = r + getOperatorValue(CharCodeMap.A61);
                        break;
                    case 'I':
                        r = r + getOperatorValue(CharCodeMap.A62);
                        break;
                    case 'J':
                        r = r + getOperatorValue(CharCodeMap.A63);
                        break;
                    case 'K':
                        r = r + getOperatorValue(CharCodeMap.A64);
                        break;
                    case 'L':
                        r = r + getOperatorValue(CharCodeMap.A65);
                        break;
                    case 'M':
                        r = r + getOperatorValue(CharCodeMap.A66);
                        break;
                    case 'N':
                        r = r + getOperatorValue(CharCodeMap.A67);
                        break;
                    case 'O':
                        r = r + getOperatorValue(CharCodeMap.A68);
                        break;
                    case 'P':
                        r = r + getOperatorValue(CharCodeMap.A69);
                        break;
                    case 'Q':
                        r = r + getOperatorValue(CharCodeMap.A70);
                        break;
                    case 'R':
                        r = r + getOperatorValue(CharCodeMap.A71);
                        break;
                    case 'S':
                        r = r + getOperatorValue(CharCodeMap.A72);
                        break;
                    case 'T':
                        r = r + getOperatorValue(CharCodeMap.A73);
                        break;
                    case 'U':
                        r = r + getOperatorValue(CharCodeMap.A74);
                        break;
                    case 'V':
                        r = r + getOperatorValue(CharCodeMap.A75);
                        break;
                    case 'W':
                        r = r + getOperatorValue(CharCodeMap.A76);
                        break;
                    case 'X':
                        r = r + getOperatorValue(CharCodeMap.A77);
                        break;
                    case 'Y':
                        r = r + getOperatorValue(CharCodeMap.A78);
                        break;
                    case 'Z':
                        r = r + getOperatorValue(CharCodeMap.A79);
                        break;
                    case '\\':
                        r = r + getOperatorValue(CharCodeMap.A80);
                        break;
                    default:
                        // Any character without a case, such as '0', '5' or '{', adds the int 0
                        // through string concatenation, which appends the character '0'.
                        r = r + 0;
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        JSONObject jsonObject;
        try {
            // A decode that yields invalid JSON goes on to the home screen without a config.
            jsonObject = new JSONObject(r);
            // setData stores the configuration and schedules the next screen. Its own catch sends
            // number or key errors to goHome as well.
            setData(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
            goHome();
        }



    }




    //----------------------------------DecryptionURL--------------------------------------//

    public String decryptionDataURL(String ab) {

        // Same substitution table and null handling as decryptionData, but the result is returned
        // instead of parsed. The returned string keeps the leading space from r's start value.
        String r = " ";
        try {
            // Walks ab one character at a time, so the result is always one character longer than
            // ab, counting the leading space.
            for (int i = 0; i < ab.length(); i++) {
                switch (ab.charAt(i)) {
                    case '1':
                        r = r + getOperatorValue(CharCodeMap.A7);
                        break;
                    case '2':
                        r = r + getOperatorValue(CharCodeMap.A14);
                        break;
                    case '3':
                        r = r + getOperatorValue(CharCodeMap.A39);
                        break;
                    case '4':
                        r = r + getOperatorValue(CharCodeMap.A35);
                        break;
                    case '[':
                        r = r + getOperatorValue(CharCodeMap.A13);
                        break;
                    case ']':
                        r = r + getOperatorValue(CharCodeMap.A12);
                        break;
                    case '|':
                        r = r + getOperatorValue(CharCodeMap.A11);
                        break;
                    case '<':
                        r = r + getOperatorValue(CharCodeMap.A8);
                        break;
                    case '>':
                        r = r + getOperatorValue(CharCodeMap.A9);
                        break;
                    case '?':
                        r = r + getOperatorValue(CharCodeMap.A2);
                        break;
                    case '@':
                        r = r + getOperatorValue(CharCodeMap.A1);
                        break;
                    case ';':
                        r = r + getOperatorValue(CharCodeMap.A15);
                        break;
                    case '/':
                        r = r + getOperatorValue(CharCodeMap.A41);
                        break;
                    case '(':
                        r = r + getOperatorValue(CharCodeMap.A5);
                        break;
                    case ')':
                        r = r + getOperatorValue(CharCodeMap.A6);
                        break;
                    case '%':
                        r = r + getOperatorValue(CharCodeMap.A3);
                        break;
                    case '^':
                        r = r + getOperatorValue(CharCodeMap.A38);
                        break;
                    case '*':
                        r = r + getOperatorValue(CharCodeMap.A40);
                        break;
                    case '#':
                        r = r + getOperatorValue(CharCodeMap.A36);
                        break;
                    case '$':
                        r = r + getOperatorValue(CharCodeMap.A37);
                        break;
                    case '~':
                        r = r + getOperatorValue(CharCodeMap.A33);
                        break;
                    case '!':
                        r = r + getOperatorValue(CharCodeMap.A34);
                        break;
                    case '_':
                        r = r + getOperatorValue(CharCodeMap.A42);
                        break;
                    case '-':
                        r = r + getOperatorValue(CharCodeMap.A43);
                        break;
                    case '&':
                        r = r + getOperatorValue(CharCodeMap.A4);
                        break;
                    case ' ':
                        r = r + getOperatorValue(CharCodeMap.A32);
                        break;
                    case 'a':
                        r = r + getOperatorValue(CharCodeMap.A16);
                        break;
                    case 'b':
                        r = r + getOperatorValue(CharCodeMap.A17);
                        break;
                    case 'c':
                        r = r + getOperatorValue(CharCodeMap.A18);
                        break;
                    case 'd':
                        r = r + getOperatorValue(CharCodeMap.A19);
                        break;
                    case 'e':
                        r = r + getOperatorValue(CharCodeMap.A20);
                        break;
                    case 'f':
                        r = r + getOperatorValue(CharCodeMap.A21);
                        break;
                    case 'g':
                        r = r + getOperatorValue(CharCodeMap.A22);
                        break;
                    case 'h':
                        r = r + getOperatorValue(CharCodeMap.A23);
                        break;
                    case 'i':
                        r = r + getOperatorValue(CharCodeMap.A24);
                        break;
                    case 'j':
                        r = r + getOperatorValue(CharCodeMap.A25);
                        break;
                    case 'k':
                        r = r + getOperatorValue(CharCodeMap.A26);
                        break;
                    case 'l':
                        r = r + getOperatorValue(CharCodeMap.A27);
                        break;
                    case 'm':
                        r = r + getOperatorValue(CharCodeMap.A28);
                        break;
                    case 'n':
                        r = r + getOperatorValue(CharCodeMap.A29);
                        break;
                    case 'o':
                        r = r + getOperatorValue(CharCodeMap.A30);
                        break;
                    case 'p':
                        r = r + getOperatorValue(CharCodeMap.A31);
                        break;
                    case 'q':
                        r = r + getOperatorValue(CharCodeMap.A44);
                        break;
                    case 'r':
                        r = r + getOperatorValue(CharCodeMap.A45);
                        break;
                    case 's':
                        r = r + getOperatorValue(CharCodeMap.A46);
                        break;
                    case 't':
                        r = r + getOperatorValue(CharCodeMap.A47);
                        break;
                    case 'u':
                        r = r + getOperatorValue(CharCodeMap.A48);
                        break;
                    case 'v':
                        r = r + getOperatorValue(CharCodeMap.A49);
                        break;
                    case 'w':
                        r = r + getOperatorValue(CharCodeMap.A50);
                        break;
                    case 'x':
                        r = r + getOperatorValue(CharCodeMap.A51);
                        break;
                    case 'y':
                        r = r + getOperatorValue(CharCodeMap.A52);
                        break;
                    case 'z':
                        r = r + getOperatorValue(CharCodeMap.A53);
                        break;
                    case 'A':
                        r = r + getOperatorValue(CharCodeMap.A54);
                        break;
                    case 'B':
                        r = r + getOperatorValue(CharCodeMap.A55);
                        break;
                    case 'C':
                        r = r + getOperatorValue(CharCodeMap.A56);
                        break;
                    case 'D':
                        r = r + getOperatorValue(CharCodeMap.A57);
                        break;
                    case 'E':
                        r = r + getOperatorValue(CharCodeMap.A58);
                        break;
                    case 'F':
                        r = r + getOperatorValue(CharCodeMap.A59);
                        break;
                    case 'G':
                        r = r + getOperatorValue(CharCodeMap.A60);
                        break;
                    case 'H':
                        r = r + getOperatorValue(CharCodeMap.A61);
                        break;
                    case 'I':
                        r = r + getOperatorValue(CharCodeMap.A62);
                        break;
                    case 'J':
                        r = r + getOperatorValue(CharCodeMap.A63);
                        break;
                    case 'K':
                        r = r + getOperatorValue(CharCodeMap.A64);
                        break;
                    case 'L':
                        r = r + getOperatorValue(CharCodeMap.A65);
                        break;
                    case 'M':
                        r = r + getOperatorValue(CharCodeMap.A66);
                        break;
                    case 'N':
                        r = r + getOperatorValue(CharCodeMap.A67);
                        break;
                    case 'O':
                        r = r + getOperatorValue(CharCodeMap.A68);
                        break;
                    case 'P':
                        r = r + getOperatorValue(CharCodeMap.A69);
                        break;
                    case 'Q':
                        r = r + getOperatorValue(CharCodeMap.A70);
                        break;
                    case 'R':
                        r = r + getOperatorValue(CharCodeMap.A71);
                        break;
                    case 'S':
                        r = r + getOperatorValue(CharCodeMap.A72);
                        break;
                    case 'T':
                        r = r + getOperatorValue(CharCodeMap.A73);
                        break;
                    case 'U':
                        r = r + getOperatorValue(CharCodeMap.A74);
                        break;
                    case 'V':
                        r = r + getOperatorValue(CharCodeMap.A75);
                        break;
                    case 'W':
                        r = r + getOperatorValue(CharCodeMap.A76);
                        break;
                    case 'X':
                        r = r + getOperatorValue(CharCodeMap.A77);
                        break;
                    case 'Y':
                        r = r + getOperatorValue(CharCodeMap.A78);
                        break;
                    case 'Z':
                        r = r + getOperatorValue(CharCodeMap.A79);
                        break;
                    case '\\':
                        r = r + getOperatorValue(CharCodeMap.A80);
                        break;
                    default:
                        // As in decryptionData, characters without a case append the character
                        // '0'.
                        r = r + 0;
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Returned to GetPublicIP, which passes it to StringRequest as the request address.
        return r;
    }


    // Maps a code constant, by its position in the enum, to its plain character.
    public char getOperatorValue(CharCodeMap ch) {
        // The start value '@' also covers ordinals above 78, since the switch has no default.
        // Ordinal 0 returns '@' explicitly.
        char ans = '@';
        // The mapping depends on declaration order in CharCodeMap. Inserting or reordering a
        // constant shifts every character after it. For example, ordinal 4 returns 'a' and ordinal
        // 78 returns a backslash.
        switch (ch.ordinal()) {
            case 0:
                ans = '@';
                break;
            case 1:
                ans = '?';
                break;
            case 2:
                ans = '%';
                break;
            case 3:
                ans = '&';
                break;
            case 4:
                ans = 'a';
                break;
            case 5:
                ans = 'b';
                break;
            case 6:
                ans = 'c';
                break;
            case 7:
                ans = 'd';
                break;
            case 8:
                ans = 'e';
                break;
            case 9:
                ans = 'f';
                break;
            case 10:
                ans = 'g';
                break;
            case 11:
                ans = 'h';
                break;
            case 12:
                ans = 'i';
                break;
            case 13:
                ans = 'j';
                break;
            case 14:
                ans = 'k';
                break;
            case 15:
                ans = 'l';
                break;
            case 16:
                ans = 'm';
                break;
            case 17:
                ans = 'n';
                break;
            case 18:
                ans = 'o';
                break;
            case 19:
                ans = 'p';
                break;
            case 20:
                ans = 'q';
                break;
            case 21:
                ans = 'r';
                break;
            case 22:
                ans = 's';
                break;
            case 23:
                ans = 't';
                break;
            case 24:
                ans = 'u';
                break;
            case 25:
                ans = 'v';
                break;
            case 26:
                ans = 'w';
                break;
            case 27:
                ans = 'x';
                break;
            case 28:
                ans = 'y';
                break;
            case 29:
                ans = 'z';
                break;
            case 30:
                ans = ' ';
                break;
            case 31:
                ans = '{';
                break;
            case 32:
                ans = '}';
                break;
            case 33:
                ans = ':';
                break;
            case 34:
                ans = ',';
                break;
            case 35:
                ans = '"';
                break;
            case 36:
                ans = '.';
                break;
            case 37:
                ans = '+';
                break;
            case 38:
                ans = '=';
                break;
            case 39:
                ans = '/';
                break;
            case 40:
                ans = '_';
                break;
            case 41:
                ans = '-';
                break;
            case 42:
                ans = '1';
                break;
            case 43:
                ans = '2';
                break;
            case 44:
                ans = '3';
                break;
            case 45:
                ans = '4';
                break;
            case 46:
                ans = '5';
                break;
            case 47:
                ans = '6';
                break;
            case 48:
                ans = '7';
                break;
            case 49:
                ans = '8';
                break;
            case 50:
                ans = '9';
                break;
            case 51:
                ans = '0';
                break;
            case 52:
                ans = 'A';
                break;
            case 53:
                ans = 'B';
                break;
            case 54:
                ans = 'C';
                break;
            case 55:
                ans = 'D';
                break;
            case 56:
                ans = 'E';
                break;
            case 57:
                ans = 'F';
                break;
            case 58:
                ans = 'G';
                break;
            case 59:
                ans = 'H';
                break;
            case 60:
                ans = 'I';
                break;
            case 61:
                ans = 'J';
                break;
            case 62:
                ans = 'K';
                break;
            case 63:
                ans = 'L';
                break;
            case 64:
                ans = 'M';
                break;
            case 65:
                ans = 'N';
                break;
            case 66:
                ans = 'O';
                break;
            case 67:
                ans = 'P';
                break;
            case 68:
                ans = 'Q';
                break;
            case 69:
                ans = 'R';
                break;
            case 70:
                ans = 'S';
                break;
            case 71:
                ans = 'T';
                break;
            case 72:
                ans = 'U';
                break;
            case 73:
                ans = 'V';
                break;
            case 74:
                ans = 'W';
                break;
            case 75:
                ans = 'X';
                break;
            case 76:
                ans = 'Y';
                break;
            case 77:
                ans = 'Z';
                break;
            case 78:
                ans = '\\';
                break;
        }

        return ans;
    }



    /**
     * Second network step, reached only after a successful IP lookup. It posts the app code and
     * stored IP to the config service and decodes the reply. When the service reports status "0"
     * or fails, it uses the cached text file or fetches it again.
     */
    public void loadDataService(final Context context) {
        RequestQueue queue = Volley.newRequestQueue(context);
        // POST with the form fields from getParams below. The reply is decoded with decryptionData
        // like the text file, so both sources must use the same character substitution.
        StringRequest request = new StringRequest(Request.Method.POST, "https://config-server.example/v1/get_ad_ids2",

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // header_status stays "" if the reply is not JSON or lacks
                        // ResponseState.status. That sends the raw reply to decryptionData in the
                        // else branch rather than to the fallback.
                        JSONObject jsonObject = null;
                        String header_status = "";
                        try {
                            jsonObject = new JSONObject(response);
                            header_status = jsonObject.getJSONObject("ResponseState").getString("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Status "0" means the service gave no usable config, so the text file is
                        // used instead.
                        if (header_status.equals("0")) {
                            // An empty text_response means the cache-only fetch started in
                            // onCreate has not finished or has failed. A fresh fetch with decrypt
                            // true then applies the file directly, or goes home on error.
                            if (PrefsHelper.getString("text_response", "").equals("")) {
                                loadDataTxt(context, true);
                            } else {
                                // Decodes the copy saved by loadDataTxt with decrypt false, so no
                                // extra request is needed.
                                decryptionData(PrefsHelper.getString("text_response", ""));
                            }
                        } else {
                            decryptionData(response);
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failure uses the same fallback order: cached text first,
                        // otherwise a fresh fetch of the file.
                        if (PrefsHelper.getString("text_response", "").equals("")) {
                            loadDataTxt(context, true);
                        } else {
                            decryptionData(PrefsHelper.getString("text_response", ""));
                        }
                    }
                }
        ) {
            // Volley calls this when it builds the POST body, on its own worker thread, after
            // GetPublicIP has already set vpnInUse and stored the IP keys.
            @Override
            public Map<String, String> getParams() {
                // ParamsMapBuilder.of builds the app_code entry. The map must accept put, since
                // the IP entry is added next.
                Map<String, String> params = ParamsMapBuilder.of(
                        "app_code", "APP_CODE");
                if (!vpnInUse) {
                    params.put("ip_address", PrefsHelper.getString("city_ip", "0.0.0.0"));
                } else {
                    params.put("ip_address", PrefsHelper.getString("vpn_ip", "0.0.0.0"));
                }
                return params;
            }
        };
        // Empties this queue's disk cache before queueing, so the reply comes from the server and
        // not from a response stored by an earlier launch.
        queue.getCache().clear();
        queue.add(request);

    }


    /**
     * With decrypt false the raw text is only cached under text_response for later fallback. With
     * decrypt true it is decoded and applied at once, and a failed request goes on to the home
     * screen without a config, as an unreadable config does; with decrypt false errors are ignored.
     */
    public void loadDataTxt(final Context context, final boolean decrypt) {
        RequestQueue queue = Volley.newRequestQueue(context);
        // Plain GET of the text configuration. Its body is the same substituted text that
        // decryptionData expects.
        StringRequest request = new StringRequest(Request.Method.GET, "https://config-server.example/Ads/APP_CODE.txt",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // decrypt true applies the file now. decrypt false only saves it under
                        // text_response for loadDataService's fallback.
                        if (decrypt) {
                            decryptionData(response);
                        } else {
                            // Overwrites any copy from an earlier launch, so the fallback always
                            // uses the most recently fetched file.
                            PrefsHelper.putString("text_response", response);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (decrypt) {
                            goHome();
                        }
                    }
                }
        ) {
            // Returns an empty map, so the request carries no form fields.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Same cache clearing as loadDataService, so each launch reads the current file from the
        // server.
        queue.getCache().clear();
        queue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation and status bars while the splash is shown.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Reads the mediation value saved by the last setData, or "0" before any config has been
        // stored. setData's local variable of the same name does not update this field.
        mediation = PrefsHelper.getString("Mediation", "0");

        // Starts the same chain as check_internet. With no network, nothing else happens until the
        // dialog's retry finds one.
        if (FCMActivity.isNetworkAvailable(this)) {
            // Cache-only fetch that runs in parallel with the IP lookup. Whether it finishes first
            // decides whether loadDataService's fallback finds text_response filled.
            loadDataTxt(this, false);
            GetPublicIP();
        } else {
            Internet_dialog();
        }


    }






    @Override
    public void onDestroy() {
        // Removes the pending 7-second app-open callback, so it cannot run on a destroyed activity
        // or start FirstActivity after the splash has gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Opens the home screen and closes the splash. */
    private void goHome() {
        // Set before the new activity starts, so FirstActivity can already see that the splash has
        // finished.
        isSplashLoading = true;
        startActivity(new Intent(Splash_Screen.this, FirstActivity.class));
        // Closing the splash keeps the back button on FirstActivity from returning here.
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only passes the focus change to AppCompatActivity; the splash adds no behaviour of its
        // own.
        super.onWindowFocusChanged(hasFocus);
    }

    //-------------------------Set Jsonobject---------------------------//

    public void setData(JSONObject jsonObject) {
        // Applies a parsed config. It copies the fields of "ad_ids" into PrefsHelper, starts
        // native, interstitial and app-open preloads, and after 7 seconds shows an app-open ad or
        // goes home. A missing key or a non-integer count goes straight to goHome.
        try {

            // Every key read here is required. All reads down to fb_dialog happen before any
            // write, so a missing one among them stores nothing. Keys read inline further down can
            // fail after earlier values are already saved.
            JSONObject dataObject = jsonObject.getJSONObject("ad_ids");
            String mediation = dataObject.getString("mediation");
            String google_fullad = dataObject.getString("google_fullad");
            String google_fullad_2 = dataObject.getString("google_fullad_2");
            String google_fullad_3 = dataObject.getString("google_fullad_3");
            String google_banner = dataObject.getString("google_banner");
            String google_native = dataObject.getString("google_native");
            String google_native_2 = dataObject.getString("google_native_2");
            String google_fullad_splash = dataObject.getString("google_fullad_splash");
            String google_reward_ad = dataObject.getString("google_reward_ad");
            String fb_full_ad = dataObject.getString("fb_full_ad");
            String fb_banner = dataObject.getString("fb_banner");
            String fb_full_native = dataObject.getString("fb_full_native");
            String google_appopen = dataObject.getString("google_appopen");
            String google_appopen_2 = dataObject.getString("google_appopen_2");
            String google_appopen_3 = dataObject.getString("google_appopen_3");
            String in_house = dataObject.getString("in_house");
            String g_banner_native_ad = dataObject.getString("google_native_banner");
            String fb_banner_native_ad = dataObject.getString("fb_native_banner");
            String fb_dialog = dataObject.getString("fb_dialog");

            // Preference names differ from JSON keys, for example google_native_banner is saved as
            // Google_banner_Native and google_reward_ad as google_rewareded. Readers elsewhere
            // must use the preference names.
            PrefsHelper.putString("Mediation", mediation);
            PrefsHelper.putString("google_app_full", google_fullad);
            PrefsHelper.putString("google_app_full2", google_fullad_2);
            PrefsHelper.putString("google_app_full3", google_fullad_3);
            PrefsHelper.putString("google_app_banner", google_banner);
            PrefsHelper.putString("Google_native", google_native);
            PrefsHelper.putString("Google_native2", google_native_2);
            PrefsHelper.putString("google_rewareded", google_reward_ad);
            PrefsHelper.putString("facebook_native_banner", fb_banner_native_ad);
            PrefsHelper.putString("facebook_dialog", fb_dialog);
            PrefsHelper.putString("Google_banner_Native", g_banner_native_ad);
            PrefsHelper.putString("google_app_full_splash", google_fullad_splash);
            PrefsHelper.putString("facebook_Full", fb_full_ad);
            PrefsHelper.putString("facebook_banner", fb_banner);
            PrefsHelper.putString("facebook_native", fb_full_native);
            PrefsHelper.putString("open_ad", google_appopen);
            PrefsHelper.putString("open_ad2", google_appopen_2);
            PrefsHelper.putString("open_ad3", google_appopen_3);
            PrefsHelper.putString("in_house", in_house);
            PrefsHelper.putString("open_inter", dataObject.getString("open_inter"));
            PrefsHelper.putString("ad_dialogue", dataObject.getString("ad_dialogue"));

            // Account, contact and extra ad-behaviour strings are copied unchanged. Each getString
            // here can still throw if the key is absent, which skips the remaining writes.
            PrefsHelper.putString("ACCOUNT", dataObject.getString("ac_name"));
            PrefsHelper.putString("EMAIL", dataObject.getString("email"));
            PrefsHelper.putString("ad_call", dataObject.getString("ad_call"));
            PrefsHelper.putString("AD_QUREKA", dataObject.getString("qureka_url"));
            PrefsHelper.putString("AD_QUREKA_Ad", dataObject.getString("qureka_ad"));
            PrefsHelper.putString("AD_EXIT_NATIVE", dataObject.getString("exit_native_ad"));
            PrefsHelper.putString("native_size", dataObject.getString("native_size"));
            PrefsHelper.putString("nav_bar", dataObject.getString("nav_bar"));

            // The JSON key adptive_banner is stored as ad_banner_type, and anim is stored as
            // ad_button_anim.
            PrefsHelper.putString("ad_banner_type", dataObject.getString("adptive_banner"));
            PrefsHelper.putString("ad_banner_native", dataObject.getString("banner_native"));

            PrefsHelper.putString("vpn_detect", dataObject.getString("vpn_detect"));
            PrefsHelper.putString("ad_button_anim", dataObject.getString("anim"));


            // These fields arrive as strings and are parsed to int, so "3" is stored as 3, while
            // "3.0" or "" throws and the catch below goes on to the home screen.
            PrefsHelper.putInt("ad_total_back_count", Integer.parseInt(dataObject.getString("back_ad_count")));
            PrefsHelper.putInt("ad_count", Integer.parseInt(dataObject.getString("forward_ad_count")));
            PrefsHelper.putInt("ad_back_type", Integer.parseInt(dataObject.getString("back_ad")));
            PrefsHelper.putInt("ad_forward_type", Integer.parseInt(dataObject.getString("forward_ad")));
            PrefsHelper.putInt("position1", Integer.parseInt(dataObject.getString("position1")));
            PrefsHelper.putInt("position2", Integer.parseInt(dataObject.getString("position2")));
            PrefsHelper.putInt("position3", Integer.parseInt(dataObject.getString("position3")));

            // The window bounds are stored as raw strings and also passed to
            // TimeWindowChecker.check in the same form.
            PrefsHelper.putString("start_time", dataObject.getString("native_start_time"));
            PrefsHelper.putString("end_time", dataObject.getString("native_end_time"));
            TimeWindowChecker.check(dataObject.getString("native_start_time"), dataObject.getString("native_end_time"));
            // xminute is stored as minute and xcount as ad_total_show_time. Both go through
            // Integer.parseInt, so they follow the same integer rule as the counts above.
            PrefsHelper.putInt("minute", Integer.parseInt(dataObject.getString("xminute")));
            PrefsHelper.putInt("ad_total_show_time", Integer.parseInt(dataObject.getString("xcount")));
            PrefsHelper.putString("path", dataObject.getString("path"));

            // app_status is stored as a string under the status key.
            PrefsHelper.putString("status", dataObject.getString("app_status"));

            PrefsHelper.putString("AD_EXIT_REC_APPS", dataObject.getString("rec_apps"));
            PrefsHelper.putString("AD_NATIVE_PRE_LOAD", dataObject.getString("native_pre_load"));
            PrefsHelper.putString("AD_MULTIPLE_START", dataObject.getString("multiple_start"));

            // The static ad text, icon and path keys are reset to empty each time a config is
            // applied, so values from an earlier launch are not kept.
            PrefsHelper.putString("ad_static_ad_title", "");
            PrefsHelper.putString("ad_static_ad_body", "");
            PrefsHelper.putString("ad_static_ad_icon", "");
            PrefsHelper.putString("ad_static_ad_banner_icon", "");
            PrefsHelper.putString("ad_static_ad_path", "");

            // Both loads use the placeholder view fl_adplaceholder from the splash layout, through
            // the static loader shared by all instances.
            custom_nativeAd_admob.loadNativeAd(this, (ViewGroup) findViewById(R.id.fl_adplaceholder));

            custom_nativeAd_admob.loadNativeBannerAd(this, (ViewGroup) findViewById(R.id.fl_adplaceholder));


            // FIRST_TIME defaults to true and is not written in this class, so callAd runs on
            // every launch until another part of the app sets it to false.
            if (PrefsHelper.getBoolean("FIRST_TIME", true)) {
                MyApplication.getInstance().callAd();
            }
            // Created before the delayed callback below, which uses this instance to show the
            // app-open ad.
            appOpenAdManager = new NewAppOpenAD(this);


            // Uses the position1 and position2 values stored just above. 0/0 loads only
            // interstitials. 0/1 and 1/0 load both interstitials and app-open ads. 1/1 loads
            // app-open ads, plus interstitials only when open_inter is "1". Any other pair, such
            // as 2/0, starts no loads here.
            if (PrefsHelper.getInt("position1", 0) == 0 && PrefsHelper.getInt("position2", 0) == 0) {
                Admob_Full_AD_New.getInstance().loadInterOne(this);
                Admob_Full_AD_New.getInstance().loadInterTwo(this);
            } else if (PrefsHelper.getInt("position1", 0) == 0 && PrefsHelper.getInt("position2", 0) == 1) {
                Admob_Full_AD_New.getInstance().loadInterOne(this);
                Admob_Full_AD_New.getInstance().loadInterTwo(this);
                Admob_Full_AD_New.getInstance().loadOpenAdOne(this);
                Admob_Full_AD_New.getInstance().loadOpenAdTwo(this);
            } else if (PrefsHelper.getInt("position1", 0) == 1 && PrefsHelper.getInt("position2", 0) == 0) {
                Admob_Full_AD_New.getInstance().loadInterOne(this);
                Admob_Full_AD_New.getInstance().loadInterTwo(this);
                Admob_Full_AD_New.getInstance().loadOpenAdOne(this);
                Admob_Full_AD_New.getInstance().loadOpenAdTwo(this);
            } else if (PrefsHelper.getInt("position1", 0) == 1 && PrefsHelper.getInt("position2", 0) == 1) {
                Admob_Full_AD_New.getInstance().loadOpenAdOne(this);
                Admob_Full_AD_New.getInstance().loadOpenAdTwo(this);
                if (PrefsHelper.getString("open_inter", "0").equals("1")) {
                    Admob_Full_AD_New.getInstance().loadInterOne(this);
                    Admob_Full_AD_New.getInstance().loadInterTwo(this);
                }
            }

            // After 7000 ms the app-open ad is shown if one is ready. If not, the listener calls
            // goHome. onDestroy removes this callback if the splash closes first.
            handler.postDelayed(new Runnable() {
                public void run() {
                    appOpenAdManager.showAdIfAvailable(Splash_Screen.this, new MyApplication.AdUnavailableListener() {
                        @Override
                        public void onAdUnavailable() {
                            goHome();
                        }
                    });
                }
            }, 7000L);

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            goHome();
        }

    }













}
