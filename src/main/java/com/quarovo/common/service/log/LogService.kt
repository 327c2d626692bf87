/*
 * A bound Android service that receives user operation logs over a Binder, stores them in a local
 * database on a pooled thread, and periodically purges and uploads them. Callers use the companion
 * sendLog, which packs the fields into a Bundle inside a UserLog. LogStub.writeLog unpacks it
 * through buildEntity and submits an InsertTask. onCreate starts a daily CleanupTask and a
 * five-minute UploadTask, and each upload run marks rows as uploading, exports them to CSV, gets a
 * signature, uploads the file, reports its relative path and writes the final state back. The
 * shared counter tracks how many upload runs are active.
 */
package com.quarovo.common.service.log

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.quarovo.base.AppConfig
import com.quarovo.base.api.NetConstant
import com.quarovo.common.api.repository.LogRepository
import com.quarovo.common.bean.LogDTO
import com.quarovo.common.service.log.export.CsvLogExporter
import com.quarovo.common.service.log.upload.LogFileUploadDTO
import com.quarovo.common.service.log.upload.LogUploadRepository
import com.quarovo.common.service.log.upload.UploadSignRequest
import com.quarovo.common.utils.StringUtils
import com.quarovo.database.AppDatabase
import com.quarovo.database.AppDatabaseHolder
import com.quarovo.database.log.LogDao
import com.quarovo.database.log.LogEntity
import com.quarovo.database.log.model.EventSource
import com.quarovo.database.log.model.Level
import com.quarovo.database.log.model.OprWay
import com.quarovo.database.log.model.State
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * 系统运行日志服务
 */
class LogService : Service() {
    /**
     * 用户日志传输实例
     */
    private val logHandler = LogStub()
    /**
     * 应用数据库实例
     */
    private val database: AppDatabase = AppDatabaseHolder.database
    /**
     * 日志数据库操作实例
     */
    private val logDao: LogDao = database.logDao()
    /**
     * CSV形式日志导出
     */
    private val exporter: CsvLogExporter by lazy { CsvLogExporter(cacheDir.absolutePath) }
    /**
     * 日志上传逻辑
     */
    private val logUploader = LogUploadRepository()
    /**
     * 原子计数器
     */
    private val counter = AtomicInteger(0)
    /**
     * 线程池执行器
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool(LogThreadFactory())
    /**
     * 过期日志自动清除定时器
     */
    private val cleanupTimer = Timer()
    /**
     * 日志自动上传定时器
     */
    private val uploadTimer = Timer()
    /**
     * 过期日志清除任务
     */
    private val cleanupTask = CleanupTask(logDao)
    /**
     * 日志上传任务
     */
    private val uploadTask: UploadTask by lazy {
        // Lazy because building it touches the lazy exporter, which needs cacheDir, and that is
        // only usable once the service context is attached; the first access happens in onCreate.
        UploadTask(
            logDao, counter, exporter
        )
    }

    /**
     * Every bind receives the same LogStub instance.
     */
    override fun onBind(intent: Intent): IBinder = logHandler.asBinder()

