/*
 * Resolves the repositories from the Koin container and runs them against the local post server,
 * reading results from the ViewState flows they return. The helpers collect a flow to its last
 * value, or to its first Success, and then unwrap the Success data or the Error message. A cast
 * fails the test when the state is of the other kind. The tests cover the dated image cache, how
 * size flags pick image URLs, category mapping and caching, stopping a collector early, and the
 * error messages for empty and missing posts.
 */
package com.prisanex.app.data.repo

import com.prisanex.app.AppTest
import com.prisanex.app.data.local.db.dao.CategoryDao
import com.prisanex.app.data.local.db.dao.ImageCacheDao
import com.prisanex.app.data.repo.category.CategoryRepo
import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.data.repo.image.ImageRepo
import com.prisanex.app.domain.entity.ImageEntity
import com.prisanex.app.share.core.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The repositories as Koin hands them to the view models, against the post server. */
class RepoRulesTest : AppTest() {
    private val host = "http://localhost:18080"
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
    private fun <T> last(flow: Flow<ViewState<T>>) = runBlocking { flow.last() }
    private fun <T> data(flow: Flow<ViewState<T>>) = (last(flow) as ViewState.Success).data
    private fun <T> firstSuccess(flow: Flow<ViewState<T>>) = runBlocking { flow.first { it is ViewState.Success } as ViewState.Success }.data
    private fun error(flow: Flow<ViewState<*>>) = (last(flow) as ViewState.Error).throwable?.message
    /**
     * Formats the current time shifted by whole days as yyyyMMdd, so an offset of -1 gives
     * yesterday's date and 0 gives today's.
     */
    private fun day(offset: Int) = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis() + offset * 86_400_000L))

    @Test
    fun imageCacheIsReadOnlyForTodayAndTheSameUrl() {
        val repo = koin<ImageRepo>()
        val sea = "$host/blogspot/sea"
        val roses = "$host/blogspot/roses"
        val cached = listOf(ImageEntity("c-1", "c1.jpg", "c1-mini.jpg"), ImageEntity("c-2", "c2.jpg", "c2-mini.jpg"))
        runBlocking {
            // Cache keys join a day and the URL with '#'. The sea key carries yesterday's date and
            // the roses key carries today's, so only the roses entry should be read back.
            koin<ImageCacheDao>().saveCacheImage("${day(-1)}#$sea", cached)
            koin<ImageCacheDao>().saveCacheImage("${day(0)}#$roses", cached)
        }
        val seaIds = listOf("sea-1", "sea-2", "sea-3")
        // Sea gives the server's three images, not the stale cached pair, while roses gives the
        // cached pair unchanged.
        assertEquals(seaIds, data(repo.getImages(sea)).map { it.id })
        assertEquals(cached, data(repo.getImages(roses)))

        // Once the server is stopped, sea still returns the same three ids, so the fetch above was
        // stored under today's key.
        server!!.stop()
        server = null
        assertEquals(seaIds, data(repo.getImages(sea)).map { it.id })
    }

    @Test
    fun bloggerImageUrlsFollowTheSizeFlags() {
        val flags = "\"v\": true, \"h\": 1280, \"w\": 720, \"x236\": true, \"x564\": true, \"x736\": true, \"x1200\": true"
        File(posts, "blogspot/flags.json").writeText(
            "{\"name\": \"flags\", \"total\": 3, \"images\": [" +
                "{\"id\": \"f-1\", \"img\": \"ab cd one.jpg\", $flags, \"xOriginals\": true}, " +
                "{\"id\": \"f-2\", \"img\": \"ab cd two.jpg\", $flags, \"xOriginals\": false}, " +
                "{\"id\": \"f-3\", \"img\": \"ab cd three.jpg\", ${flags.replace("\"x736\": true, \"x1200\": true", "\"x736\": false, \"x1200\": false")}, \"xOriginals\": false}]}"
        )
        // xOriginals true picks the originals folder. Otherwise f-2, with every size flag on, gets
        // 1200x, and f-3, with 736 and 1200 off, falls back to 564x. Every thumbnail comes from
        // 236x, and the image value "ab cd name" becomes the path ab/cd/name.
        assertEquals(
            listOf(
                ImageEntity("f-1", "https://i.pinimg.com/originals/ab/cd/one.jpg", "https://i.pinimg.com/236x/ab/cd/one.jpg"),
                ImageEntity("f-2", "https://i.pinimg.com/1200x/ab/cd/two.jpg", "https://i.pinimg.com/236x/ab/cd/two.jpg"),
                ImageEntity("f-3", "https://i.pinimg.com/564x/ab/cd/three.jpg", "https://i.pinimg.com/236x/ab/cd/three.jpg"),
            ),
            data(koin<ImageRepo>().getImages("$host/blogspot/flags"))
        )
    }

    @Test
    fun unknownNamesLeaveOnlyOtherAndEveryGroupIsCached() {
        last(koin<ConfigRepo>().getConfig("$host/config"))
        // Names that match nothing give null featured and similar entries, and other lists every
        // item of every group in order.
        val mapped = data(koin<CategoryRepo>().getCategory("Nowhere", "Nobody"))
        assertNull(mapped.featured)
        assertNull(mapped.similar)
        assertEquals(
            listOf("Mountains", "Sea", "Roses", "Tulips", "Shapes", "Lines", "Dots", "Stripes"),
            mapped.other.map { it.name }
        )
        // The DAO holds both groups with their subgroups and all eight items, even though nothing
        // matched, so the whole tree is cached.
        val cached = runBlocking { koin<CategoryDao>().getCategories() }
        assertEquals(
            listOf("Nature" to listOf("Landscapes", "Flowers"), "Art" to listOf("Abstract", "Patterns")),
            cached.map { group -> group.name to group.groups.map { it.name } }
        )
        assertEquals(8, cached.sumOf { group -> group.groups.sumOf { it.items.size } })
    }

    @Test
    fun collectorsMayStopAtTheFirstSuccess() {
        val config = koin<ConfigRepo>().getConfig("$host/config")
        last(config)
        assertEquals("$host/blogspot/home", firstSuccess(config).app.url)
        assertEquals(listOf("sea-1", "sea-2", "sea-3"), firstSuccess(koin<ImageRepo>().getImages("$host/blogspot/sea")).map { it.id })
        assertEquals("Landscapes", firstSuccess(koin<CategoryRepo>().getCategory("Landscapes", "Nature")).featured?.name)
    }

    @Test
    fun emptyAndMissingPostsGiveTheirErrors() {
        // An empty post gives "Empty Body" and a path with no post gives "Network Error", for
        // config and images alike.
        File(posts, "blogspot/empty.json").writeText("")
        assertEquals("Empty Body", error(koin<ConfigRepo>().getConfig("$host/blogspot/empty")))
        assertEquals("Network Error", error(koin<ConfigRepo>().getConfig("$host/missing")))
        assertEquals("Empty Body", error(koin<ImageRepo>().getImages("$host/blogspot/empty")))
        assertEquals("Network Error", error(koin<ImageRepo>().getImages("$host/feed/missing")))

        last(koin<ConfigRepo>().getConfig("$host/config"))
        // Emptying categories.json after the config fetch makes only the category request fail,
        // with "Empty Body".
        File(posts, "categories.json").writeText("")
        assertEquals("Empty Body", error(koin<CategoryRepo>().getCategory("Landscapes", "Nature")))
    }
}
