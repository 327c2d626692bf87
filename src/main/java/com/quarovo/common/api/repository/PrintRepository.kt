/*
 * Wraps the order-related network calls used for printing. Each suspend function switches to
 * Dispatchers.IO, sends its DTO through one Retrofit-created OrderApi, and suspends until the call
 * is awaited. Calls that return a nullable body use awaitResult, while the invoice and
 * order-ticket calls use awaitStatusResult and return a StatusResponse. The companion object
 * creates one shared instance lazily.
 */
package com.quarovo.common.api.repository

import com.example.printlibrary.bean.InvoicesInfo
import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitResult
import com.quarovo.base.api.awaitStatusResult
import com.quarovo.base.api.response.StatusResponse
import com.quarovo.common.api.OrderApi
import com.quarovo.common.bean.Detail
import com.quarovo.common.bean.FilterStallGoodsDTO
import com.quarovo.common.bean.InvoicesInfoDTO
import com.quarovo.common.bean.OrderDetailDto
import com.quarovo.common.bean.OrderTicketDTO
import com.quarovo.common.bean.Receipt
import com.quarovo.common.bean.ReceiptDetailDTO
import com.quarovo.common.bean.ThirdReceiptDetailDto
import com.quarovo.common.bean.ThirdReceiptInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrintRepository {

    /**
     * The OrderApi proxy is created once per repository, so code that uses the shared instance
     * reuses it.
     */
    private val api = BaseApplication.baseApi.retrofit.create(OrderApi::class.java)

    suspend fun filterReceiptInfo(dto: FilterStallGoodsDTO): List<String>? = withContext(Dispatchers.IO) {
        api.printStallMenuGoods(dto).awaitResult(true)
    }

    suspend fun getInvoicesInfo(dto: InvoicesInfoDTO): StatusResponse<InvoicesInfo> = withContext(Dispatchers.IO) {
        api.getInvoicesInfo(dto).awaitStatusResult(true)
    }

    suspend fun getOrderDetail(dto: OrderDetailDto): Detail? = withContext(Dispatchers.IO) {
        // Passes false to awaitResult, unlike the stall-goods, receipt and third-party receipt
        // calls, which pass true.
        api.getOrderDetail(dto).awaitResult(false)
    }

    suspend fun getOrderTicketInfo(dto: OrderTicketDTO): StatusResponse<String> = withContext(Dispatchers.IO) {
        // Calls printOrder and returns the ticket as a String payload inside StatusResponse.
        api.printOrder(dto).awaitStatusResult(false)
    }


    suspend fun getReceiptInfo(dto: ReceiptDetailDTO): Receipt? = withContext(Dispatchers.IO) {
        api.getReceiptDetail(dto).awaitResult(true)
    }

    suspend fun getThirdReceiptDetail(dto: ThirdReceiptDetailDto): ThirdReceiptInfo? = withContext(Dispatchers.IO) {
        api.getThirdReceiptDetail(dto).awaitResult(true)
    }


    companion object {
        /**
         * SYNCHRONIZED lazy means threads racing on first access still get a single
         * PrintRepository.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PrintRepository()
        }
    }
}
