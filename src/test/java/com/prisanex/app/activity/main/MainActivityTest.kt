package com.prisanex.app.activity.main

import android.view.View
import com.prisanex.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {
    @Test
    fun startShowsHomeImages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { (activity.binding.layoutImages.root.adapter?.itemCount ?: 0) > 0 }
        assertEquals(6, activity.binding.layoutImages.root.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.layoutError.root.visibility)
    }
}
