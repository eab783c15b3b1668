package com.prisanex.app.share.ads.unit.ad_native

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.prisanex.app.R
import com.prisanex.app.databinding.ItemAdsNativeStartioBinding

/**
 * Shows a Start.io native ad in the item_ads_native_startio template, which is inflated into this
 * view.
 */
class StartAppNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent at construction, so the template views exist before
     * setNativeAd.
     */
    private val binding = ItemAdsNativeStartioBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The template has no headline view, so the title goes into body and the description into
     * the line beside the ad label (rating_bar, a TextView here).
     */
    fun setNativeAd(nativeAd: NativeAdDetails) {
        binding.body.text = nativeAd.title
        binding.ratingBar.text = nativeAd.description
        binding.cta.text = nativeAd.callToAction
        // Glide.with(view) scopes the request to that view, and the grey placeholder shows until
        // the image loads.
        Glide.with(binding.icon)
            .load(nativeAd.imageUrl)
            .placeholder(R.drawable.bg_grey)
            .into(binding.icon)
    }

    fun setStyles(styles: StyleNative) {
        // A null colour in styles clears the background.
        binding.background.background = styles.mainBackgroundColor
    }
}
