/*
 * Formats and parses dates with SimpleDateFormat, and works out date differences, time strings and
 * durations. Each call builds a fresh formatter. Only parseDate fixes the time zone; the rest use
 * the device default.
 */
package com.quarovo.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 获取当前时间，可指定格式
 */
fun getCurrentTime(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    val current = Date().apply {
        toLocaleString()
    }
    return SimpleDateFormat(format).format(current)
}

/**
 * 获取指定毫秒时间戳格式日期，可指定格式
 */
fun formatMillis(mills: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(format).format(Date(mills))
}

/**
 * 指定 Date 格式日期，可指定解析格式
 */
fun formatDate(date: Date, format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(format).format(date)
}

/**
 * 解析指定格式的日期，返回解析后的 Date，解析失败返回 null
 */
fun parseDate(serverTime: String, format: String="yyyy-MM-dd HH:mm:ss"): Date? {
    val sdf = SimpleDateFormat(format, Locale.CHINESE)
    // The string is read as GMT+8 whatever the device zone, and any parse failure yields null.
    sdf.timeZone = TimeZone.getTimeZone("GMT+8:00")
    try {
        return sdf.parse(serverTime)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 两个日期之间的间隔
 *
 * @param date1 日期一
 * @param date2 日期二
 * @return Int 间隔  date2-date1，单位 天
 */
fun getDaysBetween(date1: Date?, date2: Date?): Int {
    // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1; a
    // null argument throws.
    return ((date2!!.time - date1!!.time) / (1000 * 60 * 60 * 24)).toInt()
}

fun getDiffTime(date1: Date?, date2: Date?, unitTimeMills: Int): Int {
    // Same truncation with a caller-chosen unit, e.g. 60000 gives minutes; a zero unit throws
    // ArithmeticException.
    return ((date2!!.time - date1!!.time) / unitTimeMills).toInt()
}

/**
 * Expects exactly two colons, e.g. "01:02:03" gives "3723"; other shapes throw.
 */
fun timeToSeconds(time: String): String {
    val first = time.indexOf(":")
    val second = time.indexOf(":", first + 1)
    val hour = time.substring(0, first).toInt()
    val minute = time.substring(first + 1, second).toInt()
    val seconds = time.substring(second + 1).toInt()
    val allSecond = hour * 60 * 60 + minute * 60 + seconds
    return allSecond.toString()
}

/**
 * 按指定格式解析日期，返回秒级时间戳，解析失败返回 0
 *
 * @param date 日期字符串
 * @param format 日期格式 如 yyyy-MM-dd HH:mm:ss
 *
 * @return Long 时间戳，精确到秒
 */
fun parseToTimestamp(date: String, format: String): Long {

    try {
        val dateTime = SimpleDateFormat(format).parse(date)!!
        // Milliseconds are truncated to seconds, so 1500 ms gives 1; failures return 0.
        return dateTime.time / 1000
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0
}


/**
 * Splits seconds into hours, minutes and seconds: 3725 gives hour 1 and remainder 125, so
 * "01小时02分钟05秒".
 */
fun formatDuration(duration :Long):String{
    val hour = duration / 3600;
    val mins = duration % 3600;
    val seconds = mins % 60;
    val mins1 = mins / 60;
    return String.format("%02d小时%02d分钟%02d秒", hour, mins1, seconds);
}
