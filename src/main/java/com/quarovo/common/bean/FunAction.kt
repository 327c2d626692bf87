/*
 * Wraps a replaceable no-argument callback that by default does nothing.
 */
package com.quarovo.common.bean

data class FunAction(
    var action: () -> Unit = {}
)
