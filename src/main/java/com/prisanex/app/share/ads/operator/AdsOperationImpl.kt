/*
 * Starts the ad SDKs and the banner, interstitial and native ad operators for one activity, with
 * every step gated by the remote config. init calls initialize, which marks ads as enabled on the
 * application object and starts each SDK whose channel is listed. If ads are enabled, init then
 * starts the three operators. The operators are built lazily on first access.
 */
package com.prisanex.app.share.ads.operator

import android.os.Build
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import com.prisanex.app.WallpaperApp
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.share.ext.get
import com.prisanex.app.share.ext.getPackageInfo

class AdsOperationImpl (private val contract: AdsOperationContract) : AdsOperation {
    private val adsBannerOperation: AdsBannerOperationImpl by lazy {
        AdsBannerOperationImpl(contract)
    }

    val adsInterstitialOperation: AdsInterstitialOperationImpl by lazy {
        AdsInterstitialOperationImpl(contract)
    }

    val adNativeOperation: AdsNativeOperationImpl by lazy {
        AdsNativeOperationImpl(contract)
    }

    override fun isEnabled(): Boolean {
        val config = contract.vm.config.get()
        val packageInfo = contract.activity.getPackageInfo()

        val versionBuild = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }

        return config != null && config.ad.main.enabled && versionBuild <= config.core.versionBuild
    }

    override fun init() {
        // initialize repeats the isEnabled check, so when ads are off neither the SDKs nor the
        // operators start.
        initialize()
        if (!isEnabled()) return

        adsBannerOperation.initBanner()
        adsInterstitialOperation.initInterstitial()
        adNativeOperation.initNative()
    }

    override fun initialize() {
        if (!isEnabled()) return

        (contract.activity.application as WallpaperApp).isEnabledAds = true
        val config = contract.vm.config.get()

        if (config != null) {
            initializeStartapp(config.ad)
            initializeUnity(config.ad)
            initializeApplovin(config.ad)
        }
    }

    override fun initializeStartapp(config: AdConfig) {
        // Each SDK starts only when its channel appears in main.channels. When a listed channel
        // lacks its ID, Start.io is skipped, while Unity and AppLovin receive the null value.
        if (!config.main.channels.contains(WallpaperAppConst.Ad.CHANNEL_STARTIO)) return

        val startAppId = config.startIO?.appID
        if (startAppId != null) StartAppSDK.init(contract.activity, startAppId, false)
    }

    override fun initializeUnity(config: AdConfig) {
        if (!config.main.channels.contains(WallpaperAppConst.Ad.CHANNEL_UNITY)) return
        UnityAds.initialize(contract.activity, config.unity?.appID, WallpaperAppConst.Ad.AD_TEST_MODE)
    }

    override fun initializeApplovin(config: AdConfig) {
        if (!config.main.channels.contains(WallpaperAppConst.Ad.CHANNEL_APPLOVIN)) return

        val initConfig = AppLovinSdkInitializationConfiguration.builder(config.applovin?.key, contract.activity)
            .setMediationProvider(config.applovin?.mediationProvider)
            .build()

        // The completion callback is empty, so nothing waits for AppLovin to finish before the
        // operators request ads.
        AppLovinSdk.getInstance(contract.activity).initialize(initConfig) { }
    }
}
