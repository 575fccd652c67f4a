/*
 * Wraps one new FbNativeAd per load call. The wrapped ad fills the container itself, and this
 * class copies its NativeAd on success and relays load results to an optional Listener.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;

/** ENewsAdapter's ad row when Mediation is not "0": an Audience Network native ad through FbNativeAd. */
public class AdLoader {
    public NativeAd nativeAd;
    public Listener listener;

    public void load(Activity activity, LinearLayout container, String slot) {
        FbNativeAd ad = new FbNativeAd();
        // Set before loadAd so that no callback can arrive before it is in place; each callback
        // checks for a null outer listener.
        ad.listener = new FbNativeAd.AdListener() {
            @Override
            public void onAdLoaded() {
                nativeAd = ad.nativeAd;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed() {
                if (listener != null) {
                    listener.onAdError();
                }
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

    public interface Listener {
        void onAdLoaded();

        void onAdOpened();

        void onAdError();
    }
}
