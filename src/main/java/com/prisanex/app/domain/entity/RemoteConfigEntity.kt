/*
 * Groups the app, core and ad configuration models into one immutable value holder.
 */
package com.prisanex.app.domain.entity

import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.data.local.pref.model.AppConfig
import com.prisanex.app.data.local.pref.model.CoreConfig

data class RemoteConfigEntity(
    val app: AppConfig,
    val core: CoreConfig,
    val ad: AdConfig
)
