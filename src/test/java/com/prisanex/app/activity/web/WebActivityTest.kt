/*
 * Starts the web screen with string extras and checks four things. The title goes into the action
 * bar with an up arrow. The url is loaded into the web view. Tapping home finishes the screen.
 * With no url, nothing is loaded.
 */
package com.prisanex.app.activity.web

import android.content.Intent
import androidx.appcompat.app.ActionBar
import com.prisanex.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WebActivityTest : AppTest() {
    /**
     * Each pair becomes a string extra, and setup() drives the activity through create, start and
     * resume before it is returned.
     */
    private fun start(vararg extras: Pair<String, String>): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTitleLoadsUrlAndBackFinishes() {
        val web = start("title" to "Disclaimer", "url" to "http://localhost:18080/disclaimer")
        assertEquals("Disclaimer", web.supportActionBar!!.title)
        assertTrue(web.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertEquals("http://localhost:18080/disclaimer", shadowOf(web.binding.web).lastLoadedUrl)
        shadowOf(web).clickMenuItem(android.R.id.home)
        assertTrue(web.isFinishing)
    }

    @Test
    fun staysBlankWithoutUrl() {
        val web = start("title" to "Privacy and Policy")
        // lastLoadedUrl stays null only when loadUrl was never called, so a missing url must not
        // load even an empty page.
        assertNull(shadowOf(web.binding.web).lastLoadedUrl)
    }
}
