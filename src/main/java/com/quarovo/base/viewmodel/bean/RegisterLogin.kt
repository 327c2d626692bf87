package com.quarovo.base.viewmodel.bean

/**
 * @Description: 是否注册登录
 */
data class RegisterLogin(
    var isRegister: Boolean = false,
)
