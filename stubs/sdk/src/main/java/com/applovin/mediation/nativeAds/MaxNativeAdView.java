// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Inflates the binder's layout; a loader fills it with the ad it loads. */
public class MaxNativeAdView extends FrameLayout {
    private final TextView titleTextView;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        titleTextView = findViewById(binder.titleTextViewId);
    }

    void render(MaxNativeAd nativeAd) {
        titleTextView.setText(nativeAd.getTitle());
    }
}
