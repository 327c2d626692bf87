/*
 * Exposes the four shift-handover Retrofit calls of DutyService as suspend functions, each
 * switching to Dispatchers.IO before awaiting its Call. The three fetches go through
 * awaitResult(true), while the save goes through awaitStatusResult(true). Callers share one lazily
 * built repository through sInstance.
 */
package com.hd.duty.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitResult
import com.quarovo.base.api.awaitStatusResult
import com.hd.duty.api.DutyService
import com.hd.duty.api.request.DutyDeatilDto
import com.hd.duty.api.request.DutyOrderInfoDto
import com.hd.duty.api.request.HandoverRecordDto
import com.hd.duty.api.request.SubmitDutyDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DutyRepository {

    /**
     * Created once per repository from BaseApplication.baseApi's Retrofit, so that must be ready
     * before the first repository is built.
     */
    private val mService: DutyService =
        BaseApplication.baseApi.retrofit.create(DutyService::class.java)

    suspend fun getDutyDeatilInfo(
        dto: DutyDeatilDto,
    ) = withContext(Dispatchers.IO) {
        mService.getDutyDeatilInfo(dto).awaitResult(true)
    }


    suspend fun getDutyOrderInfo(
        dto: DutyOrderInfoDto,
    ) = withContext(Dispatchers.IO) {
        mService.getDutyOrderInfo(dto).awaitResult(true)
    }

    suspend fun getDutyRcordsInfo(
        dto: HandoverRecordDto,
    ) = withContext(Dispatchers.IO) {
        mService.getDutyRcordsInfo(dto).awaitResult(true)
    }

    suspend fun submitDutyInfo(
        dto: SubmitDutyDto,
    ) = withContext(Dispatchers.IO) {
        // The save response body is typed Any, and it alone uses awaitStatusResult.
        mService.submitDutyInfo(dto).awaitStatusResult(true)
    }

    companion object {
        /**
         * SYNCHRONIZED guarantees a single instance even if several threads read sInstance first
         * at once.
         */
        val sInstance: DutyRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DutyRepository()
        }
    }
}
