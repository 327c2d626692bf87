/*
 * Fetches a store's handover order info and submits a handover, reporting through two LiveData
 * fields. Submission success is signalled by setting Unit on submitStateLiveData, and every call
 * wraps the repository request in the progress dialog.
 */
package com.hd.duty.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hd.duty.api.request.DutyOrderInfoDto
import com.hd.duty.api.request.SubmitDutyDto
import com.hd.duty.api.response.Duty
import kotlinx.coroutines.launch

class DutyViewModel : BaseDutyViewModel() {
    val dutyLiveData: MutableLiveData<Duty> = MutableLiveData<Duty>()
    val submitStateLiveData: MutableLiveData<Unit> = MutableLiveData<Unit>()

    /**
     * 加载交班订单信息
     */
    fun loadDutyOrderInfo(storeNo: String, mchtNo: String, mchtUserId: String) {
        showProgressDialog()
        val dutyOrderInfoDto = DutyOrderInfoDto(storeNo, mchtNo, mchtUserId)
        viewModelScope.launch {
            val duty = repository.getDutyOrderInfo(dutyOrderInfoDto)
            // Unlike the records view model, the result is posted with no null check, so whatever
            // the repository returns reaches observers.
            dutyLiveData.value = duty
            dismissProgressDialog()
        }
    }

    fun submitDuty(submitDutyDtodto: SubmitDutyDto) {
        showProgressDialog()
        viewModelScope.launch {
            val result = repository.submitDutyInfo(submitDutyDtodto)
            // Only the exact string "SUCCESS" counts; any other state fires nothing, so observers
            // can't tell failure from still loading.
            if (result.state == "SUCCESS") {
                submitStateLiveData.value = Unit
            }
            dismissProgressDialog()
        }
    }
}
