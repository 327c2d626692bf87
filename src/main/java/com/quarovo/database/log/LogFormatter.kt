/*
 * Renders one log row as a CSV line that matches LogEntity.columnNames; source and message are
 * quoted, with inner quotes doubled.
 */
package com.quarovo.database.log

import com.quarovo.base.utils.GsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun LogEntity.toCsvLine(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    // A null message becomes the text null, because it is templated into a string.
    val msg = "${this.message}".replace("\"", "\"\"")
    val date = Date(this.createTime)
    val sourceString = GsonUtils.bean2String(this.source).replace("\"", "\"\"")
    return "${this.id},${this.level.level},${this.eventId}," +
            "${this.oprWay.way},\"$sourceString\",${this.storeNo},${this.posNo}," +
            "${this.oprNo},\"$msg\",${sdf.format(date)}"
}
