/*
 * Top-level grouping of categories that can be turned into a Room cache model.
 */
package com.prisanex.app.domain.entity

import com.prisanex.app.data.local.db.model.CategoryGroupModel
import com.prisanex.app.share.ext.toJSON

data class CategoryGroupEntity(
    val name:String,
    val icon:String,
    val groups:List<CategoryEntity>
){
    /**
     * Name and icon are copied directly, and groups receives the JSON string that toJSON builds
     * from this entity.
     */
    fun toRoomCacheModel(): CategoryGroupModel {
        return  CategoryGroupModel(
            name = name,
            icon = icon,
            groups = this.toJSON()
        )
    }
}
