/*
 * Taps the first home image with ads on and checks what appears before the detail screen. It
 * expects the main channel's interstitial, a fallback to the next channel when the main one fails
 * or is unknown, and no ad when every channel fails. In each case the detail for index 0 starts
 * afterwards. Another test checks how often the interstitial shows across repeated visits.
 */
package com.prisanex.app.share.ads.operator

import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.share.ads.AdsTest
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AdsInterstitialOperationImplTest : AdsTest() {
    @Test
    fun interstitialStandsBeforeTheDetailScreen() {
        enableAds()
        val activity = launchHome().get()
        tapGrid(activity, 0)
        assertEquals("stub-applovin-interstitial", MaxInterstitialAd.lastShown)
        // The detail start is held back while the ad shows, so right after the tap nothing has
        // started yet.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        val detail = nextStarted(activity)
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals(0, detail.getIntExtra("index", -1))
    }

    @Test
    fun screenCounterShowsFirstVisitThenEveryIntervalTh() {
        enableAds()
        val home = launchHome()
        val shown = (1..4).map {
            MaxInterstitialAd.lastShown = null
            tapGrid(home.get(), 0)
            nextStarted(home.get())
            // back from the detail screen
            home.pause().resume()
            idle()
            MaxInterstitialAd.lastShown != null
        }
        // The pattern true, false, false, true means an ad on the first tap, then two taps without
        // one, then an ad again.
        assertEquals(listOf(true, false, false, true), shown)
    }

    @Test
    fun failedChannelFallsBackToNextListedChannel() {
        enableAds()
        AppLovinSdk.failLoads = true
        val activity = launchHome().get()
        tapGrid(activity, 0)
        assertEquals(0, nextStarted(activity).getIntExtra("index", -1))
        assertEquals("Interstitial_Android", UnityAds.lastShown)
        assertNull(MaxInterstitialAd.lastShown)
    }

    @Test
    fun unknownChannelIsSkippedLikeAFailedOne() {
        enableAds("admob")
        // Puts an unknown name at the head of the list and makes it main. The ad still comes from
        // AppLovin, so the unknown name is passed over.
        editPost("config", "\"channels\": [", "\"channels\": [\"admob\", ")
        val activity = launchHome().get()
        tapGrid(activity, 0)
        assertEquals(0, nextStarted(activity).getIntExtra("index", -1))
        assertEquals("stub-applovin-interstitial", MaxInterstitialAd.lastShown)
    }

    @Test
    fun actionGoesOnWhenEveryChannelFails() {
        enableAds()
        AppLovinSdk.failLoads = true
        UnityAds.failLoads = true
        StartAppSDK.failLoads = true
        val activity = launchHome().get()
        tapGrid(activity, 0)
        assertEquals(0, nextStarted(activity).getIntExtra("index", -1))
        assertNull(UnityAds.lastShown)
    }
}
