/*
 * Declares Retrofit endpoints for merchant order work: order details, ticket printing, stall menu
 * goods, receipts for own and third-party orders, and invoice QR info. Each method sends one DTO
 * as the request body and returns an unexecuted Call wrapping a BaseResponse of the expected
 * payload, so the caller must execute or enqueue it.
 */
package com.quarovo.common.api

import com.example.printlibrary.bean.InvoicesInfo
import com.quarovo.base.api.response.BaseResponse
import com.quarovo.common.bean.Detail
import com.quarovo.common.bean.FilterStallGoodsDTO
import com.quarovo.common.bean.InvoicesInfoDTO
import com.quarovo.common.bean.OrderDetailDto
import com.quarovo.common.bean.OrderTicketDTO
import com.quarovo.common.bean.Receipt
import com.quarovo.common.bean.ReceiptDetailDTO
import com.quarovo.common.bean.ThirdReceiptDetailDto
import com.quarovo.common.bean.ThirdReceiptInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderApi {

    @POST("api/merchantapi/order/v1/order_detail")
    fun getOrderDetail(@Body dto: OrderDetailDto): Call<BaseResponse<Detail>>

    @JvmSuppressWildcards
    @POST("api/merchantapi/order/printer/v1/order")
    fun printOrder(@Body dto: OrderTicketDTO): Call<BaseResponse<String>>

    /**
     * JvmSuppressWildcards keeps the Java signature as List<String> instead of a wildcard type, so
     * Retrofit reads the exact generic type when picking its converter.
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/merchant/stall_config/v1/print_stall_menu_goods")
    fun printStallMenuGoods(@Body dto: FilterStallGoodsDTO): Call<BaseResponse<List<String>>>

    @POST("api/merchantapi/third/order/v1/receipt_detail")
    fun getThirdReceiptDetail(@Body dto: ThirdReceiptDetailDto): Call<BaseResponse<ThirdReceiptInfo>>

    @JvmSuppressWildcards
    @POST("api/merchantapi/order/v1/receipt_detail")
    fun getReceiptDetail(@Body dto: ReceiptDetailDTO): Call<BaseResponse<Receipt>>

    @JvmSuppressWildcards
    @POST("erp/marketingServer/v1/invoiceQrcode.json")
    fun getInvoicesInfo(@Body dto: InvoicesInfoDTO): Call<BaseResponse<InvoicesInfo>>
}
