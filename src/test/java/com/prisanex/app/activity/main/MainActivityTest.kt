/*
 * Checks how MainActivity starts: home images come from the server, an error screen shows when the
 * server is down and its retry loads both images and categories, and a second start on the same
 * day works without the server.
 */
package com.prisanex.app.activity.main

import android.view.View
import com.prisanex.app.AppTest
import com.prisanex.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import stubs.server.PostServer

class MainActivityTest : AppTest() {
    @Test
    fun startShowsHomeImages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { (activity.binding.layoutImages.root.adapter?.itemCount ?: 0) > 0 }
        // The home post stub holds six images.
        assertEquals(6, activity.binding.layoutImages.root.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.layoutError.root.visibility)
    }

    @Test
    fun failedStartShowsErrorAndRetryLoadsTheScreen() {
        // Stopping the server before launch makes the first fetch fail; server is set to null so
        // AppTest does not stop it a second time.
        server!!.stop()
        server = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = activity.binding.layoutError
        waitUntil { error.root.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.label_network_error), error.tvLabel.text.toString())
        assertEquals("Failed connect to server", error.tvDesc.text.toString())
        assertEquals(View.VISIBLE, error.btn.visibility)

        // A new server on the same port and folder lets the retry succeed.
        server = PostServer.start(18080, posts.toPath())
        error.btn.performClick()
        waitUntil { (activity.binding.layoutImages.root.adapter?.itemCount ?: 0) == 6 }
        // The retry must reload the categories as well, not just the image grid.
        waitUntil { activity.binding.layoutMainCategory.recyclerviewOther.adapter!!.itemCount == 4 }
        assertEquals(View.GONE, error.root.visibility)
    }

    /** Config from the prefs, home images and categories from Room: nothing needs the server. */
    @Test
    fun secondStartTheSameDayWorksWithTheServerDown() {
        // Waiting for both the grid and the category row before destroying the activity makes sure
        // the first start has stored what the second start needs.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil {
            first.get().binding.layoutImages.root.adapter!!.itemCount == 6 &&
                first.get().binding.layoutMainCategory.recyclerviewOther.adapter!!.itemCount > 0
        }
        first.pause().stop().destroy()
        server!!.stop()
        server = null

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val category = activity.binding.layoutMainCategory
        waitUntil { category.recyclerviewOther.adapter!!.itemCount > 0 }
        waitUntil { activity.binding.layoutImages.root.adapter!!.itemCount == 6 }
        // These counts match the stub categories post: two featured, one tab with two items, and
        // four others.
        assertEquals(2, category.recyclerviewFeatured.adapter!!.itemCount)
        assertEquals(1, category.recyclerviewSimilarTabs.adapter!!.itemCount)
        assertEquals(2, category.recyclerviewSimilar.adapter!!.itemCount)
        assertEquals(4, category.recyclerviewOther.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.layoutError.root.visibility)
    }
}
