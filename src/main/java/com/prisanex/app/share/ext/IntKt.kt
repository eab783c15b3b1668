package com.prisanex.app.share.ext

import android.content.Context
import kotlin.math.roundToInt

fun Int.dpToPx(context: Context): Int {
    val r = context.resources
    val d = r.displayMetrics

    // Scales by horizontal physical dpi over 160. For example, 10dp at xdpi 320 gives 20px.
    val px = (toFloat() * (d.xdpi / 160)).roundToInt()
    return px
}
