/*
 * Loads one duty's detail by id and a store's handover records, publishing each result to its own
 * LiveData. Each load shows the progress dialog, then calls the repository in viewModelScope and
 * dismisses the dialog once the call returns.
 */
package com.hd.duty.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hd.duty.api.request.DutyDeatilDto
import com.hd.duty.api.request.HandoverRecordDto
import com.hd.duty.api.response.Duty
import com.hd.duty.api.response.DutyRecords
import kotlinx.coroutines.launch

class DutyRecordsViewModel : BaseDutyViewModel() {
    val recordsLiveData: MutableLiveData<List<DutyRecords>> = MutableLiveData<List<DutyRecords>>()
    val dutyLiveData: MutableLiveData<Duty> = MutableLiveData<Duty>()

    fun loadDutyDetail(id: String) {
        showProgressDialog()
        val dto = DutyDeatilDto(id)
        viewModelScope.launch {
            // A null result leaves dutyLiveData untouched, so observers get no update, yet the
            // dialog is still dismissed below.
            repository.getDutyDeatilInfo(dto)?.let { duty ->
                dutyLiveData.value = duty
            }
            dismissProgressDialog()
        }
    }

    /**
     * 加载交班记录
     */
    fun loadDutyRecords(storeNo: String) {
        showProgressDialog()
        val handoverRecordDto = HandoverRecordDto(storeNo)
        viewModelScope.launch {
            // As above, null records publish nothing; a non-null list replaces the previous value
            // whole.
            repository.getDutyRcordsInfo(handoverRecordDto)?.let { dutyRecords ->
                recordsLiveData.value = dutyRecords
            }
            dismissProgressDialog()
        }
    }
}
