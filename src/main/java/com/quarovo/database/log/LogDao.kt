/*
 * Room queries over log rows: per-merchant lookup by upload state, pruning by creation time, and
 * paging through all rows.
 */
package com.quarovo.database.log

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.quarovo.base.AppConfig
import com.quarovo.base.room.BaseDao
import com.quarovo.database.log.model.State

/**
 * 日志按mchtNo区分商户
 */
@Dao
interface LogDao : BaseDao<LogEntity> {
    /**
     * mchtNo defaults to the current AppConfig value, so callers that omit it see only this
     * merchant's rows.
     */
    @Query("select * from LogEntity where state in (:states) and mchtNo = :mchtNo")
    fun queryForStateAndMchtNo(
        states: List<State>,
        mchtNo: String = AppConfig.mchtNo
    ): List<LogEntity>

    @Query("delete from LogEntity where createTime < :aMonthAgo")
    fun deleteBefore(aMonthAgo: Long)

    //查询全部数据
    @Query("select * from LogEntity")
    override fun queryAll(): DataSource.Factory<Int, LogEntity>

}
