package com.prisanex.app.domain.entity

import com.google.gson.annotations.SerializedName
import com.prisanex.app.data.local.db.model.FavoriteModel
import com.prisanex.app.data.local.db.model.ImageCacheModel

data class ImageEntity(
    val id: String,
    val url: String,
    @SerializedName("mini_url")
    val miniUrl: String
) : ImageBaseEntity(

) {
    /**
     * The key is stored in the key column, so the same image can be cached under several keys.
     */
    fun toRoomCacheModel(key : String): ImageCacheModel {
        return ImageCacheModel(
            key = key,
            entityId = id,
            url = url,
            miniUrl = miniUrl,
        )
    }
    fun toRoomFavoriteModel(): FavoriteModel {
        return FavoriteModel(
            entityId = id,
            url = url,
            miniUrl = miniUrl,
        )
    }
}
