/*
 * Contract for the menu sheet's feature clicks and its config fetch.
 */
package com.prisanex.app.share.bottom_sheet.menu.operation

interface FeatureOperation {
    fun initEvent()
    fun onClickDownloadMultiple()
    fun onClickFavorites()
    fun onClickReviewAndRating()
    fun fetch()
}
