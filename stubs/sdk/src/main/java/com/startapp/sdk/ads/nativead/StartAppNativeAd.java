// Stand-in for the Start.io (StartApp) SDK, used only to let the app run (not the real SDK).
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/** Loads as many native ads as its preferences ask for. */
public class StartAppNativeAd extends Ad {
    private NativeAdPreferences preferences = new NativeAdPreferences();
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void setPreferences(NativeAdPreferences preferences) {
        this.preferences = preferences;
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            if (StartAppSDK.failLoads) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            for (int i = 0; i < preferences.adsNumber; i++) {
                nativeAds.add(new NativeAdDetails(StartAppSDK.getAppId()));
            }
            listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
