/*
 * Wraps each FavoriteDao call in a cold flow, so the DAO runs only when the returned flow is
 * collected, and again on every collection. Each flow emits one value.
 */
package com.prisanex.app.data.repo.favorite

import com.prisanex.app.data.local.db.dao.FavoriteDao
import com.prisanex.app.domain.entity.ImageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FavoriteRepoImpl(val dao: FavoriteDao):FavoriteRepo {
    override fun isFavorite(id :String): Flow<Boolean> {
        return flow {
            emit(dao.isFavorite(id))
        }
    }

    override fun setFavorite(image: ImageEntity): Flow<Unit> {
        return flow {
            // Unit is emitted only after the DAO call returns, so a collector sees completion
            // after the write.
            dao.setFavorite(image)
            emit(Unit)
        }
    }

    override fun getFavorites(): Flow<List<ImageEntity>> {
        return flow {
            emit(dao.getFavorites())
        }
    }
}