    override fun onCreate() {
        // Cleanup then runs at once and every 86,400,000 ms (24 hours); upload first runs after
        // 300,000 ms (5 minutes) and repeats at that interval.
        super.onCreate()
        // 启动日志自动清理任务调度
        cleanupTimer.schedule(cleanupTask, 0, 86400000L)
        // 启动日志自动上传任务调度
        uploadTimer.schedule(uploadTask, 300000L, 300000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow interrupts running inserts and drops queued ones; cancelling the timers
        // stops future runs but lets a run already in progress finish.
        executor.shutdownNow()
        cleanupTimer.cancel()
        uploadTimer.cancel()
    }

    /**
     * 构造用于远程存储日志文件的相对路径
     */
    private fun buildRemoteDir(date: Date): String {
        // Yields "terminal/<yyyyMMdd of date>/example-app/<md5 of the device serial>", with the
        // date formatted in the default time zone.
        return "terminal/${SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date)}/" +
                "example-app/${StringUtils.md5(AppConfig.deviceSn)}"
    }

    /**
     * 根据 bucket 与对象名计算对象键
     */
    private fun buildObjectKey(bucket: String, objectName: String): String {
        // Reverses the bucket, reverses and uppercases the objectName digest, joins them, hashes
        // again and uppercases; the result becomes UploadSignRequest.sign.
        return StringUtils.md5(
            bucket.reversed() + StringUtils.md5(objectName).reversed().uppercase(Locale.ROOT)
        ).uppercase(Locale.ROOT)
    }

    /**
     * 将 Bundle 数据转换为 LogEntity 实例
     */
    private fun buildEntity(log: UserLog): LogEntity {
        // Every field is required: a missing string fails at !!, and a missing or mistyped
        // serializable fails at the cast; writeLog catches either and drops the log.
        val data = log.data
        val level = data.getSerializable(EXTRA_LOG_LEVEL) as Level
        val operation = data.getSerializable(EXTRA_OPERATION) as OprWay
        val storeNo = data.getString(EXTRA_STORE_NO)!!
        val userId = data.getString(EXTRA_USER_ID)!!
        val deviceSN = data.getString(EXTRA_DEVICE_SN)!!
        val eventSource = data.getSerializable(EXTRA_EVENT_SOURCE) as EventSource
        val eventID = data.getString(EXTRA_EVENT_ID)!!
        val entity = LogEntity().apply {
            this.level = level
            this.oprWay = operation
            this.storeNo = storeNo
            this.posNo = deviceSN
            this.oprNo = userId
            // createTime is the service's receipt time; cleanup and the remote folder date both
            // rely on it.
            this.createTime = System.currentTimeMillis()
            this.source = eventSource
            this.eventId = eventID
        }
        return entity
    }

    /**
     * 日志服务 Binder 实现
     */
    private inner class LogStub : ILogHandler.Stub() {
        /**
         * Parsing runs on the Binder thread, but the insert goes to the executor, so the call does
         * not wait for the database.
         */
        override fun writeLog(log: UserLog) {
            try {
                val entity = buildEntity(log)
                executor.submit(InsertTask(logDao, entity))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs an immediate one-off upload on a fresh Timer, so it can overlap a scheduled run;
         * the overlapping run then sees a counter above 1.
         */
        override fun flush() {
            Timer().schedule(UploadTask(logDao, counter, exporter), 0)
        }
    }

    /**
     * 数据库插入任务
     */
    private class InsertTask(val dao: LogDao, val log: LogEntity) : Runnable {
        override fun run() {
            // Runs on an executor thread.
            dao.insert(log)
        }
    }

    /**
     * 过期日志清理任务
     */
    private class CleanupTask(val dao: LogDao) : TimerTask() {
        override fun run() {
            // 日志保存时间设定为 31 天
            // 清理过期日志
            val deadline = System.currentTimeMillis() - 86400000L * 31
            // deadline = now − 31 × 86,400,000 ms = now − 2,678,400,000 ms.
            dao.deleteBefore(deadline)
        }
    }

    /**
     * 日志上传任务
     */
    private inner class UploadTask(
        val dao: LogDao,
        val counter: AtomicInteger,
        val exporter: CsvLogExporter
    ) : TimerTask() {
        /**
         * 接口访问实例
         */
        private val api = LogRepository()

        /**
         * Each run increments counter on entry. A value of 1 means it is the only active run, so
         * it also reclaims rows left uploading by earlier runs; a second concurrent run sees 2 and
         * takes only local rows.
         */
        override fun run() {
            counter.incrementAndGet()
            val statuses = mutableListOf<State>(State.STATE_LOCAL).apply {
                if (counter.get() == 1) add(State.STATE_UPLOADING)
            }
            // 查询本地状态的日志, 仅当前唯一运行的任务同时查询上传中的日志
            val logs = synchronized(counter) {
                // Locking on counter makes query-and-mark one step between concurrent runs, so two
                // runs never claim the same local rows.
                dao.queryForStateAndMchtNo(statuses).also { found ->
                    // 更新日志状态为上传中
                    found.forEach { it.state = State.STATE_UPLOADING }
                    if (found.isNotEmpty()) dao.update(found)
                }
            }
            // Nothing to send, so this run releases its counter slot and stops.
            if (logs.isEmpty()) {
                counter.decrementAndGet()
                return
            }
            // A null export leaves the rows uploading; only a later run that finds the counter at
            // 1 picks them up again.
            val file = exporter.export(logs)
            if (file == null) {
                counter.decrementAndGet()
                return
            }
            // The remote folder uses the newest log's createTime, so a batch spanning midnight
            // lands under the later day.
            val date = Date(logs.maxOf { it.createTime })
            // Stays STATE_UPLOADING unless the info report succeeds, and that value means the rows
            // are not written back.
            var state = State.STATE_UPLOADING
            // Blocks the Timer thread until the suspend calls finish, so the next periodic run
            // waits.
            runBlocking {
                val objectName = "${buildRemoteDir(date)}/${file.name}"
                val bucket = NetConstant.LOG_BUCKET_NAME
                // 1. 获取签名
                val signResponse = logUploader.getUploadSign(
                    UploadSignRequest(
                        name = objectName,
                        contentType = "text/csv",
                        sign = buildObjectKey(bucket, objectName)
                    )
                )
                // A null response or any missing field ends the block with no retry.
                val authorizationValue = signResponse?.authorization
                val dateValue = signResponse?.date
                val uploadUrlValue = signResponse?.uploadUrl
                if (authorizationValue == null ||
                    dateValue == null ||
                    uploadUrlValue == null) return@runBlocking
                // 2. 上传文件
                val result = logUploader.uploadFile(
                    LogFileUploadDTO(
                        auth = authorizationValue,
                        date = dateValue,
                        contentType = "text/csv",
                        url = uploadUrlValue,
                        file = file
                    )
                )
                // A failed file upload schedules a fresh task on uploadTimer after 10 seconds.
                if (!result) {
                    uploadTimer.schedule(
                        UploadTask(dao, counter, exporter), 10000L
                    )
                    return@runBlocking
                }
                // 3. 上传日志采集信息, 只记录相对路径
                val logDTO = LogDTO(fileUrl = stripHostPrefix(uploadUrlValue))
                val response = api.uploadLogInfo(logDTO)
                // Only "SUCCESS" marks rows uploaded; any other reply retries in 10 seconds.
                state = if (response.state == "SUCCESS") State.STATE_UPLOADED else {
                    uploadTimer.schedule(
                        UploadTask(dao, counter, exporter), 10000L
                    )
                    State.STATE_UPLOADING
                }
            }
            // Reached after every exit from runBlocking, including early returns, so the counter
            // always drops and the CSV is deleted whatever the outcome.
            counter.decrementAndGet()
            file.delete()
            logs.forEach { it.state = state }
            // On failure the rows stay uploading in the database, as marked before the export.
            if (state != State.STATE_UPLOADING) dao.update(logs)
        }
    }

    /**
     * These keys are shared by sendLog, which writes them, and buildEntity, which reads them.
     */
    companion object {
        /**
         * 日志中携带用户相关信息的字段名称
         */
        const val EXTRA_STORE_NO = "EXTRA_STORE_NO"
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
        const val EXTRA_DEVICE_SN = "EXTRA_DEVICE_SN"
        const val EXTRA_EVENT_SOURCE = "EXTRA_EVENT_SOURCE"
        const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        const val EXTRA_OPERATION = "EXTRA_OPERATION"
        const val EXTRA_LOG_LEVEL = "EXTRA_LOG_LEVEL"

        /**
         * 将用户日志数据发送至日志服务
         */
        @Throws(RemoteException::class)
        fun sendLog(
            binder: ILogHandler,
            storeNo: String,
            userID: String,
            deviceSN: String,
            eventSource: EventSource,
            eventID: String,
            operation: OprWay,
            level: Level
        ) {
            // Enums travel as Serializable, matching the casts in buildEntity.
            val logBundle = Bundle().apply {
                putString(EXTRA_STORE_NO, storeNo)
                putString(EXTRA_USER_ID, userID)
                putString(EXTRA_DEVICE_SN, deviceSN)
                putSerializable(EXTRA_EVENT_SOURCE, eventSource)
                putString(EXTRA_EVENT_ID, eventID)
                putSerializable(EXTRA_OPERATION, operation)
                putSerializable(EXTRA_LOG_LEVEL, level)
            }
            // Throws RemoteException if the service's process is gone.
            binder.writeLog(UserLog(logBundle))
        }

        /**
         * 从 url 中提取主机之后的相对路径
         */
        fun stripHostPrefix(fullPath: String): String {
            // Group 1 is scheme, host and first slash, group 2 the path, and the optional group 3
            // the query. Input with no path or with whitespace does not match and is returned
            // unchanged.
            val regex = "^(https?://[\\S]+?/)([\\S]+?)(\\?[\\S]+)?\$".toRegex()
            val match = regex.find(fullPath)
            match ?: return fullPath
            // A match has group 0 plus three capture groups, so the size is 4; an absent query
            // only makes group 3 null.
            if (match.groups.size < 4) return fullPath
            return match.groups[2]?.value ?: fullPath
        }
    }
}
