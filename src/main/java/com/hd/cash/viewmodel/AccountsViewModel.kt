/*
 * Drives the cashier's payment and membership checks. Each public call launches a coroutine in
 * viewModelScope, asks cashRepository for a reply, and maps the reply's state and codes onto
 * LiveData that the screen observes. Payment submission writes the shared STATUS_* values to
 * payResult, and payment-status polling writes them to payStatusResult. Failed payments carrying
 * either of the two listed error codes also fire payFailedEvent once. Membership lookups turn the
 * store status into a VIPResult and route it to vipDialogResult or vipQueryResult, depending on
 * the VipAction passed in.
 */
package com.hd.cash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quarovo.base.api.response.StatusResponse
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.hd.cash.api.request.CheckVIPCodeType
import com.hd.cash.api.request.CheckVIPDTO
import com.hd.cash.api.request.PayOrderDTO
import com.hd.cash.api.response.StoreStatus
import com.hd.cash.bean.VIPResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tools.iboxpay.artisan.logcat.LogcatRun

class AccountsViewModel : BaseCashViewModel() {

    companion object {
        const val STATUS_INIT = 0
        const val STATUS_ONE = 1
        const val STATUS_TWO = 2

        /**
         * VipAction only selects which LiveData receives the membership result; it does not change
         * how that result is computed.
         */
        sealed class VipAction {
            object VipDialogAction : VipAction()
            object VipResultAction : VipAction()
        }
    }

    /**
     * Both codes are compared against response.response?.errorCode in payOrder, and either one
     * triggers payFailedEvent.
     */
    private val notVipErrorCode = "NI-03101"
    private val alternateErrorCode = "NI-03153"

    val payResult = MutableLiveData<Int>()
    val payStatusResult = MutableLiveData<Int>()

    val payFailedEvent = SingleLiveEvent<Boolean>()

    val vipQueryResult = MutableLiveData<VIPResult>()
    val vipDialogResult = MutableLiveData<VIPResult>()

    /**
     * Serializes the request and the whole reply with Gson and writes them as one warning-level
     * log entry, on the IO dispatcher rather than the main thread.
     */
    private suspend fun reportPayInfo(payDto: PayOrderDTO, params: StatusResponse<Any>) {
        withContext(Dispatchers.IO) {
            LogcatRun.with().logW(
                "PayOrderInfo",
                Gson().toJson(payDto),
                "result",
                Gson().toJson(params)
            )
        }
    }

    fun queryPayStatus(orderNo: String) {
        val params = mapOf("orderNo" to orderNo)
        // The dialog is shown before the launch and dismissed at the end of the coroutine, after
        // any status value has been posted.
        showProgressDialog()
        viewModelScope.launch {
            val response = cashRepository.getPayStatus(params)
            // States other than those listed post nothing. A SUCCESS whose resultCode is neither
            // "1" nor "2" also posts nothing. For example, state "SUCCESS" with resultCode "2"
            // yields STATUS_TWO.
            when (response.state) {
                "FAIL", "FAILURE" -> {
                    payStatusResult.value = STATUS_INIT
                }

                "SUCCESS" -> {
                    if (response.response?.resultCode == "1") {
                        payStatusResult.value = STATUS_ONE
                    }
                    if (response.response?.resultCode == "2") {
                        payStatusResult.value = STATUS_TWO
                    }
                }
            }
            dismissProgressDialog()
        }
    }

    fun payOrder(payDto: PayOrderDTO) {
        viewModelScope.launch {
            val response = cashRepository.payOrder(payDto)
            // Logging runs before the state is inspected, so every reply is recorded, whatever its
            // outcome.
            reportPayInfo(payDto, response)
            DialogHolder.clearDialog()
            when (response.state) {
                "FAIL", "FAILURE" -> {
                    // payResult always drops to STATUS_INIT on failure; the one-shot event is
                    // extra and fires only for the two listed codes.
                    payResult.value = STATUS_INIT
                    if (response.response?.errorCode == notVipErrorCode) {
                        payFailedEvent.value = true
                    } else if (response.response?.errorCode == alternateErrorCode) {
                        payFailedEvent.value = true
                    }
                }

                "SUCCESS" -> {
                    if (response.response?.resultCode == "1") {
                        payResult.value = STATUS_ONE
                    }
                    if (response.response?.resultCode == "2") {
                        payResult.value = STATUS_TWO
                    }
                }
            }
        }
    }

    fun queryVIPStatus(actionVIP: VipAction) {
        val vipdto = CheckVIPDTO(CheckVIPCodeType.MEMBER_SALE.value)
        showProgressDialog()
        viewModelScope.launch {
            val response = cashRepository.checkUserVipService(vipdto)
            // Dismissed before the null check so that a null reply doesn't leave the dialog
            // showing; in that case neither LiveData changes.
            dismissProgressDialog()
            response ?: return@launch
            // Only entries with serviceCode 0 count, and the first of them decides. If there is
            // none, VIPNotAvailable goes to vipQueryResult whichever action was requested.
            val list = response.filter { it.serviceCode == 0 }
            if (list.isEmpty()) {
                vipQueryResult.value = VIPResult.VIPNotAvailable
                return@launch
            }
            val result = when (list[0].storeStatus()) {
                StoreStatus.ALREADY_MEMBER -> {
                    VIPResult.VIPAvailable
                }
                StoreStatus.EXPIRED -> {
                    VIPResult.VIPExpired
                }
                // A store near expiry is still reported as available, the same as a current
                // member.
                StoreStatus.NEAR_EXPIRED -> {
                    VIPResult.VIPAvailable
                }
                StoreStatus.NOT_MEMBER -> {
                    VIPResult.VIPNotAvailable
                }
            }
            when (actionVIP) {
                is VipAction.VipDialogAction -> {
                    vipDialogResult.value = result
                }
                is VipAction.VipResultAction -> {
                    vipQueryResult.value = result
                }
            }
        }
    }
}
