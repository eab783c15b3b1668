/*
 * Declares the native ad contract for AppLovin and Start.io: enabled and availability checks, an
 * inserted flag, the AppLovin native view, init and fetch for each network, and a callback that
 * receives a NativeAdsWrapper to insert.
 */
package com.prisanex.app.share.ads.operator

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.domain.entity.NativeAdsWrapper

interface AdsNativeOperation {

    fun isEnabled(): Boolean
    fun isHasNative(): Boolean

    var inserted: Boolean
    fun getApplovinView(): MaxNativeAdView

    fun setOnInsertAd(onInsertAd: (NativeAdsWrapper<*>) -> Unit)

    fun insertStartIO()
    fun insertApplovin()
    fun fetchNativeAds()
    fun initNative()

    /* ApplovinSupport */

    fun initNativeApplovin()

    fun fetchNativeApplovin(config: AdConfig)


    /* StartIOSupport */

    fun initNativeStartIO()

    fun fetchNativeStartIO(config: AdConfig)
}
