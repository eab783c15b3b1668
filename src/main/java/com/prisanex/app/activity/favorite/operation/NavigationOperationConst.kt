/*
 * Holds the fragment tag for showing the favorites menu sheet.
 */
package com.prisanex.app.activity.favorite.operation

object NavigationOperationConst {
    const val MENU_FAVORITE_BOTTOM_SHEET_TAG = "menu-favorite.bottom-sheet.tag"
}
