package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The AdMob native ad of the older list adapters' ad rows (Mediation "0"): loadAd requests one with
 * the stored unit "Google_native" and shows it in the row's container, showAd shows the ad already
 * loaded in another row's container. The listener hears whether the load succeeded.
 */
public class FullNativeAd {
    public NativeAd nativeAd;
    public AdListener listener;

    public void loadAd(Activity activity, LinearLayout container, String slot) {
        AdLoader loader = new AdLoader.Builder(activity, PrefsHelper.getString("Google_native", ""))
                .forNativeAd(ad -> {
                    nativeAd = ad;
                    // The ad is shown first, so onAdLoaded sees the row already filled.
                    showAd(activity, container, slot);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }
                }).build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded ad in the container; slot is the row's code ("11"), which picks nothing here. */
    public void showAd(Activity activity, LinearLayout container, String slot) {
        new NativeAdLoader().showAdmobBigNative(nativeAd, container, activity);
    }

    /**
     * Only onAdLoaded must be implemented. The rest default to doing nothing, so a listener may
     * ignore failures and clicks.
     */
    public interface AdListener {
        void onAdLoaded();

        default void onAdFailed() {
        }

        default void onAdOpened() {
        }

        default void onAdClosed() {
        }

        default void onAdClicked() {
        }
    }
}
