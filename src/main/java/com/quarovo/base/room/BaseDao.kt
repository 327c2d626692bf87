package com.quarovo.base.room

import androidx.paging.DataSource
import androidx.room.Insert
import androidx.room.Update

/**
 * The writes every DAO shares; each DAO gives queryAll its own query.
 */
interface BaseDao<T : Any> {
    @Insert
    fun insert(entity: T)

    @Update
    fun update(entities: List<T>)

    fun queryAll(): DataSource.Factory<Int, T>
}
