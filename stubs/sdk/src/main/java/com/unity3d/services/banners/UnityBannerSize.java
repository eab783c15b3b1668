// Stand-in for the Unity Ads SDK, used only to let the app run (not the real SDK).
package com.unity3d.services.banners;

/** A banner size in dp. */
public class UnityBannerSize {
    public static final UnityBannerSize standard = new UnityBannerSize(320, 50);

    final int width;
    final int height;

    private UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
