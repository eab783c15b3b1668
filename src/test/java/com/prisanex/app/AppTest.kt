package com.prisanex.app

import android.os.Looper
import com.applovin.sdk.AppLovinSdk
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PostServer
import java.io.File
import java.nio.file.Path

/**
 * Runs each test in a fresh app, with the post server up on the port app_config_url names. It serves
 * a copy of stubs/posts that a test may edit (files are read on every request).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * The folder is removed after each test, so editPost never changes stubs/posts.
     */
    @get:Rule
    val temp = TemporaryFolder()
    protected lateinit var posts: File
    protected var server: PostServer? = null
    /** What reaches the top of a thread; on a device the app would crash. */
    private val crashes = mutableListOf<Throwable>()
    /**
     * Kept so stopApp can restore the handler that was set before this test.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startServer() {
        // Installed before the server and app start, so failures on their threads are collected
        // and not lost.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        posts = File(temp.root, "posts")
        // Tests edit this copy, and the next test starts from unchanged posts.
        File("stubs/posts").copyRecursively(posts)
        server = PostServer.start(18080, posts.toPath())
    }

    @After
    fun stopApp() {
        server?.stop()
        // Every test starts a fresh app, and stopping Koin lets the next one register its modules
        // again.
        stopKoin()
        // Clears failure switches a test may set on the ad SDKs, so they never carry into the next
        // test.
        AppLovinSdk.failLoads = false
        UnityAds.failLoads = false
        StartAppSDK.failLoads = false
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // Asserted last, so the cleanup above runs even when a thread crashed.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** Replaces text in a served post, e.g. to switch ads on in config. */
    protected fun editPost(name: String, old: String, new: String) {
        val file = File(posts, "$name.json")
        val text = file.readText()
        check(text.contains(old)) { "$old not in $name" }
        file.writeText(text.replace(old, new))
    }

    /** Lets the main looper run until the condition holds, the network and Room working meanwhile. */
    protected fun waitUntil(condition: () -> Boolean) {
        // At most ten seconds; the sleep gives background threads time between idles.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
