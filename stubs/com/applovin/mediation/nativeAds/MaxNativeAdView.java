// Stand-in for AppLovin MAX's MaxNativeAdView: the (blank) view a native ad is delivered in.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    MaxNativeAdView(Context context) {
        super(context);
    }
}
