/*
 * Base for setting ViewModels, giving each subclass the shared SettingRepository.sInstance through
 * a reassignable repository field.
 */
package com.hd.setting.viewmodel

import com.quarovo.base.viewmodel.BaseViewModel
import com.hd.setting.api.repository.SettingRepository

open class BaseSettingViewModel : BaseViewModel() {
    var repository: SettingRepository = SettingRepository.sInstance;
}
