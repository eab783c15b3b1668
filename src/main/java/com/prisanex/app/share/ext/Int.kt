package com.prisanex.app.share.ext

import android.content.Context
import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel, so 1dp at density 1.5 gives 2px.
 */
fun Int.dpToPx(context: Context): Int {
    // Scales by the display's logical density. For example, 10dp at density 2 gives 20px.
    return (toFloat() * context.resources.displayMetrics.density).roundToInt()
}
