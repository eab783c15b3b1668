/*
 * Carries core app metadata that Gson deserializes: name, version name and build number, a
 * force-update flag, a store identifier, and disclaimer and privacy-policy URLs.
 */
package com.prisanex.app.data.local.pref.model

import com.google.gson.annotations.SerializedName

data class CoreConfig(
    val name: String,
    @SerializedName("version_name")
    val versionName: String,
    @SerializedName("version_build")
    val versionBuild: Int,
    @SerializedName("is_force_update")
    val isForceUpdate: Boolean,
    @SerializedName("store_id")
    val storeID: String,
    @SerializedName("disclaimer_url")
    val disclaimerURL: String,
    @SerializedName("privacy_and_policy_url")
    val privacyAndPolicyURL: String
)
