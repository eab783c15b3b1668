/*
 * Fragment tag under which the review bottom sheet is shown.
 */
package com.prisanex.app.activity.main.operation

object ReviewOperationConst {
    const val REVIEW_BOTTOM_SHEET_TAG = "review.bottom-sheet.tag"
}
