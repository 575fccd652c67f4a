/*
 * Follows the full-screen life of the owner's second app-open ad, mirroring the first ad's
 * callback but clearing and reloading appOpenAdTwo. Showing, dismissal and failure update the
 * shared fullAdShowing and isShowingAd flags. On dismissal, an open_inter value of "1" chains into
 * a loaded interstitial, and any other value reports the close to the owner's pending listener.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdStateHolder;
import unnamed.PrefsHelper;

public class OpenAdTwoDismissCallback extends FullScreenContentCallback {

    public final Admob_Full_AD_New.OpenAdTwoListener holder;

    public OpenAdTwoDismissCallback(Admob_Full_AD_New.OpenAdTwoListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The flags and appOpenAdTwo are cleared before loadOpenAdTwo so the reload fills an empty
        // slot.
        AdStateHolder.fullAdShowing = false;
        holder.owner.appOpenAdTwo = null;
        Admob_Full_AD_New.isShowingAd = false;
        holder.owner.loadOpenAdTwo(holder.activity);

        if (!PrefsHelper.getString("open_inter", "0").equals("1")) {

            if (PrefsHelper.getBoolean("CLOSE_FROM", false)) {
                // Handler() binds to the calling thread's looper; with CLOSE_FROM true the close
                // is reported 200 ms later.
                new Handler().postDelayed(() -> {
                    Admob_Full_AD_New.AdCloseListener myCallback = holder.owner.myCallback;
                    // The null check plus clearing means the listener fires only once per
                    // registration.
                    if (myCallback != null) {
                        myCallback.onAdClosed();
                        holder.owner.myCallback = null;
                    }
                }, 200);
            } else {
                Admob_Full_AD_New.AdCloseListener myCallback = holder.owner.myCallback;
                if (myCallback != null) {
                    myCallback.onAdClosed();
                    holder.owner.myCallback = null;
                }
            }
        } else {
            // interstitialOne is preferred over interstitialTwo; after either show, myCallback
            // stays set because the method returns before reporting.
            if (holder.owner.interstitialOne != null) {
                holder.owner.interstitialOne.show(holder.activity);
                return;
            }

            if (holder.owner.interstitialTwo != null) {
                holder.owner.interstitialTwo.show(holder.activity);
                return;
            }

            if (PrefsHelper.getString("AD_QUREKA_Ad", "0").equals("0")) {
                Admob_Full_AD_New.AdCloseListener myCallback = holder.owner.myCallback;
                if (myCallback != null) {
                    myCallback.onAdClosed();
                    holder.owner.myCallback = null;
                }
            } else {
                // Starting this activity also leaves myCallback pending.
                Intent i = new Intent(holder.activity, QurekaAd_Activity.class);
                holder.activity.startActivity(i);
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // On a failed show the listener is told immediately, before the flag is cleared and the ad
        // reloads.
        Admob_Full_AD_New.AdCloseListener myCallback = holder.owner.myCallback;
        if (myCallback != null) {
            myCallback.onAdClosed();
            holder.owner.myCallback = null;
        }

        AdStateHolder.fullAdShowing = false;
        holder.owner.loadOpenAdTwo(holder.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set together here and cleared together on dismissal.
        AdStateHolder.fullAdShowing = true;
        Admob_Full_AD_New.isShowingAd = true;
    }
}
