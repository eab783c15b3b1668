/*
 * Immutable style for a native ad view, built through Builder; a background colour left unset
 * stays null.
 */
package com.prisanex.app.share.ads.unit.ad_native

import android.graphics.drawable.ColorDrawable

/**
 * Look of a StartAppNativeView, applied through setStyles.
 */
class StyleNative private constructor(val mainBackgroundColor: ColorDrawable?) {

    /**
     * Each build call copies the builder's current value into a new StyleNative, so one builder
     * can produce several styles.
     */
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(mainBackgroundColor: ColorDrawable): Builder {
            this.mainBackgroundColor = mainBackgroundColor
            return this
        }

        fun build(): StyleNative {
            return StyleNative(mainBackgroundColor)
        }
    }
}
