/*
 * Fetches an update APK through the system DownloadManager, reports the download, and launches the
 * installer. startUpdate deletes any old file at the destination, enqueues the request, saves the
 * download id in preferences and calls onUpdateListener straight away. The caller can then poll
 * getBytesAndStatus with that id and pass the path to installApk. residualApkPath separately
 * checks an APK path stored under DOWNLOAD_FILE_KEY.
 */
package com.hd.update.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import com.hd.update.constants.Constants
import com.hd.update.operation.DownloadOperation
import com.hd.update.operation.NotificationOperation
import com.hd.update.preference.PreferenceHelper
import java.io.File

/**
 * Downloads a new version's APK through the system DownloadManager, and installs it.
 */
class UpdateManager(private val activity: AppCompatActivity) {

    interface OnUpdateListener {
        fun onDownloadReady(downloadId: Long, path: String?, downloadUri: Uri?)
    }

    /**
     * Must be assigned before startUpdate, which calls it; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onUpdateListener: OnUpdateListener

    private val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * The APK a finished download left behind, when it is newer than the app that runs; else null.
     */
    val residualApkPath: String?
        get() {
            val path = PreferenceHelper.getString(activity, Constants.DOWNLOAD_FILE_KEY)
            if (path.isNullOrEmpty() || !File(path).exists()) return null
            // getPackageArchiveInfo returns null for a file it cannot parse as a package, and that
            // file then yields null.
            val apk = activity.packageManager.getPackageArchiveInfo(path, 0) ?: return null
            val installed = try {
                PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
            } catch (e: PackageManager.NameNotFoundException) {
                // If the app's own package cannot be read, the installed version counts as 0, so
                // any parseable APK counts as newer.
                0L
            }
            // The APK must be strictly newer: version code 12 against an installed 11 returns the
            // path, while 11 against 11 returns null.
            return if (PackageInfoCompat.getLongVersionCode(apk) > installed) path else null
        }

    /** Enqueues the download of url into the app's download folder and reports its id and file. */
    fun startUpdate(url: String?) {
        val operation = DownloadOperation.Builder()
            .setFileName(Constants.DEFAULT_FILE_NAME + ".apk")
            .setFilePath(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath)
            .builder()
        val notification = NotificationOperation.Builder()
            .setTitle(Constants.DEFAULT_TITLE)
            .setDescription(Constants.DEFAULT_DESCRIPTION)
            .builder()
        val file = File(operation.filePath, operation.fileName)
        // Removes any previous file at the same path before the new download is written there.
        if (file.exists()) file.delete()
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(notification.title)
            .setDescription(notification.description)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(file))
        val downloadId = downloadManager.enqueue(request)
        PreferenceHelper.putLong(activity, Constants.KEY_DOWNLOAD_ID, downloadId)
        // Called right after enqueue, while the download is still under way; the path and URI name
        // where the file will appear.
        onUpdateListener.onDownloadReady(downloadId, file.absolutePath, Uri.fromFile(file))
    }

    /** Bytes downloaded, total bytes and the DownloadManager status of a download; -1 where unknown. */
    fun getBytesAndStatus(downloadId: Long): IntArray {
        // Each slot stays -1 when the query gives no cursor or no row, for example for an id that
        // DownloadManager no longer knows.
        val result = intArrayOf(-1, -1, -1)
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use {
            if (it.moveToFirst()) {
                result[0] = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                result[1] = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                result[2] = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            }
        }
        return result
    }

    /** Hands the APK at path to the system installer. */
    fun installApk(context: Context, path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
