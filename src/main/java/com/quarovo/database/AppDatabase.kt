/*
 * Declares the Room database with user and log tables. LogConverters supplies column conversions
 * for the log fields, and there is one DAO accessor per entity.
 */
package com.quarovo.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.quarovo.database.demo.UserDao
import com.quarovo.database.demo.UserEntity
import com.quarovo.database.log.LogDao
import com.quarovo.database.log.LogEntity
import com.quarovo.database.log.convert.LogConverters

@Database(entities = [UserEntity::class, LogEntity::class], exportSchema = false,
    version = 1)
@TypeConverters(LogConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao
    abstract fun userDao(): UserDao
}
