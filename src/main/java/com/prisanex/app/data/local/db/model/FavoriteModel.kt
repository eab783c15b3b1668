package com.prisanex.app.data.local.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.prisanex.app.domain.entity.ImageEntity

/**
 * Rows are keyed by the caller-supplied id, not generated, so the caller picks identity.
 */
@Entity(tableName = "favorite")
class FavoriteModel(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "entity_id") var entityId: String,
    @ColumnInfo(name = "url") var url: String,
    @ColumnInfo(name = "mini_url") var miniUrl: String
) {
    /**
     * The row id is dropped; only entityId, url and miniUrl reach the domain entity.
     */
    fun toEntity() = ImageEntity(entityId, url, miniUrl)
}
