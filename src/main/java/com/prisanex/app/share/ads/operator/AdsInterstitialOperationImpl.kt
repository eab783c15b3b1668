/*
 * Shows interstitial ads from AppLovin, Unity and Start.io as a fallback chain. initInterstitial
 * copies the configured channel list and starts loading each network whose ID is set, and the load
 * listeners record a status for each channel in loadAdChannelStatus. show and showForce check the
 * config and the app's ads flag, then showInterstitial picks the main channel if it is still
 * listed, else the first one, removes it, and tries the next channel when that one fails. The
 * caller's onHide runs when an ad is hidden or completed, or when the channel list runs out. Used
 * channels come back only when show or showForce finds the list empty and calls initInterstitial
 * again.
 */
package com.prisanex.app.share.ads.operator

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.prisanex.app.WallpaperApp
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.share.ext.get

class AdsInterstitialOperationImpl(
    val contract: AdsOperationContract
) : AdsInterstitialOperation {

    /**
     * Replaced by each onCreateApplovin call, including the reload after an ad is hidden, so
     * showApplovin always checks the latest instance.
     */
    private var interstitialApplovin: MaxInterstitialAd? = null

    private var interstitialStartIO: StartAppAd? = null

    /**
     * Queue of channels not yet tried. showInterstitial removes one per attempt, whether the ad
     * succeeds or fails, so later shows rotate through the rest until the list is empty.
     */
    private var interstitialChannels: MutableList<String> = mutableListOf()

    /**
     * Keyed by the channel constants. Listeners write (true, false) on success and (false, true)
     * on failure. The show methods read only isError, so a channel with no entry yet is still
     * tried.
     */
    private val loadAdChannelStatus = mutableMapOf<String, LoadAdInterstitialStatus>()

    /**
     * Set back to zero on init and whenever an ad is hidden, completed or displayed.
     */
    var forceAttempt = 0

    /* InitializeSupport */

    override fun initInterstitial() {
        forceAttempt = 0
        // With no stored config, nothing is loaded and the channel list keeps its old contents.
        contract.vm.config.get()?.let { config ->
            interstitialChannels = config.ad.main.channels.toMutableList()

            onCreateApplovin(config.ad)
            onCreateUnity(config.ad)
            onCreateStartapp(config.ad)
        }
    }

    override fun onCreateApplovin(config: AdConfig) {
        // This is true only when applovin and its ID are both non-null and the ID is non-empty. A
        // null anywhere makes the comparison false.
        if (config.applovin?.interstitialID?.isEmpty() == false) {
            interstitialApplovin =
                MaxInterstitialAd(config.applovin.interstitialID, contract.activity)

            val listener = object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_APPLOVIN] = LoadAdInterstitialStatus(true, false)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_APPLOVIN] = LoadAdInterstitialStatus(false, true)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_APPLOVIN] = LoadAdInterstitialStatus(false, true)
                }

                override fun onAdClicked(ad: MaxAd) {}

                override fun onAdDisplayed(ad: MaxAd) {}

                override fun onAdHidden(ad: MaxAd) {}
            }

            // The listener is attached before loadAd so that the load result is recorded.
            interstitialApplovin?.setListener(listener)
            interstitialApplovin?.loadAd()
        }
    }

    override fun onCreateUnity(config: AdConfig) {
        if (config.unity?.appID?.isEmpty() == false) {
            // Unity is initialized once per process. Later calls return here without touching its
            // status, which reflects SDK init, not a loaded ad.
            if (UnityAds.isInitialized()) return

            val listener = object : IUnityAdsInitializationListener {
                override fun onInitializationComplete() {
                    loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_UNITY] = LoadAdInterstitialStatus(true, false)
                }

                override fun onInitializationFailed(
                    p0: UnityAds.UnityAdsInitializationError?,
                    p1: String?
                ) {
                    loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_UNITY] = LoadAdInterstitialStatus(false, true)
                }

            }

            // The test-mode flag is passed straight from the app constants.
            UnityAds.initialize(
                contract.activity,
                config.unity.appID,
                WallpaperAppConst.Ad.AD_TEST_MODE,
                listener
            )
        }
    }

    override fun onCreateStartapp(config: AdConfig) {
        if (config.startIO?.appID?.isEmpty() == false) {
            // A new StartAppAd is created on each call, and only its load result is recorded.
            interstitialStartIO = StartAppAd(contract.activity)

            val listener = object : AdEventListener {
                override fun onReceiveAd(ad: Ad) {
                    loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_STARTIO] = LoadAdInterstitialStatus(true, false)
                }

                override fun onFailedToReceiveAd(ad: Ad?) {
                    loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_STARTIO] = LoadAdInterstitialStatus(false, true)
                }
            }

            interstitialStartIO?.loadAd(listener)
        }
    }

    /* SHOW SUPPORT */

    override fun shouldShow(interval: Int): Boolean {
        // The counter is kept per activity class name, so each screen has its own count.
        val className = contract.activity.localClassName
        val screenShowCount = contract.vm.getScreenInterval(className)
        // The count is saved before the check, so every call advances it even when no ad is shown.
        contract.vm.saveScreenInterval(className, screenShowCount + 1)

        // With interval 3, successive counts 0 to 6 give true at 0, 3 and 6 and false otherwise.
        // The first call on a screen always shows.
        return (screenShowCount == 0) ||
                (screenShowCount % interval == 0)
    }

    override fun showInterstitial(onHide: () -> Unit) {
        // No channels left means no ad, and the caller's action goes on.
        if (interstitialChannels.isEmpty()) {
            onHide.invoke()
            return
        }

        contract.vm.config.get()?.ad?.let { config ->
            val channel = if (interstitialChannels.contains(config.main.mainChannel))
                config.main.mainChannel
            else
                interstitialChannels.first()

            // The channel is removed before showing, so each failure callback recurses with a
            // shorter list and the chain ends at the empty-list check.
            interstitialChannels.remove(channel)
            when (channel) {
                WallpaperAppConst.Ad.CHANNEL_APPLOVIN -> {
                    showApplovin(config, onHide) {
                        showInterstitial(onHide)
                    }
                }
                WallpaperAppConst.Ad.CHANNEL_UNITY -> {
                    showUnity(config, onHide) {
                        showInterstitial(onHide)
                    }
                }
                WallpaperAppConst.Ad.CHANNEL_STARTIO -> {
                    showStartApp(config, onHide) {
                        showInterstitial(onHide)
                    }
                }
                // An unknown channel name is skipped like a failed one.
                else -> showInterstitial(onHide)
            }
        }
    }

    override fun showApplovin(config: AdConfig, onHide: () -> Unit, onFailedLoaded: () -> Unit) {
        // A recorded load error or a missing ID hands off to the next channel without trying this
        // network.
        if (loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_APPLOVIN]?.isError == true || config.applovin == null || config.applovin?.interstitialID?.isEmpty() == true) {
            onFailedLoaded.invoke()
            return
        }

        // isReady is false until the preload from onCreateApplovin has finished.
        if (interstitialApplovin?.isReady == true) {
            // The load listener is swapped for one that reports hide and display failure back to
            // this call's callbacks.
            interstitialApplovin?.setListener(null)

            val listener = object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {}

                override fun onAdDisplayed(ad: MaxAd) {}

                override fun onAdHidden(ad: MaxAd) {
                    forceAttempt = 0
                    onHide.invoke()
                    // A fresh instance and preload are created so the next show has an ad ready.
                    onCreateApplovin(config)
                }

                override fun onAdClicked(ad: MaxAd) {}

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    onFailedLoaded.invoke()
                }
            }

            interstitialApplovin?.setListener(listener)
            interstitialApplovin?.showAd()
        } else {
            onFailedLoaded.invoke()
        }
    }

    override fun showUnity(config: AdConfig, onHide: () -> Unit, onFailedLoaded: () -> Unit) {
        // For Unity, isError comes from the initialization listener, because loading happens here
        // at show time.
        if (loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_UNITY]?.isError == true || config.unity == null || config.unity?.appID?.isEmpty() == true) {
            onFailedLoaded.invoke()
            return
        }

        val showListener = object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                p0: String?,
                p1: UnityAds.UnityAdsShowError?,
                p2: String?
            ) {
                onFailedLoaded.invoke()
            }

            override fun onUnityAdsShowStart(p0: String?) {}

            override fun onUnityAdsShowClick(p0: String?) {}

            override fun onUnityAdsShowComplete(
                p0: String?,
                p1: UnityAds.UnityAdsShowCompletionState?
            ) {
                // The completion state is not checked, so a skipped ad and a finished ad both
                // count as hidden.
                forceAttempt = 0
                onHide.invoke()
            }
        }

        // A new ad is loaded on every show and displayed as soon as it arrives. A load failure
        // moves on to the next channel.
        val loadUnity = object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(p0: String?) {
                UnityAds.show(contract.activity, "Interstitial_Android", showListener)
            }

            override fun onUnityAdsFailedToLoad(
                p0: String?,
                p1: UnityAds.UnityAdsLoadError?,
                p2: String?
            ) {
                onFailedLoaded.invoke()
            }

        }
        UnityAds.load("Interstitial_Android", loadUnity)
    }

    override fun showStartApp(config: AdConfig, onHide: () -> Unit, onFailedLoaded: () -> Unit) {
        // Start.io is checked the same way, using the status from onCreateStartapp's preload.
        if (loadAdChannelStatus[WallpaperAppConst.Ad.CHANNEL_STARTIO]?.isError == true || config.startIO == null || config.startIO?.appID?.isEmpty() == true) {
            onFailedLoaded.invoke()
            return
        }

        val listener = object : AdDisplayListener {
            // Closing the ad hands control back to the caller.
            override fun adHidden(p0: Ad?) {
                onHide.invoke()
            }

            override fun adDisplayed(p0: Ad?) {
                forceAttempt = 0
            }

            override fun adClicked(p0: Ad?) {}

            override fun adNotDisplayed(p0: Ad?) {
                // A not-displayed ad moves on to the next channel.
                onFailedLoaded.invoke()
            }
        }

        interstitialStartIO?.showAd(listener)
    }

    override fun show(interval: Int?, onHide: () -> Unit) {
        // An empty list means every channel was used, so it is refilled and preloading starts
        // again before the check.
        if (interstitialChannels.isEmpty()) initInterstitial()
        val config = contract.vm.config.get()?.ad

        // With no config or ads turned off, the caller continues at once and the screen counter is
        // not advanced.
        if (config == null || !(contract.activity.application as WallpaperApp).isEnabledAds) {
            onHide.invoke()
            return
        }

        // An explicit interval overrides the configured one for this call only.
        val intervalToShow = interval ?: config.main.interstitialInterval
        if (shouldShow(intervalToShow)) showInterstitial(onHide)
        else onHide.invoke()
    }

    override fun showForce(onHide: () -> Unit) {
        // The same guards as show apply, but shouldShow is skipped, so the screen counter is left
        // unchanged.
        if (interstitialChannels.isEmpty()) initInterstitial()
        val config = contract.vm.config.get()?.ad

        if (config == null || !(contract.activity.application as WallpaperApp).isEnabledAds) {
            onHide.invoke()
            return
        }

        showInterstitial(onHide)
    }
}
