/*
 * Models a pin list response whose pins each carry 236x and 564x image variants, and turns one
 * variant's url into an ImageEntity.
 */
package com.prisanex.app.data.remote.response

import com.google.gson.annotations.SerializedName
import com.prisanex.app.domain.entity.ImageEntity

data class PinterestBodyRes(
    val data: DataPins,
) {
    data class DataPins(
        val pins: List<Pins> = listOf(),
    )

    data class Pins(
        val id: Long = 0,
        @SerializedName("images")
        val images: Images,
    )

    data class Images(
        @SerializedName("236x")
        val small: Image,
        @SerializedName("564x")
        val large: Image,
    )

    data class Image(
        val width: Int = 0,
        val height: Int = 0,
        val url: String = "",
    ) {
        /**
         * Arguments in order: the url's path after the 236x prefix with slashes turned into
         * spaces, the url with every 236x replaced by originals, and the url itself. For example,
         * .../236x/ab/c.jpg gives "ab c.jpg" and .../originals/ab/c.jpg.
         */
        fun toEntity() = ImageEntity(
            url.replace("https://i.pinimg.com/236x/", "").replace("/", " "),
            url.replace("236x", "originals"),
            url,
        )
    }
}
