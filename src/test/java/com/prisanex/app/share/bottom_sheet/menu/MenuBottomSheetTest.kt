/*
 * Opens the menu bottom sheet from the home and favourites screens and checks each row. The
 * helpers tap the bottom nav menu button, run pending fragment transactions to find the single
 * sheet, and wait for the sheet's own config fetch to end. They then tap one row of a fresh sheet
 * and read the next started intent once the sheet is gone. Rows open favourites, the store pages,
 * the web screen for privacy or disclaimer, or multi-download. Without a config, the link rows
 * start nothing.
 */
package com.prisanex.app.share.bottom_sheet.menu

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prisanex.app.AppTest
import com.prisanex.app.activity.favorite.FavoriteActivity
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.activity.web.WebActivity
import com.prisanex.app.databinding.BottomSheetMenuBinding
import com.prisanex.app.share.core.ViewState
import com.prisanex.app.share.ext.get
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MenuBottomSheetTest : AppTest() {
    private fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
            waitUntil { (main.binding.layoutImages.root.adapter?.itemCount ?: 0) > 0 }
        }

    /** Taps the screen's menu button and returns the sheet once its own config fetch has ended. */
    private fun openMenu(activity: AppCompatActivity, menuAll: View): MenuBottomSheet {
        menuAll.performClick()
        // The sheet's fragment transaction may still be queued, and running pending ones lets
        // single() find the sheet right away.
        activity.supportFragmentManager.executePendingTransactions()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuBottomSheet>().single()
        // Waiting for Success or Error, not Success alone, lets the helper work when the config is
        // missing too.
        waitUntil { menu.vm.config.value.let { it is ViewState.Success || it is ViewState.Error } }
        return menu
    }

    /** Taps a row of a fresh menu on home, checks the sheet closed, returns what was started. */
    private fun tapRow(main: MainActivity, row: (BottomSheetMenuBinding) -> View): Intent? {
        val menu = openMenu(main, main.binding.layoutBottomNav.menuAll)
        assertTrue(menu.dialog!!.isShowing)
        row(menu.binding).performClick()
        // Waiting for the sheet to leave the fragment list checks that the row dismisses it. It
        // also stops the next tapRow from finding two sheets.
        waitUntil { main.supportFragmentManager.fragments.none { it is MenuBottomSheet } }
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun menuOnHomeShowsVersionAndOpensEachRow() {
        val main = startMain()
        val menu = openMenu(main, main.binding.layoutBottomNav.menuAll)
        assertEquals("1.0(1)", menu.binding.tvAppDetail.text.toString())
        waitUntil { menu.binding.ivImage.drawable != null }
        assertEquals(View.VISIBLE, menu.binding.tvFavorite.visibility)
        assertEquals(View.VISIBLE, menu.binding.divider.visibility)
        // Dismissed so that tapRow's single() sees only the sheet it opens.
        menu.dismiss()

        assertEquals(FavoriteActivity::class.java.name, tapRow(main) { it.tvFavorite }!!.component!!.className)
        tapRow(main) { it.tvRating }!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.prisanex.app", it.dataString)
        }
        assertEquals("https://play.google.com/store/apps/developer?id=Prisanex", tapRow(main) { it.tvMoreApp }!!.dataString)
        tapRow(main) { it.tvPrivacyAndPolicy }!!.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertEquals("Privacy and Policy", it.getStringExtra("title"))
            assertEquals("http://localhost:18080/privacy", it.getStringExtra("url"))
        }
        tapRow(main) { it.tvDisclaimer }!!.let {
            assertEquals("Disclaimer", it.getStringExtra("title"))
            assertEquals("http://localhost:18080/disclaimer", it.getStringExtra("url"))
        }
        val bottomNav = main.binding.layoutBottomNav
        // Multi-download starts no screen. Instead, the bottom nav's download button appears with
        // a count of 1.
        assertNull(tapRow(main) { it.tvDownloadMultiple })
        assertEquals(View.VISIBLE, bottomNav.menuDownload.visibility)
        assertEquals("1", bottomNav.tvDownloadTotal.text.toString())
    }

    @Test
    fun linkRowsDoNothingWithoutConfig() {
        // Removing config.json makes the config fetch end in Error, and each link row then starts
        // nothing.
        java.io.File(posts, "config.json").delete()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.vm.config.value is ViewState.Error }
        for (row in listOf<(BottomSheetMenuBinding) -> View>({ it.tvRating }, { it.tvMoreApp }, { it.tvPrivacyAndPolicy }, { it.tvDisclaimer })) {
            assertNull(tapRow(main, row))
        }
    }

    @Test
    fun favouritesScreenMenuHidesFavouritesRow() {
        val favorite = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val menu = openMenu(favorite, favorite.binding.layoutBottomNav.menuAll)
        // On favourites the favourite row and its divider are hidden, while the other rows stay
        // visible.
        assertEquals(View.GONE, menu.binding.tvFavorite.visibility)
        assertEquals(View.GONE, menu.binding.divider.visibility)
        assertEquals(View.VISIBLE, menu.binding.tvRating.visibility)
    }
}
