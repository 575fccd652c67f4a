package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * An Audience Network native ad for a list's ad row (Mediation other than "0"): loadAd requests one
 * with the stored placement "facebook_native" and shows it in the row's container in the native-ad
 * template; showAd shows a loaded ad in a container. The listener hears whether the load succeeded.
 */
public class FbNativeAd {
    public NativeAd nativeAd;
    public AdListener listener;

    public void loadAd(Activity activity, LinearLayout container, String slot) {
        // Each call creates a new NativeAd. nativeAd changes only on success, so a failed load
        // keeps the previous one.
        NativeAd ad = new NativeAd(activity, PrefsHelper.getString("facebook_native", ""));
        ad.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                nativeAd = ad;
                // The ad is shown before the listener is told, so the listener finds the row
                // already filled.
                showAd(ad, activity, container, slot);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onError(Ad failed, AdError error) {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
        ad.loadAd();
    }

    /** slot is the row's code ("21"), which picks nothing here. */
    public void showAd(NativeAd ad, Activity activity, LinearLayout container, String slot) {
        container.removeAllViews();
        // With attachToRoot false the view gets the container's layout params, and addView
        // attaches it exactly once.
        container.addView(LayoutInflater.from(activity).inflate(R.layout.item_fb_native_ad, container, false));
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdFailed();

        void onAdOpened();
    }
}
