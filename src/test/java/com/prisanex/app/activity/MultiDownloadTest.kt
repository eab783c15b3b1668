/*
 * Checks multi-image selection and batch download from the home grid, a category screen and the
 * favourites screen, driving each through the shared bottom bar. Each test selects images, taps
 * the download menu, waits until the expected number of requests reaches Robolectric's
 * DownloadManager shadow and compares their URIs. The home and category tests then wait for the
 * config repo to record that a feature was used.
 */
package com.prisanex.app.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prisanex.app.AppTest
import com.prisanex.app.R
import com.prisanex.app.activity.category.CategoryActivity
import com.prisanex.app.activity.detail.cell
import com.prisanex.app.activity.detail.koin
import com.prisanex.app.activity.detail.settle
import com.prisanex.app.activity.favorite.FavoriteActivity
import com.prisanex.app.activity.favorite.storeFavourites
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.data.repo.config.ConfigRepo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MultiDownloadTest : AppTest() {

    /**
     * Read through a getter, so each use looks up the shadow of the running application's
     * DownloadManager instead of holding one across tests.
     */
    private val downloads
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    /**
     * Request ids are read as 0 until requestCount, so this expects the shadow to number queued
     * requests from zero; the home and favourites tests compare the result as sets, so request
     * order does not matter there.
     */
    private fun requestedUrls() = (0 until downloads.requestCount).map { shadowOf(downloads.getRequest(it.toLong())).uri.toString() }

    @Test
    fun homeLongPressSelectsTapsToggleAndDownloadEnqueuesEachImage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = main.binding.layoutImages.root
        val nav = main.binding.layoutBottomNav
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }

        // A long press starts selection mode with that cell selected, so the counter reads 1 and
        // the download menu appears.
        grid.cell(0).performLongClick()
        settle()
        assertEquals("1", nav.tvDownloadTotal.text)
        assertEquals(View.VISIBLE, nav.menuDownload.visibility)
        // Cell 3 is tapped twice, selecting and then deselecting it, so only cells 0 and 1 remain:
        // the count ends at 2 and the URLs are home/1 and home/2.
        grid.cell(3).performClick()
        grid.cell(1).performClick()
        grid.cell(3).performClick()
        settle()
        assertEquals("2", nav.tvDownloadTotal.text)

        nav.menuDownload.performClick()
        waitUntil { downloads.requestCount == 2 }
        assertEquals(
            setOf("https://i.pinimg.com/originals/home/1.jpg", "https://i.pinimg.com/originals/home/2.jpg"),
            requestedUrls().toSet()
        )
        // Once the downloads are queued, selection mode ends and the download menu hides again.
        assertEquals(View.GONE, nav.menuDownload.visibility)
        // Downloading counts as using a feature, and the config repo records this only after some
        // delay, hence the wait.
        waitUntil { koin<ConfigRepo>().getIsUseFeature() }
    }

    @Test
    fun categoryMenuDownloadMultipleSelectsTheFirstImage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java)
            .putExtras(bundleOf("url" to "http://localhost:18080/blogspot/sea", "group" to "Nature", "category" to "Sea"))
        val category = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val grid = category.binding.layoutImages.root
        val nav = category.binding.layoutBottomNav
        waitUntil { grid.adapter?.itemCount == 3 }

        // menuAll opens a bottom sheet whose multiple-download entry selects the first image
        // directly, with no long press.
        nav.menuAll.performClick()
        settle()
        category.menuBottomSheet!!.dialog!!.findViewById<View>(R.id.tv_download_multiple).performClick()
        settle()
        assertEquals("1", nav.tvDownloadTotal.text)
        nav.menuDownload.performClick()
        waitUntil { downloads.requestCount == 1 }
        assertEquals(listOf("https://i.pinimg.com/originals/sea/1.jpg"), requestedUrls())
        waitUntil { koin<ConfigRepo>().getIsUseFeature() }
    }

    @Test
    fun favouritesSelectionStopsAtTwenty() {
        // Twenty-two favourites are two more than the selection cap, so the cap is reached before
        // the taps run out.
        storeFavourites(22)
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val grid = favorites.binding.layoutImages.root
        val nav = favorites.binding.layoutBottomNav
        waitUntil { grid.adapter?.itemCount == 22 }

        // The long press selects cell 0 and the taps try cells 1 to 21; only 1 to 19 fit, leaving
        // twenty selected and cells 20 and 21 unselected.
        grid.cell(0).performLongClick()
        (1..21).forEach { grid.cell(it).performClick() }
        settle()
        assertEquals("20", nav.tvDownloadTotal.text)
        // at twenty a tap still deselects, and then selects again
        grid.cell(5).performClick()
        settle()
        assertEquals("19", nav.tvDownloadTotal.text)
        grid.cell(5).performClick()
        settle()
        assertEquals("20", nav.tvDownloadTotal.text)

        nav.menuDownload.performClick()
        waitUntil { downloads.requestCount == 20 }
        // Cells 0 to 19 are the ones still selected after the deselect and reselect of cell 5, so
        // the twenty URLs are fav/0 to fav/19.
        assertEquals((0..19).map { "https://i.pinimg.com/originals/fav/$it.jpg" }.toSet(), requestedUrls().toSet())
        assertEquals(View.GONE, nav.menuDownload.visibility)
    }
}
