/*
 * Stand-in for the device: runs the app in its host, Robolectric, the way a launcher would start it.
 * It starts the stand-in post server (stubs/server) on the port app_config_url names, serving the folder
 * given by -Dposts (default stubs/posts), lets Robolectric create WallpaperApp from the manifest, launches
 * the manifest's launcher activity and prints what the home screen shows.
 * Run it with: mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dposts=DIR]
 */
package stubs.host

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.share.adapter.CategoryItem
import com.prisanex.app.share.adapter.CategoryOtherItem
import com.prisanex.app.share.adapter.CategorySimilarTabItem
import com.prisanex.app.share.adapter.ImageItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.PostServer
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        val server = PostServer.start(18080, Path.of(System.getProperty("posts") ?: "stubs/posts"))
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("Started ${app.javaClass.name}; launching ${launch.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<MainActivity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            val binding = activity.binding
            val home = binding.layoutImages.root
            settle { home.adapter!!.itemCount > 0 || binding.layoutError.root.visibility == View.VISIBLE }
            if (binding.layoutError.root.visibility == View.VISIBLE) {
                println("Error screen: ${binding.layoutError.tvLabel.text} - ${binding.layoutError.tvDesc.text}")
                return
            }
            println("Home grid: ${home.adapter!!.itemCount} images")
            items(home).forEach { println("  ${(it as? ImageItem)?.data?.url ?: it.javaClass.simpleName}") }

            binding.layoutBottomNav.menuCategory.performClick()
            val category = binding.layoutMainCategory
            settle { category.recyclerviewOther.adapter!!.itemCount > 0 || category.recyclerviewFeatured.adapter!!.itemCount > 0 }
            println("Category tab shown: ${category.root.visibility == View.VISIBLE}")
            println("Featured: " + items(category.recyclerviewFeatured).map { (it as CategoryItem).data.name })
            println("Similar tabs: " + items(category.recyclerviewSimilarTabs).map { (it as CategorySimilarTabItem).data.name })
            println("Similar: " + items(category.recyclerviewSimilar).map { (it as CategoryItem).data.name })
            println("Other: " + items(category.recyclerviewOther).map { (it as CategoryOtherItem).data.name })
        } finally {
            server.stop()
        }
    }

    private fun items(list: RecyclerView) =
        (list.adapter as FastAdapter<*>).let { adapter -> (0 until adapter.itemCount).map { adapter.getItem(it)!! } }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
