/*
 * A key-value store backed by one MMKV instance opened in multi-process mode, so several processes
 * share the data. put and get choose the MMKV call from the runtime type of the value or of the
 * default.
 */
package com.quarovo.base.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object PrefsStore {
  private var mmkv: MMKV? = MMKV.mmkvWithID("mmkv_erp_data", MMKV.MULTI_PROCESS_MODE)

  /**
   * Values of any other type, and null, match no branch and are silently not stored.
   */
  fun put(key: String, value: Any?) {
    when (value) {
      is Int -> mmkv?.encode(key, value)
      is String -> mmkv?.encode(key, value)
      is Boolean -> mmkv?.encode(key, value)
      is Long -> mmkv?.encode(key, value)
      is Float -> mmkv?.encode(key, value)
      is ByteArray -> mmkv?.encode(key, value)
      is Parcelable -> mmkv?.encode(key, value)
    }
  }

  /**
   * The default's type selects the decoder; a default of any other type, Parcelable included,
   * yields null.
   */
  fun get(key: String, default: Any): Any? = when (default) {
    is Int -> mmkv?.decodeInt(key, default)
    is String -> mmkv?.decodeString(key, default)
    is Boolean -> mmkv?.decodeBool(key, default)
    is Long -> mmkv?.decodeLong(key, default)
    is Float -> mmkv?.decodeFloat(key, default)
    is ByteArray -> mmkv?.decodeBytes(key, default)
    else -> null
  }

  /**
   * The typed getters fall back to the default when the MMKV instance is null.
   */
  fun getInt(key: String, default: Int = 0) = mmkv?.decodeInt(key, default) ?: default

  fun getLong(key: String, default: Long = 0) = mmkv?.decodeLong(key, default) ?: default

  fun getFloat(key: String, default: Float = 0f) = mmkv?.decodeFloat(key, default) ?: default

  fun getBoolean(key: String, default: Boolean = false) = mmkv?.decodeBool(key, default) ?: default

  fun getString(key: String, default: String = "") = mmkv?.decodeString(key, default) ?: default

  fun getBytes(key: String, default: ByteArray = byteArrayOf()) = mmkv?.decodeBytes(key, default) ?: default

  fun <T : Parcelable> getParcelable(key: String?, tClass: Class<T>?): T? {
    return mmkv?.decodeParcelable(key, tClass)
  }

  fun remove(key: String) {
    mmkv?.remove(key)
  }

}
