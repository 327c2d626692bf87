/*
 * Runs an in-app update flow: a version check, an optional APK download and installation, driving
 * an UpdateDialog and reporting outcomes through an UpdateCallback. checkForUpdate first asks
 * UpdateManager for a leftover APK path. If there is one, it offers installation; otherwise it
 * asks CheckVersionModel for version data. Results from both models arrive through observers
 * registered in init. Dialog buttons come back through the UpdateListener methods, which start the
 * download, install, retry or close. Once UpdateManager reports a download started, broadcast
 * receivers and a content observer follow its progress and completion.
 */
package com.hd.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.LogUtil
import com.quarovo.common.viewmodel.observeData
import com.hd.update.api.request.CheckAppVersion
import com.hd.update.api.response.AppVersion
import com.hd.update.download.UpdateManager
import com.hd.update.model.CheckVersionModel
import com.hd.update.model.DownloadFileModel
import com.hd.update.preference.AppInfoUtils
import com.hd.update.preference.PreferenceHelper
import com.hd.update.view.UpdateDialog
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

class CheckVersionManager(private val activity: AppCompatActivity) : UpdateDialog.UpdateListener,
    UpdateManager.OnUpdateListener {

    //检查版本模型
    private val checkVersionModel = CheckVersionModel()
    /**
     * Fetches download data for a pkgId; a non-empty URL in its result is what gets handed to
     * UpdateManager.startUpdate.
     */
    private val downloadFileModel = DownloadFileModel()

    /**
     * Last version payload from a successful check; onStartDownload reads its pkgId and onClose
     * reads its updateType.
     */
    private var appVersion: AppVersion? = null

    /**
     * APK to install. It is set to the leftover path in checkForUpdate and to the download path in
     * onDownloadReady; onInstall does nothing while it is empty.
     */
    private var filePath: String? = null

    //版本提示弹窗
    private lateinit var updateDialog: UpdateDialog
    private lateinit var apkUpdate: UpdateManager
    /**
     * Replaced on every checkForUpdate call; onRetry reuses it to run the check again.
     */
    private var resultListener: UpdateCallback? = null
    private lateinit var downloadContentObserver: DownloadObserver

    /**
     * True only while the install prompt for a leftover APK is showing, so that closing it runs a
     * real version check instead of reporting completion.
     */
    private var needsRecheck: Boolean = false

    /**
     * 检查APP版本
     */
    fun checkForUpdate(callback: UpdateCallback) {
        checkForUpdate(null, callback)
    }

    /**
     * 检查APP版本
     *
     * @param callback
     * @param pkgId
     */
    fun checkForUpdate(
        pkgId: String?,
        callback: UpdateCallback,
    ) {
        // A non-empty leftover path skips the network check and shows the install prompt. Either
        // way the caller gets update() only when a dialog is about to appear.
        val residualApkPath = apkUpdate.residualApkPath
        filePath = residualApkPath
        resultListener = callback
        if (TextUtils.isEmpty(residualApkPath)) {
            requestVersion(pkgId)
        } else {
            needsRecheck = true
            updateDialog.showInstallPrompt()
            callback.update()
        }
    }

    /**
     * apkUpdate and updateDialog are lateinit and are used by checkForUpdate and by both
     * observers, so they are created here before any caller can reach them.
     */
    init {
        /**
         * 初始化更新APK
         */
        apkUpdate = UpdateManager(activity)
        /**
         * 初始化提示弹窗
         */
        updateDialog = UpdateDialog(activity)
        updateDialog.setOnUpdateDialogEvent(this)
        /**
         * 下载完成后的，监听器
         */
        apkUpdate.onUpdateListener = this
        // "FAIL", and a SUCCESS without a result, show the retry prompt and report onFailed;
        // "FAILURE" reports onFailed without any dialog. With status "1000", updateType "1" shows
        // the forced prompt and "0" the optional one; any other type shows nothing and reports
        // nothing.
        checkVersionModel.versionResult.observeData(activity) { result ->
            when (result.state) {
                "FAIL" -> {
                    updateDialog.showRetryPrompt()
                    resultListener?.onFailed()
                }
                "SUCCESS" -> {
                    val data = result.response?.result
                    if (data != null) {
                        // Stored before the status check, so onClose and onStartDownload see it
                        // even when no update is offered.
                        appVersion = data
                        if (data.status == "1000") {
                            when (data.updateType) {
                                "1" -> {
                                    updateDialog.showForcedUpdate(data.note)
                                    resultListener?.update()
                                }
                                "0" -> {
                                    updateDialog.showOptionalUpdate(data.note)
                                    resultListener?.update()
                                }
                            }
                        } else {
                            // A status other than "1000" counts as an error and also finishes the
                            // flow, so the caller receives onError followed by complete.
                            resultListener?.onError()
                            resultListener?.complete()
                        }
                    } else {
                        updateDialog.showRetryPrompt()
                        resultListener?.onFailed()
                    }
                }
                "FAILURE" -> {
                    resultListener?.onFailed()
                }
            }

        }
        // A non-empty URL leads to a storage permission request and then the download. Every
        // failure branch shows the retry prompt and reports onFailed. A SUCCESS with a null result
        // does nothing at all.
        downloadFileModel.downloadResult.observeData(activity) { result ->
            when (result.state) {
                "FAIL" -> {
                    updateDialog.showRetryPrompt()
                    resultListener?.onFailed()
                }
                "SUCCESS" -> {
                    val fileResponse = result.response?.result
                    if (fileResponse != null) {
                        if (!TextUtils.isEmpty(fileResponse.url)) {
                            XXPermissions.with(activity)
                                .permission(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                )
                                .request(object : OnPermission {
                                    override fun hasPermission(
                                        granted: MutableList<String>?,
                                        all: Boolean,
                                    ) {
                                        apkUpdate.startUpdate(fileResponse.url)
                                    }

                                    override fun noPermission(
                                        denied: MutableList<String>?,
                                        never: Boolean,
                                    ) {
                                        updateDialog.showRetryPrompt()
                                        resultListener?.onFailed()
                                    }
                                })
                        } else {
                            updateDialog.showRetryPrompt()
                            resultListener?.onFailed()
                        }
                    }
                }
                "FAILURE" -> {
                    updateDialog.showRetryPrompt()
                    resultListener?.onFailed()
                }
            }
        }
    }

    /**
     * Clears the flag so that the next close reports on this fresh check rather than triggering
     * another one.
     */
    private fun requestVersion(pkgId: String?) {
        needsRecheck = false
        checkVersionModel.checkVersion(buildCheckRequest(pkgId))
    }

    /**
     * 下载APK
     */
    override fun onStartDownload() {
        // Without a successful check, or without a pkgId in it, the download button has no effect.
        appVersion?.pkgId?.let {
            downloadFileModel.downloadFile(it)
        }
    }

    /**
     * 安装APK
     */
    override fun onInstall() {
        // With no known APK path, the install button does nothing and no callback fires.
        if (!TextUtils.isEmpty(filePath)) {
            XXPermissions.with(activity)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(object : OnPermission {
                    override fun hasPermission(
                        granted: MutableList<String>?,
                        all: Boolean,
                    ) {
                        apkUpdate.installApk(activity, filePath)
                    }

                    override fun noPermission(
                        denied: MutableList<String>?,
                        never: Boolean,
                    ) {
                        updateDialog.showRetryPrompt()
                        resultListener?.onFailed()
                    }
                })
        }
    }

    /**
     * For a leftover-APK prompt, closing starts the real check. Otherwise updateType "1" reports
     * onForceUpdate, and any other or missing type reports complete.
     */
    override fun onClose() {
        if (needsRecheck) {
            requestVersion(null)
        } else {
            when (appVersion?.updateType) {
                "1" -> resultListener?.onForceUpdate()
                "0" -> resultListener?.complete()
                else -> resultListener?.complete()
            }
        }
    }

    /**
     * Goes through the one-argument overload, so the leftover APK is looked for first and pkgId is
     * null. Nothing happens if checkForUpdate was never called.
     */
    override fun onRetry() {
        resultListener?.let { checkForUpdate(it) }
    }

    /**
     * 启动下载后的回调，注册下载监听器、下载完成监听器
     */
    override fun onDownloadReady(downloadId: Long, path: String?, downloadUri: Uri?) {
        LogUtil.logInfo("startUpdate-----文件下载中:$path-----$downloadUri")
        // An empty path registers nothing, so no progress or completion handling takes place.
        if (!TextUtils.isEmpty(path)) {
            filePath = path
            // This receiver reacts to the first download-complete broadcast of any download,
            // because it does not compare download ids.
            val completeReceiver = CompleteReceiver(
                activity,
                path!!,
                updateDialog,
                apkUpdate
            )
            activity.registerReceiver(
                completeReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
            // The no-argument Handler uses the current thread's Looper, so observer callbacks are
            // delivered on that thread.
            val handler = Handler()
            downloadContentObserver = DownloadObserver(
                handler,
                downloadId,
                updateDialog,
                apkUpdate
            )
            val contentResolver = activity.getContentResolver()
            val miuiUri = Uri.parse("content://downloads/my_downloads")
            // Passing true for notifyForDescendants means changes to individual download rows
            // under this URI also reach the observer.
            contentResolver.registerContentObserver(miuiUri, true, downloadContentObserver)
            val observer = downloadContentObserver
            // This second receiver ignores other download ids. For this download it unregisters
            // itself and the progress observer, so progress updates stop once the download
            // completes.
            activity.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                    context.unregisterReceiver(this)
                    contentResolver.unregisterContentObserver(observer)
                }
            }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    /**
     * 下载完成后的，监听器，
     */
    class CompleteReceiver(
        private val activity: AppCompatActivity,
        private val downloadPath: String,
        private val updateDialog: UpdateDialog,
        private val apkUpdate: UpdateManager,
    ) :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Unregistering first means that later completion broadcasts, including those for
            // other downloads, cannot trigger a second install.
            context.unregisterReceiver(this)
            if (!TextUtils.isEmpty(downloadPath)) {
                updateDialog.showUpdateReady()
                // The path is stored under the "downloadFile" key in preferences through
                // PreferenceHelper.
                PreferenceHelper.putString(
                    context,
                    "downloadFile",
                    downloadPath
                )
                // From API 26 on, installing requires the REQUEST_INSTALL_PACKAGES permission to
                // be granted first; older versions install directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    XXPermissions.with(activity)
                        .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                        .request(object : OnPermission {
                            override fun hasPermission(
                                granted: MutableList<String>?,
                                all: Boolean,
                            ) {
                                apkUpdate.installApk(
                                    context,
                                    downloadPath
                                )
                            }

                            override fun noPermission(
                                denied: MutableList<String>?,
                                never: Boolean,
                            ) {
                                // The receiver holds no UpdateCallback, so a denial here only
                                // shows the retry prompt and the caller is not notified.
                                updateDialog.showRetryPrompt()
                            }
                        })
                } else {
                    apkUpdate.installApk(context, downloadPath)
                }
            }
        }
    }

    /**
     * 下载进度更新监听器
     */
    class DownloadObserver(
        handler: Handler,
        private val downloadId: Long,
        private val updateDialog: UpdateDialog,
        private val apkUpdate: UpdateManager,
    ) :
        ContentObserver(handler) {

        override fun onChange(selfChange: Boolean) {
            // Ids of zero or below are ignored, so no query is made for them.
            if (downloadId > 0) {
                // Every change under the downloads URI triggers a new query for this id. The two
                // values are passed to the dialog in reverse of the order in which they are
                // logged.
                val query = apkUpdate.getBytesAndStatus(downloadId)
                LogUtil.logInfo("下载文件进度更新---------:" + query[0].toString() + "/" + query[1].toString())
                updateDialog.updateProgress(
                    query[1],
                    query[0]
                )
            }
        }
    }

    private fun buildPkgParams(pkgId: String?): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        params["pkgId"] = pkgId
        return params
    }

    /**
     * The request carries the device model, the system version (passed twice), a fixed app name,
     * this app's version name, and AppConfig.mchtNo and AppConfig.deviceSn.
     */
    private fun buildCheckRequest(pkgId: String?): CheckAppVersion {
        return CheckAppVersion(
            AppInfoUtils.getDeviceModel(),
            AppInfoUtils.getSystemVersion(),
            AppInfoUtils.getSystemVersion(),
            "haodashouyin",
            AppInfoUtils.getVersionName(activity),
            AppConfig.mchtNo,
            AppConfig.deviceSn,
        )
    }
}
