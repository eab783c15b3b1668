/*
 * Sends the launched home to the background and brings it back. With ads on, it checks that the
 * app-open ad unit named in the app's strings shows on return. With the config keeping ads off, it
 * checks that nothing shows.
 */
package com.prisanex.app.share.ads.unit.ad_app_open

import com.applovin.mediation.ads.MaxAppOpenAd
import com.prisanex.app.R
import com.prisanex.app.WallpaperApp
import com.prisanex.app.share.ads.AdsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class AppOpenManagerTest : AdsTest() {
    @Test
    fun appOpenAdShowsWhenAppComesBackToForeground() {
        enableAds()
        val home = launchHome()
        val app = home.get().application as WallpaperApp
        assertNotNull(app.appOpenManager)
        assertNull(MaxAppOpenAd.lastShown)

        home.pause().stop()
        home.restart().resume()
        assertEquals(app.getString(R.string.applovin_open_app), MaxAppOpenAd.lastShown)
    }

    @Test
    fun appOpenAdStaysOffWhileAdsAreOff() {
        val home = launchHome()
        home.pause().stop()
        home.restart().resume()
        idle()
        assertNull(MaxAppOpenAd.lastShown)
    }
}
