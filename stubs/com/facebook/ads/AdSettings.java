// Stand-in for Facebook Audience Network's AdSettings: takes the data-processing options the app sets.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
