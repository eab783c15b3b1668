package com.prisanex.app.activity.main.operation

/**
 * Fragment tag used when showing the update sheet.
 */
object UpdateOperationConst {
    const val UPDATE_BOTTOM_SHEET_TAG = "update.bottom-sheet.tag"
}
