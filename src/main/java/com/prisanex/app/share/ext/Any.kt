/*
 * Serializes any object to a JSON string with a new Gson instance.
 */
package com.prisanex.app.share.ext

import com.google.gson.Gson

fun Any.toJSON(): String {
    val gson = Gson()
    return gson.toJson(this)
}
