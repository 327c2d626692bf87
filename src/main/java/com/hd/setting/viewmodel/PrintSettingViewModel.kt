/*
 * Loads a stall's menu goods, checks the store menu and saves a stall's goods links. All three go
 * through SettingRepository.sInstance directly, since this class extends BaseViewModel rather than
 * BaseSettingViewModel. Each request runs in viewModelScope and hands its reply to a
 * SingleLiveEvent for the screen to observe. queryStallMenuGoods and updateStallConfigGoods open
 * the progress dialog before launching and close it at the end of the coroutine. storeMenuExist
 * shows no dialog at all.
 */
package com.hd.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.hd.setting.api.repository.SettingRepository
import com.hd.setting.api.request.ErpStallConfigsDTO
import com.hd.setting.api.request.StallMenuGoodsDTO
import com.hd.setting.api.request.UpdateStallGoodsDTO
import com.hd.setting.api.response.StallMenuGood
import com.hd.setting.api.response.StallMenuGoodsData
import com.hd.setting.api.response.StoreMenuExistData
import kotlinx.coroutines.launch

class PrintSettingViewModel : BaseViewModel() {

    /**
     * Seeded once from AppConfig.isAutoPrint when the ViewModel is built; nothing here writes it
     * back.
     */
    val enabled = MutableLiveData<Boolean>().also { it.value = AppConfig.isAutoPrint }

    val storeMenuExistData = SingleLiveEvent<StoreMenuExistData>()

    val stallMenuGoodsData = SingleLiveEvent<StallMenuGoodsData>()

    val statusMessage = SingleLiveEvent<String>()

    fun queryStallMenuGoods(
        menuType: Int,
        mId: Long?
    ) {
        showProgressDialog()
        viewModelScope.launch {
            val responseData = SettingRepository.sInstance
                .queryStallMenuGoods(StallMenuGoodsDTO(goodsMenuType = menuType, id = mId))
            // On a null reply no event is sent, but the dialog below is still dismissed.
            if (responseData != null) {
                stallMenuGoodsData.value = responseData
            }
            //to tag ,before return, please keep progress dialog is closed
            dismissProgressDialog()
        }
    }

    fun storeMenuExist() {
        viewModelScope.launch {
            val responseData =
                SettingRepository.sInstance.storeMenuExist(ErpStallConfigsDTO())
            // A null reply sends no event, and with no dialog there is nothing to close.
            if (responseData != null) {
                storeMenuExistData.value = responseData
            }
        }
    }

    fun updateStallConfigGoods(
        id: Int?,
        stallName: String,
        relatedCashierGood: Int,
        relatedCashierGoodIsUpdate: Boolean,
        relatedOnlineGood: Int,
        relatedOnlineGoodIsUpdate: Boolean,
        cashierMenuGoods: List<StallMenuGood>?,
        onlineMenuGoods: List<StallMenuGood>?
    ) {

        showProgressDialog()
        viewModelScope.launch {

            // the three fields after stallName keep their defaults
            val dto = UpdateStallGoodsDTO(
                id,
                stallName,
                relatedCashierGood = relatedCashierGood,
                relatedCashierGoodIsUpdate = relatedCashierGoodIsUpdate,
                relatedOnlineGood = relatedOnlineGood,
                relatedOnlineGoodIsUpdate = relatedOnlineGoodIsUpdate,
                cashierMenuGoods = cashierMenuGoods,
                onlineMenuGoods = onlineMenuGoods
            )

            val responseData =
                SettingRepository.sInstance.updateStallConfigGoods(dto)
            // The reply's state is posted without a null check on the reply, so each completed
            // update sends one status message before the dialog closes.
            statusMessage.value = responseData.state

            //to tag ,before return, please keep progress dialog is closed
            dismissProgressDialog()
        }

    }
}
