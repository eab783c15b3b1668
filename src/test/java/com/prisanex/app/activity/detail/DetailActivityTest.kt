/*
 * Checks DetailActivity opened from the home grid: paging, favourites, a single download, and
 * setting a wallpaper through a crop screen. The file also holds helpers that other tests import:
 * settle advances the main looper by 300 ms, cell scrolls a grid cell into view, res reads an
 * ImageView's drawable resource, and koin fetches a dependency from the global Koin context.
 * WallpaperShadow replaces WallpaperManager with a minimal version that records the bitmap and can
 * be told to throw. Its companion fields are shared, so the wallpaper test resets them before each
 * use.
 */
package com.prisanex.app.activity.detail

import android.app.Activity
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.app.AppTest
import com.prisanex.app.R
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.data.local.db.dao.FavoriteDao
import com.prisanex.app.data.repo.config.ConfigRepo
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.model.AspectRatio
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.time.Duration

/** Runs the main looper's due work and lays views out. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

/** The grid cell at pos, scrolled into view. */
fun RecyclerView.cell(pos: Int): View {
    // Scrolling and then settling lets the RecyclerView bind a holder for pos; an off-screen
    // position would have no holder, and the !! below would throw.
    scrollToPosition(pos)
    settle()
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** The drawable resource an ImageView shows. */
fun ImageView.res(): Int = shadowOf(drawable).createdFromResId

/**
 * Resolves T from the running Koin context, so it works only while the app under test is alive;
 * AppTest stops Koin after each test.
 */
inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/**
 * Robolectric 4.18.1's own ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription
 * (API 36), which the SDK 35 android-all lacks, so WallpaperManager can't load with it; this one
 * keeps the bitmap the app sets.
 */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCrop: Rect?, allowBackup: Boolean, which: Int): Int {
        // The bitmap is stored before the refusal check, so a test can tell that the app reached
        // setBitmap even when the call then throws.
        set = bitmap
        if (refuse) throw IOException("wallpaper refused")
        return 1
    }

    companion object {
        /**
         * These fields are static across tests; the wallpaper test clears both before each use and
         * resets refuse at its end.
         */
        var set: Bitmap? = null
        var refuse = false
    }
}

class DetailActivityTest : AppTest() {

    /**
     * Goes through MainActivity, so the detail intent carries the extras the app itself builds for
     * the tapped cell.
     */
    private fun openFromHome(index: Int): DetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = main.binding.layoutImages.root
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.cell(index).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    private fun DetailActivity.waitForPage(index: Int) {
        // The home post stub has six images, so a full adapter means the pager has its data before
        // the current page is checked.
        waitUntil { binding.viewpager.adapter?.itemCount == 6 }
        settle()
        assertEquals(index, binding.viewpager.currentItem)
    }

