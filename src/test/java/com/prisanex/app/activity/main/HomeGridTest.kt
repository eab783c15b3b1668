/*
 * Checks that the home grid can be fed from a feed URL instead of a blog post, by pointing the
 * config at the tulips feed. It also defines clickItem, which other tests use to tap grid rows.
 */
package com.prisanex.app.activity.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.prisanex.app.AppTest
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.share.adapter.ImageItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class HomeGridTest : AppTest() {
    @Test
    fun pinterestFeedGivesOneItemPerPinAndTapOpensDetailAtIt() {
        val feed = "http://localhost:18080/feed/tulips"
        // Replacing the home post URL in the config makes the app fetch the feed on launch.
        editPost("config", "http://localhost:18080/blogspot/home", feed)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = activity.binding.layoutImages.root
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // Each row's ImageItem data gives a full-size URL and a thumbnail URL, checked as the
        // originals and 236x paths for pins 1 to 3.
        val images = (0 until grid.adapter!!.itemCount).map { ((grid.adapter as FastAdapter<*>).getItem(it) as ImageItem).data }
        assertEquals((1..3).map { "http://localhost:18080/img/originals/tulips/$it.jpg" }, images.map { it.url })
        assertEquals((1..3).map { "http://localhost:18080/img/236x/tulips/$it.jpg" }, images.map { it.miniUrl })

        grid.clickItem(2)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("index", -1))
        assertEquals(feed, intent.getStringExtra("url"))
    }
}

/** Lets the grid lay out, then taps the row at position as a user would. */
internal fun RecyclerView.clickItem(position: Int) {
    // Idling for 100 ms lets the grid lay out so a holder exists; the idle after the click runs
    // whatever the click posts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
