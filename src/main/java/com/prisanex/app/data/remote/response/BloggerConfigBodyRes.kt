/*
 * Holds the app, core and ad config sections of a remote config response.
 */
package com.prisanex.app.data.remote.response

import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.data.local.pref.model.AppConfig
import com.prisanex.app.data.local.pref.model.CoreConfig
import com.prisanex.app.domain.entity.RemoteConfigEntity

data class BloggerConfigBodyRes(
    val app: AppConfig,
    val core: CoreConfig,
    val ad: AdConfig,
) {
    /**
     * Passes the three sections unchanged into a RemoteConfigEntity.
     */
    fun toEntity() = RemoteConfigEntity(
        app = app,
        core = core,
        ad = ad,
    )
}
