/*
 * Room row for the image_cache table, where cached images are grouped under a key. toEntity drops
 * id and key and keeps entityId, url and miniUrl as an ImageEntity.
 */
package com.prisanex.app.data.local.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.prisanex.app.domain.entity.ImageEntity

@Entity(tableName = "image_cache")
class ImageCacheModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long = 0,
    @ColumnInfo(name = "key") var key: String,
    @ColumnInfo(name = "entity_id") var entityId: String,
    @ColumnInfo(name = "url") var url: String,
    @ColumnInfo(name = "mini_url") var miniUrl: String
) {
    fun toEntity() = ImageEntity(entityId, url, miniUrl)
}
