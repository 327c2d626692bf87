/*
 * Carries the login token and user id, which are both required; the user name may be null.
 */
package com.hd.user.api.response

data class LoginResult(
    //登录凭证
    val token: String,
    val userId: String,
    val userName: String?
)
