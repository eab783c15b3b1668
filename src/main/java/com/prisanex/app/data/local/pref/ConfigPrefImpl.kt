package com.prisanex.app.data.local.pref

import com.prisanex.app.data.local.pref.model.AdConfig
import com.prisanex.app.data.local.pref.model.AppConfig
import com.prisanex.app.data.local.pref.model.CoreConfig
import com.prisanex.app.share.helper.PrefHelper

class ConfigPrefImpl(private val pref: PrefHelper) : ConfigPref {

    override fun save(config: CoreConfig) {
        pref.saveObject("config_core", config)
    }

    override fun save(config: AppConfig) {
        pref.saveObject("config_app", config)
    }

    override fun save(config: AdConfig) {
        pref.saveObject("config_ad", config)
    }

    override fun saveInterval(screen: String, interval: Int) {
        // The key is "screen_interval_" plus the screen name, for example "screen_interval_home".
        pref.saveInt("screen_interval_" + screen, interval)
    }

    override fun saveIsUsedFeature() {
        pref.saveBoolean("use_feature", true)
    }

    override fun saveShouldShowRating() {
        // The counter starts at 1, so the first call stores 2 and the second stores 3.
        val value = pref.getInt("show_rating", 1)
        pref.saveInt("show_rating", value + 1)
    }

    override fun getCoreConfig() = pref.getObject("config_core", CoreConfig::class.java)

    override fun getAppConfig() =
        pref.getObject("config_app", AppConfig::class.java).let {
            // A stored AppConfig that fails its isNotNull check is treated as absent.
            if (it != null && it.isNotNull()) {
                it
            } else {
                null
            }
        }

    override fun getAdConfig() = pref.getObject("config_ad", AdConfig::class.java)

    override fun getInterval(screen: String) = pref.getInt("screen_interval_" + screen)

    override fun getIsUseFeature() = pref.getBoolean("use_feature")

    // Rating prompt shows on every third counted event
    override fun getShouldShowRating() = pref.getInt("show_rating", 1) % 3 == 0
}
