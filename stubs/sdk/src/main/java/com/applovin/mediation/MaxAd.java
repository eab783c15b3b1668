// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

/** A loaded ad as the listeners receive it: its size in dp (banners) and its native content. */
public class MaxAd {
    private final AppLovinSdkUtils.Size size;
    private final MaxNativeAd nativeAd;

    /**
     * Holds only a size and a native ad; the SDK's MaxAd offers more accessors.
     */
    public MaxAd(AppLovinSdkUtils.Size size, MaxNativeAd nativeAd) {
        this.size = size;
        this.nativeAd = nativeAd;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
