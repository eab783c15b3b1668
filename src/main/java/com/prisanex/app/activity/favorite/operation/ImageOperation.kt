/*
 * Declares grid, observer, fetch, event, empty-state and download steps for an implementation.
 */
package com.prisanex.app.activity.favorite.operation

interface ImageOperation {
    fun initGrid()
    fun initObs()
    fun fetch()
    fun initEvent()
    fun initEventBottomSheetMenuDownload()
    fun initEmpty()
    fun downloadImages()
}
