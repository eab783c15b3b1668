// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.mediation.ads;

import android.content.Context;

/**
 * An app-open ad: see FullscreenAd.
 */
public class MaxAppOpenAd extends FullscreenAd {
    /** Stand-in only: the ad unit of the last ad shown, for a test to see. */
    public static String lastShown;

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    @Override
    void onShown(String adUnitId) {
        lastShown = adUnitId;
    }
}
