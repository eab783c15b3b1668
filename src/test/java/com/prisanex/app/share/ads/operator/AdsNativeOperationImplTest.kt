/*
 * Checks where the native ad row lands in the home grid and which view holds it. With the six
 * served images it is inserted at position two, giving seven rows. With a one-image home it
 * follows that image. Taps on rows after the ad still pass the image's own index.
 */
package com.prisanex.app.share.ads.operator

import android.view.View
import com.prisanex.app.R
import com.prisanex.app.share.ads.AdsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class AdsNativeOperationImplTest : AdsTest() {
    @Test
    fun nativeAdSitsAtPositionTwoAndLaterImagesKeepTheirIndex() {
        enableAds()
        val activity = launchHome().get()
        waitUntil { grid(activity).adapter!!.itemCount == 7 }
        val row = grid(activity).findViewHolderForAdapterPosition(2)!!.itemView
        val applovin = row.findViewById<View>(R.id.applovin_native)
        assertEquals(View.VISIBLE, applovin.visibility)
        assertTrue(texts(applovin).contains("stub-applovin-native"))

        tapGrid(activity, 3)
        // Row 3 holds the third image, so the ad row is left out of the index: 3 minus 1 gives 2.
        assertEquals(2, nextStarted(activity).getIntExtra("index", -1))
    }

    @Test
    fun nativeAdFollowsTheOnlyImageOfAOneImageHome() {
        enableAds()
        val home = File(posts, "blogspot/home.json").readText()
        // Builds a one-image post by cutting home.json before the second image entry and closing
        // the array, then points the config at it.
        File(posts, "blogspot/one.json").writeText(home.substringBefore("    {\n      \"id\": \"home-2\"").trimEnd().trimEnd(',') + "]}")
        editPost("config", "/blogspot/home", "/blogspot/one")
        val activity = launchHome().get()
        waitUntil { grid(activity).adapter!!.itemCount == 2 }
        val row = grid(activity).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.applovin_native).visibility)
        tapGrid(activity, 0)
        assertEquals(0, nextStarted(activity).getIntExtra("index", -1))
    }

    @Test
    fun startioNativeAdShowsInStartAppNativeView() {
        enableAds("startio")
        val activity = launchHome().get()
        waitUntil { grid(activity).adapter!!.itemCount == 7 }
        val row = grid(activity).findViewHolderForAdapterPosition(2)!!.itemView
        val startio = row.findViewById<View>(R.id.startapp_native)
        assertEquals(View.VISIBLE, startio.visibility)
        // When start.io fills the row, the AppLovin view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.applovin_native).visibility)
        assertTrue(texts(startio).contains("stub-startio-app"))
    }
}
