package com.prisanex.app.data.local.pref

import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.data.local.pref.model.AppConfig
import com.prisanex.app.data.local.pref.model.CoreConfig
import com.prisanex.app.share.helper.PrefHelper

/**
 * Implements ConfigPref on top of PrefHelper, storing each config object under its own
 * WallpaperAppConst key. Simple values are stored as ints and booleans. Intervals get one key per
 * screen. The rating state is a counter: saveShouldShowRating increments it and
 * getShouldShowRating tests it modulo 3, and both use the same key and a default of 1.
 */
class ConfigPrefImpl(private val pref: PrefHelper) : ConfigPref {

    override fun save(config: CoreConfig) {
        pref.saveObject(WallpaperAppConst.PREF_KEY_CONFIG_CORE, config)
    }

    override fun save(config: AppConfig) {
        pref.saveObject(WallpaperAppConst.PREF_KEY_CONFIG_APP, config)
    }

    override fun save(config: AdConfig) {
        pref.saveObject(WallpaperAppConst.PREF_KEY_CONFIG_AD, config)
    }

    override fun saveInterval(screen: String, interval: Int) {
        // The key is PREF_KEY_INTERVAL followed by the screen name, so getInterval must be given
        // exactly the same string.
        pref.saveInt(WallpaperAppConst.PREF_KEY_INTERVAL + screen, interval)
    }

    override fun saveIsUsedFeature() {
        pref.saveBoolean(WallpaperAppConst.PREF_KEY_USE_FEATURE, true)
    }

    override fun saveShouldShowRating() {
        // A missing counter reads as 1, so the first call stores 2 and the second stores 3, which
        // makes getShouldShowRating true; the next true comes at 6.
        val value = pref.getInt(WallpaperAppConst.PREF_KEY_SHOW_RATING, 1)
        pref.saveInt(WallpaperAppConst.PREF_KEY_SHOW_RATING, value + 1)
    }

    override fun getCoreConfig() = pref.getObject(WallpaperAppConst.PREF_KEY_CONFIG_CORE, CoreConfig::class.java)

    override fun getAppConfig() =
        pref.getObject(WallpaperAppConst.PREF_KEY_CONFIG_APP, AppConfig::class.java).let {
            // A stored AppConfig that fails its own isNotNull check is treated as absent, so
            // callers get null for it just as for a missing one.
            if (it != null && it.isNotNull()) {
                it
            } else {
                null
            }
        }

    override fun getAdConfig() = pref.getObject(WallpaperAppConst.PREF_KEY_CONFIG_AD, AdConfig::class.java)

    override fun getInterval(screen: String) = pref.getInt(WallpaperAppConst.PREF_KEY_INTERVAL + screen)

    override fun getIsUseFeature() = pref.getBoolean(WallpaperAppConst.PREF_KEY_USE_FEATURE)

    // Rating prompt shows on every third counted event
    override fun getShouldShowRating() = pref.getInt(WallpaperAppConst.PREF_KEY_SHOW_RATING, 1) % 3 == 0
}
