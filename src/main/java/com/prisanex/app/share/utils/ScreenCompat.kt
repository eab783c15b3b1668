/*
 * Reports the activity's width and height in pixels, choosing by Android version between the
 * window metrics and the older display metrics; both methods are stateless.
 */
package com.prisanex.app.share.utils

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

object ScreenCompat {
    /**
     * R and later read the window bounds; older releases the display metrics.
     */
    fun getScreenWidth(activity: Activity): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.windowManager.currentWindowMetrics.bounds.width()
    } else {
        DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }.widthPixels
    }

    /**
     * Uses the same version split as getScreenWidth, reading the height instead.
     */
    fun getScreenHeight(activity: Activity): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.windowManager.currentWindowMetrics.bounds.height()
    } else {
        DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }.heightPixels
    }
}
