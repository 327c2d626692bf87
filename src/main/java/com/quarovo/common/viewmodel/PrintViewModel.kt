/*
 * Fetches order details, order tickets and stall-filtered receipts from the print repository and
 * publishes each on its own LiveData. Every entry method first stores the given PrintListBean,
 * which getPrintListBean reads back later. It then launches a coroutine in viewModelScope that
 * assigns the repository result; the one exception is a receipt without a stall id. For receipts,
 * the goods codes are collected, the repository returns the codes that belong to the stall, and
 * only goods with those codes are kept.
 */
package com.quarovo.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.printlibrary.bean.PrintListBean
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.common.api.repository.PrintRepository
import com.quarovo.common.bean.Detail
import com.quarovo.common.bean.FilterStallGoodsDTO
import com.quarovo.common.bean.OrderDetailDto
import com.quarovo.common.bean.OrderGoods
import com.quarovo.common.bean.OrderTicketDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PrintViewModel : BaseViewModel() {
    var repository = PrintRepository.instance

    val orderDetailLiveData = MutableLiveData<Detail>()
    val receiptLiveData = MutableLiveData<Detail>()
    private val printListBeanLiveData = MutableLiveData<PrintListBean>()
    val ticketLiveData = MutableLiveData<String>()

    fun getPrintListBean(): PrintListBean? {
        return printListBeanLiveData.value
    }

    fun setPrintList(beans: PrintListBean?) {
        printListBeanLiveData.value = beans
    }

    /**
     * 只保留编码在结果列表中的菜品
     */
    private suspend fun filterOrderGoodsList(
        result: List<String?>?,
        receipt: Detail
    ): Detail? {
        // Runs on Dispatchers.Default and changes receipt in place, so the returned Detail is the
        // same object that was passed in. A null result yields null, not the unfiltered receipt.
        return withContext(Dispatchers.Default) {
            if (result != null) {
                receipt.apply {
                    val filterGoodsList = arrayListOf<OrderGoods>()
                    orderGoodsDetailList?.forEach { date ->
                        for (code in result) {
                            // Goods keep their original order, and break ensures a code repeated
                            // in result adds the goods only once. Goods with a null goodsCode
                            // never match.
                            if (code != null && code == date.goodsCode) {
                                filterGoodsList.add(date)
                                break
                            }
                        }
                    }
                    orderGoodsDetailList = filterGoodsList
                }
            } else null
        }
    }

    /**
     * 获取订单菜品编码列表
     */
    private suspend fun getOrderGoodsList(orderGoods: List<OrderGoods>?): List<String> =
        withContext(Dispatchers.Default) {
            val codes = arrayListOf<String>()
            orderGoods?.forEach {
                // Null goodsCode entries are skipped, and a null list gives an empty one.
                it.goodsCode?.apply { codes.add(this) }
            }
            codes
        }

    /**
     * 过滤小票
     */
    fun filterOrderInfo(printListBean: PrintListBean, receipt: Detail) {
        setPrintList(printListBean)
        // A null or zero orderType maps to menu type 1 and any other value to 2; for example,
        // orderType 3 gives 2.
        val goodsMenuType = if ((receipt.orderDetail.orderType ?: 0L) == 0L) 1 else 2
        val id = printListBean.stallBean.id
        // Without a stall id, the receipt is published unfiltered at once and the repository is
        // not called.
        if (TextUtils.isEmpty(id)) {
            receiptLiveData.value = receipt
            return
        }
        viewModelScope.launch {
            val filterGoods = getOrderGoodsList(receipt.orderGoodsDetailList)
            val dto = FilterStallGoodsDTO(id, goodsMenuType, filterGoods)
            val result = repository.filterReceiptInfo(dto)
            receiptLiveData.value = filterOrderGoodsList(result, receipt)
        }
    }

    fun getOrderDetailInfo(orderNo: String, orderType: Int, printListBean: PrintListBean,printFlag: Int) {
        setPrintList(printListBean)
        viewModelScope.launch {
            orderDetailLiveData.value =
                repository.getOrderDetail(OrderDetailDto(orderNo, orderType,printFlag))
        }
    }

    fun getOrderTicketInfo(orderTicketDTO: OrderTicketDTO, printListBean: PrintListBean) {
        setPrintList(printListBean)
        viewModelScope.launch {
            // A null response publishes null. A resultCode of "1" publishes data cast to String?.
            // Any other code publishes an empty string and toasts errorDesc, unless errorDesc is
            // blank or errorCode is one of the two excluded codes.
            ticketLiveData.value = repository.getOrderTicketInfo(orderTicketDTO).response?.let {
                if ("1" == it.resultCode) {
                    it.data as String?
                } else {
                    if (it.errorCode != "NI-03157"
                        && it.errorCode != "NI-03155"
                        && !TextUtils.isEmpty(it.errorDesc)
                    ) ToastUtils.show(it.errorDesc.toString())
                    ""
                }
            }
        }
    }
}
