package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

/**
 * The land-records browser: CustomWebBrowser under the second name the home tile and the portal
 * lists start it by; it shows the title and url stored in PreferenceStore.
 */
public class CustomWebBrowser1 extends CustomWebBrowser {
}
