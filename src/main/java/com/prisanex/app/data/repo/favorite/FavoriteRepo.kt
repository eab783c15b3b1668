/*
 * Contract for favorite images, where every operation returns a Flow, even the write, which emits
 * Unit.
 */
package com.prisanex.app.data.repo.favorite

import com.prisanex.app.domain.entity.ImageEntity
import kotlinx.coroutines.flow.Flow

interface FavoriteRepo {
    fun isFavorite(id :String) : Flow<Boolean>
    fun setFavorite(image:ImageEntity) : Flow<Unit>
    fun getFavorites(): Flow<List<ImageEntity>>
}
