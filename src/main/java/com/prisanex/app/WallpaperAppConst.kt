/*
 * Holds compile-time constants shared across the app: the preference file and key names, the
 * database name, a download cap, and ad channel names with test-mode switches.
 */
package com.prisanex.app

internal object WallpaperAppConst {
    const val PREF_NAME = "wallpaper.pref"
    const val DOWNLOAD_MAX = 20

    internal const val DEBUG = false
    internal const val PREF_KEY_CONFIG_APP = "config_app"
    internal const val PREF_KEY_CONFIG_CORE = "config_core"
    internal const val PREF_KEY_CONFIG_AD = "config_ad"
    internal const val PREF_KEY_USE_FEATURE = "use_feature"
    /**
     * The trailing underscore marks this as a key prefix rather than a complete key.
     */
    internal const val PREF_KEY_INTERVAL = "screen_interval_"
    internal const val PREF_KEY_SHOW_RATING = "show_rating"
    internal const val DB_NAME = "wallpaper.db"

    internal object Ad {
        const val CHANNEL_UNITY = "unity"
        const val CHANNEL_APPLOVIN = "applovin"
        const val CHANNEL_STARTIO = "startio"
        const val AD_TEST_FORCE_MODE = false
        /**
         * This reuses CHANNEL_STARTIO, so the forced channel changes whenever that constant does.
         */
        const val AD_TEST_FORCE_CHANNEL = CHANNEL_STARTIO
        const val AD_TEST_MODE = false
        const val NATIVE_INSERT_POSITION = 2
    }
}
