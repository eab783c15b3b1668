/*
 * Enables ads in the served config, launches home, and checks where the banner ends up. The main
 * channel's view goes into the relative banner. When that channel's loads fail, the next listed
 * channel's view goes there instead. Nothing shows when every channel fails or the list is empty.
 * The start.io banner uses its own view.
 */
package com.prisanex.app.share.ads.operator

import android.view.View
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.prisanex.app.share.ads.AdsTest
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsBannerOperationImplTest : AdsTest() {
    @Test
    fun mainChannelBannerLoadsIntoBannerLayout() {
        enableAds()
        val banner = launchHome().get().binding.layoutAdsBanner
        waitUntil { texts(banner.relativeBanner).contains("stub-applovin-banner") }
        assertTrue(banner.relativeBanner.getChildAt(0) is MaxAdView)
        assertEquals(View.VISIBLE, banner.relativeBanner.visibility)
        assertEquals(View.GONE, banner.startappBanner.visibility)
    }

    @Test
    fun failedChannelFallsBackToNextListedChannel() {
        enableAds()
        AppLovinSdk.failLoads = true
        val banner = launchHome().get().binding.layoutAdsBanner
        // With AppLovin loads failing, the Unity banner's placement text shows up instead.
        waitUntil { texts(banner.relativeBanner).contains("Banner_Android") }
        assertTrue(banner.relativeBanner.getChildAt(0) is BannerView)
        assertEquals(View.VISIBLE, banner.relativeBanner.visibility)
    }

    @Test
    fun bannerGivesUpWhenEveryChannelFails() {
        enableAds()
        AppLovinSdk.failLoads = true
        UnityAds.failLoads = true
        StartAppSDK.failLoads = true
        val banner = launchHome().get().binding.layoutAdsBanner
        // Running the main looper delivers every failure callback before the layouts are checked.
        idle()
        assertEquals(View.GONE, banner.relativeBanner.visibility)
        assertEquals(View.GONE, banner.startappBanner.visibility)
    }

    @Test
    fun emptyChannelListShowsNoBannerNorNativeAndTapsGoOn() {
        enableAds()
        // Renames the real list's key and puts an empty channels list ahead of it.
        editPost("config", "\"channels\": [", "\"channels\": [], \"unused\": [")
        val activity = launchHome().get()
        idle()
        assertEquals(View.GONE, activity.binding.layoutAdsBanner.relativeBanner.visibility)
        // There are six images and no native row, and a tap on the first still opens detail index
        // 0.
        assertEquals(6, grid(activity).adapter!!.itemCount)
        tapGrid(activity, 0)
        assertEquals(0, nextStarted(activity).getIntExtra("index", -1))
    }

    @Test
    fun startioBannerShowsInItsOwnView() {
        enableAds("startio")
        val banner = launchHome().get().binding.layoutAdsBanner
        waitUntil { texts(banner.startappBanner).contains("stub-startio-app") }
        assertEquals(View.VISIBLE, banner.startappBanner.visibility)
        assertEquals(View.GONE, banner.relativeBanner.visibility)
    }
}
