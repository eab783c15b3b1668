// Stand-in for the Start.io (StartApp) SDK, used only to let the app run (not the real SDK).
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

/** A banner declared in a layout: once loaded at a size it shows the app id given to init. */
public class Banner extends FrameLayout {
    private final TextView title;
    private BannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /** The size is in dp. */
    public void loadAd(int width, int height) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.failLoads) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            setMinimumWidth(Math.round(width * density));
            setMinimumHeight(Math.round(height * density));
            title.setText(StartAppSDK.getAppId());
            listener.onReceiveAd(this);
        });
    }
}
