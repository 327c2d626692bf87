/*
 * Data class holding one nullable specId, so equality follows that value.
 */
package com.hd.cash.api.response

data class SpecIdlist(
    var specId: Long? = null,
)
