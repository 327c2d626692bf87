/*
 * Exposes an observable enabled flag, which enable() sets to true.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.MediatorLiveData

class FragmentStateViewModel : BaseGoodsManagementViewMode() {

    val enabled = MediatorLiveData<Boolean>()

    fun enable() {
        enabled.value = true
    }

}
