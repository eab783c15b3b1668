/*
 * Contract for loading image lists from a URL, either as a Flow of ViewState or as plain suspend
 * results.
 */
package com.prisanex.app.data.repo.image

import com.prisanex.app.domain.entity.ImageEntity
import com.prisanex.app.share.core.ViewState
import kotlinx.coroutines.flow.Flow
import java.io.IOException

interface ImageRepo{
    fun getImages(url: String) : Flow<ViewState<List<ImageEntity>>>
    @Throws(IOException::class)
    suspend fun getImagesBlogger(url: String) : List<ImageEntity>
    suspend fun getImagesPinterest(url: String) : List<ImageEntity>
}
