package com.hd.user.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quarovo.base.AppConfig
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.DeviceUtils2
import com.quarovo.base.utils.throttleClick
import com.quarovo.base.viewmodel.bean.RegisterLogin
import com.quarovo.common.viewmodel.MessageLiveData
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelActivity
import com.hd.user.R
import com.hd.user.databinding.ActivityLoginBinding
import com.hd.user.viewmodel.LoginViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页面：账号密码登录，可记住密码；登录成功后上报设备信息并进入门店选择
 */
@Route(path = "/user/login")
class LoginActivity : BaseModelActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun setContentView(): Int = R.layout.activity_login

    override fun init(viewDataBinding: ActivityLoginBinding, bundle: Bundle?) {
        // The device report after login reads what this collects.
        DeviceUtils2.collectInBackground()
        viewDataBinding.etPhone.setText(mViewModel.phone.value)
        viewDataBinding.etPassword.setText(mViewModel.password.value)
        viewDataBinding.cbSavePassword.isChecked = AppConfig.isLoginPasswordSaved
        viewDataBinding.btnLogin.throttleClick {
            mViewModel.phone.value = viewDataBinding.etPhone.text.toString().trim()
            mViewModel.password.value = viewDataBinding.etPassword.text.toString()
            mViewModel.login()
        }
        mViewModel.loginResult.observeData(this) { result ->
            AppConfig.token = result.token
            AppConfig.userId = result.userId
            AppConfig.userName = result.userName ?: ""
            // Account and password are kept only when the user asks for it.
            val save = viewDataBinding.cbSavePassword.isChecked
            AppConfig.isLoginPasswordSaved = save
            AppConfig.loginName = if (save) mViewModel.phone.value ?: "" else ""
            AppConfig.loginPassword = if (save) mViewModel.password.value ?: "" else ""
            mViewModel.reportDeviceInfo()
            RouteNavigator.navigate("/user/Store")
        }
    }

    /**
     * A request refused for an expired login (Callback.kt posts RegisterLogin): handed to the screen
     * on top as the server's re-login code, which brings the user back here (BaseActivity).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterLogin(event: RegisterLogin) {
        LiveEventBus.get<Any>(MessageLiveData.ERROR_CODE_KEY).post(RE_LOGIN_CODE)
    }
}
