/*
 * Screen built around an image grid and a banner ad slot, with its work split across navigation,
 * ads, config and image helpers that share the activity's binding and view model. In onReady it
 * first sets up the grid and event handlers, then registers observers, and only then fetches
 * images and config, so results arrive at observers that are already attached. On each resume it
 * sets up the interstitial ad only if a config value is present.
 */
package com.prisanex.app.activity.category

import android.app.Activity

import com.prisanex.app.activity.category.operation.ConfigOperationImpl
import com.prisanex.app.activity.category.operation.ImageOperationImpl
import com.prisanex.app.activity.category.operation.NavigationOperationImpl
import com.prisanex.app.databinding.ActivityCategoryBinding
import com.prisanex.app.databinding.LayoutAdsBannerBinding
import com.prisanex.app.share.ads.operator.AdsOperationContract
import com.prisanex.app.share.ads.operator.AdsOperationImpl
import com.prisanex.app.share.bottom_sheet.menu.MenuBottomSheet
import com.prisanex.app.share.core.BaseActivity
import com.prisanex.app.share.ext.get

import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryActivity : BaseActivity<ActivityCategoryBinding>(ActivityCategoryBinding::inflate), AdsOperationContract {
    override val vm: CategoryVM by viewModel()
    override val activity: Activity by lazy { this }

    /**
     * This is lazy, so safeBinding is read on first access rather than during construction.
     */
    override val bindingView: LayoutAdsBannerBinding? by lazy {
        safeBinding?.layoutAdsBanner
    }

    /**
     * Each helper is built lazily on first use and receives the nullable safeBinding as it stands
     * at that moment.
     */
    private val navigationOperation by lazy {
        NavigationOperationImpl(this, safeBinding)
    }

    val adsOperation by lazy {
        AdsOperationImpl(this)
    }

    private val configOperation by lazy {
        ConfigOperationImpl(this, safeBinding, vm)
    }

    val imageOperation by lazy {
        ImageOperationImpl(this, safeBinding, vm)
    }

    var menuBottomSheet: MenuBottomSheet? = null

    override fun onReady() {
        initScreen()
        initObs()

        fetching()
    }

    private fun fetching() {
        imageOperation.fetch()

        configOperation.fetch()
    }

    private fun initObs() {
        imageOperation.initObs()

        configOperation.initObs()
    }

    private fun initScreen() {
        imageOperation.initGrid()
        imageOperation.initEvent()

        navigationOperation.initEvent()
    }

    override fun onResume() {
        super.onResume()

        // If the config value is null, no interstitial is set up; once it is present, the
        // interstitial is set up again on every resume.
        vm.config.get()?.let {
            adsOperation.adsInterstitialOperation.initInterstitial()
        }
    }
}
