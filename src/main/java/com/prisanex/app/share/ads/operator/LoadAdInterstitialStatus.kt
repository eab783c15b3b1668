/*
 * Holds two flags for an interstitial load: ready to show, or failed.
 */
package com.prisanex.app.share.ads.operator

data class LoadAdInterstitialStatus(
    val isReady: Boolean = false,
    val isError: Boolean = false,
)
