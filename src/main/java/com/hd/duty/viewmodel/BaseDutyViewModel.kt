/*
 * Gives every duty view model a DutyRepository, defaulting to its shared instance.
 */
package com.hd.duty.viewmodel

import com.quarovo.base.viewmodel.BaseViewModel
import com.hd.duty.api.repository.DutyRepository

open class BaseDutyViewModel : BaseViewModel() {
    var repository: DutyRepository = DutyRepository.sInstance
}
