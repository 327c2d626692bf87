package com.hd.user.api.response

/**
 * Mapped from CheckVIPResult.status 1, 2 and 3; every other value becomes NOT_MEMBER.
 */
enum class StoreStatus {
    //非会员(Not a member)
    NOT_MEMBER,

    //即将到期或已到期(Nearly expired or already expired)
    NEAR_EXPIRED,

    //已经过期未成为会员(Has Expired)
    EXPIRED,

    //已是会员(Already a member)
    ALREADY_MEMBER
}
