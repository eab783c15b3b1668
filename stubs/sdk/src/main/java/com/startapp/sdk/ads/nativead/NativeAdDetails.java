// Stand-in for the Start.io (StartApp) SDK, used only to let the app run (not the real SDK).
package com.startapp.sdk.ads.nativead;

import android.view.View;

/**
 * One native ad. The stand-in's only content is its title (the app id given to init); it has no
 * description, image or call to action, so those are null.
 */
public class NativeAdDetails {
    private final String title;

    NativeAdDetails(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    /** The stand-in counts no impressions or clicks. */
    public void registerViewForInteraction(View view) {
    }
}
