// Stand-in for Facebook Audience Network's NativeAdsManager: only held as a field type by the app, never used.
package com.facebook.ads;

public class NativeAdsManager {
    private NativeAdsManager() {
    }
}
