/*
 * Gives each statements view model a public, reassignable repository, initially
 * StatementsRepository.sInstance.
 */
package com.hd.statements.viewmodel

import com.quarovo.base.viewmodel.BaseViewModel
import com.hd.statements.api.repository.StatementsRepository

open class BaseStatementsViewModel : BaseViewModel() {
    var repository: StatementsRepository = StatementsRepository.sInstance
}
