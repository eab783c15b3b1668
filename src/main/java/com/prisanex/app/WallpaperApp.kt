/*
 * Application class that starts the Koin container with its storage, network, repository and
 * view-model modules, then initialises the ads helper, and holds two mutable ad fields for other
 * code to set.
 */
package com.prisanex.app

import android.app.Application

import com.prisanex.app.share.ads.unit.ad_app_open.AppOpenManager
import com.prisanex.app.share.di.networkModules
import com.prisanex.app.share.di.repoModules
import com.prisanex.app.share.di.storageModules
import com.prisanex.app.share.di.vmModules
import com.prisanex.app.share.utils.AdsUtils

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class WallpaperApp : Application() {
    var isEnabledAds = false
    var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()
        // This runs in Application.onCreate, before any activity exists, so activity injections
        // such as viewModel() can resolve against these modules.
        startKoin {
            androidContext(this@WallpaperApp)
            modules(storageModules)
            modules(networkModules)
            modules(repoModules)
            modules(vmModules)
        }
        AdsUtils.init(this)
    }
}
