/*
 * Sets an image as the device wallpaper and queues image downloads. set works on the activity's
 * lifecycle scope on the IO dispatcher. It decodes the URI through Glide using a suspending
 * bridge, passes the bitmap to WallpaperManager, and then runs the callback on the main thread.
 * download names the file with a timestamp and enqueues a system DownloadManager request into the
 * public Downloads folder.
 */
package com.prisanex.app.share.utils

import android.app.Activity
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.domain.entity.ImageEntity
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WallpaperUtils {
    fun set(activity: DetailActivity, resultUri: Uri, onSuccess: () -> Unit = {}) {
        val wallpaperManager = WallpaperManager.getInstance(activity)
        // Because this is tied to the activity's lifecycle scope, the work is cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A failed load yields null, so the wallpaper is left unchanged and onSuccess is
                // never called.
                getBitmapFromUri(activity, resultUri)?.let {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(it)
                        withContext(Dispatchers.Main) { onSuccess() }
                    } else {
                        // On API 24 and later, this overload is used with no visible crop hint and
                        // with backup allowed.
                        wallpaperManager.setBitmap(it, null, true)
                        withContext(Dispatchers.Main) { onSuccess() }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only logged, so the caller gets no failure signal.
                e.printStackTrace()
            }
        }
    }

    suspend fun download(context: Context, image: ImageEntity) {
        withContext(Dispatchers.IO) {
            try {
                val url = image.url
                // The current epoch milliseconds prefix the URL's last path segment. For example,
                // a URL ending in /b.jpg at 1700000000000 gives 1700000000000_b.jpg.
                val nameFile = Date().time.toString() + "_" + url.split("/").last()
                val request = DownloadManager.Request(Uri.parse(url)).apply {
                    setTitle(nameFile)
                    setDescription("Downloading file...")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nameFile)
                }
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                downloadManager?.enqueue(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wraps Glide's callback target in a coroutine that resumes once, with the bitmap or with null
     * on failure.
     */
    private suspend fun getBitmapFromUri(activity: Activity, resultUri: Uri): Bitmap? = suspendCoroutine {
        // Memory and disk caching are both off, so each call decodes the URI afresh.
        Glide.with(activity.applicationContext)
            .asBitmap()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(resultUri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    it.resume(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    it.resume(null)
                }
            })
    }
}
