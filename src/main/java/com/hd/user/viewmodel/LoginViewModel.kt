/*
 * Drives a login screen whose phone and password are two-way LiveData fields prefilled from
 * AppConfig. login() checks them, sends the phone with the MD5 of the password through the
 * repository, and posts a non-null result to loginResult for observers. reportDeviceInfo()
 * separately builds a map of cached device details and store identifiers, sends it through the
 * repository and logs any non-null reply.
 */
package com.hd.user.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.DeviceUtils2
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.Md5Utils
import com.quarovo.base.utils.ToastUtils
import com.hd.user.R
import com.hd.user.api.request.LoginDTO
import com.hd.user.api.response.LoginResult
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class LoginViewModel : BaseUserViewModel() {

    val loginResult = MutableLiveData<LoginResult>()
    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    fun login() {
        val phone1 = phone.value ?: ""
        val password1 = password.value ?: ""

        // Both fields must be non-empty. A null LiveData value counts as empty and only shows a
        // toast, with no request sent.
        if (phone1.isNotEmpty() && password1.isNotEmpty()) {
            showProgressDialog()
            LogUtil.logVerbose("telephone：$phone1,")
            val loginDTO =
                LoginDTO(phone1, Md5Utils.md5(password1))
            viewModelScope.launch {
                val loginBean = repository.login(
                    loginDTO
                )
                // A null response leaves loginResult unchanged, so observers see nothing, but the
                // dialog is still dismissed.
                loginBean?.let { loginResult.value = it }
                dismissProgressDialog()
            }
        } else {
            ToastUtils.showToast(R.string.phone_or_pwd_null)
        }

    }

    @SuppressLint("SimpleDateFormat")
    fun reportDeviceInfo() {
        // With no cached device info, the whole report is skipped silently.
        val deviceInfo = DeviceUtils2.cachedInfo

        // Formats the report time in the device's default time zone to one-second precision.
        val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        deviceInfo?.let {
            val paramsBean = mapOf(
                "sn" to it.sn,
                "reportType" to "0",
                "model" to it.model,
                "version" to it.appVersion,
                "reportTime" to sd.format(Date()),
                "appCode" to "haodashouyin",
                "oldVersion" to "",
                "location" to "",
                "ip" to "",
                "mchtNo" to AppConfig.mchtNo,
                "storeNo" to AppConfig.storeNo,
                "mchtName" to AppConfig.mchtNoName,
                "storeName" to AppConfig.name,
                "androidVersion" to it.androidVersion,
                "androidVersionCode" to it.androidVersionCode,
                "cpu" to it.cpu,
                "ram" to it.ram,
                "rom" to it.rom,
                "screenResolution" to it.screenResolution,
                "screenDensity" to it.screenDensity,
                "manufacturer" to it.manufacturer
            )
            viewModelScope.launch {
                val loginBean = repository.reportDeviceInfo(paramsBean)
                loginBean?.let { LogUtil.logVerbose("reportDeviceInfo: $it") }

            }
        }



    }


    /**
     * Prefills from saved config so login() can run without user input when credentials are
     * stored.
     */
    init {
        phone.value = AppConfig.loginName
        password.value = AppConfig.loginPassword
    }

}
