// Stand-in for the Unity Ads SDK, used only to let the app run (not the real SDK).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Initialisation always completes. A load makes its placement ready; showing a ready placement
 * reports start, then complete, and uses it up.
 */
public class UnityAds {
    /** Set by a test to make every Unity load (interstitial or banner) report failure. */
    public static boolean failLoads = false;

    /** Stand-in only: the placement last shown, for a test to see. */
    public static String lastShown;

    private static boolean initialized = false;
    private static final Set<String> loadedPlacements = new HashSet<>();

    /**
     * Each enum holds one value here, while the real enums have more, such as a SKIPPED completion
     * state.
     */
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialize(context, gameId, testMode, null);
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL,
                        "No fill for " + placementId);
                return;
            }
            loadedPlacements.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loadedPlacements.remove(placementId)) {
            main.post(() -> listener.onUnityAdsShowFailure(placementId,
                    UnityAdsShowError.NOT_READY, placementId + " is not loaded"));
            return;
        }
        lastShown = placementId;
        // Unlike in real Unity Ads, complete follows start at once.
        main.post(() -> listener.onUnityAdsShowStart(placementId));
        main.post(() -> listener.onUnityAdsShowComplete(placementId,
                UnityAdsShowCompletionState.COMPLETED));
    }
}
