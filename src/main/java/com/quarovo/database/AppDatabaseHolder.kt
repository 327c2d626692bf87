/*
 * Lazily builds one shared AppDatabase on first read of database, under a lock, named after the
 * class and allowing queries on the main thread.
 */
package com.quarovo.database

import androidx.room.Room
import com.quarovo.base.AppConfig

class AppDatabaseHolder private constructor() {

    companion object {
        val database: AppDatabase
            get() = lazyDatabase.value
        private val lazyDatabase = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder<AppDatabase>(AppConfig.appContext.applicationContext,
                AppDatabase::class.java, AppDatabase::class.java.simpleName)
                .allowMainThreadQueries()
                .build()
        }
    }
}
