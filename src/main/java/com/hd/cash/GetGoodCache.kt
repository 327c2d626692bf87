package com.hd.cash

import android.content.Context
import android.content.SharedPreferences
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.GsonUtils
import com.hd.cash.bean.GetGood

/**
 * Keeps a list of GetGood entries as one JSON string in private SharedPreferences, tagged with the
 * store number current when it was saved. Each change reloads the whole list, edits it and writes
 * it back with apply, which commits asynchronously.
 */
class GetGoodCache(val context: Context) {
    val prefs: SharedPreferences
        get() = context.getSharedPreferences("my_sp", Context.MODE_PRIVATE)

    fun loadGoods(): MutableList<GetGood> {
        val json = prefs.getString("cache_get_order_list", "") ?: ""
        if (json.isEmpty()) return mutableListOf()
        return GsonUtils.gson2List(json, GetGood::class.java).toMutableList()
    }

    fun saveGoods(list: List<GetGood>) {
        val json = GsonUtils.toJson(list)
        prefs.edit().apply {
            putString("cache_get_store_no", AppConfig.storeNo)
            putString("cache_get_order_list", json)
            apply()
        }
    }

    fun addGood(good: GetGood) {
        val list = loadGoods()
        list.add(good)
        saveGoods(list)
    }

    fun removeGood(good: GetGood) {
        // Drops every entry whose dataTime matches, so duplicates go together.
        val remaining = loadGoods().filter { it.dataTime != good.dataTime }
        saveGoods(remaining)
    }

    fun clearOrderList() {
        prefs.edit().apply {
            putString("cache_get_order_list", "")
            apply()
        }
    }

    fun clearOnStoreChange() {
        val cachedStoreNo = prefs.getString("cache_get_store_no", "")
        // Clearing does not rewrite the stored store number, so each check clears the list again
        // until saveGoods runs.
        if (AppConfig.storeNo != cachedStoreNo) {
            clearOrderList()
        }
    }

    fun countGoodsInStore(): Int {
        return loadGoods().count { it.strNo == AppConfig.storeNo }
    }
}
