/*
 * Checks FavoriteActivity against favourites stored directly through the app's DAO. It covers
 * opening an item in detail, removing it from favourites there and seeing the grid shrink on
 * resume, and the empty state shown when there are no favourites.
 */
package com.prisanex.app.activity.favorite

import android.view.View
import com.prisanex.app.AppTest
import com.prisanex.app.R
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.activity.detail.cell
import com.prisanex.app.activity.detail.koin
import com.prisanex.app.activity.detail.res
import com.prisanex.app.activity.detail.settle
import com.prisanex.app.data.local.db.dao.FavoriteDao
import com.prisanex.app.domain.entity.ImageEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Stores n favourites fav-0 … fav-(n-1) through the app's DAO. */
fun storeFavourites(n: Int) = runBlocking {
    // Inserts through the DAO inside runBlocking, so all n rows exist before the caller builds an
    // activity; with n of 0 nothing is stored.
    repeat(n) {
        koin<FavoriteDao>().setFavorite(
            ImageEntity("fav-$it", "https://i.pinimg.com/originals/fav/$it.jpg", "https://i.pinimg.com/236x/fav/$it.jpg")
        )
    }
}

class FavoriteActivityTest : AppTest() {

    @Test
    fun gridOpensDetailInFavouritesModeAndRefreshesOnReturn() {
        storeFavourites(3)
        // Keeps the controller, not just the activity, so the test can pause and resume it later.
        val controller = Robolectric.buildActivity(FavoriteActivity::class.java).setup()
        val grid = controller.get().binding.layoutImages.root
        waitUntil { grid.adapter?.itemCount == 3 }

        grid.cell(1).performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // The detail pager holds the three favourites rather than the six home images, which shows
        // that detail was opened in favourites mode.
        waitUntil { detail.binding.viewpager.adapter?.itemCount == 3 }
        settle()
        assertEquals(1, detail.binding.viewpager.currentItem)
        val heart = detail.binding.layoutBottomNav.menuFavorite
        // Every item here is a favourite, so the heart starts filled.
        waitUntil { heart.res() == R.drawable.ic_love_active }

        heart.performClick()
        waitUntil { heart.res() == R.drawable.ic_love }
        // Pausing and resuming makes the favourites screen load again, and with fav-1 removed the
        // grid drops to two items.
        controller.pause().resume()
        waitUntil { grid.adapter?.itemCount == 2 }
    }

    @Test
    fun withNoFavouritesTheEmptyStateShowsAndItsButtonFinishes() {
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val empty = activity.binding.layoutNoImages
        waitUntil { empty.root.visibility == View.VISIBLE }
        // With no rows stored, the empty layout shows its icon, the no-favourites texts and a Back
        // button that finishes the activity.
        assertEquals(R.drawable.ic_no_images, empty.tvIcon.res())
        assertEquals(activity.getString(R.string.label_no_favorites), empty.tvLabel.text)
        assertEquals(activity.getString(R.string.message_no_favorites), empty.tvDesc.text)
        assertEquals("Back", empty.btn.text)
        empty.btn.performClick()
        assertTrue(activity.isFinishing)
    }
}
