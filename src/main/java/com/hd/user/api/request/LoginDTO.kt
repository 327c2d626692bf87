/*
 * Holds the account number and password for a login request; both are required and non-null.
 */
package com.hd.user.api.request

data class LoginDTO(
    //账号
    val accountNo: String,
    //密码
    val password: String
)
