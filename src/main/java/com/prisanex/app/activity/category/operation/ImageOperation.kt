/*
 * Declares event, observer, grid, fetch and download setup for images.
 */
package com.prisanex.app.activity.category.operation

interface ImageOperation {
    fun initEvent()
    fun initObs()
    fun initGrid()
    fun downloadImages()
    fun fetch()
    fun initEventBottomSheetMenuDownload()
}
