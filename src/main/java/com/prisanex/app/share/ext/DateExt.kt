/*
 * Formats a date with the caller's pattern, or returns a fixed message when the pattern is
 * rejected.
 */
package com.prisanex.app.share.ext

import java.text.SimpleDateFormat
import java.util.Date

fun Date.toPattern(pattern: String) = try {
    SimpleDateFormat(pattern).format(this)
} catch (_: Exception) {
    "Invalid pattern"
}
