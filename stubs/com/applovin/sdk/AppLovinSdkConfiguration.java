// Stand-in for AppLovin's AppLovinSdkConfiguration: what initialisation hands back (the app reads nothing from it).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
