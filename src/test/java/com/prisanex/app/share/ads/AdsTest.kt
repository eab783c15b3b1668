package com.prisanex.app.share.ads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.prisanex.app.AppTest
import com.prisanex.app.activity.main.MainActivity
import com.unity3d.ads.UnityAds
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Helpers for the ad tests: ads switched on in the served config, the home screen, its grid. */
abstract class AdsTest : AppTest() {
    /**
     * lastShown is static and carries over between tests unless cleared here.
     */
    @Before
    fun forgetShownAds() {
        MaxInterstitialAd.lastShown = null
        UnityAds.lastShown = null
        MaxAppOpenAd.lastShown = null
    }

    /**
     * Edits the served config by plain text replacement, so it relies on the exact spacing of
     * these keys in config.json.
     */
    protected fun enableAds(mainChannel: String = "applovin") {
        editPost("config", "\"enabled\": false", "\"enabled\": true")
        editPost("config", "\"main_channel\": \"applovin\"", "\"main_channel\": \"$mainChannel\"")
    }

    /** Starts the launcher screen and waits until its grid is filled. */
    protected fun launchHome(): ActivityController<MainActivity> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The grid fills after an asynchronous fetch; setup() returns before that.
        waitUntil { (grid(home.get()).adapter?.itemCount ?: 0) > 0 }
        return home
    }

    /** The home grid, laid out tall enough to hold every row. */
    protected fun grid(activity: MainActivity): RecyclerView {
        val grid = activity.binding.layoutImages.root
        // RecyclerView creates view holders only during layout, so the grid is measured and laid
        // out by hand at 1080x4000 px, tall enough for every row.
        grid.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        grid.layout(0, 0, 1080, 4000)
        return grid
    }

    protected fun tapGrid(activity: MainActivity, position: Int) {
        grid(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The screen started next, once the main looper has run (an ad may stand before it). */
    protected fun nextStarted(activity: MainActivity): Intent {
        // An ad may stand before the start, so this polls rather than reading at once.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun texts(view: View): List<String> =
        (view as ViewGroup).allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
}
