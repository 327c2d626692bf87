/*
 * Sends pay-type additions and updates for the current merchant and store, read from AppConfig, to
 * the inherited repository and reports the outcome through LiveData. Each call shows the progress
 * dialog, launches a coroutine in viewModelScope, and dismisses the dialog once the repository
 * call returns.
 */
package com.hd.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.PayConfig
import com.hd.setting.api.request.UpdatePayTypeDTO
import kotlinx.coroutines.launch

class PayTypeViewModel : BaseSettingViewModel() {

    val addSuccess = MutableLiveData<Boolean>();
    val updateResult = MutableLiveData<Boolean>();

    fun addPayType(payName: String) {

        val data = mapOf(
            "mchtNo" to AppConfig.mchtNo,
            "storeNo" to AppConfig.storeNo,
            "payName" to payName
        )

        showProgressDialog();
        viewModelScope.launch {

            val result = repository.addPayType(data)

            // A null reply leaves addSuccess untouched, so observers hear nothing on failure. A
            // non-null reply replaces AppConfig.payConfigs with the returned list.
            if (result != null) {
                AppConfig.payConfigs = result as MutableList<PayConfig>
                addSuccess.value = true;
            }

            dismissProgressDialog()

        }
    }

    fun updatePayType(payConfig: PayConfig) {
        val dto = UpdatePayTypeDTO(
            AppConfig.mchtNo,
            AppConfig.storeNo,
            payConfig.id,
            payConfig.payName,
            payConfig.wtDefault,
            payConfig.wtDisable
        )
        showProgressDialog();
        viewModelScope.launch {
            val boolean = repository.updatePayType(dto)
            // Unlike addPayType, a null reply is posted as false, so updateResult gets a value
            // after every completed call.
            if (boolean != null) {

                updateResult.value = boolean
            } else {
                updateResult.value = false
            }
            dismissProgressDialog()
        }
    }
}
