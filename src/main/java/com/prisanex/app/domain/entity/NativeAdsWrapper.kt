/*
 * Pairs an ad payload of any type with its channel string.
 */
package com.prisanex.app.domain.entity

data class NativeAdsWrapper<T>(
    val channel: String,
    val data:T
)
