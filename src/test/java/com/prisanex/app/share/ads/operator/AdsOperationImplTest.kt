/*
 * Checks that ads stay off in two cases: the served config as it is, and ads enabled with a config
 * build below the installed one. Each case asserts no banner, no native row, a false ad flag on
 * the app and no interstitial before the detail screen.
 */
package com.prisanex.app.share.ads.operator

import android.view.View
import com.applovin.mediation.ads.MaxInterstitialAd
import com.prisanex.app.WallpaperApp
import com.prisanex.app.share.ads.AdsTest
import com.unity3d.ads.UnityAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AdsOperationImplTest : AdsTest() {
    @Test
    fun adsStayOffWhenConfigDisablesThem() {
        assertAdsOff()
    }

    @Test
    fun adsStayOffWhenInstalledBuildIsAboveConfigBuild() {
        enableAds()
        // Lowering version_build from 1 to 0 puts the config below the installed build, which
        // keeps ads off even though enabled is true.
        editPost("config", "\"version_build\": 1,", "\"version_build\": 0,")
        assertAdsOff()
    }

    /** No banner, no native row, and a tap opens the detail at once with no ad before it. */
    private fun assertAdsOff() {
        val activity = launchHome().get()
        idle()
        val banner = activity.binding.layoutAdsBanner
        assertEquals(View.GONE, banner.relativeBanner.visibility)
        assertEquals(0, banner.relativeBanner.childCount)
        assertEquals(View.GONE, banner.startappBanner.visibility)
        assertEquals(6, grid(activity).adapter!!.itemCount)
        assertFalse((activity.application as WallpaperApp).isEnabledAds)

        tapGrid(activity, 0)
        assertNotNull(shadowOf(activity).nextStartedActivity)
        idle()
        assertNull(MaxInterstitialAd.lastShown)
        assertNull(UnityAds.lastShown)
    }
}
