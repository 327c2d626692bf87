/*
 * Wraps a SharedPreferences with typed getters and setters. One Editor is created at construction
 * and reused by every write. Each write, remove or clear commits synchronously, so the change is
 * persisted when the call returns.
 */
package com.quarovo.base.utils

import android.content.SharedPreferences

open class PrefsHelper(private val sharedPreferences: SharedPreferences) {
    /**
     * Shared by all put, remove and clear calls. Each of them commits at once, so no edit is left
     * waiting on this shared editor.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    init {
        editor.apply()
    }

    fun clear() {
        editor.clear().commit()
    }

    fun contains(key: String?) = sharedPreferences.contains(key)

    fun getAll(): Map<String, *> = sharedPreferences.all

    /**
     * The short getters supply fixed defaults: 0 for Int, -1 for Long and Float, false for Boolean
     * and an empty string for String.
     */
    fun getInt(key: String?) = getInt(key, 0)

    fun getInt(key: String?, defValue: Int) = sharedPreferences.getInt(key, defValue)

    fun getLong(key: String?) = getLong(key, -1L)

    fun getLong(key: String?, defValue: Long) = sharedPreferences.getLong(key, defValue)

    fun getBoolean(key: String?) = getBoolean(key, false)

    fun getBoolean(key: String?, defValue: Boolean) = sharedPreferences.getBoolean(key, defValue)

    fun getFloat(key: String?) = getFloat(key, -1.0f)

    fun getFloat(key: String?, defValue: Float) = sharedPreferences.getFloat(key, defValue)

    fun getString(key: String?) = getString(key, "")

    fun getString(key: String?, defValue: String?) = sharedPreferences.getString(key, defValue)

    fun putBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    fun putFloat(key: String?, value: Float) {
        editor.putFloat(key, value).commit()
    }

    fun putInt(key: String?, value: Int) {
        editor.putInt(key, value).commit()
    }

    fun putLong(key: String?, value: Long) {
        editor.putLong(key, value).commit()
    }

    fun putString(key: String?, value: String?) {
        editor.putString(key, value).commit()
    }

    fun remove(key: String?) {
        editor.remove(key).commit()
    }
}
