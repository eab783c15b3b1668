/*
 * Defines access to remote config: a flow of view states and a direct suspending fetch. It also
 * covers stored per-screen intervals keyed by screen name, and feature-use and rating flags.
 */
package com.prisanex.app.data.repo.config

import com.prisanex.app.domain.entity.RemoteConfigEntity
import com.prisanex.app.share.core.ViewState
import java.io.IOException
import kotlinx.coroutines.flow.Flow

interface ConfigRepo {

    fun getConfig(url: String): Flow<ViewState<RemoteConfigEntity>>

    @Throws(IOException::class)
    suspend fun getConfigFromBlogger(url: String): RemoteConfigEntity

    fun getScreenInterval(screen: String): Int

    fun saveScreenInterval(screen: String, interval: Int)

    fun saveIsUsedFeature()

    fun saveShouldShowRating()

    fun getIsUseFeature(): Boolean

    val shouldShowRating: Boolean

}
