/*
 * A Koin module that builds one Retrofit with a Gson converter and creates the three API services
 * from it.
 */
package com.prisanex.app.share.di

import com.prisanex.app.data.remote.service.CategoryAPIService
import com.prisanex.app.data.remote.service.ConfigAPIService
import com.prisanex.app.data.remote.service.ImageAPIService
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every service call passes its full url through @Url, so the base url is never requested.
 */
val networkModules = module {
    // baseUrl rejects a url that is missing or lacks a trailing slash, so one is supplied even
    // though it is not used.
    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    // Each service is a Koin singleton, created from the shared Retrofit the first time it is
    // injected.
    single<ConfigAPIService> { get<Retrofit>().create(ConfigAPIService::class.java) }
    single<ImageAPIService> { get<Retrofit>().create(ImageAPIService::class.java) }
    single<CategoryAPIService> { get<Retrofit>().create(CategoryAPIService::class.java) }
}
