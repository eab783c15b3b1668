// Stand-in for the Unity Ads SDK, used only to let the app run (not the real SDK).
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

/** A banner of the given size: once loaded it shows its placement id. */
public class BannerView extends RelativeLayout {
    private final String placementId;
    private final TextView title;
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    public static abstract class Listener implements IListener {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        @Override
        public void onBannerShown(BannerView bannerAdView) {
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
        }
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = getResources().getDisplayMetrics().density;
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(Math.round(size.width * density),
                Math.round(size.height * density)));
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * This stub only ever reports loaded or failed to load; it never calls onBannerShown,
     * onBannerClick or onBannerLeftApplication, whereas Unity Ads reports a click to the listener
     * when the user taps the banner.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UnityAds.failLoads) {
                listener.onBannerFailedToLoad(this,
                        new BannerErrorInfo("No fill for " + placementId));
                return;
            }
            title.setText(placementId);
            listener.onBannerLoaded(this);
        });
    }
}
