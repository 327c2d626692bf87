/*
 * Formats a cent amount as a signed decimal, e.g. -105 becomes "-1.05".
 */
package com.quarovo.base.utils

object MoneyUtils {
    fun formatCents(val_: Long): String {
        return "${if (val_ < 0) "-" else ""}${Math.abs(val_ / 100)}.${Math.abs(val_ % 100) / 10}${Math.abs(val_ % 100) % 10}"
    }
}
