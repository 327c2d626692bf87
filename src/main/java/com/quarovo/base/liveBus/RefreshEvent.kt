/*
 * Event whose type marks refresh start (1) or end (2).
 */
package com.quarovo.base.liveBus

data class RefreshEvent(val type : Int){
    companion object {
        const val START_REFRESH = 1
        const val END_REFRESH = 2
    }
}
