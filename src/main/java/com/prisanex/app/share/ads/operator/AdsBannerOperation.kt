package com.prisanex.app.share.ads.operator

import com.prisanex.app.data.local.pref.model.AdConfig

/**
 * AdsBannerOperation
 * Operate banner ads callback
 */
interface AdsBannerOperation {
    /**
     * Init banner
     */
    fun initBanner()

    /**
     * Load banner
     */
    fun fetchBanner(config: AdConfig)

    /**
     * Call applovin function
     * Tracking result
     */
    fun fetchApplovin(config: AdConfig, onFailedLoaded: (AdConfig) -> Unit = {})

    /**
     * Call unity function
     * Tracking result
     */
    fun fetchUnity(config: AdConfig, onFailedLoaded: (AdConfig) -> Unit = {})

    /**
     * Call startapp function
     * Tracking result
     */
    fun fetchStartApp(config: AdConfig, onFailedLoaded: (AdConfig) -> Unit = {})

    /**
     * Hide banner
     */
    fun hide()
}
