/*
 * Gathers facts about the device into a DeviceInfo snapshot from Build, screen helpers, the data
 * partition and /proc files. collectInBackground starts a thread running collectDeviceInfo. That
 * builds DeviceInfo, whose defaults call readRamMb and getRomSize at that moment, stores it in
 * cachedInfo and then sets cpu. cachedInfo stays null until then and is published before cpu is
 * set, so an early reader may see cpu empty. Other public helpers read CPU frequency, serial
 * number and storage size on demand.
 */
package com.quarovo.base.utils

import android.annotation.SuppressLint
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quarovo.base.AppConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern

object DeviceUtils2 {
    var cachedInfo: DeviceInfo? = null
        private set

    /**
     * Every default is evaluated when the object is built. screenResolution is width*height, e.g.
     * "1080*2340".
     */
    data class DeviceInfo(val appVersion: String? = AppConfig.versionName,
                          val androidVersion: String? = Build.VERSION.RELEASE,
                          val androidVersionCode: String? = Build.VERSION.SDK_INT.toString(),
                          var cpu: String? = "",
                          val ram: String? = readRamMb().toString(),
                          val rom: String? = getRomSize().toString(),
                          val screenResolution: String? = "${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}",
                          val screenDensity: String? = ScreenUtils.getScreenDensity().toString() ,
                          val model: String? = Build.MODEL,
                          val manufacturer: String? = Build.MANUFACTURER,
                          val sn: String? = AppConfig.deviceSn,)

    // 从底层获取 CPU 信息
    private fun readCpuModel(): String? {
        /**
         * Takes the first line of /proc/cpuinfo and returns the text after the first colon and its
         * whitespace, e.g. "AArch64 Processor rev 4". A line with no colon makes data[1] throw,
         * and the method returns null.
         */
        try {
            val fr = FileReader("/proc/cpuinfo")
            val br = BufferedReader(fr)
            val text = br
                .readLine()
            var data = text.split(":\\s+".toRegex(), limit = 2).toTypedArray()
            val size = data.size

            for (index in 0 until size)
            { }
            return data[1]
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // 获取 CPU Core 数量
    private fun countCpuCores(): Int {
        // Counts the entries of /sys/devices/system/cpu accepted by CpuFilter. If listing fails,
        // the catch reports 1 core.
        return try {
            // Get directory containing CPU info
            val dir = File("/sys/devices/system/cpu/")
            // Filter to only list the devices we care about
            val files = dir.listFiles(CpuFilter())
            LogUtil.logVerbose("CPU Count: " + files.size)
            // Return the number of cores (virtual CPU devices)
            files.size
        } catch (e: Exception) {
            // Print exception
            LogUtil.logVerbose("CPU Count: Failed.")
            e.printStackTrace()
            // Default to return 1 core
            1
        }
    }

    private fun readRamMb(): Long {
        var ramSize: Long = 0
        try {
            val fileReader = FileReader("/proc/meminfo")
            val reader = BufferedReader(fileReader, 8192)
            var firstLine = reader.readLine() //获取meminfo第一行，总内存大小
            val fields = firstLine.split("\\s+".toRegex()).toTypedArray()
            for (num in fields) {
                Log.i(firstLine, "$num\t")
            }
            // The first meminfo field is MemTotal in kB. Times 1024 gives bytes, and the division
            // below gives MB, e.g. 3884564 kB becomes 3793 MB. An IOException leaves 0.
            ramSize = fields[1].toInt() * 1024L // fields[1] is the number
            reader.close()
        } catch (e: IOException) {
        }
        val res = ramSize / (1024 * 1024)
        LogUtil.logVerbose("RAM--->>>$res")
        return res
    }


    private fun collectDeviceInfo() {
        cachedInfo = DeviceInfo()
        var abis = ""
        // ABIs are joined with trailing slashes before the hardware name, e.g.
        // "arm64-v8a/armeabi-v7a/qcom".
        for (abi in Build.SUPPORTED_ABIS) {
            abis += "$abi/"
        }
        cachedInfo?.cpu=abis + Build.HARDWARE
        LogUtil.logVerbose("DeviceInfo: $cachedInfo")
    }

    /**
     * Get the CPU maximum frequency.
     *
     * @return The maximum frequency in KHz.
     */
    fun readCpuMaxFreq(): String? {
        var result  = ""
        try {
            val pb = ProcessBuilder("/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")
            val process = pb.start()
            val `is` = process.inputStream
            val byteArray = ByteArray(24)
            // Output is read in 24-byte chunks. The final trim drops every character up to ' ',
            // such as newlines and the zero bytes of an unfilled buffer. An IOException yields
            // "N/A".
            while (`is`.read(byteArray) != -1) {
                result =result + String(byteArray)
            }
            `is`.close()
        } catch (exception: IOException) {
            exception.printStackTrace()
            result  = "N/A"
        }
        return result.trim { it <= ' ' }
    }

    /**
     * 序列号
     */
    @SuppressLint("HardwareIds")
    fun getSerialNumber(): String {
        val serial: String
        // Build.SERIAL is used unless it is empty or "unknown". Otherwise the library's unique
        // device ID is returned.
        serial = if (!TextUtils.isEmpty(Build.SERIAL) && "unknown" != Build.SERIAL) {
            Build.SERIAL
        } else {
            DeviceUtils.getUniqueDeviceId()
        }
        return serial
    }

    /**
     * 获取系统内部总存储空间
     */
    fun getRomSize(): Long {
        var rom_size: Long = 0
        try {
            val file = Environment.getDataDirectory()
            val statFs = StatFs(file.path)
            val blockSize = statFs.blockSizeLong
            val blockCount = statFs.blockCountLong
            // Gives the total bytes of the data partition, e.g. 4096-byte blocks times 1,000,000
            // blocks is 4,096,000,000. Any exception gives 0.
            rom_size = blockSize * blockCount
        } catch (e: Exception) {
        }
        return rom_size
    }

    class CpuFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // Pattern.matches needs the whole name to match, so only cpu0 through cpu9 count, not
            // cpufreq or cpu10.
            return Pattern.matches("cpu[0-9]", pathname.name)
        }
    }

    fun collectInBackground()
    {
        // The try covers only starting the thread. Exceptions inside collectDeviceInfo happen on
        // the new thread.
        try {
            Thread { collectDeviceInfo() }.start()

        } catch (e: Exception) {
            LogUtil.logDebug("DeviceInfo: " + e.message)
        }

    }
}
