/*
 * Contract for detail screen navigation and actions on the current image: back, download,
 * wallpaper and favorite.
 */
package com.prisanex.app.activity.detail.operation

import com.prisanex.app.domain.entity.ImageEntity

interface NavigationOperation {
    fun initObs()
    fun initEvent()

    fun getCurrentItem(): ImageEntity?

    fun onClickBack()
    fun onClickDownload()
    fun onClickSetWallpaper()
    fun onClickFavorite()
}
