/*
 * Declares a Retrofit GET that fetches config from a full URL given per call and returns the raw
 * response body.
 */
package com.prisanex.app.data.remote.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ConfigAPIService {

    @GET
    suspend fun getConfigFromBlogger(
        @Url url: String,
        @QueryMap tracker: Map<String, String> = mapOf("view" to "json")
    ): Response<ResponseBody>

}
