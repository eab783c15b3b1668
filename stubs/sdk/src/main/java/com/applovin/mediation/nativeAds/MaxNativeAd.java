// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.mediation.nativeAds;

/** The content of a native ad; the stand-in's only content is a title. */
public class MaxNativeAd {
    private final String title;

    public MaxNativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
