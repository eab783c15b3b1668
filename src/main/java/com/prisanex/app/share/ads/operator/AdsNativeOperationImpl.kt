/*
 * Loads one native ad from the configured channel and passes it, tagged with that channel, to a
 * callback the screen registers. initNative checks that ads are on and that a native ID exists,
 * then fetchNativeAds picks a channel and starts an asynchronous load through either the AppLovin
 * MAX loader or the Start.io native API. The load callbacks store the result in fields, and the
 * insert methods deliver it. setOnInsertAd replays a stored ad, so the callback may be set before
 * or after the load finishes.
 */
package com.prisanex.app.share.ads.operator

import android.os.Build
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.prisanex.app.R
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.domain.entity.NativeAdsWrapper
import com.prisanex.app.share.ext.get
import com.prisanex.app.share.ext.getPackageInfo

class AdsNativeOperationImpl(private val contract: AdsOperationContract) : AdsNativeOperation {
    /**
     * The MAX ad now held, kept so the loader can destroy it when a newer ad replaces it.
     */
    private var nativeAd: MaxAd? = null
    private var maxNativeAdView: MaxNativeAdView? = null
    /**
     * Receiver for loaded ads; while it is null, a loaded ad waits in the fields below until
     * setOnInsertAd is called.
     */
    private var onInsertAd: ((ad: NativeAdsWrapper<*>) -> Unit)? = null
    private var startAppNativeAd: StartAppNativeAd? = null
    private var startappNativeDetail: NativeAdDetails? = null
    private var applovinMaxNativeAd: MaxNativeAd? = null
    private var applovinNativeLoader: MaxNativeAdLoader? = null
    private var nativeChannels = mutableListOf<String>()
    private var isDestroy = false

    /**
     * Becomes true once a loaded ad has been handed to a registered callback.
     */
    override var inserted: Boolean = false;

    override fun isEnabled(): Boolean {
        val config = contract.vm.config.get()
        val packageInfo = contract.activity.getPackageInfo()

        // longVersionCode exists only from API 28, so older devices fall back to the int
        // versionCode.
        val versionBuild = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }

