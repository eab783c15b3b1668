/*
 * Room row for the category_group table. Name and icon are stored as plain columns, and the groups
 * column holds JSON. toEntity turns the row into a domain CategoryGroupEntity.
 */
package com.prisanex.app.data.local.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.prisanex.app.domain.entity.CategoryGroupEntity

@Entity(tableName = "category_group")
class CategoryGroupModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long = 0,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "icon") var icon: String,
    @ColumnInfo(name = "groups") var groups: String
) {
    fun toEntity(): CategoryGroupEntity {
        // Any parse error becomes null, so a malformed groups column gives an entity with an empty
        // list instead of throwing. Only the parsed groups are kept; name and icon come from this
        // row's own columns.
        val entity = try {
            Gson().fromJson(groups, CategoryGroupEntity::class.java)
        } catch (e: Exception) {
            null
        }
        return CategoryGroupEntity(
            name,
            icon,
            entity?.groups ?: emptyList()
        )
    }
}
