/*
 * Uploads log file info through LogApi from a suspend function, running the blocking call on the
 * IO dispatcher and returning a StatusResponse.
 */
package com.quarovo.common.api.repository

import com.quarovo.base.api.BaseApi
import com.quarovo.base.api.NetConstant
import com.quarovo.base.api.awaitStatusResult
import com.quarovo.base.api.response.StatusResponse
import com.quarovo.common.api.LogApi
import com.quarovo.common.bean.LogDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogRepository {

    /**
     * Built once per repository against NetConstant.LOG_URL, so LogApi's relative path resolves
     * under that base.
     */
    private val logApi = BaseApi().retrofitBuilder(NetConstant.LOG_URL).build().create(LogApi::class.java)

    suspend fun uploadLogInfo(dto: LogDTO): StatusResponse<Any> {
        return withContext(Dispatchers.IO) {
            val call = logApi.saveFileInfo(dto)
            call.awaitStatusResult(false)
        }
    }

}
