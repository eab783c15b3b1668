/*
 * Wires the category screen's bottom navigation buttons to activity actions: back closes the
 * activity, the menu button builds a fresh MenuBottomSheet and shows it, and download hands off to
 * the activity's image operation. It reads and writes the activity's shared menuBottomSheet field.
 * When binding is null, no listeners are registered at all.
 */
package com.prisanex.app.activity.category.operation

import com.prisanex.app.activity.category.CategoryActivity
import com.prisanex.app.databinding.ActivityCategoryBinding
import com.prisanex.app.share.bottom_sheet.menu.MenuBottomSheet

class NavigationOperationImpl(
    private val activity: CategoryActivity,
    private val binding: ActivityCategoryBinding?
) : NavigationOperation {

    override fun initEvent() {
        binding?.layoutBottomNav?.apply {
            menuBack.setOnClickListener {
                activity.finish()
            }

            menuAll.setOnClickListener {
                if (activity.menuBottomSheet != null) {
                    activity.menuBottomSheet = null
                }
                activity.menuBottomSheet = MenuBottomSheet()

                activity.imageOperation.initEventBottomSheetMenuDownload()

                activity.menuBottomSheet?.show(
                    activity.supportFragmentManager,
                    NavigationOperationConst.MENU_CATEGORY_BOTTOM_SHEET_TAG
                )
            }

            menuDownload.setOnClickListener {
                activity.imageOperation.downloadImages()
            }
        }
    }
}
