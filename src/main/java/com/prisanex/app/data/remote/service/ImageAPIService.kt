/*
 * Declares two Retrofit GETs, each taking a full URL per call. The first decodes its reply into
 * PinterestBodyRes. The second returns the raw body and adds view=json by default.
 */
package com.prisanex.app.data.remote.service

import com.prisanex.app.data.remote.response.PinterestBodyRes
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ImageAPIService {

    @GET
    suspend fun getImagesFromPinterest(@Url url: String): Response<PinterestBodyRes>

    @GET
    suspend fun getImagesFromBlogger(
        @Url url: String,
        @QueryMap tracker: Map<String, String> = mapOf("view" to "json")
    ): Response<ResponseBody>

}
