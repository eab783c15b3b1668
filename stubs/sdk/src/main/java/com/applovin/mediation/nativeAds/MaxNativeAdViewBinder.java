// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.mediation.nativeAds;

/**
 * Names the layout a native ad view inflates and the view its title goes into. The stand-in's ads
 * carry only a title, so the other view ids are accepted and not kept.
 */
public class MaxNativeAdViewBinder {
    final int layoutResourceId;
    final int titleTextViewId;

    private MaxNativeAdViewBinder(int layoutResourceId, int titleTextViewId) {
        this.layoutResourceId = layoutResourceId;
        this.titleTextViewId = titleTextViewId;
    }

    public static class Builder {
        private final int layoutResourceId;
        private int titleTextViewId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setStarRatingContentViewGroupId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutResourceId, titleTextViewId);
        }
    }
}
