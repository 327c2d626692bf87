/*
 * Stateless helpers for local files and Android storage: checking, reading, writing, copying,
 * deleting and measuring files and directories, building storage paths, and turning content and
 * file URIs into filesystem paths. Most methods build a java.io.File from a path and report
 * failure as false, null, -1 or a printed stack trace. readFileToString turns I/O errors into
 * RuntimeException, and copyFile and getFileSize(File) let them propagate. Size display runs
 * getFormattedSize through getDirectorySize or getFileSize and then formatSize. URI resolution
 * runs getPathFromUri through the authority checks to getDataColumn, which reads the _data column
 * from the content resolver.
 */
package com.quarovo.base.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.Formatter
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.util.Locale
import kotlin.jvm.JvmOverloads

object FileUtils {
    /**
     * Tag for the log lines written by getDataColumn and getPathFromUri.
     */
    private val TAG = FileUtils::class.java.simpleName

    /**
     * A null file gives false, and so do a directory and a zero-length file; the file must exist,
     * be a regular file, be longer than zero bytes and be readable.
     */
    fun isNonEmptyReadableFile(file: File?): Boolean {
        return file != null
            && file.exists()
            && file.isFile
            && file.length() > 0L
            && file.canRead()
    }

    fun fileExists(path: String?): Boolean {
        return File(path).exists()
    }

    /**
     * 是否存在有效地文件
     */
    fun isNonEmptyReadableFile(path: String?): Boolean {
        // Null and "" give false before any File is built; a blank path such as " " still goes on
        // to the File overload.
        return if (TextUtils.isEmpty(path)) {
            false
        } else isNonEmptyReadableFile(File(path))
    }

