/*
 * Event whose type marks loading start (1) or end (2).
 */
package com.quarovo.base.liveBus

data class LoadingEvent(val type : Int){
    companion object {
        const val START_LOADING = 1
        const val END_LOADING = 2
    }
}
