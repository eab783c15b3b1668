package com.prisanex.app.data.remote.response

import com.google.gson.annotations.SerializedName
import com.prisanex.app.domain.entity.ImageEntity

import java.util.ArrayList

data class BloggerImageBodyRes(
    @SerializedName("name")
    val name: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("images")
    val images: ArrayList<Image>,
) {
    data class Image(
        @SerializedName("id")
        val id: String,
        @SerializedName("img")
        val img: String,
        @SerializedName("v")
        val v: Boolean,
        @SerializedName("h")
        val h: Int,
        @SerializedName("w")
        val w: Int,
        @SerializedName("x236")
        val small: Boolean,
        @SerializedName("x564")
        val medium: Boolean,
        @SerializedName("x736")
        val hd: Boolean,
        @SerializedName("x1200")
        val fullHD: Boolean,
        @SerializedName("xOriginals")
        val original: Boolean,
    ) {
        /**
         * Flags are checked from the smallest size up. The first false one picks the folder just
         * below it, and originals is used only when medium, hd, fullHD and original are all true.
         * For example, fullHD=false gives 736x even if original is also false.
         */
        fun toEntity(): ImageEntity {
            val url = when {
                // img stores path segments separated by spaces, so "ab cd x.jpg" becomes
                // "ab/cd/x.jpg".
                !medium -> "https://i.pinimg.com/236x/${img.replace(" ", "/")}"
                !hd -> "https://i.pinimg.com/564x/${img.replace(" ", "/")}"
                !fullHD -> "https://i.pinimg.com/736x/${img.replace(" ", "/")}"
                !original -> "https://i.pinimg.com/1200x/${img.replace(" ", "/")}"
                else -> "https://i.pinimg.com/originals/${img.replace(" ", "/")}"
            }

            // The thumb is always the 236x folder, whatever the small flag says.
            return ImageEntity(
                id = id,
                url = url,
                miniUrl = "https://i.pinimg.com/236x/${img.replace(" ", "/")}",
            )
        }
    }
}
