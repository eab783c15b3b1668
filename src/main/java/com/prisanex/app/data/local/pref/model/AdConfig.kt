/*
 * Holds ad settings mapped from JSON by Gson: one required main block plus an optional block per
 * ad network, with @SerializedName pairing snake_case JSON keys to the Kotlin property names.
 */
package com.prisanex.app.data.local.pref.model

import com.google.gson.annotations.SerializedName

/**
 * Only startIO is renamed at this level, reading the JSON key "startio"; the other network
 * properties match their keys directly.
 */
data class AdConfig(
    val main: AdConfigMain,
    val applovin: AdConfigApplovin?,
    val admob: AdConfigAdmob?,
    val unity: AdConfigUnity?,
    @SerializedName("startio") val startIO: AdConfigStartIO?
) {
    data class AdConfigAdmob(
        @SerializedName("app_id") val appID: String,
        @SerializedName("banner_id") val bannerID: String,
        @SerializedName("interstitial_id") val interstitialID: String,
        @SerializedName("native_id") val nativeID: String,
        @SerializedName("reward_id") val rewardID: String,
        @SerializedName("open_app_id") val openAppID: String
    )

    /**
     * Carries the same five unit-ID keys as the AdMob block, plus key and mediation_provider.
     */
    data class AdConfigApplovin(
        val key: String,
        @SerializedName("mediation_provider") val mediationProvider: String,
        @SerializedName("banner_id") val bannerID: String,
        @SerializedName("interstitial_id") val interstitialID: String,
        @SerializedName("native_id") val nativeID: String,
        @SerializedName("reward_id") val rewardID: String,
        @SerializedName("open_app_id") val openAppID: String,
    )

    /**
     * interstitial_interval is read as a plain Int, and no range is enforced here.
     */
    data class AdConfigMain(
        val enabled: Boolean,
        @SerializedName("main_channel") val mainChannel: String,
        val channels: List<String>,
        @SerializedName("interstitial_interval") val interstitialInterval: Int
    )

    /**
     * The start.io and Unity blocks each carry only an app ID.
     */
    data class AdConfigStartIO(@SerializedName("app_id") val appID: String)

    data class AdConfigUnity(@SerializedName("app_id") val appID: String)
}
