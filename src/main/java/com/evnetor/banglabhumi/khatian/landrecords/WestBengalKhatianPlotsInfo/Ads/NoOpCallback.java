/*
 * A listener whose onAdUnavailable does nothing; the constructor ignores its manager argument.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

public class NoOpCallback implements MyApplication.AdUnavailableListener {

    public NoOpCallback(MyApplication.AppOpenAdManager manager) {
    }

    @Override
    public void onAdUnavailable() {
    }
}
