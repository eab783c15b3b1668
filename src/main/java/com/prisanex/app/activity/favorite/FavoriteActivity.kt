/*
 * Shows the user's saved favorite images by wiring helper objects that each receive this activity,
 * its binding and the shared FavoriteVM. onReady runs three steps in a fixed order: it sets up the
 * screen (empty state, grid and click events), attaches the LiveData observers, and then starts
 * the image and config fetches. Images are fetched again on every resume, and the interstitial ad
 * is set up only once a config state exists.
 */
package com.prisanex.app.activity.favorite

import android.app.Activity

import com.prisanex.app.activity.favorite.operation.ConfigOperationImpl
import com.prisanex.app.activity.favorite.operation.ImageOperationImpl
import com.prisanex.app.activity.favorite.operation.NavigationOperationImpl
import com.prisanex.app.databinding.ActivityFavoriteBinding
import com.prisanex.app.databinding.LayoutAdsBannerBinding
import com.prisanex.app.share.ads.operator.AdsOperationContract
import com.prisanex.app.share.ads.operator.AdsOperationImpl
import com.prisanex.app.share.bottom_sheet.menu.MenuBottomSheet
import com.prisanex.app.share.core.BaseActivity
import com.prisanex.app.share.ext.get

import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteActivity : BaseActivity<ActivityFavoriteBinding>(ActivityFavoriteBinding::inflate),
    AdsOperationContract {
    override val vm: FavoriteVM by viewModel()
    override val activity: Activity by lazy { this }
    /**
     * Kotlin lazy caches its first result, so if safeBinding is null on first access this stays
     * null for the activity's lifetime.
     */
    override val bindingView: LayoutAdsBannerBinding? by lazy { safeBinding?.layoutAdsBanner }

    //operations
    val imageOperation by lazy { ImageOperationImpl(this, safeBinding, vm) }
    private val navigationOperation by lazy { NavigationOperationImpl(this, safeBinding) }
    val adsOperation by lazy { AdsOperationImpl(this) }
    private val configOperation by lazy { ConfigOperationImpl(this, safeBinding, vm) }

    //bottom sheet menu
    var menuBottomSheet: MenuBottomSheet? = null

    override fun onReady() {
        initScreen()
        initObs()
        fetch()
    }

    private fun fetch() {
        imageOperation.fetch()
        configOperation.fetch()
    }

    private fun initObs() {
        imageOperation.initObs()
        configOperation.initObs()
    }

    private fun initScreen() {
        imageOperation.initEmpty()
        imageOperation.initGrid()
        imageOperation.initEvent()
        navigationOperation.initEvent()
    }

    override fun onResume() {
        super.onResume()
        imageOperation.fetch()
        // The interstitial is set up only when get() on the config LiveData returns non-null,
        // which can happen only after fetchConfig has posted a value.
        if (vm.config.get() != null) {
            adsOperation.adsInterstitialOperation.initInterstitial()
        }
    }
}
