// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in only: the full-screen ad behind MaxInterstitialAd and MaxAppOpenAd. A load makes it ready;
 * showing it reports displayed, then hidden, and uses it up. Callbacks go to the listener set at the time
 * they are delivered.
 */
public abstract class FullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready = false;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Records the ad unit shown, for a test to see. */
    abstract void onShown(String adUnitId);

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.failLoads) {
                ready = false;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError("No fill for " + adUnitId));
                }
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(new MaxAd(null, null));
        });
    }

    public void showAd() {
        Handler main = new Handler(Looper.getMainLooper());
        MaxAd ad = new MaxAd(null, null);
        if (!ready) {
            main.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(ad, new MaxError("Ad not ready"));
            });
            return;
        }
        ready = false;
        onShown(adUnitId);
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
        });
        // Hidden follows displayed at once here, while the real SDK reports it only when the user
        // closes the ad.
        main.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
