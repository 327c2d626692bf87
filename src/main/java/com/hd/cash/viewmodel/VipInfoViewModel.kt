/*
 * Loads member summary and detail for the customer id cached in ShopCalcGoodsCache, publishing
 * results through LiveData. Each method builds params from AppConfig.mchtNo and custId, sending an
 * empty id when no recognition response is cached. It then calls cashRepository inside
 * viewModelScope, and a null result leaves the LiveData unchanged.
 */
package com.hd.cash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.hd.cash.ShopCalcGoodsCache
import com.hd.cash.api.response.BaseVipInfo
import com.hd.cash.api.response.DetailVipInfo
import kotlinx.coroutines.launch

class VipInfoViewModel : BaseCashViewModel() {

    val vipInfoLiveData = MutableLiveData<BaseVipInfo>()
    val vipDetailLiveData = MutableLiveData<DetailVipInfo>()

    fun getVipDetailInfo(){
        val params: Map<String, String> = mapOf(
            "mchtNo" to AppConfig.mchtNo,
            "id" to (ShopCalcGoodsCache.shopCalcGoods?.recognitionCodeResponse?.custId ?: "")
        )
        viewModelScope.launch {
            // No progress dialog is shown here, unlike getVipInfo.
            cashRepository.getVipDetailInfo(params)?.let { data ->
                vipDetailLiveData.value = data
            }
        }
    }

    fun getVipInfo(){
        val params: Map<String, String> = mapOf(
            "mchtNo" to AppConfig.mchtNo,
            "id" to (ShopCalcGoodsCache.shopCalcGoods?.recognitionCodeResponse?.custId ?: "")
        )
        showProgressDialog()
        viewModelScope.launch {
            cashRepository.getVipInfo(params)?.let { data ->
                vipInfoLiveData.value = data
            }
            // Runs whether or not data came back, closing the dialog opened before launch.
            dismissProgressDialog()
        }
    }
}
