/*
 * Starts two ad SDKs for the app. StartApp is set up first, with auto interstitials turned off and
 * test mode taken from a constant. AppLovin is then initialized with a key and mediation provider
 * read from string resources.
 */
package com.prisanex.app.share.utils

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.prisanex.app.R
import com.prisanex.app.WallpaperApp
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.share.ads.unit.ad_app_open.AppOpenManager

object AdsUtils {
    fun init(app: WallpaperApp) {
        StartAppAd.disableAutoInterstitial()
        StartAppSDK.init(app, app.getString(R.string.startapp_id), false)
        StartAppSDK.setTestAdsEnabled(WallpaperAppConst.Ad.AD_TEST_MODE)

        val sdkKey = app.getString(R.string.applovin_key)
        val initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, app)
            .setMediationProvider(app.getString(R.string.applovin_mediation))
            .build()

        // The app-open manager is created only in AppLovin's initialization callback, so
        // app.appOpenManager stays unset until that SDK finishes.
        AppLovinSdk.getInstance(app).initialize(initConfig) {
            app.appOpenManager = AppOpenManager(app)
        }
    }
}
