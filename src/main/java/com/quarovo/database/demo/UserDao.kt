/*
 * Room data access for UserEntity. queryAll pages through the whole table, and the remaining
 * operations come from BaseDao.
 */
package com.quarovo.database.demo

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.quarovo.base.room.BaseDao

@Dao
interface UserDao : BaseDao<UserEntity> {
    @Query("select * from UserEntity")
    override fun queryAll(): DataSource.Factory<Int, UserEntity>
}
