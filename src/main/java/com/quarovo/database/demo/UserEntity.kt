/*
 * Room table of users. An id of 0 lets Room assign the key on insert.
 */
package com.quarovo.database.demo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String = ""
)
