// Stand-in for the Unity Ads SDK, used only to let the app run (not the real SDK).
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error,
                                String message);
}
