/*
 * A shared base view model for the cash screens. Each method builds a request, mostly from the
 * store and merchant numbers in AppConfig, then calls a repository in a coroutine on
 * viewModelScope. Results are published through LiveData fields, or through SingleLiveEvent fields
 * for the calculation and number-plate replies. Some replies are also written back into AppConfig
 * before observers are notified. Methods that show the progress dialog usually close it through
 * closeProgress once the call returns.
 */
package com.hd.cash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.common.bean.OrderMessage
import com.hd.cash.api.repository.CacheRepository
import com.hd.cash.api.repository.CashRepository
import com.hd.cash.api.request.GetDishesDTO
import com.hd.cash.api.request.NumberPlate
import com.hd.cash.api.request.OrderStatusDTO
import com.hd.cash.api.request.PreVerifyDTO
import com.hd.cash.api.request.ShopCalcGoodsReq
import com.hd.cash.api.request.UpdateTablePriceDTO
import com.hd.cash.api.response.MsgResult
import com.hd.cash.api.response.NumberPlateInfo
import com.hd.cash.api.response.PreVerifyResult
import com.hd.cash.api.response.ShopCalcGoodsResp
import com.hd.cash.api.response.TableDishes
import com.hd.cash.api.response.UserInfo
import com.hd.cash.bean.GoodsSkuList
import kotlinx.coroutines.launch

open class BaseCashViewModel : BaseViewModel() {
    /**
     * Both repositories are read inside each launched coroutine, so replacing either field affects
     * every call launched afterwards.
     */
    var cashRepository: CashRepository = CashRepository.sInstance

    var cacheRepository: CacheRepository = CacheRepository.INSTANCE

    val preVerifyResult = MutableLiveData<PreVerifyResult>()

    val tableDishes = MutableLiveData<TableDishes>()

    val success = MutableLiveData<Boolean>()

    val userInfo = MutableLiveData<UserInfo>()

    val orderMessages = MutableLiveData<MutableList<OrderMessage>>()

    val calcResult = SingleLiveEvent<ShopCalcGoodsResp>()

    val msgResult = MutableLiveData<MsgResult>()

    val msgCount = MutableLiveData<MsgResult.MsgCountBean>()

    val numberPlateInfo = SingleLiveEvent<NumberPlateInfo>()

    fun preVerify(
        list: MutableList<GoodsSkuList>,
        postcode: String?,
        payFailureBlock: ((PreVerifyResult) -> Unit)? = null
    ) {
        // The version is 2 in retail mode and 1 otherwise.
        val ver = if (AppConfig.isRetailMode()) 2 else 1
        // an empty value is sent as null
        val dto = PreVerifyDTO(list, ver, tableRecordId = if (postcode.isNullOrEmpty()) null else postcode)
        showProgressDialog()
        viewModelScope.launch {
            val result = cashRepository.preVerify(dto)
            result?.let {
                // When payFailureBlock is given, the result goes only to it and preVerifyResult is
                // not updated. A null result reaches neither, but the dialog is still closed.
                if (payFailureBlock != null) payFailureBlock(it)
                else preVerifyResult.value = it
            }
            closeProgress()
        }
    }

    private fun closeProgress() {
        dismissProgressDialog()
    }

    fun updateTablePrice(id: String, price: Long) {
        val param = UpdateTablePriceDTO(id, price)
        viewModelScope.launch {
            val result = cashRepository.updateTablePrice(param)
            // This is true only when resultCode is exactly "1". A missing response gives false.
            // The dialog is closed here even though this method does not open one.
            success.value =  "1" == result.response?.resultCode
            closeProgress()
        }
    }

