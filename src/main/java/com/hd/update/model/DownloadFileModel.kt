package com.hd.update.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hd.update.api.repository.UpdateRepository
import com.hd.update.api.response.DownloadFile
import com.quarovo.base.api.response.StatusResponse
import kotlinx.coroutines.launch

/** Asks the upgrade server where a package is downloaded from; the answer lands in downloadResult. */
class DownloadFileModel : ViewModel() {
    val downloadResult = MutableLiveData<StatusResponse<DownloadFile>>()

    fun downloadFile(pkgId: String) {
        viewModelScope.launch {
            downloadResult.value = UpdateRepository.sInstance.download(pkgId)
        }
    }
}
