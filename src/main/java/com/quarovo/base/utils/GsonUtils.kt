/*
 * Shares one Gson instance among all conversions. bean2String and jsonToList only forward to
 * toJson and gson2List.
 */
package com.quarovo.base.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * The app's one Gson, and the conversions its callers use.
 */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun bean2String(any: Any?): String = toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> gson2Bean(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /**
     * Each array element is converted with the class token, since List<T> loses T at runtime. Null
     * or blank input gives an empty list, and input that is not a JSON array throws.
     */
    @JvmStatic
    fun <T> gson2List(json: String?, clazz: Class<T>): List<T> =
        if (json.isNullOrBlank()) emptyList()
        else JsonParser.parseString(json).asJsonArray.map { gson.fromJson(it, clazz) }

    @JvmStatic
    fun <T> jsonToList(json: String?, clazz: Class<T>): List<T> = gson2List(json, clazz)
}
