/*
 * Carries the restore time setting as one string, and toString shows it.
 */
package com.hd.management.api.response

/**
 *
 * @param restoreTime 恢复设置时间
 */
data class RecoveryTimeConfig(
        val  restoreTime:String
)
{
        override fun toString(): String {
                return "RecoveryTimeConfig(restoreTime=$restoreTime)"
        }

}
