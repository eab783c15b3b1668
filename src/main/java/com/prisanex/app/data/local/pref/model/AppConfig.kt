/*
 * Holds app settings that Gson reads from JSON, mapping each snake_case key to a property.
 * isNotNull reports whether the five String fields arrived.
 */
package com.prisanex.app.data.local.pref.model

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("is_suggestion_other_categories")
    val isSuggestionOtherCategories: Boolean,
    @SerializedName("categories_url")
    val categoriesURL: String,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("category_item_name")
    val categoryItemName: String,
    @SerializedName("ignore_groups")
    val ignoreGroups: List<String>,
    @SerializedName("ignore_categories")
    val ignoreCategories: List<String>,
    @SerializedName("url")
    val url: String
) {

    /**
     * Gson fills fields by reflection without Kotlin's null checks, so a missing key can leave a
     * String null despite its non-null type. Only the five strings are tested; the flag and the
     * two lists are not.
     */
    fun isNotNull() : Boolean {
        return categoriesURL != null
                && groupName != null
                && categoryName != null
                && categoryItemName != null
                && url != null
    }

}
