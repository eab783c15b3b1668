/*
 * Holds the fixed tag string used to identify the menu bottom sheet.
 */
package com.prisanex.app.activity.main.operation

object NavigationOperationConst {

    const val MENU_BOTTOM_SHEET_TAG = "menu.bottom-sheet.tag"

}
