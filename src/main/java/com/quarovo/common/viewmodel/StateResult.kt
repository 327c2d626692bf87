/*
 * True only for state LoadState2.SUCCESS; the payload and error fields are not checked.
 */
package com.quarovo.common.viewmodel

import com.quarovo.common.LoadState2

fun ResultWrapper<*>.isSuccess(): Boolean {
    return state == LoadState2.SUCCESS
}
