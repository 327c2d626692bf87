/*
 * Fetches goods counts from the repository on each loadGoodsNum call and publishes the response
 * through goodsNum.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hd.management.api.response.GoodsNumResp
import kotlinx.coroutines.launch

class GoodsNumViewModel : BaseGoodsManagementViewMode() {

    val goodsNum = MutableLiveData<GoodsNumResp>()

    fun loadGoodsNum() {
        viewModelScope.launch {
            val loadGoodsNum = repository.queryGoodsNum()
            goodsNum.value = loadGoodsNum
        }
    }

}