        // Ads stay on only while the installed build is not newer than the configured one:
        // installed 42 with config 40 gives false, and installed 40 with config 42 gives true.
        return config != null && config.ad.main.enabled && versionBuild <= config.core.versionBuild
    }

    override fun isHasNative(): Boolean {
        val config = contract.vm.config.get()
        var hasNative = false
        if (config != null) {
            val applovin = config.ad.applovin?.nativeID
            // A non-empty AppLovin native ID is enough, and the Start.io app ID is checked only
            // when that ID is null or empty.
            if (applovin == null || applovin.isEmpty()) {
                val startIo = config.ad.startIO?.appID
                if (startIo != null && startIo.isNotEmpty()) {
                    hasNative = true
                }
            } else {
                hasNative = true
            }
        }

        return hasNative
    }

    override fun initNative() {
        this.isDestroy = false
        // The SDK calls are skipped entirely when ads are off or no native source is configured.
        if (isEnabled() && isHasNative()) {
            initNativeApplovin()
            initNativeStartIO()
            fetchNativeAds()
        }
    }

    override fun initNativeStartIO() {
        StartAppSDK.setTestAdsEnabled(WallpaperAppConst.Ad.AD_TEST_MODE)
    }

    override fun initNativeApplovin() {

    }

    override fun fetchNativeAds() {
        val config = contract.vm.config.get() ?: return

        this.nativeChannels = config.ad.main.channels.toMutableList()
        var channel = config.ad.main.mainChannel
        if (!this.nativeChannels.contains(channel)) {
            // Falls back to the first listed channel when mainChannel is not among them; an empty
            // channel list loads nothing.
            channel = this.nativeChannels.firstOrNull() ?: return
        }
        // Removing the chosen channel leaves nativeChannels holding only the other configured
        // channels.
        this.nativeChannels.remove(channel)

        // The Unity channel is served through the AppLovin loader, and a channel matching none of
        // these branches loads nothing.
        when (channel) {
            WallpaperAppConst.Ad.CHANNEL_APPLOVIN, WallpaperAppConst.Ad.CHANNEL_UNITY -> fetchNativeApplovin(config.ad)
            WallpaperAppConst.Ad.CHANNEL_STARTIO -> fetchNativeStartIO(config.ad)
        }
    }

    override fun fetchNativeApplovin(config: AdConfig) {
        // Without an AppLovin block or native ID, no request is made.
        val applovin = config.applovin ?: return
        val nativeID = applovin.nativeID ?: return
        // A new loader is created on every fetch and replaces the earlier reference.
        applovinNativeLoader = MaxNativeAdLoader(nativeID, contract.activity)
        applovinNativeLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                super.onNativeAdLoaded(nativeAdView, ad)
                applovinMaxNativeAd = ad.nativeAd
                // The earlier ad is destroyed and cleared before the new one is stored, so only
                // one MAX ad is held at a time.
                if (nativeAd != null) {
                    applovinNativeLoader?.destroy(nativeAd)

                    maxNativeAdView = null
                    nativeAd = null
                }
                nativeAd = ad
                maxNativeAdView = nativeAdView
                insertApplovin()
            }
        })

        applovinNativeLoader?.setRevenueListener { }
        // The template view built by getApplovinView is the one the loader fills and passes back
        // to onNativeAdLoaded.
        applovinNativeLoader?.loadAd(getApplovinView())
    }

    override fun fetchNativeStartIO(config: AdConfig) {
        startAppNativeAd = StartAppNativeAd(contract.activity)
        // Only one ad is requested, which matches the single ad taken in onReceiveAd.
        val nativeAdPreferences: NativeAdPreferences = NativeAdPreferences()
            .setAdsNumber(1)
        startAppNativeAd?.setPreferences(nativeAdPreferences)
        val adListener = object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                val ads = startAppNativeAd?.nativeAds
                // firstOrNull leaves the detail null on an empty list, and insertStartIO then does
                // nothing.
                startappNativeDetail = ads?.firstOrNull()
                insertStartIO()
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                // A failure is only logged, and no other channel is tried.
                Log.e("StartAppSDK", "Failed to load Native")
            }
        }

        startAppNativeAd?.loadAd(adListener)
    }

    override fun insertStartIO() {
        if (startappNativeDetail == null) return
        onInsertAd?.invoke(NativeAdsWrapper(WallpaperAppConst.Ad.CHANNEL_STARTIO, startappNativeDetail!!))
        // inserted stays false when no callback is registered yet, so a later setOnInsertAd can
        // still deliver the ad.
        inserted = onInsertAd != null
    }

    override fun insertApplovin() {
        // The rendered MAX view is delivered rather than the raw ad, so the receiver shows the
        // filled template.
        if (maxNativeAdView == null) return
        onInsertAd?.invoke(NativeAdsWrapper(WallpaperAppConst.Ad.CHANNEL_APPLOVIN, maxNativeAdView!!))
        inserted = onInsertAd != null
    }

    override fun getApplovinView(): MaxNativeAdView {
        // Maps each element id in item_ads_native_applovin to its MAX asset, so that layout must
        // contain all of these ids.
        val binder = MaxNativeAdViewBinder.Builder(R.layout.item_ads_native_applovin)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setStarRatingContentViewGroupId(R.id.star_rating_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        return MaxNativeAdView(binder, contract.activity);
    }

    override fun setOnInsertAd(onInsertAd: (ad: NativeAdsWrapper<*>) -> Unit) {
        this.onInsertAd = onInsertAd
        // Replays an ad that loaded before the callback existed; a held Start.io ad is chosen over
        // a MAX view when both are present.
        if (startappNativeDetail != null) {
            insertStartIO()
        } else if (maxNativeAdView != null) {
            insertApplovin()
        }
    }
}
