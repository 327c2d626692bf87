/*
 * Fetches a single refund's detail and submits an audit decision, each through the inherited
 * repository in viewModelScope with the progress dialog shown around the call. Results go out as
 * SingleLiveEvents; a null response posts nothing, but the dialog is still dismissed.
 */
package com.hd.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.hd.order.api.request.OrderVerifyDto
import com.hd.order.api.request.RefundOrderDetailDto
import com.hd.order.api.response.RefundDetail
import kotlinx.coroutines.launch

class RefundViewModel : BaseOrderViewModel() {

    val refundDetail: SingleLiveEvent<RefundDetail> = SingleLiveEvent()
    val auditResult: SingleLiveEvent<String> = SingleLiveEvent()

    fun getAudit(id: Long, message: String, verifyType: Int) {
        showProgressDialog()
        val dto = OrderVerifyDto(id, verifyType, message)
        viewModelScope.launch {
            val data = repository.getOrderVerify(dto)
            // auditResult fires only for the "SUCCESS" state, so observers never receive failure
            // values; a null response short-circuits through ?.
            if (data?.state == "SUCCESS") {
                auditResult.value = data.state
            }
            dismissProgressDialog()
        }
    }

    fun getDetailRefund(orderId: String) {
        showProgressDialog()
        val dto = RefundOrderDetailDto(
            orderId
        )

        viewModelScope.launch {
            val data = repository.getRefundOrderDetail(dto)
            if (data != null) {
                refundDetail.value = data
            }
            dismissProgressDialog()
        }
    }
}