    /**
     * Google相册URI
     * @param uri uri
     * @return 是否是Google相册URI
     */
    fun isGooglePhotosUri(uri: Uri): Boolean {
        // Exact authority match; getPathFromUri answers such URIs with their last path segment
        // instead of querying.
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * @param uri uri
     * @return 是否是媒体文档类型
     */
    fun isMediaDocumentUri(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * 外部存储是否挂载
     */
    fun isExternalStorageMounted(): Boolean {
        // Only the read-write mounted state counts; MEDIA_MOUNTED_READ_ONLY and every other state
        // give false.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * 读取文件数据
     */
    fun readFileToString(file: File, charset: String?): StringBuilder? {
        var sb: StringBuilder? = StringBuilder()
        // A missing path or a directory returns null before any stream is opened.
        if (!file.isFile) {
            return null
        }
        val reader: BufferedReader
        // An unknown charset name raises UnsupportedEncodingException, which is an IOException, so
        // it ends here too; the RuntimeException carries no message or cause.
        reader = try {
            BufferedReader(InputStreamReader(FileInputStream(file), charset))
        } catch (e: IOException) {
            throw RuntimeException()
        }
        try {
            var line: String?
            var isFirstLine = true
            // readLine strips terminators, so a file holding "a\nb\n" reads as the lines a and b
            // and comes back as "a\r\nb".
            while (reader.readLine().also { line = it } != null) {
                // The separator goes in only before the second and later lines, so there is no trailing
                // line break and every line ending becomes "\r\n".
                if (!isFirstLine) {
                    sb!!.append("\r\n")
                }
                isFirstLine = false
                sb!!.append(line)
            }
        } catch (e: IOException) {
            throw RuntimeException()
        } finally {
            // Runs on both paths, so the reader is closed even when the loop's RuntimeException is
            // on its way out.
            closeQuietly(reader)
        }
        return sb
    }

    fun writeStringToFile(filePath: String, content: String, isAppend: Boolean): Boolean {
        var writer: BufferedWriter? = null
        try {
            // FileWriter appends when isAppend is true and truncates otherwise, encoding with the
            // platform default charset; a missing parent directory makes it throw, which ends in
            // false.
            writer = BufferedWriter(FileWriter(filePath, isAppend))
            writer.write(content)
            // The return value is fixed here, and finally then closes the writer, which flushes
            // the buffered text.
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (writer != null) {
                closeQuietly(writer)
            }
        }
        return false
    }

    fun closeQuietly(vararg closeables: Closeable?) {
        if (closeables.isEmpty()) {
            return
        }
        // Each closeable is closed in turn; an IOException from one is printed and the loop moves
        // on to the next.
        for (stream in closeables) {
            try {
                stream!!.close()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            }
        }
    }

    /**
     * Paths are compared ignoring case, so copying "A.txt" to "a.txt" returns without doing
     * anything.
     */
    @Throws(IOException::class)
    fun copyFile(pathFrom: String, pathTo: String) {
        // same path, nothing to copy
        if (pathFrom.equals(pathTo, ignoreCase = true)) {
            return
        }
        // The output is opened, and so created or truncated, before the source is opened; the
        // source is then transferred from offset 0 over its full size, and both channels close
        // through use even if the transfer throws.
        FileOutputStream(File(pathTo)).channel.use { outputChannel ->
            FileInputStream(File(pathFrom)).channel.use { inputChannel ->
                inputChannel.transferTo(
                    0,
                    inputChannel.size(),
                    outputChannel
                )
            }
        }
    }

    /**
     * 创建目录
     * @param destDirPath 　目录路径
     */
    fun getOrCreateDirectory(destDirPath: String?): File {
        // The mkdirs result is not checked; the File comes back whether or not a directory now
        // exists there.
        val destDir = File(destDirPath)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        return destDir
    }

    /**
     * 创建目录
     * @param fileName 　目录路径
     * @param overwrite 　是否需要覆盖
     */
    @JvmOverloads
    fun createDirectory(fileName: String, overwrite: Boolean = false): Boolean {
        // "/data/x/" has an empty last segment and " " is blank after trimming characters up to
        // space, so both give false without touching the disk.
        val simpleName = getFileName(fileName)
        if (simpleName.isEmpty()) {
            return false
        }
        if (simpleName.trim { it <= ' ' }.isEmpty()) {
            return false
        }
        val destDir = File(fileName)
        var result = true
        // An existing path is kept with result true unless overwrite is set; File.delete removes
        // only a file or an empty directory, and mkdirs reports false when the directory still
        // exists afterwards.
        if (destDir.exists()) {
            if (overwrite) {
                deleteFile(fileName)
                result = destDir.mkdirs()
            }
        } else {
            result = destDir.mkdirs()
        }
        return result
    }

    fun deleteFile(filePath: String?): Boolean {
        return File(filePath).delete()
    }

    /**
     * Only direct children are deleted, each with File.delete, so a non-empty subdirectory stays;
     * per-child results are not checked.
     */
    fun clearDirectory(dir: File) {
        if (!dir.exists()) {
            return
        }
        if (!dir.isDirectory) {
            return
        }
        for (file in dir.listFiles()) {
            file.delete()
        }
    }

    /**
     * 删除一个路径，包括其所有的子目录和文件
     * @param oldPath 　路径
     */
    @WorkerThread
    fun deleteRecursively(oldPath: String?): Boolean {
        // Null, empty, blank or nonexistent paths count as already deleted and return true.
        if (oldPath == null || oldPath.isEmpty()) {
            return true
        }
        if (oldPath.trim { it <= ' ' }.isEmpty()) {
            return true
        }
        val oldFile = File(oldPath)
        if (!oldFile.exists()) {
            return true
        }
        if (oldFile.isFile) {
            return oldFile.delete()
        }
        // A path that exists but is neither a file nor a directory gives false.
        if (!oldFile.isDirectory) {
            return false
        }
        val oldFiles = oldFile.listFiles()
        // Child results are not checked; the answer is whether the directory itself could be
        // removed, which fails if anything inside remained.
        for (file in oldFiles!!) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                deleteRecursively(file.absolutePath)
            }
        }
        return oldFile.delete()
    }

    /**
     * 文件重命名
     * @param oldName 　原名称
     * @param newName 　新名称
     */
    fun renameFile(oldName: String?, newName: String?): Boolean {
        // A missing source gives false before renameTo is tried; otherwise renameTo's own result
        // is returned.
        val oldFile = File(oldName)
        if (!oldFile.exists()) {
            return false
        }
        val newFile = File(newName)
        return oldFile.renameTo(newFile)
    }

    /**
     * Units step by 1024 with two decimals: 500 gives "500.00B", 1536 / 1024 gives "1.50KB",
     * 5242880 gives "5.00MB". Zero gives "0B" with no decimals, negative sizes land in the byte
     * branch, and the decimal separator follows the default locale.
     */
    fun formatSize(size: Long): String {
        val decimalFormat = DecimalFormat("#0.00")
        val fileSizeString: String
        fileSizeString = if (size == 0L) {
            "0B"
        } else if (size < 1024) {
            decimalFormat.format(size.toDouble()) + "B"
        } else if (size < 1024L * 1024) {
            decimalFormat.format(size.toDouble() / 1024) + "KB"
        } else if (size < 1024L * 1024 * 1024) {
            decimalFormat.format(size.toDouble() / (1024 * 1024)) + "MB"
        } else {
            // 1024 * 1024 * 1024 is 1073741824, which fits in Int before the Double division.
            decimalFormat.format(size.toDouble() / (1024 * 1024 * 1024)) + "GB"
        }
        return fileSizeString
    }

    fun formatFileSize(context: Context?, size: Long): String {
        // Unlike formatSize, units and rounding come from the platform formatter and the context's
        // locale.
        return Formatter.formatFileSize(context, size)
    }

    fun getObbDirPath(context: Context): String {
        return context.obbDir.absolutePath
    }

    @WorkerThread
    fun getFormattedSize(path: String?): String {
        // A missing path is not a directory and measures 0, and any exception also leaves 0, so
        // both display as "0B".
        var couldCalculate = 0L
        val file = File(path)
        try {
            couldCalculate = if (file.isDirectory) {
                getDirectorySize(file)
            } else {
                getFileSize(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formatSize(couldCalculate)
    }

    @Throws(IOException::class)
    fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            // Only _data is projected, and the first row's value is returned; a null or empty
            // cursor gives null.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } catch (iae: IllegalArgumentException) {
            val format = String.format(Locale.getDefault(), "getDataColumn: _data - [%s]", iae.message)
            LogUtil.logInfoTagged(TAG, format)
        } finally {
            // Runs after the return inside try as well, so the cursor is closed on every path.
            cursor?.close()
        }
        return null
    }

    fun getDiskCacheDir(context: Context, uniqueName: String): File {
        // External cache is chosen when storage is mounted or built in; externalCacheDir can still
        // be null, and then the internal cacheDir is used.
        var cacheDir: File? = if (Environment.MEDIA_MOUNTED ==
            Environment.getExternalStorageState()
            || !Environment.isExternalStorageRemovable()
        ) {
            context.externalCacheDir
        } else {
            context.cacheDir
        }
        if (cacheDir == null) {
            cacheDir = context.cacheDir
        }
        assert(cacheDir != null)
        val cachePath = cacheDir!!.path
        // Only the File is built; the directory is not created here.
        return File(cachePath + File.separator + uniqueName)
    }

    fun getDcimPath(subDir: String): String? {
        var dcimPath: String? = null
        // Null when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            if (null == file) {
                return null
            }
            var tmpAppFolder = subDir
            // subDir is appended as is, so it needs its own leading separator: "/Photos" gives the
            // DCIM path plus "/Photos", and an empty subDir falls back to "/DWStyle".
            if (TextUtils.isEmpty(subDir)) {
                tmpAppFolder = "/DWStyle"
            }
            dcimPath = file.absolutePath + tmpAppFolder
            LogUtil.logDebugTagged(FileUtils.javaClass.simpleName, "external DCIM is: $dcimPath")
        } else {
            LogUtil.logDebugTagged(FileUtils.javaClass.simpleName, "external DCIM do not exist.")
        }
        return dcimPath
    }

