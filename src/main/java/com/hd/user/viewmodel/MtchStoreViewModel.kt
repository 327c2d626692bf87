/*
 * Loads merchant, store, cash type, invoice setting and logo data from the repository into
 * LiveData for a UI to observe, and runs the merchant selection flow. Each loader launches in
 * viewModelScope and publishes only a non-null repository result, so a null result leaves the
 * previous value in place. Selecting a merchant first saves the session in AppConfig, then checks
 * the smart store VIP service. It reports the outcome on eventLiveData as one MchtEvent, and on
 * success it also loads that merchant's stores.
 */
package com.hd.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.common.UserPermissionManager
import com.hd.user.R
import com.hd.user.api.request.CheckVIPCodeType
import com.hd.user.api.request.CheckVIPDTO
import com.hd.user.api.response.CashType
import com.hd.user.api.response.CheckVIPResult
import com.hd.user.api.response.InvoicesSetting
import com.hd.user.api.response.Logo
import com.hd.user.api.response.MchtInfo
import com.hd.user.api.response.SelectMchtInfo
import com.hd.user.api.response.StoreInfo
import com.hd.user.api.response.StoreStatus
import kotlinx.coroutines.launch

class MtchStoreViewModel : BaseUserViewModel() {

    val logoLiveData = MutableLiveData<Logo>()
    val mchtInfoLiveData = MutableLiveData<List<MchtInfo>>()
    val selectMchtLiveData = MutableLiveData<SelectMchtInfo>()
    val storeInfoLiveData = MutableLiveData<List<StoreInfo>>()
    val cashTypeLiveData = MutableLiveData<CashType>()
    val invoicesSettingLiveData = MutableLiveData<InvoicesSetting>()

    //选择商户/smart store权限 事件流
    val eventLiveData = MutableLiveData<MchtEvent>()

    /**
     * 解析smart store功能使用权限
     */
    private fun parseVipResult(vipList: List<CheckVIPResult>) : VipErrorType? {
        // Only entries with serviceCode 1 count here, and if none remain the user is treated as
        // not a member.
        val smartStoreVipList = vipList.filter {
            it.serviceCode == 1
        }.toMutableList()
        if (smartStoreVipList.isEmpty()) return VipErrorType.ERR_NOT_MEMBER
        // Only the first matching entry decides the result, and null means smart store may be
        // used, so NEAR_EXPIRED passes just like ALREADY_MEMBER.
        return when (smartStoreVipList[0].storeStatus()) {
            StoreStatus.NOT_MEMBER -> VipErrorType.ERR_NOT_MEMBER
            StoreStatus.EXPIRED -> VipErrorType.ERR_MEMBER_EXPIRED
            //即将过期不在这里处理
            StoreStatus.ALREADY_MEMBER, StoreStatus.NEAR_EXPIRED -> null
        }
    }

    fun getAllMchtInfo() {
        showProgressDialog()
        viewModelScope.launch {
            repository.getAllMchtInfo()?.also {
                mchtInfoLiveData.value = it
            }
            // This runs whether or not data came back, so the dialog also closes on a null result.
            dismissProgressDialog()
        }
    }

    fun getAllStoreInfo(mchtNo: String) {
        showProgressDialog()
        val params = mapOf(
            "mchtNo" to mchtNo
        )
        viewModelScope.launch {
            repository.getAllStoreInfo(params)?.also {
                storeInfoLiveData.value = it
            }
            dismissProgressDialog()
        }
    }

    fun getCashType(mchtNo: String) {
        val params = mapOf(
            "mchtNo" to mchtNo
        )
        viewModelScope.launch {
            repository.getCashType(params)?.also {
                cashTypeLiveData.value = it
            }
        }
    }

    fun getInvoicesSetting(mchtNo: String, storeNo: String) {
        // taxConfigType is always sent as "2", and boxSn carries AppConfig.deviceSn.
        val params = hashMapOf<String, String>(
            "mchtNo" to mchtNo,
            "storeNo" to storeNo,
            "taxConfigType" to "2",
            "boxSn" to AppConfig.deviceSn
        )
        viewModelScope.launch {
            repository.getInvoicesSetting(params)?.also {
                invoicesSettingLiveData.value = it
            }
        }
    }

    fun getLogo(storeNo: String) {
        val params = mapOf(
            "storeNo" to storeNo
        )
        viewModelScope.launch {
            repository.getLogo(params)?.also {
                logoLiveData.value = it
            }
        }
    }

    fun getUserPermissions() {
        val params = hashMapOf<String, String>(
            "resType" to "erp"
        )
        viewModelScope.launch {
            val userPermissions = repository.getUserPermissions(params)
            //授予权限
            UserPermissionManager.clearPermissions()
            userPermissions?.forEach {
                if (!it.code.isNullOrEmpty())
                    UserPermissionManager.grantPermissionByCode(it.code)
            }
        }
    }

    fun selectMcht(mchtNo: String) {
        showProgressDialog()
        val params = mapOf(
            "mchtNo" to mchtNo
        )
        viewModelScope.launch {
            repository.selectMcht(params)?.also { selectMchtInfo ->
                val bizType = "${selectMchtInfo.selectMchtBizType}"
                val userId = "${selectMchtInfo.userId}"
                val userName = "${selectMchtInfo.userName}"
                // The session is saved before the VIP check, so it stays saved even when smart
                // store is refused.
                AppConfig.saveMchtSession(selectMchtBizType = bizType, userId = userId, userName = userName)
                //判断smart store的状态
                val vipDTO = CheckVIPDTO(
                    codeType = CheckVIPCodeType.SMART_STORE.value
                )
                repository.checkUserVipService(vipDTO)?.also { checkVipResult ->
                    val vipErrType = parseVipResult(checkVipResult)
                    // A null from parseVipResult means smart store may be used, and the success
                    // event is set before the store list is requested.
                    if (vipErrType == null) {
                        //可用smart store权限
                        eventLiveData.value = MchtEvent.SelectSuccessEvent(selectMchtInfo)
                        // An empty mchtNo skips loading the store list but still reports success.
                        if (mchtNo.isNotEmpty())
                            getAllStoreInfo(mchtNo)
                        dismissProgressDialog()
                    } else {
                        //smart stoer权限错误提示
                        eventLiveData.value = MchtEvent.SmartStoreNotAvailableEvent(vipErrType, AppConfig.mchtNoName)
                    }
                } ?: let {
                    //接口出错
                    eventLiveData.value = MchtEvent.ErrorMessageEvent(R.string.error_message_check_vip_error)
                }
                // Closes the dialog for every outcome of the VIP check, including a null response.
                dismissProgressDialog()
            } ?: let {
                // When selectMcht returns null, no event is sent and only the dialog is closed.
                dismissProgressDialog()
            }
        }
    }

}
