/*
 * Log severity levels; their codes 1 to 4 are what the database stores.
 */
package com.quarovo.database.log.model

import java.io.Serializable

enum class Level(val level: Int) : Serializable {

    /**
     * 级别高
     */
    VERY_HIGH(1),

    /**
     * 级别较高
     */
    HIGH(2),

    /**
     * 级别中等
     */
    NORMAL(3),

    /**
     * 轻微
     */
    LOW(4)

}
