/*
 * Fetches a list of images for a URL, serving a per-day database cache first and otherwise
 * scraping a Blogger page or calling a Pinterest service. getImages wraps this in a flow that
 * emits Loading(true), then Loading(false) followed by either Success or Error. Fresh results are
 * cached under the dated key before they are emitted. Connection and unknown-host failures become
 * a fixed message, while other exceptions are passed on as they are.
 */
package com.prisanex.app.data.repo.image

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prisanex.app.data.local.db.dao.ImageCacheDao
import com.prisanex.app.data.remote.response.BloggerImageBodyRes
import com.prisanex.app.data.remote.response.PinterestBodyRes
import com.prisanex.app.data.remote.service.ImageAPIService
import com.prisanex.app.domain.entity.ImageEntity
import com.prisanex.app.share.core.ViewState
import com.prisanex.app.share.ext.toPattern
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class ImageRepoImpl(
    private val dao: ImageCacheDao,
    private val service: ImageAPIService,
) : ImageRepo {


    override fun getImages(url: String): Flow<ViewState<List<ImageEntity>>> = flow {
        // The cache key includes the current day, so cached results are reused only for that day.
        val today = Date().toPattern(pattern = "yyyyMMdd")
        val cacheKey = "$today#$url"
        emit(ViewState.Loading(isLoading = true))
        try {
            val imageCache = dao.getCacheImage(cacheKey)
            // An empty cached list counts as a miss, so a source that returned no images is
            // fetched again on every call.
            if (imageCache.isNotEmpty()) {
                emit(ViewState.Loading(isLoading = false))
                emit(ViewState.Success(data = imageCache))
                return@flow
            }

            // Any URL containing "blogspot" anywhere goes to the Blogger scraper, and every other
            // URL goes to Pinterest.
            val images = if (url.contains("blogspot")) getImagesBlogger(url) else getImagesPinterest(url)

            // Saving happens before emitting, so a failing save lands in the catch blocks and the
            // caller gets Error instead of the fetched images.
            dao.saveCacheImage(cacheKey, images)

            emit(ViewState.Loading(isLoading = false))
            emit(ViewState.Success(data = images))
        } catch (e: ConnectException) {
            e.printStackTrace()
            emit(ViewState.Loading(isLoading = false))
            emit(ViewState.Error(Throwable("Failed connect to server")))
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            emit(ViewState.Loading(isLoading = false))
            emit(ViewState.Error(Throwable("Failed connect to server")))
        } catch (e: CancellationException) {
            // A collector that stops early (first, take) or is cancelled ends the flow here.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ViewState.Loading(isLoading = false))
            emit(ViewState.Error(e))
        }
    }

    override suspend fun getImagesBlogger(url: String): List<ImageEntity> {
        val response = service.getImagesFromBlogger(url)
        if (response.isSuccessful) {
            val selector = ".post-body.entry-content.float-container"
            val doc: Document = Jsoup.parse(response.body()?.string().toString())
            val contents: Elements = doc.select(selector)
            val type = object : TypeToken<BloggerImageBodyRes>() {}.type
            // The text of all matched post bodies, joined with spaces, is parsed as JSON, so the
            // page must hold the JSON as plain text inside that element.
            val res = Gson().fromJson<BloggerImageBodyRes>(contents.text(), type)
            // A null result or a missing images list throws, and getImages reports it as Error.
            return res?.images?.map { img -> img.toEntity() } ?: throw Exception("Empty Body")
        } else {
            throw Exception("Network Error")
        }
    }

    override suspend fun getImagesPinterest(url: String): List<ImageEntity> {
        val response = service.getImagesFromPinterest(url)
        return if (response.isSuccessful) {
            // Unlike the Blogger path, a missing body or pin list yields an empty list rather than
            // an error, and only each pin's small image is kept.
            response.body()?.data?.pins?.map { pin -> pin.images.small.toEntity() } ?: listOf()
        } else {
            throw Exception("Network Error")
        }
    }
}
