package com.hd.duty.api

import com.quarovo.base.api.response.BaseResponse
import com.hd.duty.api.request.DutyDeatilDto
import com.hd.duty.api.request.DutyOrderInfoDto
import com.hd.duty.api.request.HandoverRecordDto
import com.hd.duty.api.request.SubmitDutyDto
import com.hd.duty.api.response.Duty
import com.hd.duty.api.response.DutyRecords
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 交接班
 */
interface DutyService {

    /**
     * 获取交接单信息
     */
    @POST("api/merchantapi/merchant/store_duty/v1/detail")
    fun getDutyDeatilInfo(@Body body: DutyDeatilDto): Call<BaseResponse<Duty>>
    /**
     * 获取收银订单信息
     */
    @POST("api/merchantapi/order/store_duty/v1/change_shifts_order_info")
    fun getDutyOrderInfo(@Body body: DutyOrderInfoDto): Call<BaseResponse<Duty>>
    /**
     *  获取交接班信息
     */
    @POST("api/merchantapi/merchant/store_duty/v1/list")
    fun getDutyRcordsInfo(@Body body: HandoverRecordDto): Call<BaseResponse<List<DutyRecords>>>

    /**
     *  提交交接单信息
     */
    @POST("api/merchantapi/merchant/store_duty/v1/save")
    fun submitDutyInfo(@Body body: SubmitDutyDto): Call<BaseResponse<Any>>
}
