/*
 * Wires the favorites screen's bottom bar. Back closes the activity, the "all" button opens a new
 * menu bottom sheet each time, and download hands off to the image operation's batch download.
 */
package com.prisanex.app.activity.favorite.operation

import com.prisanex.app.activity.favorite.FavoriteActivity
import com.prisanex.app.databinding.ActivityFavoriteBinding
import com.prisanex.app.share.bottom_sheet.menu.MenuBottomSheet

class NavigationOperationImpl(
    private val activity: FavoriteActivity,
    private val binding: ActivityFavoriteBinding?,
) : NavigationOperation {

    override fun initEvent() {
        binding?.layoutBottomNav?.menuBack?.setOnClickListener {
            activity.finish()
        }
        binding?.layoutBottomNav?.menuAll?.setOnClickListener {
            // The old sheet reference is dropped, so every tap builds and shows a fresh sheet.
            if (activity.menuBottomSheet != null) {
                activity.menuBottomSheet = null
            }

            activity.menuBottomSheet = MenuBottomSheet()
            activity.menuBottomSheet?.hasFavorite = false
            // This call must come after the new sheet is assigned and before show.
            // initEventBottomSheetMenuDownload attaches its listener to activity.menuBottomSheet,
            // so an earlier call would bind the old sheet or null.
            activity.imageOperation.initEventBottomSheetMenuDownload()
            activity.menuBottomSheet?.show(
                activity.supportFragmentManager,
                NavigationOperationConst.MENU_FAVORITE_BOTTOM_SHEET_TAG
            )
        }
        binding?.layoutBottomNav?.menuDownload?.setOnClickListener {
            activity.imageOperation.downloadImages()
        }
    }
}
