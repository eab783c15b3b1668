/*
 * Decides whether to ask for a store review and shows the request as a bottom sheet. The request
 * is offered only when the view model reports both that the feature is in use and that rating
 * should be shown. showReview builds a fresh sheet, stores it on the activity and shows it under
 * the review tag.
 */
package com.prisanex.app.activity.main.operation

import android.content.Intent
import android.net.Uri
import com.prisanex.app.R
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.activity.main.MainVM
import com.prisanex.app.databinding.ActivityMainBinding
import com.prisanex.app.share.bottom_sheet.base.BaseBottomSheet
import com.prisanex.app.share.ext.get

internal class ReviewOperationImpl(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding?,
    private val vm: MainVM,
) : ReviewOperation {
    override fun isShowReview(): Boolean {
        return vm.getIsUseFeature() && vm.getShouldShowRating()
    }

    override fun showReview() {
        if (activity.reviewBottomSheet != null) {
            activity.reviewBottomSheet = null
        }

        // Each call replaces any earlier sheet with a new one.
        activity.reviewBottomSheet = BaseBottomSheet()
        activity.reviewBottomSheet?.set(
            title = activity.getString(R.string.app_name),
            message = "Are you enjoy with this app? support us by giving a review and rating, so we can deliver best app for you.",
        )
        activity.reviewBottomSheet?.actionText = "Give Rating & Review"
        // The action opens this app's own store listing, built from the package name, through an
        // ACTION_VIEW intent.
        activity.reviewBottomSheet?.actionClick = {
            // With no config loaded the button does nothing.
            vm.config.get()?.let {
                val uri = "https://play.google.com/store/apps/details?id=${activity.packageName}"
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(uri),
                )
                activity.startActivity(intent)
            }
        }
        activity.reviewBottomSheet?.show(activity.supportFragmentManager, ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG)
    }
}
