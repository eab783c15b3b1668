/*
 * Sets up the main screen by handing each area to its own operation object, built lazily from this
 * activity, its binding and the view model. onReady sets up the screen first, then the observers,
 * then starts the config fetch. On each resume after a config has been loaded, it prepares an
 * interstitial ad and shows at most one prompt, checking for an update before a review.
 */
package com.prisanex.app.activity.main

import android.app.Activity
import com.prisanex.app.activity.main.operation.CategoryOperationImpl
import com.prisanex.app.activity.main.operation.ConfigOperationImpl
import com.prisanex.app.activity.main.operation.ImageOperationImpl
import com.prisanex.app.activity.main.operation.NavigationOperationImpl
import com.prisanex.app.activity.main.operation.NavigationOperationType
import com.prisanex.app.activity.main.operation.ReviewOperationImpl
import com.prisanex.app.activity.main.operation.UpdateOperationImpl
import com.prisanex.app.databinding.ActivityMainBinding
import com.prisanex.app.databinding.LayoutAdsBannerBinding
import com.prisanex.app.share.ads.operator.AdsOperationContract
import com.prisanex.app.share.ads.operator.AdsOperationImpl
import com.prisanex.app.share.bottom_sheet.base.BaseBottomSheet
import com.prisanex.app.share.bottom_sheet.menu.MenuBottomSheet
import com.prisanex.app.share.core.BaseActivity
import com.prisanex.app.share.ext.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    AdsOperationContract {
    /**
     * Returns this activity so the ads contract can use it.
     */
    override val activity: Activity by lazy { this }
    override val vm: MainVM by viewModel()
    /**
     * Read from safeBinding on first access, so it is null if no binding exists at that moment.
     */
    override val bindingView: LayoutAdsBannerBinding? by lazy {
        safeBinding?.layoutAdsBanner
    }

    //operation
    private val configOperation by lazy {
        // Each operation is created on first use and keeps whatever safeBinding held at that
        // moment.
        ConfigOperationImpl(this, safeBinding, vm)
    }
    val categoryOperation by lazy {
        CategoryOperationImpl(this, safeBinding, vm)
    }
    val imageOperation by lazy {
        ImageOperationImpl(this, safeBinding, vm)
    }
    internal val updateOperation by lazy {
        UpdateOperationImpl(this, safeBinding, vm)
    }
    private val navigationOperation by lazy {
        NavigationOperationImpl(this, safeBinding)
    }
    val adsOperation by lazy {
        AdsOperationImpl(this)
    }
    private val reviewOperation by lazy {
        ReviewOperationImpl(this, safeBinding, vm)
    }

    //bottom sheet
    var menuBottomSheet: MenuBottomSheet? = null
    var updateBottomSheet: BaseBottomSheet? = null
    var reviewBottomSheet: BaseBottomSheet? = null

    /**
     * Observers are attached only after the screen is built, and the fetch starts only after
     * observers are in place.
     */
    override fun onReady() {
        initScreen()
        initObs()
        fetching()
    }

    private fun initObs() {
        configOperation.initObs()
        imageOperation.initObs()
        categoryOperation.initObs()
    }

    private fun initScreen() {
        navigationOperation.initScreen()
        navigationOperation.initEvent()
        // The home tab is selected before the image and category grids are set up.
        navigationOperation.select(NavigationOperationType.HOME)


        imageOperation.showImages()
        imageOperation.initGrid()
        categoryOperation.initGrid()

        imageOperation.initEvent()
        categoryOperation.initEvent()
    }

    private fun fetching() {
        configOperation.fetch()
    }

    override fun onResume() {
        super.onResume()

        // Ads and prompts wait until the config is present in the view model.
        if (vm.config.get() != null) {
            adsOperation.adsInterstitialOperation.initInterstitial()
            // When showUpdate returns true, the method returns early and the review check is
            // skipped on this resume.
            if (updateOperation.showUpdate()) {
                return
            }
            if (reviewOperation.isShowReview()) {
                reviewOperation.showReview()
            }
        }
    }
}
