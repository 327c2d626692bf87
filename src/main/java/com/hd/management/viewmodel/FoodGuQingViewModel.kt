/*
 * Lets a screen query GuQing goods, read the restore time and its allowed values, set the restore
 * time, and change one goods record's status, all through the inherited repository. Each call
 * starts a coroutine in viewModelScope and publishes its result to a SingleLiveEvent field, which
 * observers receive as one-off events. The query and the status update also show and dismiss the
 * inherited progress dialog.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.viewModelScope
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.hd.management.api.request.GuQingGoodsDTO
import com.hd.management.api.request.UpdateGuQingGoodsStatusDTO
import com.hd.management.api.response.GuQingGoodsRecord
import com.hd.management.api.response.GuQingGoodsResp
import kotlinx.coroutines.launch

class FoodGuQingViewModel : BaseGoodsManagementViewMode() {

    val goodsResp = SingleLiveEvent<GuQingGoodsResp>()
    val state = SingleLiveEvent<String>()

    fun queryGuQingGoods(
        type: Int,
        skuCode: String? = null,
        goodsCode: String? = null,
        keyword: String? = null,
        categoryId: Int? = null
    ) {
        // The dialog is dismissed and the refresh ended inside the coroutine whether or not a
        // response arrives.
        showProgressDialog()
        // The categoryId argument is sent in the request's clearStatus slot.
        val dto = GuQingGoodsDTO(type, skuCode, goodsCode, keyword, clearStatus = categoryId)
        viewModelScope.launch {
            val resp = repository.queryGuQingGoods(dto)
            // A null response leaves goodsResp untouched, so observers get no new event.
            resp?.let {
                goodsResp.value = it
            }
            endRefresh()
            dismissProgressDialog()
        }
    }

    val recoveryTime: SingleLiveEvent<String> = SingleLiveEvent()

    fun queryRecoveryTime() {
        viewModelScope.launch {
            // Falls back to "00" when the response, its data or restoreTime is null.
            recoveryTime.value = repository.queryRecoveryTime(emptyMap()).response?.data?.restoreTime ?: "00"
        }
    }

    val recoveryTimes = SingleLiveEvent<List<String>>()

    fun queryRecoveryTimes() {
        viewModelScope.launch {
            // Each entry gets ":00" appended, so 8 becomes "8:00"; missing data gives an empty
            // list.
            recoveryTimes.value = repository
                    .queryRecoveryTimes(emptyMap())
                    .response
                    ?.data
                    ?.map { "$it:00" }
                    ?: listOf()
        }
    }

    fun updateRecoveryTime(recoveryTime: String) {
        viewModelScope.launch {
            // The value is sent under the "restoreTime" key.
            val response = repository
                    .updateRecoveryTime(mapOf("restoreTime" to recoveryTime))
        }
    }

    fun updateGuQingGoodsStatus(guQingGoodsRecord: GuQingGoodsRecord) {
        showProgressDialog()
        // Copies five fields from the record into the request.
        val dto = UpdateGuQingGoodsStatusDTO(
            skuCode = guQingGoodsRecord.skuCode,
            clearStatus = guQingGoodsRecord.clearStatus,
            goodsCode = guQingGoodsRecord.goodsCode,
            quantity = guQingGoodsRecord.quantity,
            nextDayQuantity = guQingGoodsRecord.nextDayQuantity
        )
        viewModelScope.launch {
            state.value = repository.updateGuQingGoodsStatus(dto).state
            dismissProgressDialog()
        }
    }

}
