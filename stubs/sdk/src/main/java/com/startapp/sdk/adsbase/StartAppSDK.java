// Stand-in for the Start.io (StartApp) SDK, used only to let the app run (not the real SDK).
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /** Set by a test to make every Start.io load (interstitial, banner, native) report failure. */
    public static boolean failLoads = false;

    private static String appId;

    /**
     * The stub ignores returnAdsEnabled, while the real SDK shows return ads when it is true.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }

    /** The stand-in serves no test ads apart from its own. */
    public static void setTestAdsEnabled(boolean enabled) {
    }

    /** Stand-in only: the app id given to init, which the stand-in's ads show as their title. */
    public static String getAppId() {
        return appId;
    }
}
