/*
 * Writes a list of log entities to a new UTF-8 CSV file under filePath and returns that file.
 * export picks the naming scheme from rule, creates an empty file whose name is not yet taken,
 * writes a header row from LogEntity.columnNames, then one toCsvLine row per entity, and closes
 * the writer.
 */
package com.quarovo.common.service.log.export

import android.util.Log
import com.quarovo.base.utils.Md5Utils
import com.quarovo.database.log.LogEntity
import com.quarovo.database.log.toCsvLine
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class CsvLogExporter(private val filePath: String, private val rule: FileNameRule = FileNameRule.RULE_AUTO_RANDOM) : LogExporter<LogEntity> {
    /**
     * Names the file after the current time to the second. While that name exists it re-reads the
     * clock, so a second export within the same second keeps looping until the clock moves on.
     */
    private fun createDateNamedFile(): File {
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        var file = File("$filePath/${format.format(Date())}.csv")
        while (file.exists()) {
            file = File("$filePath/${format.format(Date())}.csv")
        }
        file.createNewFile()
        return file
    }

    private fun createFileByRule(): File {
        return when (rule) {
            FileNameRule.RULE_AUTO_RANDOM -> createRandomNamedFile()
            FileNameRule.RULE_DATE_TIME -> createDateNamedFile()
        }
    }

    private fun createRandomNamedFile(): File {
        var file = File("$filePath/${generateRandomName()}.csv")
        while (file.exists()) {
            file = File("$filePath/${generateRandomName()}.csv")
        }
        file.createNewFile()
        return file
    }

    /**
     * Hashes the current milliseconds joined with a random unsigned long, so two calls in the same
     * millisecond still get different names.
     */
    private fun generateRandomName(): String {
        return Md5Utils.md5("${System.currentTimeMillis()}${Random.nextLong().toULong()}")
    }

    /**
     * An empty list returns null before any file is created. Any exception while creating or
     * writing the file also returns null.
     */
    override fun export(data: List<LogEntity>): File? {
        if (data.isEmpty()) {
            return null
        }

        try {
            var fileExported = createFileByRule()

            //FileOutputStream类为写原始字节流的输出流
            val writer = PrintWriter(BufferedWriter(OutputStreamWriter(FileOutputStream(fileExported), Charsets.UTF_8)))

            writer.println(LogEntity.columnNames())

            data.forEach {
                val line = it.toCsvLine()
                Log.e("LogCSVExporter", line)
                writer.println(line)
            }
            writer.close()

            return fileExported
        } catch (e: Exception) {
            return null
        }
    }
}
