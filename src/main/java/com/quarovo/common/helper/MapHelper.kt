/*
 * Map utilities that accept a null map: copying keys, conditional insertion (also available
 * through the extension above, which delegates here) and inversion, each returning null when the
 * map is null.
 */
package com.quarovo.common.helper

fun MutableMap<String, Any>.putIfNotBlank(key: String, value: String?) = MapHelper.putIfNotBlank(this, key, value)

object MapHelper {

    @JvmStatic
    fun <K, V> keysToList(map: Map<K, V>?): List<K>? {
        return map?.let {
            val size = it.keys.size
            val list = ArrayList<K>(size)
            // Keys keep the map's iteration order in a list presized to the key count.
            it.keys.forEach(list::add)
            list
        }
    }

    @JvmStatic
    fun putIfNotBlank(
        source: MutableMap<String, Any>?,
        key: String,
        value: String?,
    ): MutableMap<String, Any>? {
        if (source == null) {
            return null
        }
        // Null, empty and whitespace-only values are skipped, so an existing entry under that key
        // is kept.
        if (!value.isNullOrBlank()) {
            source[key] = value
        }
        return source
    }

    @JvmStatic
    fun <K, V> invert(map: Map<K, V>?): Map<V, K>? {
        if (map == null) {
            return null
        }
        val result = mutableMapOf<V, K>()
        // Duplicate values collide and the last key wins, e.g. {a=1, b=1} becomes {1=b}.
        for ((key, value) in map) {
            result[value] = key
        }
        return result
    }
}
