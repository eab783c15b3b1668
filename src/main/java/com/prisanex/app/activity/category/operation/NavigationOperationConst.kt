/*
 * Holds the tag string for the category menu bottom sheet.
 */
package com.prisanex.app.activity.category.operation

object NavigationOperationConst {
    const val MENU_CATEGORY_BOTTOM_SHEET_TAG = "menu-category.bottom-sheet.tag"
}