    fun calcShopGoods(
        mGoodsInfoList: MutableList<GoodsSkuList>,
        serialNo: String? = null,
        customerMobile: String? = null,
        couponCode: String? = null,
        customDiscountAmount: String? = null,
        payMethod: String? = "0"
    ) {
        showProgressDialog()
        val request = ShopCalcGoodsReq()
        request.storeNo = AppConfig.storeNo
        // The channel source is always 1. payMethod defaults to "0" unless the caller passes
        // another value.
        request.channelSource = 1
        request.serialNo = serialNo
        request.payMethod = payMethod
        request.customerMobile = customerMobile
        request.couponCode = couponCode
        request.customDiscountAmount = customDiscountAmount
        request.goodsInfoList = mGoodsInfoList

        viewModelScope.launch {
            val result = cashRepository.shopCalcGoods(request)
            // Only resultCode "1" posts the whole response to calcResult. Any other code shows
            // errorDesc as a toast, and only when that text is non-empty. A null result or a null
            // recognitionCodeResponse publishes nothing, but the dialog is still closed.
            result?.recognitionCodeResponse?.run {
                if ("1" == resultCode) {
                    calcResult.postValue(result)
                } else {
                    this.errorDesc?.let {
                        if (it.isNotEmpty()) ToastUtils.show(this.errorDesc.toString())
                    }
                }
            }
            closeProgress()
        }
    }

    fun loadMsgCount(type: Int) {
        // The numbers are sent as strings, so type 3 becomes "3".
        val param = mapOf("mchtNo" to AppConfig.mchtNo, "storeNo" to AppConfig.storeNo, "type" to "$type")
        viewModelScope.launch {
            val result = cashRepository.getMsgCount(param)
            msgCount.value = result
        }
    }

    fun loadMsgInfo(type: Int, current: Int, size: Int) {
        // current and size are passed through unchecked as paging values, for example current 1
        // and size 20 become "1" and "20".
        val params = mapOf("mchtNo" to AppConfig.mchtNo, "storeNo" to AppConfig.storeNo,
                "type" to "$type", "current" to "$current", "size" to "$size")
        viewModelScope.launch {
            val result = cashRepository.getMsgInfo(params)
            msgResult.value = result
        }
    }


    fun loadOrderStatus() {
        val param = OrderStatusDTO(AppConfig.mchtType.toInt(), AppConfig.mchtNo, AppConfig.storeNo)
        viewModelScope.launch {
            val result = cashRepository.getOrderStatus(param)
            // A null reply keeps the previous list in orderMessages.
            result?.let { orderMessages.value = it }
        }
    }

    fun loadTablesDishes(ext: String?) {
        showProgressDialog()
        // A null ext is sent as an empty serialNo.
        val dto = GetDishesDTO(1, AppConfig.storeNo, serialNo = ext ?: "")
        viewModelScope.launch {
            val result = cashRepository.getTablesDishesList(dto)
            // On a non-null result the dialog stays open and dismissal is left to the observer,
            // for example through hideProgress. It is closed here only when the result is null.
            result?.let { tableDishes.value = result } ?: closeProgress()
        }

    }

    fun loadUserInfo() {
        viewModelScope.launch {
            cashRepository.getUserInfo()?.let {
                // AppConfig is updated before userInfo is set, so observers already see the new
                // role type.
                AppConfig.selectMchtRoleType = it.selectMchtRoleType.toString()
                userInfo.value = it
            }
        }
    }


    /**
     * This is the public way for callers to close a dialog that a load method left open.
     */
    fun hideProgress() {
        dismissProgressDialog()
    }

    fun queryNumberPlateIsOpen() {
        viewModelScope.launch {
            cashRepository.queryNumberPlateIsOpen(NumberPlate())?.let {
                // Number plates count as open only when numberFunc equals 1.
                AppConfig.isNumberPlateOpen = (it.numberFunc == 1)
                numberPlateInfo.value = it
            }
        }
    }

    fun readAllMsg(type: Int) {
        showProgressDialog()
        val param = mapOf("mchtNo" to AppConfig.mchtNo, "storeNo" to AppConfig.storeNo, "type" to "$type")
        viewModelScope.launch {
            // The reply is written into msgResult, the same LiveData that loadMsgInfo fills.
            // Observers of the message list therefore also receive read-all replies.
            msgResult.value = cashRepository.readAllMsg(param)
            closeProgress()
        }
    }

    fun readMsg(type: Int, id: String) {
        showProgressDialog()
        val param = mapOf("mchtNo" to AppConfig.mchtNo, "storeNo" to AppConfig.storeNo, "type" to "$type", "id" to id)
        viewModelScope.launch {
            // This passes the message id alongside the same merchant, store and type fields used
            // by readAllMsg.
            msgResult.value = cashRepository.readMsg(param)
            closeProgress()
        }
    }

}
