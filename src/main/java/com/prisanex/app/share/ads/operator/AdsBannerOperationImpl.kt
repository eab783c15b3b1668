/*
 * Shows one banner ad by trying the configured ad networks in turn and falling back to the next
 * one when a load fails. initBanner copies the channel list from the view model config and starts
 * fetchBanner, which picks a channel, removes it from the working list and calls that network's
 * fetch with itself as the failure callback, so each failure runs fetchBanner again. The network
 * fetches share the loaded flags with fetchBanner and with each other, and place their views into
 * the two banner containers of contract.bindingView, switching which one is visible.
 */
package com.prisanex.app.share.ads.operator

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.allViews

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.startapp.sdk.ads.banner.BannerListener
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.share.ext.get

/**
 * AdsBannerOperationImpl
 * Implement banner ads
 *
 * @see AdsOperationContract
 */
class AdsBannerOperationImpl(
    private val contract: AdsOperationContract
) : AdsBannerOperation {

    /**
     * Set by whichever network's load callback succeeds first; from then on fetchBanner returns at
     * once, and initBanner does not clear it.
     */
    private var isAdLoaded = false
    /**
     * These three flags are set only in the matching network's load callback and cleared at the
     * start of that network's own fetch; the other fetches read them to skip loading once a
     * different network has a banner.
     */
    private var isApplovin = false
    private var isUnity = false
    private var isStartApp = false
    /**
     * Counts fetchBanner calls that got past the loaded check, including ones whose network was
     * skipped for missing config.
     */
    private var forceAttempt = 0
    /**
     * Working copy that shrinks by one channel per attempt, so a failed network is not picked
     * again in the same pass.
     */
    private var bannerChannels = mutableListOf<String>()

    override fun initBanner() {
        forceAttempt = 0
        // If the config is not available yet, nothing is fetched and the reset counter stays at
        // zero.
        contract.vm.config.get()?.let {
            bannerChannels = it.ad.main.channels.toMutableList()
            fetchBanner(it.ad)
        }
    }

    override fun fetchBanner(config: AdConfig) {
        if (isAdLoaded) return

        // An exhausted channel list is refilled from config, so once every network has failed the
        // rotation starts over, within the three attempts counted below.
        if (bannerChannels.isEmpty()) bannerChannels = config.main.channels.toMutableList()

        // After three attempts no further network is tried, until initBanner resets the count.
        if (forceAttempt >= 3) return
        forceAttempt++

        var channel = config.main.mainChannel
        // The main channel is preferred while it is still untried; otherwise the first remaining
        // channel is taken. Example: channels [unity, applovin], main applovin fails, so unity is
        // next. An empty channel list tries nothing.
        if (!bannerChannels.contains(channel)) channel = bannerChannels.firstOrNull() ?: return
        // Removing the channel before the call means a synchronous failure inside the fetch sees
        // the shortened list.
        bannerChannels.remove(channel)

        // A channel name matching none of these constants starts no request and no failure
        // callback, so the rotation stops there.
        when (channel) {
            WallpaperAppConst.Ad.CHANNEL_APPLOVIN -> {
                fetchApplovin(config, this::fetchBanner)
            }
            WallpaperAppConst.Ad.CHANNEL_STARTIO -> {
                fetchStartApp(config, this::fetchBanner)
            }
            WallpaperAppConst.Ad.CHANNEL_UNITY -> {
                fetchUnity(config, this::fetchBanner)
            }
        }
    }

    override fun fetchApplovin(config: AdConfig, onFailedLoaded: (AdConfig) -> Unit) {
        // Missing AppLovin settings count as a failure, so the rotation moves on at once and this
        // attempt still counts toward the limit of three.
        if (config.applovin == null || config.applovin.bannerID.isEmpty()) {
            onFailedLoaded(config)
            return
        }

        this.isApplovin = false
        contract.bindingView?.let {
            it.relativeBanner.visibility = View.VISIBLE
            it.startappBanner.visibility = View.GONE
        }
        val adView = MaxAdView(config.applovin.bannerID, contract.activity)
        val height = MaxAdFormat.BANNER.getAdaptiveSize(contract.activity).height
        // getAdaptiveSize gives the height in dp, and the layout needs pixels, hence the
        // conversion.
        val heightDp = AppLovinSdkUtils.dpToPx(contract.activity, height)
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                contract.bindingView?.let {
                    // Resizes the first view yielded by allViews to the loaded ad's height in
                    // pixels, falling back to the adaptive height when the ad reports no size.
                    it.relativeBanner.allViews?.let { views ->
                        views.first().layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            AppLovinSdkUtils.dpToPx(contract.activity, ad.size?.height ?: height)
                        )
                    }
                }
                isApplovin = true
                isAdLoaded = true
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Hiding both containers here clears the failed slot; the next network's fetch
                // makes its own container visible again.
                hide()
                onFailedLoaded(config)
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }
        })

        // Stretch the ad to the width of the view.
        adView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            heightDp
        )

        // Enable adaptive banner sizing.
        adView.setExtraParameter("adaptive_banner", "true")

        // When Unity or StartApp has already loaded, no AppLovin request is made and both
        // containers are hidden instead.
        if (isStartApp || isUnity) hide()
        else {
            contract.bindingView?.let {
                // Clears any earlier banner so that only this ad view stays in the container.
                it.relativeBanner.removeAllViewsInLayout()
                it.relativeBanner.addView(adView)
            }

            adView.loadAd()
        }
    }

    override fun fetchUnity(config: AdConfig, onFailedLoaded: (AdConfig) -> Unit) {
        if (config.unity == null || config.unity.appID.isEmpty()) {
            onFailedLoaded(config)
            return
        }

        this.isUnity = false
        contract.bindingView?.let {
            it.relativeBanner.visibility = View.VISIBLE
            it.startappBanner.visibility = View.GONE
        }
        // The placement name is fixed here and is not read from config; only appID is checked
        // above.
        val bannerView = BannerView(
            contract.activity,
            "Banner_Android",
            UnityBannerSize.standard
        )

        bannerView.listener = object : BannerView.Listener() {
            override fun onBannerLoaded(bannerAdView: BannerView?) {
                isUnity = true
                isAdLoaded = true
            }

            override fun onBannerClick(bannerAdView: BannerView?) {
            }

            override fun onBannerFailedToLoad(
                bannerAdView: BannerView?,
                errorInfo: BannerErrorInfo?
            ) {
                hide()
                onFailedLoaded(config)
            }

            override fun onBannerLeftApplication(bannerView: BannerView?) {
            }

            override fun onBannerShown(bannerAdView: BannerView?) {
            }
        }

        if (isStartApp || isApplovin) hide()
        else {
            // Here the load is started before the view is attached, unlike AppLovin, where loadAd
            // runs after addView.
            bannerView.load()
            contract.bindingView?.let {
                it.relativeBanner.removeAllViewsInLayout()
                it.relativeBanner.addView(bannerView)
            }

            // The cast relies on addView having given the view default RelativeLayout params,
            // which is why this step comes after adding it.
            val layoutParams =
                bannerView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
    }

    override fun fetchStartApp(config: AdConfig, onFailedLoaded: (AdConfig) -> Unit) {
        if (config.startIO == null || config.startIO.appID.isEmpty()) {
            onFailedLoaded(config)
            return
        }

        this.isStartApp = false
        contract.bindingView?.let {
            it.relativeBanner.visibility = View.GONE
            it.startappBanner.visibility = View.VISIBLE
        }
        // StartApp is sized with AppLovin's adaptive banner dimensions, so both networks use the
        // same slot size.
        val height = MaxAdFormat.BANNER.getAdaptiveSize(contract.activity).height
        val width = MaxAdFormat.BANNER.getAdaptiveSize(contract.activity).width
        // The listener and load go through the startappBanner view of the binding; when
        // bindingView is null, neither runs and no failure callback fires, so the rotation ends.
        contract.bindingView?.startappBanner?.setBannerListener(object : BannerListener {
            override fun onReceiveAd(view: View?) {
                isStartApp = true
                isAdLoaded = true
            }

            override fun onFailedToReceiveAd(view: View?) {
                hide()
                onFailedLoaded(config)
            }

            override fun onImpression(view: View?) {
            }

            override fun onClick(view: View?) {
            }
        })

        if (isUnity || isApplovin) hide()
        else {
            contract.bindingView?.startappBanner?.loadAd(width, height)
        }
    }

    /**
     * Hides both containers without removing their views or resetting any flag, so a loaded banner
     * keeps its state.
     */
    override fun hide() {
        contract.bindingView?.let {
            it.relativeBanner.visibility = View.GONE
            it.startappBanner.visibility = View.GONE
        }
    }
}
