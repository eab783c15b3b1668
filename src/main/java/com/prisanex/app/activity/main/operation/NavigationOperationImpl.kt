/*
 * Wires the main screen's bottom navigation bar to the activity's image and category sections and
 * to its menu sheet. initScreen hides the download button, initEvent attaches the click handlers,
 * and select swaps which icon is highlighted. Every view access goes through the nullable binding,
 * so with no binding nothing is hidden or wired.
 */
package com.prisanex.app.activity.main.operation

import android.view.View
import com.prisanex.app.R
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.databinding.ActivityMainBinding
import com.prisanex.app.share.bottom_sheet.menu.MenuBottomSheet

internal class NavigationOperationImpl(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding?,
) : NavigationOperation {
    override fun initScreen() {
        binding?.layoutBottomNav?.menuDownload?.visibility = View.GONE
    }

    override fun initEvent() {
        // Tapping home while images are already visible does nothing; otherwise the images are
        // shown and the home icon is highlighted.
        binding?.layoutBottomNav?.menuHome?.setOnClickListener {
            if (!activity.imageOperation.isVisible()) {
                activity.imageOperation.showImages()
                select(type = NavigationOperationType.HOME)
            }
        }
        binding?.layoutBottomNav?.menuCategory?.setOnClickListener {
            if (!activity.categoryOperation.isVisible()) {
                activity.categoryOperation.showCategories()
                select(type = NavigationOperationType.CATEGORY)
            }
        }
        // Each tap builds a new menu sheet that replaces the activity's reference and shows it,
        // and then imageOperation wires the sheet's download events.
        binding?.layoutBottomNav?.menuAll?.setOnClickListener {
            if (activity.menuBottomSheet != null) {
                activity.menuBottomSheet = null
            }

            activity.menuBottomSheet = MenuBottomSheet()
            activity.menuBottomSheet?.show(activity.supportFragmentManager, NavigationOperationConst.MENU_BOTTOM_SHEET_TAG)

            // event-bottom-sheet-menu-download
            activity.imageOperation.initEventBottomSheetMenuDownload()
        }
        binding?.layoutBottomNav?.menuDownload?.setOnClickListener {
            activity.imageOperation.downloadImages()
        }
    }

    /**
     * Only the home and category icons change, and picking one resets the other to its plain
     * drawable.
     */
    override fun select(type: NavigationOperationType) {
        when (type) {
            NavigationOperationType.HOME -> {
                binding?.layoutBottomNav?.menuHome?.setImageResource(R.drawable.ic_home_selected)
                binding?.layoutBottomNav?.menuCategory?.setImageResource(R.drawable.ic_categories)
            }

            NavigationOperationType.CATEGORY -> {
                binding?.layoutBottomNav?.menuHome?.setImageResource(R.drawable.ic_home)
                binding?.layoutBottomNav?.menuCategory?.setImageResource(R.drawable.ic_categories_selected)
            }

            else -> {}
        }
    }
}
