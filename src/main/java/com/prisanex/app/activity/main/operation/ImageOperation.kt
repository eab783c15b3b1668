/*
 * Declares image-grid actions: setup, observing, fetching, event wiring, display and downloading.
 */
package com.prisanex.app.activity.main.operation

interface ImageOperation {
    fun initGrid()
    fun initObs()
    fun fetch()
    fun initEvent()
    fun initEventBottomSheetMenuDownload()
    fun isVisible(): Boolean
    fun showImages()
    fun downloadImages()
}
