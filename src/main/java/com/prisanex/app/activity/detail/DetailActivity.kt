/*
 * Hosts the detail screen and splits its work across image, navigation and config operation
 * objects, which all share this activity, its binding and the view model. onReady runs them in a
 * fixed order: screen setup first, then observers, then fetches.
 */
package com.prisanex.app.activity.detail

import android.app.Activity
import com.prisanex.app.activity.detail.operation.ConfigOperationImpl
import com.prisanex.app.activity.detail.operation.ImageOperationImpl
import com.prisanex.app.activity.detail.operation.NavigationOperationImpl
import com.prisanex.app.databinding.ActivityDetailBinding
import com.prisanex.app.databinding.LayoutAdsBannerBinding
import com.prisanex.app.share.ads.operator.AdsOperationContract
import com.prisanex.app.share.ads.operator.AdsOperationImpl
import com.prisanex.app.share.core.BaseActivity
import com.prisanex.app.share.ext.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailActivity : BaseActivity<ActivityDetailBinding>(ActivityDetailBinding::inflate), AdsOperationContract {

    override val vm by viewModel<DetailVM>()
    override val activity: Activity by lazy { this }
    /**
     * lazy caches its first result, so if safeBinding is null on first read this stays null
     * afterwards.
     */
    override val bindingView: LayoutAdsBannerBinding? by lazy { safeBinding?.layoutAdsBanner }

    /**
     * Each operation is built on first use and captures safeBinding as it is at that moment.
     */
    private val imageOperation by lazy { ImageOperationImpl(this, safeBinding, vm) }
    private val navigationOperation by lazy { NavigationOperationImpl(this, safeBinding, vm) }
    val adsOperation by lazy { AdsOperationImpl(this) }
    private val configOperation by lazy { ConfigOperationImpl(this, safeBinding, vm) }

    override fun onReady() {
        initScreen()
        // Observers are attached before fetch so they are in place when the fetches below start.
        initObs()
        fetch()
    }

    // ***********
    // HANDLE - Fetch
    // ***********

    private fun fetch() {
        imageOperation.fetch()
        configOperation.fetch()
    }

    // ***********
    // HANDLE - INIT OBSERVABLE
    // ***********

    private fun initObs() {
        imageOperation.initObs()
        navigationOperation.initObs()
        configOperation.initObs()
    }

    // ***********
    // HANDLE - INIT SCREEN
    // ***********

    private fun initScreen() {
        imageOperation.initPager()
        navigationOperation.initEvent()
    }

    override fun onResume() {
        super.onResume()
        // The interstitial is skipped while vm.config.get() returns null and is tried again on
        // every later resume.
        if (vm.config.get() != null) {
            adsOperation.adsInterstitialOperation.initInterstitial()
        }
    }

}
