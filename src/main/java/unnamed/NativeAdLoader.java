/*
 * Places native ads into a ViewGroup slot, from AdMob through AdLoader or from AppLovin through
 * MaxNativeAdLoader, with each ad unit read from stored settings by key. The three AdMob loads all
 * end in show, which lays the ad out in a NativeAdView built in code and swaps it into the slot.
 * The big and small loads also keep the ad in Utility's static fields, and the show methods let a
 * caller display an ad loaded earlier. The many short public methods forward to four of the loads,
 * and no load reports a failure to its caller.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Utils.Utility;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads a native ad into a screen's ad slot, replacing what the slot held. AdMob ads come from the
 * stored units "Google_native" (big, with media), "Google_native2" (small) and
 * "Google_banner_Native" (banner); AppLovin ads from "facebook_dialog" and
 * "facebook_native_banner". The big and small AdMob ads are also kept in Utility for reuse. An ad
 * that fails to load leaves the slot as it was.
 */
public class NativeAdLoader {

    public void loadAdmobBigNative(Activity activity, ViewGroup container) {
        // The ad goes into Utility._nativeAdBig before it is shown, so later screens can show it
        // again through showAdmobBigNative without a new request; each call builds a fresh loader
        // and request.
        AdLoader loader = new AdLoader.Builder(activity, PrefsHelper.getString("Google_native", ""))
                .forNativeAd(ad -> {
                    Utility._nativeAdBig = ad;
                    showAdmobBigNative(ad, container, activity);
                }).build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    public void loadAdmobSmallNative(Activity activity, ViewGroup container) {
        // Same as the big load but with the Google_native2 unit, kept in Utility._nativeAdSmall
        // and shown without media.
        AdLoader loader = new AdLoader.Builder(activity, PrefsHelper.getString("Google_native2", ""))
                .forNativeAd(ad -> {
                    Utility._nativeAdSmall = ad;
                    showAdmobSmallNative(ad, container, activity);
                }).build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    public void loadAdmobNativeBanner(Activity activity, ViewGroup container) {
        // The banner-style ad is shown like the small one, without media, and is not kept
        // anywhere.
        AdLoader loader = new AdLoader.Builder(activity, PrefsHelper.getString("Google_banner_Native", ""))
                .forNativeAd(ad -> show(ad, container, activity, false)).build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Displays an ad loaded earlier, such as the cached big ad, with its media view.
     */
    public void showAdmobBigNative(NativeAd ad, ViewGroup container, Activity activity) {
        show(ad, container, activity, true);
    }

    public void showAdmobSmallNative(NativeAd ad, ViewGroup container, Activity activity) {
        show(ad, container, activity, false);
    }

    public void loadApplovinNative(Activity activity, ViewGroup container) {
        loadApplovin(activity, container, "facebook_dialog");
    }

    public void loadApplovinNativeBanner(Activity activity, ViewGroup container) {
        loadApplovin(activity, container, "facebook_native_banner");
    }

    // The same four loads under the names the other screens call them by.

    public void loadNativeAd(Activity activity, ViewGroup container) {
        loadAdmobBigNative(activity, container);
    }

    public void loadAdmobNative(Activity activity, ViewGroup container) {
        loadAdmobBigNative(activity, container);
    }

    public void loadNative(Activity activity, ViewGroup container) {
        loadAdmobBigNative(activity, container);
    }

    public void loadAdmob(Activity activity, ViewGroup container) {
        loadAdmobBigNative(activity, container);
    }

    public void loadNativeBannerAd(Activity activity, ViewGroup container) {
        loadAdmobNativeBanner(activity, container);
    }

    public void loadBanner(Activity activity, ViewGroup container) {
        loadAdmobNativeBanner(activity, container);
    }

    public void loadBannerAdmob(Activity activity, ViewGroup container) {
        loadAdmobNativeBanner(activity, container);
    }

    public void loadNativeBanner(Activity activity, ViewGroup container) {
        loadAdmobNativeBanner(activity, container);
    }

    /**
     * Big and small AppLovin requests both load the facebook_dialog unit, so their sizes do not
     * differ here.
     */
    public void loadApplovinBigNative(Activity activity, ViewGroup container) {
        loadApplovinNative(activity, container);
    }

    public void loadApplovinSmallNative(Activity activity, ViewGroup container) {
        loadApplovinNative(activity, container);
    }

    public void loadNativeAdMediation(Activity activity, ViewGroup container) {
        loadApplovinNative(activity, container);
    }

    public void loadMediatedNative(Activity activity, ViewGroup container) {
        loadApplovinNative(activity, container);
    }

    public void loadMediationNative(Activity activity, ViewGroup container) {
        loadApplovinNative(activity, container);
    }

    /**
     * Public two-argument overload; the private three-argument loadApplovin below is the one that
     * does the work.
     */
    public void loadApplovin(Activity activity, ViewGroup container) {
        loadApplovinNative(activity, container);
    }

    public void loadBannerMediation(Activity activity, ViewGroup container) {
        loadApplovinNativeBanner(activity, container);
    }

    public void loadBannerMediated(Activity activity, ViewGroup container) {
        loadApplovinNativeBanner(activity, container);
    }

    public void loadMediationNativeBanner(Activity activity, ViewGroup container) {
        loadApplovinNativeBanner(activity, container);
    }

    private static void loadApplovin(Activity activity, ViewGroup container, String unitKey) {
        // The unit id comes from the stored setting named by unitKey, such as
        // facebook_native_banner; only a successful load touches the container.
        MaxNativeAdLoader loader = new MaxNativeAdLoader(PrefsHelper.getString(unitKey, ""), activity);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Clearing first makes the new ad replace the slot's content rather than stack
                // under it.
                container.removeAllViews();
                container.addView(nativeAdView);
            }
        });
        loader.loadAd();
    }

    /** Lays the ad's headline, body, media (big ads only) and call to action out in a NativeAdView. */
    private static void show(NativeAd ad, ViewGroup container, Activity activity, boolean withMedia) {
        NativeAdView adView = new NativeAdView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(activity);
        headline.setText(ad.getHeadline());
        column.addView(headline);
        // Registering the view through its setter lets the AdMob SDK treat it as the headline
        // asset for clicks and impressions.
        adView.setHeadlineView(headline);
        TextView body = new TextView(activity);
        body.setText(ad.getBody());
        column.addView(body);
        adView.setBodyView(body);
        // Only the big ad gets a MediaView; small and banner ads show text and a button only.
        if (withMedia) {
            MediaView media = new MediaView(activity);
            column.addView(media);
            adView.setMediaView(media);
        }
        // An ad may carry no call to action, and then no button is added or registered.
        if (ad.getCallToAction() != null) {
            Button action = new Button(activity);
            action.setText(ad.getCallToAction());
            column.addView(action);
            adView.setCallToActionView(action);
        }
        adView.addView(column);
        // Called after all asset views are registered, the order the AdMob native API expects when
        // it binds the ad to its views.
        adView.setNativeAd(ad);
        container.removeAllViews();
        container.addView(adView);
    }
}
