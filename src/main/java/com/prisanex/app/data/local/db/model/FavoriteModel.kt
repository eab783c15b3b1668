package com.prisanex.app.data.local.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.prisanex.app.domain.entity.ImageEntity

/**
 * Rows are keyed by a generated id; the image is found by entityId.
 */
@Entity(tableName = "favorite")
class FavoriteModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long = 0,
    @ColumnInfo(name = "entity_id") var entityId: String,
    @ColumnInfo(name = "url") var url: String,
    @ColumnInfo(name = "mini_url") var miniUrl: String
) {
    /**
     * The row id is dropped; only entityId, url and miniUrl reach the domain entity.
     */
    fun toEntity() = ImageEntity(entityId, url, miniUrl)
}
