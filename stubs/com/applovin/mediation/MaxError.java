// Stand-in for AppLovin MAX's MaxError: why a load failed.
package com.applovin.mediation;

public interface MaxError {
}
