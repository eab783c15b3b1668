/*
 * Supplies an ad operator with its activity, view model and optional banner binding.
 */
package com.prisanex.app.share.ads.operator

import android.app.Activity
import com.prisanex.app.databinding.LayoutAdsBannerBinding

interface AdsOperationContract {
    val activity: Activity
    val vm: AdsViewModelContract
    val bindingView: LayoutAdsBannerBinding?
}
