/*
 * Reasons smart store use is refused, produced by MtchStoreViewModel's VIP check.
 */
package com.hd.user.viewmodel

/*
* 用户权限错误提示
* */
enum class VipErrorType {
    ERR_NOT_MEMBER,
    ERR_MEMBER_EXPIRED
}
