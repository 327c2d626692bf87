/*
 * Supplies Room's conversions between the log model types and stored columns: enums become their
 * integer codes, EventSource becomes a GsonUtils string, and Date becomes formatted text.
 */
package com.quarovo.database.log.convert

import androidx.room.TypeConverter
import com.quarovo.base.utils.GsonUtils
import com.quarovo.database.log.model.EventSource
import com.quarovo.database.log.model.Level
import com.quarovo.database.log.model.OprWay
import com.quarovo.database.log.model.State
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogConverters {

    /**
     * Builds a fresh formatter on each call, since SimpleDateFormat instances are not thread-safe.
     */
    private fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    @TypeConverter
    fun dateToString(date: Date): String {
        return createDateFormat().format(date)
    }

    @TypeConverter
    fun intToLevel(int: Int): Level {
        // Codes 1 to 4 map to Level; any other stored value throws, so reading that row fails.
        return when (int) {
            1 -> Level.VERY_HIGH
            2 -> Level.HIGH
            3 -> Level.NORMAL
            4 -> Level.LOW
            else -> throw IllegalArgumentException("Unknown level")
        }
    }

    @TypeConverter
    fun intToOprWay(int: Int): OprWay {
        // Codes outside 1 to 3 throw.
        return when (int) {
            1 -> OprWay.CLICK
            2 -> OprWay.SCAN_CODE
            3 -> OprWay.HOT_KEY
            else -> throw IllegalArgumentException("Unknown operation way")
        }
    }

    @TypeConverter
    fun intToState(int: Int): State {
        // Unknown codes fall back to STATE_LOCAL, so such rows count as not yet reported; for
        // example, 7 reads as STATE_LOCAL.
        return when (int) {
            0 -> State.STATE_UPLOADED
            1 -> State.STATE_UPLOADING
            2 -> State.STATE_LOCAL
            else -> State.STATE_LOCAL
        }
    }

    /**
     * Writes the code back, so levelToInt(intToLevel(n)) returns n for n in 1..4.
     */
    @TypeConverter
    fun levelToInt(level: Level): Int {
        return level.level
    }

    @TypeConverter
    fun oprWayToInt(operationWay: OprWay): Int {
        return operationWay.way
    }

    @TypeConverter
    fun sourceToString(value: EventSource): String {
        return GsonUtils.bean2String(value)
    }

    @TypeConverter
    fun stateToInt(state: State): Int {
        return state.state
    }

    @TypeConverter
    fun stringToDate(string: String): Date {
        // Text that cannot be parsed yields the current time instead of failing.
        return try {
            createDateFormat().parse(string)!!
        } catch (e: Exception) {
            Date()
        }

    }

    @TypeConverter
    fun stringToSource(value: String): EventSource {
        return GsonUtils.gson2Bean(value, EventSource::class.java)
    }

}
