/*
 * Turns a Blogger post page into objects. Jsoup takes the text of the post-body elements, and Gson
 * parses that text as JSON into one value or a list.
 */
package com.prisanex.app.share.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.jsoup.Jsoup

object BloggerHtmlToObject {
    inline fun <reified T> parse(body: ResponseBody?): T {
        val doc = Jsoup.parse(body?.string().toString())
        val elements = doc.select(".post-body.entry-content.float-container")
        // Jsoup's text() joins the text of every matching element with spaces before Gson parses
        // it.
        return Gson().fromJson(elements.text(), object : TypeToken<T>() {}.type)
    }

    inline fun <reified T> parseList(body: ResponseBody?): List<T> {
        val doc = Jsoup.parse(body?.string().toString())
        val elements = doc.select(".post-body.entry-content.float-container")
        // The List<T> type is built at runtime from the reified class of T.
        return Gson().fromJson(elements.text(), TypeToken.getParameterized(List::class.java, T::class.java).type)
    }
}
