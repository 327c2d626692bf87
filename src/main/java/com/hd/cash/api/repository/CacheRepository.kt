/*
 * Holds a process-wide, in-memory list of goods categories behind one shared instance.
 * getGoodsCategoryList refills it on the IO dispatcher, and any posted CacheEvent empties it on
 * the main thread; writes lock on the list.
 */
package com.hd.cash.api.repository

import com.quarovo.base.CacheEvent
import com.hd.cash.api.response.CategoryInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CacheRepository {
    private val goodsCategoryList = mutableListOf<CategoryInfo>()

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearAllCache(cacheEvent: CacheEvent) {
        println("clearAllCache: ${cacheEvent.clear}")
        try {
            synchronized(goodsCategoryList) {
                goodsCategoryList.clear()
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        val INSTANCE = CacheRepository()
    }

    suspend fun getGoodsCategoryList(onLoadCache: suspend (isEmpty: Boolean) -> List<CategoryInfo>?): MutableList<CategoryInfo> {
        return withContext(Dispatchers.IO) {
            // The callback is told whether the cache is empty and returns new data to store, or
            // null to keep the current contents.
            val goodsCategory: List<CategoryInfo>? = onLoadCache.invoke(synchronized(goodsCategoryList) { goodsCategoryList.isEmpty() })
            if (goodsCategory != null) {
                synchronized(goodsCategoryList) {
                    goodsCategoryList.clear()
                    goodsCategoryList.addAll(goodsCategory)
                }
            }
            // Returns the shared live list, not a copy, so later clears or refills show through to
            // callers.
            goodsCategoryList
        }
    }

}
