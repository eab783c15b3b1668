/*
 * Contract for storing and reading app settings: three config objects, per-screen intervals, a
 * feature-used flag and a rating counter.
 */
package com.prisanex.app.data.local.pref

import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.data.local.pref.model.AppConfig
import com.prisanex.app.data.local.pref.model.CoreConfig

interface ConfigPref {

    fun save(config: CoreConfig)

    fun save(config: AppConfig)

    fun save(config: AdConfig)

    fun saveInterval(screen: String, interval: Int)

    fun saveIsUsedFeature()

    /**
     * Advances a counter rather than setting a flag; getShouldShowRating derives its answer from
     * that count.
     */
    fun saveShouldShowRating()

    fun getCoreConfig(): CoreConfig?

    fun getAppConfig(): AppConfig?

    fun getAdConfig(): AdConfig?

    fun getInterval(screen: String): Int

    fun getIsUseFeature(): Boolean

    fun getShouldShowRating(): Boolean
}