    /**
     * 创建外部文件夹
     * @return 返回路径
     */
    fun createExternalStorageFolder(folder: String): String {
        // mkdir creates only the last segment, so the parent must exist; the path is returned
        // whether or not creation succeeded.
        val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + folder
        val folderFile = File(path)
        if (!folderFile.exists()) {
            folderFile.mkdir()
        }
        return path
    }

    /**
     * 获取文件大小
     * @throws Exception
     */
    @WorkerThread
    @Throws(Exception::class)
    fun getFileSize(file: File): Long {
        var size = 0L
        if (file.exists()) {
            // Opening the stream throws FileNotFoundException for an existing file that cannot be
            // opened, so such a file throws instead of reporting its length.
            val fis: FileInputStream?
            fis = FileInputStream(file)
            // The size is the file length in bytes; a missing file
            // gives 0.
            size = file.length()
            fis.close()
        }
        return size
    }

    /**
     * 获取文件大小
     */
    @WorkerThread
    fun getFileSize(filePath: String): Long {
        // -1 marks an empty path, a missing path or a directory, apart from a real zero-length
        // file, which returns 0.
        if (filePath.isEmpty()) {
            return -1L
        }
        val file = File(filePath)
        return if (file.exists() && file.isFile) {
            file.length()
        } else {
            -1L
        }
    }

