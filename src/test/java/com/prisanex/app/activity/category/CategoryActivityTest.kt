/*
 * Checks CategoryActivity, which takes a post URL plus group and category names from its intent
 * extras and fills its grid from that post on the stub server. One test follows the happy path to
 * the detail screen and back. The other asks for a post that does not exist, then creates it on
 * disk and retries, which works because the server reads files on each request.
 */
package com.prisanex.app.activity.category

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prisanex.app.AppTest
import com.prisanex.app.R
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.activity.main.clickItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class CategoryActivityTest : AppTest() {
    /**
     * Builds the activity through its full lifecycle with the given URL; group and category are
     * fixed because neither test checks them.
     */
    private fun launch(url: String): CategoryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java)
            .putExtras(bundleOf("url" to url, "group" to "Nature", "category" to "Landscapes"))
        return Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheCategoryImagesTapOpensDetailAndBackFinishes() {
        val url = "http://localhost:18080/blogspot/sea"
        val activity = launch(url)
        val grid = activity.binding.layoutImages.root
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, grid.adapter!!.itemCount)

        grid.clickItem(1)
        // The detail screen receives the tapped position and the same post URL, so it can page
        // through that post.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("index", -1))
        assertEquals(url, intent.getStringExtra("url"))

        activity.binding.layoutBottomNav.menuBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingPostShowsNetworkErrorAndRetryRefetches() {
        val activity = launch("http://localhost:18080/blogspot/waves")
        val error = activity.binding.layoutError
        waitUntil { error.root.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.label_network_error), error.tvLabel.text.toString())
        assertEquals("Network Error", error.tvDesc.text.toString())
        assertEquals(View.VISIBLE, error.btn.visibility)

        // Copying sea.json into place makes the retry find the three sea images.
        File(posts, "blogspot/sea.json").copyTo(File(posts, "blogspot/waves.json"))
        error.btn.performClick()
        waitUntil { (activity.binding.layoutImages.root.adapter?.itemCount ?: 0) == 3 }
        assertEquals(View.GONE, error.root.visibility)
    }
}
