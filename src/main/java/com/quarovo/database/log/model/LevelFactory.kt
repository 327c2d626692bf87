package com.quarovo.database.log.model

/**
 * Level by its stored number (1 VERY_HIGH .. 4 LOW), the same numbers as LogConverters.
 */
object LevelFactory {
    fun of(level: Int): Level = Level.values().first { it.level == level }
}
