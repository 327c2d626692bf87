/*
 * Gives user-screen view models a shared UserRepository singleton, reassignable through the public
 * var.
 */
package com.hd.user.viewmodel

import com.quarovo.base.viewmodel.BaseViewModel
import com.hd.user.api.repository.UserRepository

open class BaseUserViewModel : BaseViewModel() {
    var repository: UserRepository = UserRepository.sInstance

}
