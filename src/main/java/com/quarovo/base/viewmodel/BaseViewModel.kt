/*
 * Shared view model whose methods build request maps, call the shared repository inside
 * viewModelScope, and publish the outcome either through LiveData fields observed by pages or into
 * the global AppConfig. Calls that block the user post a LoadingEvent with code 1 before the
 * request and code 2 after it, over EventBus. Pay config and stall info are stored in AppConfig so
 * code outside this view model can read them. Subclasses use the protected helpers to drive the
 * empty layout and the refresh state.
 */
package com.quarovo.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarovo.base.AppConfig
import com.quarovo.base.IStallInfoProvider
import com.quarovo.base.api.repository.BaseRepository
import com.quarovo.base.liveBus.LoadingEvent
import com.quarovo.base.liveBus.RefreshEvent
import com.quarovo.base.utils.Md5Utils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.viewmodel.bean.PasswordAuthBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 全局共用的viewModel
 */
open class BaseViewModel:ViewModel() {
    /**
     * Defaults to the BaseRepository singleton; it is a var, so it can be reassigned before any
     * request is made.
     */
    var mBaseRepository: BaseRepository = BaseRepository.sInstance

    /**
     * 是否为空数据布局
     */
    val emptyViewState = MutableLiveData<Boolean>()

    val refreshState = MutableLiveData<RefreshEvent>()

    /**
     * Sets payConfigResult to true when a list comes back and false when the response is null,
     * then closes the loading dialog in both cases.
     */
    fun getPayConfig(mchtNo: String, storeNo: String) {
        showProgressDialog()
        val map = mapOf(
            "mchtNo" to mchtNo,
            "storeNo" to storeNo,
            "memberPay" to "1"
        )
        viewModelScope.launch {
            val payConfigList = mBaseRepository.getPayConfig(map)
            if (payConfigList != null) {
                AppConfig.payConfigs = payConfigList as MutableList
                payConfigResult.value = true
            } else {
                payConfigResult.value = false
            }
            dismissProgressDialog()
        }
    }
    fun getStallInfo(params: Map<String, String>? = null) {
        // When no params are given, the stall is looked up by AppConfig.storeNo alone.
        var temp = params ?: mapOf("storeNo" to AppConfig.storeNo)
        viewModelScope.launch {
            val stallInfoBean = mBaseRepository.getStallInfo(temp)

            // A null response overwrites any earlier stall info with an empty string instead of
            // keeping the old value.
            AppConfig.stallInfo = (stallInfoBean?.let {
                Gson().toJson(it)
            } ?: "")

            // The provider is notified even when the lookup failed, so it also sees a cleared
            // value; updateStallUi fires only on success.
            ARouter.getInstance().navigation(IStallInfoProvider::class.java)?.update()
            //更新UI
            stallInfoBean?.let { updateStallUi.value = true }
        }
    }

    val payConfigResult = MutableLiveData<Boolean>()

    /**
     * 更新档口的ui
     */
    val updateStallUi = SingleLiveEvent<Boolean>()

    /**
     * Same request as getPayConfig, but with no dialog and no result event; a null response leaves
     * AppConfig.payConfigs unchanged.
     */
    fun getUpdatePayConfig(
        mchtNo: String,
        storeNo: String
    ) {
        val map = mapOf(
            "mchtNo" to mchtNo,
            "storeNo" to storeNo,
            "memberPay" to "1"
        )
        viewModelScope.launch {

            val payConfigList = mBaseRepository.getPayConfig(map)
            if (payConfigList != null) {
                AppConfig.payConfigs = payConfigList as MutableList
            }
        }

    }


    fun scanCodeVerification(orderNo: String, takeCoe: String) {
        val map = mapOf(
            "orderNo" to orderNo,
            "operateType" to 2,
            "operateStatus" to 7,
            "takeCoe" to takeCoe,
            "storeNo" to AppConfig.storeNo
        )
        viewModelScope.launch {
            val scanVerResult = mBaseRepository.scanCodeVerification(map)
            if (scanVerResult != null) {
                // A toast of the server message is the only feedback; a null result or an empty
                // message shows nothing.
                if (!scanVerResult.message.isNullOrEmpty()) ToastUtils.show(scanVerResult.message)
            }
        }
    }

    //修改档口状态,更新erp商品信息
    fun updateErpStatus(mUpdateType: Int) {
        val map = mapOf(
            "storeNo" to AppConfig.storeNo,
            "sn" to AppConfig.deviceSn,
            "updateType" to mUpdateType
        )
        viewModelScope.launch {
            // The result is discarded, so callers get no success or failure signal.
            mBaseRepository.updateErpStatus(map)
        }
    }

    /**
     * 验证密码
     */
    fun checkAuthPassword(password: String) {
        showProgressDialog()
        viewModelScope.launch {
            // The password is sent as an MD5 hash, never in plain text.
            val map = mapOf(
                "mchtNo" to AppConfig.mchtNo,
                "managePwd" to Md5Utils.md5(password)
            )
            val result = mBaseRepository.checkManagePwd(map)
            // A null result counts as failure, giving for example PasswordAuthBean(false,
            // "商户管理密码错误，请重试").
            authPassword.value = PasswordAuthBean(
                result ?: false,
                if (result == true) "商户管理密码正确" else "商户管理密码错误，请重试"
            )
            dismissProgressDialog()
        }
    }
    fun checkHasManagePwd() {
        showProgressDialog()
        viewModelScope.launch {
            val map = mapOf("mchtNo" to AppConfig.mchtNo)
            val passwordStatus = mBaseRepository.checkHasManagePwd(map)
            // Emits true only when status is exactly "1"; a null response or any other status
            // emits false.
            checkHasPassword.value = "1" == passwordStatus?.status
            dismissProgressDialog()
        }
    }

    val checkHasPassword = SingleLiveEvent<Boolean>()

    val authPassword = SingleLiveEvent<PasswordAuthBean>()

    protected fun showProgressDialog() {
        // Code 1 asks the EventBus subscriber to show the loading dialog.
        EventBus.getDefault().post(LoadingEvent(1))
    }

    /**
     * 提供页面关闭对话框
     */
    protected fun dismissProgressDialog() {
        EventBus.getDefault().post(LoadingEvent(2))
    }


    /**
     * 子类需要展示空布局
     */
    protected fun emptyView() {
        emptyViewState.value = true
    }

    /**
     * 子类不需要展示空数据布局
     */
    protected fun notEmptyView() {
        emptyViewState.value = false
    }

    protected fun startRefresh() {
        // Code 1 marks the start of a refresh and code 2, in endRefresh, marks its end.
        refreshState.value = RefreshEvent(1)
    }

    protected fun endRefresh() {
        refreshState.value = RefreshEvent(2)
    }


}
