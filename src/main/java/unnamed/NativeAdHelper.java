package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;

/**
 * EquesAdapter's ad row when Mediation is not "0": show puts this helper's Audience Network native
 * ad in the container, loading it through FbNativeAd first when it has none yet.
 */
public class NativeAdHelper {
    public NativeAd nativeAd;
    public AdListener listener;

    public void show(Activity activity, LinearLayout container, String slot) {
        // A new FbNativeAd is made per call, but a held ad is shown without loading.
        FbNativeAd ad = new FbNativeAd();
        // Once one ad has loaded, every later show reuses it and never requests another.
        if (nativeAd != null) {
            ad.showAd(nativeAd, activity, container, slot);
            return;
        }
        ad.listener = new FbNativeAd.AdListener() {
            @Override
            public void onAdLoaded() {
                nativeAd = ad.nativeAd;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            // A failure tells no listener. nativeAd stays null, so the next show tries to load
            // again.
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdOpened() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        };
        ad.loadAd(activity, container, slot);
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdOpened();

        void onAdClicked();
    }
}
