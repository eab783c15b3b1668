/*
 * Declares the entry points for checking the ad switch and starting each ad SDK.
 */
package com.prisanex.app.share.ads.operator

import com.prisanex.app.data.local.pref.model.AdConfig

interface AdsOperation {
    fun isEnabled(): Boolean
    fun init()
    fun initialize()
    fun initializeStartapp(config: AdConfig)
    fun initializeUnity(config: AdConfig)
    fun initializeApplovin(config: AdConfig)
}
