/*
 * Loads four kinds of order lists (online, offline, third-party and refund) by turning caller
 * arguments into a request DTO, fetching it through the inherited repository inside viewModelScope
 * and posting the result to that list's own SingleLiveEvent. Each loader shows the progress dialog
 * before the request and dismisses it after posting; for online and offline lists the caller can
 * turn the dialog off. Offline results are also cached in preferences under "left_order":
 * construction posts the cached value, and the offline loader writes a response to the cache only
 * while it is still empty.
 */
package com.hd.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.GsonUtils
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.SpUtil
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.hd.order.api.request.OfflineOrderDto
import com.hd.order.api.request.OnlineOrderListDto
import com.hd.order.api.request.RefundOrderListDto
import com.hd.order.api.request.ThirdOrderListDto
import com.hd.order.api.response.OnlineOrder
import com.hd.order.api.response.Refund
import com.hd.order.api.response.ThirdPartyData
import com.hd.order.api.response.UnlineOrder
import kotlinx.coroutines.launch

class OrderListViewModel : BaseOrderViewModel() {
    val onlineOrder = SingleLiveEvent<OnlineOrder>()
    val underlineOrder = SingleLiveEvent<UnlineOrder>()
    val thirdPartyData = SingleLiveEvent<ThirdPartyData>()
    val refund = SingleLiveEvent<Refund>()//退单

    /**
     * Runs at construction, so observers receive the cached offline list before any
     * getUnderlineOrderList request completes.
     */
    init {
        // 先展示缓存的线下订单
        underlineOrder.value = GsonUtils.fromJson(SpUtil.get("left_order", "") as String, UnlineOrder::class.java)
    }


    /**
     * @param bizValue 搜索内容
     * @param bizType 搜索类型
     */
    fun getOnlineOrderList(isShowDialog:Boolean? = true,
        mchtNo: String,
        mchtBizType: String,
        storeNo: String,
        bizValue: String?= null,
        bizType: Int? = 1,
        listType: Int? = null,
        pageNum: Int,
        pageSize: Int
    ) {
        // isShowDialog defaults to true, but passing null explicitly makes the !! throw before any
        // request is built.
        if (isShowDialog!!)
            showProgressDialog()
        // bizType decides which single field carries bizValue: 1 sets orderNo, 2 sets
        // channelTradeNo and 3 sets takeCode, while any other value sends none of them; for
        // example bizType=2 with "X" gives channelTradeNo="X" and the other two null.
        val dto = OnlineOrderListDto(
            mchtNo,
            mchtBizType,
            takeCode = if (bizType == 3) bizValue else null,
            channelTradeNo = if (bizType == 2) bizValue else null,
            storeNo = storeNo,
            orderNo = if (bizType == 1) bizValue else null,
            status = listType,
            current = pageNum,
            size = pageSize
        )
        viewModelScope.launch {
            val data = repository.getOnlineOrderList(dto)
            onlineOrder.value = data
            // isShowDialog is smart-cast to non-null after the earlier !!, so the dismiss matches
            // the show.
            if (isShowDialog)
                dismissProgressDialog()
        }
    }

    fun getRefundOrderList(status: Int, pageNum: Int, pageSize: Int, search: String) {

        showProgressDialog()
        LogUtil.logDebug("-----RefundListFragment----getRefundOrderList-")
        // A status of -1 means no status filter and is sent as null, and an empty search is also
        // sent as null; the store number comes from AppConfig rather than a parameter.
        val dto = RefundOrderListDto(
            AppConfig.storeNo,
            if (status != -1) status else null,
            if (search.isNotEmpty()) search else null,
            pageNum,
            pageSize
        )
        viewModelScope.launch {
            val data = repository.getRefundOrderList(dto)
            refund.value = data
            dismissProgressDialog()
        }

    }



    fun getThirdOrderList(
        mchtNo: String,
        orderNo: String? = null,
        status: Int? = null,
        pageNum: Int,
        pageSize: Int
    ) {
        showProgressDialog()
        // The store number is taken from AppConfig.storeNo, not from the mchtNo argument.
        val dto = ThirdOrderListDto(
            mchtNo,
            orderNo,
            status,
            pageNum,
            pageSize,
            AppConfig.storeNo
        )
        viewModelScope.launch {
            val data = repository.getThirdOrderList(dto)
            thirdPartyData.value = data
            dismissProgressDialog()
        }

    }

    fun getUnderlineOrderList(isShowDialog:Boolean = true,
        storeNo: String,
        status: Int? = null,
        bizNo: String? = null,
        listType: Int? = 1,
        pageNum: Int,
        pageSize: Int
    ) {
        if (isShowDialog)
            showProgressDialog()
        // orderType is fixed at 1; listType 1 puts bizNo in orderNo, 2 puts it in channelTradeNo,
        // and any other value drops it.
        val dto = OfflineOrderDto(
            orderType = 1,
            storeNo = storeNo,
            status = status,
            channelTradeNo = if (listType == 2) bizNo else null,
            orderNo = if (listType == 1) bizNo else null,
            current = pageNum,
            size = pageSize
        )
        viewModelScope.launch {
            val resp = repository.getUnderlineOrderList(dto)
            // 仅在尚无缓存时保存首次结果
            if (resp != null && SpUtil.get("left_order", "")=="") {
                SpUtil.put(AppConfig.appContext, "left_order", com.blankj.utilcode.util.GsonUtils.toJson(resp))
            }
            underlineOrder.value = resp
            if (isShowDialog)
                dismissProgressDialog()
        }
    }

}