    /**
     * 获取目录文件大小
     */
    @WorkerThread
    fun getDirectorySize(file: File): Long {
        var dirSize = 0L
        val files = file.listFiles()
        // Subdirectories add their recursive totals; a file whose size throws is printed and
        // counted as 0, so the walk continues.
        for (child in files!!) {
            if (child.isDirectory) {
                dirSize += getDirectorySize(child)
            } else {
                try {
                    dirSize += getFileSize(child)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return dirSize
    }

    /**
     * 从文件获取一个路径指向性
     */
    fun getFileUri(context: Context, file: File): Uri {
        var result = Uri.EMPTY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = FileProvider.getUriForFile(
                context, context.applicationContext.packageName
                    + ".FileProvider", file
            )
        } else {
            result = Uri.fromFile(file)
        }
        return result
    }

    fun getFileName(filePath: String): String {
        if (filePath.isEmpty()) {
            return filePath
        }
        val separator = File.separator
        // "a/b/c.txt" gives "c.txt", "a/b/" gives "", and a path with no separator comes back
        // whole.
        val separatorIndex = filePath.lastIndexOf(separator)
        return if (-1 != separatorIndex) {
            filePath.substring(separatorIndex + 1)
        } else {
            filePath
        }
    }

    /**
     * Get the mPath of an uri
     * @param context context
     * @param uri uri
     * @return the file path
     */
    @Throws(IOException::class)
    fun getPathFromUri(context: Context, uri: Uri): String? {
        // Document URIs are resolved by authority, other content URIs are queried for _data, and
        // file URIs give their path; every unmatched case reaches the final null.
        var selection: String?
        val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocumentUri(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // An id such as "primary:DCIM/a.jpg" splits into volume and relative path; only
                // primary maps to the external storage root, giving that root plus "/DCIM/a.jpg",
                // and other volumes fall through to null.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return (Environment.getExternalStorageDirectory().toString() + "/"
                        + split[1])
                }
            } else if (isDownloadsDocumentUri(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                if (!TextUtils.isEmpty(id)) {
                    selection = null
                    try {
                        // The id is appended as a numeric row id; a non-numeric id throws
                        // NumberFormatException, which is logged and gives null.
                        val contentUri = Uri.parse("content://downloads/public_downloads")
                        selection = getDataColumn(
                            context,
                            ContentUris.withAppendedId(contentUri, id.toLong()), null, null
                        )
                    } catch (nfe: NumberFormatException) {
                        LogUtil.logInfoTagged(TAG, nfe.message ?: "")
                    }
                    return selection
                }
            } else if (isMediaDocumentUri(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // An id such as "image:42" selects the image collection and queries it with _id=?
                // and "42"; types other than image, video and audio give null.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    return null
                }
                selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // MediaStore (and general)
            if (isGooglePhotosUri(uri)) {
                // Google Photos URIs are answered with their last path segment, with no query.
                return uri.lastPathSegment
            }
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File
            return uri.path
        }
        return null
    }

    /**
     * @param uri uri
     * @return 是否是下载文档类型
     */
    fun isDownloadsDocumentUri(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri uri
     * @return 是否是外部存储文档类型
     */
    fun isExternalStorageDocumentUri(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

}
