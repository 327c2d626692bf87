/*
 * Loads stock data for the inventory views. Each method builds a request DTO, fetches through
 * cashRepository inside viewModelScope and publishes a non-null reply to its own LiveData. A null
 * reply leaves the earlier value untouched, so observers see no update.
 */
package com.hd.cash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.hd.cash.api.request.StockCategoryDTO
import com.hd.cash.api.request.StockGoodsDTO
import com.hd.cash.api.response.StockCategory
import com.hd.cash.api.response.Storage
import kotlinx.coroutines.launch

class StockViewModel : BaseCashViewModel() {

    val storageResult = MutableLiveData<Storage>()
    val categoryResult = MutableLiveData<StockCategory>()

    fun getStockCategory(categoryId: Int) {
        // Sends mode 2 when the app runs in retail mode and 1 otherwise, alongside the requested
        // category.
        val mode = if (AppConfig.isRetailMode()) 2 else 1
        val dto = StockCategoryDTO(mode, categoryId)
        viewModelScope.launch {
            val storage = cashRepository.getStockCategory(dto)
            storage?.let {
                categoryResult.value = it
            }
        }
    }

    fun getStockGoods(goodsId: Long, goodsName: String, selectType: Int) {
        // The goods query is limited to the current store, passed as a single-element list.
        val dto = StockGoodsDTO(listOf(AppConfig.storeNo), goodsId, goodsName, selectType)
        viewModelScope.launch {
            val storage = cashRepository.getStockGoods(dto)
            storage?.let {
                storageResult.value = it
            }
        }
    }

}
