package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

/**
 * The type of a field that Calculator_Activity and DistrictViseList_Activity declare and never
 * use; the app-open ad itself is MyApplication.AppOpenAdManager.
 */
public class AppOpenManager {
}
