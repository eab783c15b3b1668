/*
 * Declares the interstitial ad contract for three networks: create and show hooks per network that
 * take an AdConfig, a loader, an interval check, and entry points that receive an onHide callback
 * to run afterwards.
 */
package com.prisanex.app.share.ads.operator

import com.prisanex.app.data.local.pref.model.AdConfig

interface AdsInterstitialOperation {

    fun onCreateApplovin(config: AdConfig)

    fun onCreateUnity(config: AdConfig)

    fun onCreateStartapp(config: AdConfig)

    fun showApplovin(config: AdConfig, onHide: () -> Unit, onFailedLoaded: () -> Unit)

    fun showUnity(config: AdConfig, onHide: () -> Unit, onFailedLoaded: () -> Unit)

    fun showStartApp(config: AdConfig, onHide: () -> Unit, onFailedLoaded: () -> Unit)

    fun initInterstitial()

    fun shouldShow(interval: Int): Boolean

    fun showInterstitial(onHide: () -> Unit)

    fun show(interval: Int? = null, onHide: () -> Unit)

    fun showForce(onHide: () -> Unit)
}
