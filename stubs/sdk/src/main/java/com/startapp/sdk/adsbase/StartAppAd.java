// Stand-in for the Start.io (StartApp) SDK, used only to let the app run (not the real SDK).
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * An interstitial: a load makes it ready; showing it reports displayed, then hidden, and uses it
 * up.
 */
public class StartAppAd extends Ad {
    private boolean ready = false;

    public StartAppAd(Context context) {
    }

    /** The stand-in never shows an ad by itself, so there is nothing to turn off. */
    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.failLoads) {
                ready = false;
                listener.onFailedToReceiveAd(this);
                return;
            }
            ready = true;
            listener.onReceiveAd(this);
        });
    }

    public boolean showAd(AdDisplayListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!ready) {
            main.post(() -> listener.adNotDisplayed(this));
            return false;
        }
        ready = false;
        main.post(() -> listener.adDisplayed(this));
        // This fires at once here, while the real SDK waits for the user to close the ad.
        main.post(() -> listener.adHidden(this));
        return true;
    }
}