    @Test
    fun detailOpensAtTappedImageFavouritesDownloadsAndGoesBack() {
        val detail = openFromHome(2)
        detail.waitForPage(2)
        val nav = detail.binding.layoutBottomNav
        waitUntil { nav.menuFavorite.res() == R.drawable.ic_love }

        nav.menuFavorite.performClick()
        waitUntil { nav.menuFavorite.res() == R.drawable.ic_love_active }
        // Page 2 is the third image, whose id is home-3: ids count from 1 while pages count from
        // 0.
        assertTrue(runBlocking { koin<FavoriteDao>().isFavorite("home-3") })

        nav.menuDownload.performClick()
        val downloads = shadowOf(detail.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil { downloads.requestCount == 1 }
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("https://i.pinimg.com/originals/home/3.jpg", request.uri.toString())
        val name = request.destination.lastPathSegment!!
        // The destination name is a 13-digit prefix followed by _3.jpg, the number of the image on
        // this page.
        assertTrue(name, Regex("\\d{13}_3\\.jpg").matches(name))
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals(Uri.fromFile(File(downloadsDir, name)), request.destination)
        // No permission request is made before downloading into the public Downloads directory.
        assertEquals(null, shadowOf(detail).lastRequestedPermission)
        waitUntil { koin<ConfigRepo>().getIsUseFeature() }

        nav.menuBack.performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun heartFollowsTheImageOnScreenAndTwoImagesCanBeFavourites() {
        val detail = openFromHome(2)
        detail.waitForPage(2)
        val heart = detail.binding.layoutBottomNav.menuFavorite
        heart.performClick()
        waitUntil { heart.res() == R.drawable.ic_love_active }

        // Switching pages must re-read the favourite state: page 3 (home-4) is not a favourite
        // yet, so the heart turns plain.
        detail.binding.viewpager.currentItem = 3
        waitUntil { heart.res() == R.drawable.ic_love }
        heart.performClick()
        waitUntil { heart.res() == R.drawable.ic_love_active }
        val dao = koin<FavoriteDao>()
        // The DAO lists home-3 before home-4, the order in which they were favourited.
        assertEquals(listOf("home-3", "home-4"), runBlocking { dao.getFavorites() }.map { it.id })

        // Tapping again on home-4 removes only that one; going back to page 2 shows that home-3 is
        // still a favourite.
        heart.performClick()
        waitUntil { heart.res() == R.drawable.ic_love }
        assertEquals(listOf("home-3"), runBlocking { dao.getFavorites() }.map { it.id })
        detail.binding.viewpager.currentItem = 2
        waitUntil { heart.res() == R.drawable.ic_love_active }
    }

    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun setWallpaperCropsWithTheAspectRatiosThenSetsTheCroppedFile() {
        val detail = openFromHome(1)
        detail.waitForPage(1)
        detail.binding.layoutBottomNav.menuWallpaper.performClick()

        val crop = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // The crop input is the original URL of the image on page 1, home/2.jpg.
        assertEquals("https://i.pinimg.com/originals/home/2.jpg", crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI).toString())
        // The crop is to write into photo_temp.jpg under filesDir; since no crop runs here, the
        // test writes its own bitmap there below.
        val output = Uri.fromFile(File(detail.filesDir, "photo_temp.jpg"))
        assertEquals(output, crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI))
        val ratios = crop.getParcelableArrayListExtra<AspectRatio>("com.yalantis.ucrop.AspectRatioOptions")!!
        // Five ratio options are offered, and index 2, ORIGINAL, is selected by default.
        assertEquals(listOf("1:1", "1:2", "ORIGINAL", "3:4", "9:16"), ratios.map { it.aspectRatioTitle })
        assertEquals(2, crop.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", -1))

        WallpaperShadow.set = null
        WallpaperShadow.refuse = false
        // An 8 by 16 PNG is written as the cropped file, so a height of 16 below shows this file's
        // bitmap reached setBitmap.
        Bitmap.createBitmap(8, 16, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.PNG, 100, File(detail.filesDir, "photo_temp.jpg").outputStream())
        // Delivering RESULT_OK with the output URI sends the activity down its wallpaper path.
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Success set wallpaper" }
        assertEquals(16, WallpaperShadow.set!!.height)
        waitUntil { koin<ConfigRepo>().getIsUseFeature() }

        // a wallpaper the device refuses shows no success, and does not crash the app
        val toasts = ShadowToast.shownToastCount()
        WallpaperShadow.set = null
        WallpaperShadow.refuse = true
        detail.binding.layoutBottomNav.menuWallpaper.performClick()
        val again = shadowOf(detail).nextStartedActivityForResult.intent
        shadowOf(detail).receiveResult(again, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // set turns non-null as soon as setBitmap is called, even though the call then throws.
        waitUntil { WallpaperShadow.set != null }
        // The sleep and settle give any toast queued after the failure time to show before the
        // count is compared; AppTest's handler would also record a crash from any thread.
        Thread.sleep(200)
        settle()
        // Reset here so the shared flag does not carry into later tests.
        WallpaperShadow.refuse = false
        assertEquals(toasts, ShadowToast.shownToastCount())
    }
}
