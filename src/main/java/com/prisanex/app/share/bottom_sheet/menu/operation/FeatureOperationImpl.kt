/*
 * Wires the menu sheet's feature rows. initEvent sets the click listeners, and it shows the
 * favorites row and its divider only when the sheet has favorites. Each click first dismisses the
 * sheet, then runs the matching handler. fetch asks the view model to load config from the URL in
 * the app_config_url resource. The rating handler reads vm.config and does nothing while that
 * yields null.
 */
package com.prisanex.app.share.bottom_sheet.menu.operation

import android.content.Intent
import android.net.Uri
import android.view.View
import com.prisanex.app.R
import com.prisanex.app.activity.favorite.FavoriteActivity
import com.prisanex.app.databinding.BottomSheetMenuBinding
import com.prisanex.app.share.bottom_sheet.menu.MenuBottomSheet
import com.prisanex.app.share.bottom_sheet.menu.MenuVM
import com.prisanex.app.share.ext.get

class FeatureOperationImpl(
    val bottomSheet: MenuBottomSheet,
    val binding: BottomSheetMenuBinding?,
    val vm: MenuVM
) : FeatureOperation {
    /**
     * With a null binding nothing is wired, and both rows keep the visibility set in the layout.
     */
    override fun initEvent() {
        binding?.let {
            it.tvDownloadMultiple.setOnClickListener { view ->
                bottomSheet.dismiss()
                onClickDownloadMultiple()
            }
            it.tvFavorite.setOnClickListener { view ->
                bottomSheet.dismiss()
                onClickFavorites()
            }
            it.tvRating.setOnClickListener { view ->
                bottomSheet.dismiss()
                onClickReviewAndRating()
            }
            it.tvFavorite.visibility = if (bottomSheet.hasFavorite) View.VISIBLE else View.GONE
            it.divider.visibility = if (bottomSheet.hasFavorite) View.VISIBLE else View.GONE
        }

    }

    override fun onClickDownloadMultiple() {
        // The callback is optional; when the sheet has none set, the click only dismisses the
        // sheet.
        bottomSheet.onClickDownload?.invoke()
    }

    override fun onClickFavorites() {
        bottomSheet.context.let {
            // With a null context the click does nothing beyond the dismiss.
            if (it == null) return
            it.startActivity(Intent(bottomSheet.context, FavoriteActivity::class.java))
        }

    }

    override fun onClickReviewAndRating() {
        vm.config.get()?.let { config ->
            bottomSheet.context?.let {
                // Opens this app's own store listing, built from the running package name.
                val appPackage = "https://play.google.com/store/apps/details?id=${it.packageName}"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(appPackage))
                it.startActivity(intent)
            }
        }
    }

    override fun fetch() {
        vm.fetchConfig(bottomSheet.getString(R.string.app_config_url))
    }

}
