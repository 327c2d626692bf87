/*
 * Runs a version check in the ViewModel's coroutine scope and publishes the repository's answer to
 * versionResult for observers.
 */
package com.hd.update.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hd.update.api.repository.UpdateRepository
import com.hd.update.api.request.CheckAppVersion
import com.hd.update.api.response.AppVersion
import com.quarovo.base.api.response.StatusResponse
import kotlinx.coroutines.launch

/** Asks the upgrade server whether a newer version exists; the answer lands in versionResult. */
class CheckVersionModel : ViewModel() {
    val versionResult = MutableLiveData<StatusResponse<AppVersion>>()

    fun checkVersion(checkAppVersion: CheckAppVersion) {
        viewModelScope.launch {
            // viewModelScope resumes on the main thread, so value can be set directly. The work is
            // cancelled if the ViewModel is cleared first.
            versionResult.value = UpdateRepository.sInstance.checkVersion(checkAppVersion)
        }
    }
}
