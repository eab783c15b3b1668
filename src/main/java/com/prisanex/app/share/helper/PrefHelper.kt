package com.prisanex.app.share.helper

import android.content.Context
import com.google.gson.Gson
import com.prisanex.app.share.ext.toJSON

/**
 * SharedPreferences under one file name; objects are stored as JSON strings.
 */
class PrefHelper(context: Context, name: String) {
    /**
     * MODE_PRIVATE keeps the file readable by this app alone.
     */
    private val pref = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun saveObject(key: String, value: Any) {
        // apply() writes to disk in the background, and getters see the new value at once.
        pref.edit().putString(key, value.toJSON()).apply()
    }

    /**
     * Null when the key is missing or its JSON does not parse.
     */
    fun <T> getObject(key: String, type: Class<T>): T? = try {
        pref.getString(key, null)?.let { Gson().fromJson(it, type) }
    } catch (e: Exception) {
        // Also reached when the key holds a non-string value, because getString then throws
        // ClassCastException.
        null
    }

    fun saveInt(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, default: Int = 0) = pref.getInt(key, default)

    fun saveBoolean(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean = false) = pref.getBoolean(key, default)
}
