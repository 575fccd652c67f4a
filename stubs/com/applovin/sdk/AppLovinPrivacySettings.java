// Stand-in for AppLovin's AppLovinPrivacySettings: keeps the consent choices the app sets.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean userConsent;
    private static boolean ageRestricted;
    private static boolean doNotSell;

    public static void setHasUserConsent(boolean value, Context context) {
        userConsent = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        ageRestricted = value;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
