/*
 * Zips a log file or directory into the app's cache directory on a background thread, then posts
 * it with OkHttp as a multipart request whose headers carry its key, name, byte range and MD5. The
 * OkHttp callback parses the JSON reply into UploadResult, shows a toast on the main thread and
 * deletes the zip. The static directory fields call getStorageDir when the class loads, so
 * getApplication must already return the application by then. uploadLogs is the entry point, and
 * fileMd5 and getApplication are the only other public methods.
 */
package com.quarovo.base.utils;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CloseUtils;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 日志文件工具类
 */
public class LogUploader {

    private static final String TAG = "LogFileUtils";

    /**
     * 缓冲区大小
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * 系统文件分隔符
     */
    private static final String FILE_SEPARATOR = System.getProperty("file.separator");

    private static final String uploadUrl = "http://";

    /**
     * 应用目录名
     */
    public static String appName = "sample_erp";

    /**
     * 存放日志文件的基础目录
     */
    public static final String baseDir = getStorageDir() + appName + FILE_SEPARATOR;
    /**
     * 存放crash文件目录
     */
    public static final String crashDir = baseDir + "crash" + FILE_SEPARATOR;
    /**
     * 存放log文件目录
     */
    public static final String logDir = baseDir + "log" + FILE_SEPARATOR;


    /**
     * Prefix of every zip name and upload key, and also sent as the ProductCode header.
     */
    private static String productCode = "ZZSY";

    /**
     * 调用上传接口
     */
    private static void uploadFile(final File file, String zipName) {
        final Context context = getApplication();
        Log.i(TAG, "============appendUpload接口调用开始============");
        // A new client is built for each upload, each with its own logging interceptor and direct
        // connections.
        OkHttpClient client = createHttpClient();
        String boundary = "----------";
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        MultipartBody body = bodyBuilder.addPart(
                RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + boundary), file)).build();

        Request.Builder builder = new Request.Builder();
        // Content-Range covers the whole file, so a 1000-byte file gives "bytes 0-999/1000". Key
        // is productCode/zipName, and FileMd5 is the MD5 as 32 uppercase hex digits.
        builder.url(uploadUrl).post(body).addHeader("Key", encodeHeaderValue(buildKey(zipName)))
                .addHeader("Content-Range", "bytes 0-" + (file.length() - 1) + "/" + file.length())
                .addHeader("FileName", encodeHeaderValue(zipName)).addHeader("FileMd5", toHex(fileMd5(file)))
                .addHeader("Type", "2").addHeader("ProductCode", productCode);
        Call call = client.newCall(builder.build());
        // enqueue returns at once and the callbacks run on an OkHttp worker thread, which is why
        // toasts are posted to the main looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "============appendUpload接口调用失败============");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Gson gson = new Gson();
                    // The interceptor in createHttpClient has already read the body and replaced
                    // it with a buffered copy, so string() reads that copy.
                    UploadResult result = gson.fromJson(response.body().string(), UploadResult.class);
                    Log.i(TAG, "============appendUpload接口调用完毕============");


                    new Handler(Looper.getMainLooper()).post(() -> {
                        // An upload counts as successful only when success is true and code is
                        // "-100"; a null result shows the failure toast with no message.
                        if (result != null && result.success && "-100".equals(result.code)) {
                            Toast.makeText(context.getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context.getApplicationContext(), "上传失败:" + (result == null ? "" : result.message), Toast.LENGTH_SHORT).show();
                        }
                    });

                    // Deletes the zip once a reply has been parsed, whatever its outcome. After
                    // onFailure, or an exception before this line, the zip stays in the cache
                    // directory.
                    file.delete();

                } catch (Exception e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context.getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    /**
     * Maps a 4-bit value to its uppercase hex digit.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
            'D', 'E', 'F'};

    /**
     * byte数组转换成十六进制字符串
     */
    private static String toHex(byte[] data) {
        // Null or empty input gives null rather than an empty string.
        if (data == null) {
            return null;
        }
        int nLen = data.length;
        if (nLen <= 0) {
            return null;
        }
        char[] buf = new char[nLen << 1];
        for (int i = 0, j = 0; i < nLen; i++) {
            // The high nibble comes first, and & 0x0f drops the sign bits of the promoted byte, so
            // -1 (0xFF) gives "FF" and 0x3C gives "3C".
            buf[j++] = HEX_DIGITS[(data[i] >>> 4) & 0x0f];
            buf[j++] = HEX_DIGITS[data[i] & 0x0f];
        }
        return new String(buf);
    }


    /**
     * 获取文件的MD5
     */
    public static byte[] fileMd5(File file) {
        if (file == null) {
            return null;
        }
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The DigestInputStream updates the MD5 with every byte read, so the empty loop only
            // drains the file; digest() then yields 16 bytes.
            DigestInputStream inputStream = new DigestInputStream(fin, md5);
            byte[] buffer = new byte[256 * 1024];
            while (inputStream.read(buffer) > 0)
                ;
            return inputStream.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(fin);
        }
        // Reached only after a caught error; the stream is closed in finally in every case.
        return null;
    }


    /**
     * 获取文件存储的基础目录
     */
    private static String getStorageDir() {
        // Uses the external cache directory when storage is mounted and that directory exists, and
        // the internal cache directory otherwise; either way the path ends with a separator.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && getApplication().getExternalCacheDir() != null) {
            return getApplication().getExternalCacheDir() + FILE_SEPARATOR;
        } else {
            return getApplication().getCacheDir() + FILE_SEPARATOR;
        }
    }

    /**
     * 获取Application
     */
    public static Application getApplication() {
        return Utils.getApp();
    }

    /**
     * 拼上传文件zip的名字
     */
    private static String buildZipName(String userid) {
        // "HH" is the 24-hour field, so morning and afternoon hours differ. The name is
        // productCode_<14 digits>.zip, or productCode_<14 digits>_userid.zip when userid is not
        // empty.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date());
        if (TextUtils.isEmpty(userid)) {
            return productCode + "_" + date + ".zip";
        } else {
            return productCode + "_" + date + "_" + userid + ".zip";
        }
    }

    /**
     * With the default productCode and userid "u1", this gives "ZZSY/ZZSY_<14 digits>_u1.zip".
     */
    private static String buildKey(String zipName) {
        return productCode + "/" + zipName;
    }

    /**
     * 去掉换行符,含有控制字符或非ASCII字符时做URL编码
     */
    private static String encodeHeaderValue(String fileName) {
        // A null name becomes the four-character text "null".
        if (null == fileName) {
            return "null";
        }
        String zipFormalName = fileName.replace("\n", "");
        int length = zipFormalName.length();
        for (int i = 0; i < length; i++) {
            char c = zipFormalName.charAt(i);
            // Only line feeds are removed beforehand, so a remaining \r counts as a control
            // character. Any such char, or any char from DEL upward, makes the whole string
            // URL-encoded in UTF-8, turning "日志.zip" into "%E6%97%A5%E5%BF%97.zip". If encoding
            // fails, the loop continues and the unencoded string is returned.
            if (c <= '\u001f' || c >= '\u007f') {
                try {
                    return URLEncoder.encode(zipFormalName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return zipFormalName;
    }

    /**
     * 把文件打包成zip
     */
    private static File zipFiles(String srcFilePath, String zipFilePath) {
        // Returns null for blank paths, a missing source or a false result from addToZip. After an
        // IOException the partial file is deleted and null is returned.
        if (isBlank(srcFilePath) || isBlank(zipFilePath)) {
            return null;
        }
        File srcFile = new File(srcFilePath);
        if (!srcFile.exists()) {
            return null;
        }
        File zipFile = new File(zipFilePath);
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zipFile));
            // Starting with an empty parent path makes the source's own name the top entry, so a
            // directory "log" holding a.txt gives the entry "log/a.txt".
            boolean result = addToZip(srcFile, "", out, "");
            if (!result) {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Deletes the partially written zip so that no broken archive is left behind.
            zipFile.delete();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            zipFile.delete();
            return null;
        } finally {
            // Closing the stream writes the zip's central directory; a close failure is only
            // printed, and the file is still returned.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return zipFile;
    }

    /**
     * 向zip文件追加内容
     */
    private static boolean addToZip(File file, String parentPath, ZipOutputStream zos, String comment)
            throws IOException {
        boolean result;
        // File.separator joins the parts, and none is added at the top level, where parentPath is
        // blank.
        String entryPath = parentPath + (isBlank(parentPath) ? "" : File.separator) + file.getName();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // Each child is added recursively under this directory's path, stopping at the first
            // false result.
            if (files != null && files.length > 0) {
                for (File temp : files) {
                    result = addToZip(temp, entryPath, zos, comment);
                    if (!result) {
                        return false;
                    }
                }
            } else {
                // An empty directory, or one whose listing fails, still gets an entry; the
                // trailing slash marks it as a directory in the archive.
                ZipEntry entry = new ZipEntry(entryPath + "/");
                if (!isBlank(comment)) {
                    entry.setComment(comment);
                }
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
        } else {
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(file));
                ZipEntry entry = new ZipEntry(entryPath);
                if (!isBlank(comment)) {
                    entry.setComment(comment);
                }
                zos.putNextEntry(entry);
                // Copies the file in BUFFER_SIZE (8 KiB) chunks until read returns -1.
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            } finally {
                // Closes the input even when a write throws; the IOException itself still
                // propagates to zipFiles.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }


    /**
     * 创建okHttp实例
     */
    private static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Logs the request, each header name with its value, the elapsed time and the
                    // response body.
                    String responseString = null;
                    Request request = chain.request();
                    Log.v(TAG, "request:" + request.toString());
                    long st1 = System.nanoTime();
                    Headers headers;
                    if (request.headers() != null) {
                        headers = request.headers();
                        Set<String> customHeaders = headers.names();
                        for (String header : customHeaders) {
                            Log.i(TAG, header + " : " + headers.get(header));
                        }
                    }
                    Response response = chain.proceed(chain.request());
                    long st2 = System.nanoTime();
                    // Dividing the nanoTime difference by 1e6 gives milliseconds, so 2,500,000 ns
                    // is logged as 2.5ms.
                    Log.v(TAG, String.format(Locale.getDefault(), "Received response for %s in %.1fms%n",
                            response.request().url(), (st2 - st1) / 1e6d));
                    MediaType mediaType = response.body().contentType();
                    // A response body can be read only once, so it is read into a string here, and
                    // a new body built from that string is returned for the callback to read.
                    responseString = response.body().string();
                    Log.i(TAG, "response body:" + responseString);
                    return response.newBuilder().body(ResponseBody.create(mediaType, responseString)).build();

                });
        // NO_PROXY, together with a selector that returns NO_PROXY for every URI, makes the client
        // connect directly and ignore any system proxy settings.
        builder.proxy(Proxy.NO_PROXY);
        builder.proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {

            }
        });

        OkHttpClient httpClient = builder.build();
        return httpClient;
    }


    /**
     * 判断是否为空白字符串
     */
    private static boolean isBlank(String str) {
        // Null, empty and all-whitespace strings count as blank, so " \t" gives true and " a"
        // gives false.
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 把文件夹内的文件上传
     */
    public static void uploadLogs(@NonNull String srcFilePath, String userid) {
        // Zipping and hashing happen on a new thread rather than the caller's, and results reach
        // the user only as toasts.
        new Thread(() -> {
            try {

                Context context = getApplication();
                String zipName = buildZipName(userid);
                // The zip is written to the storage directory under the timestamped name built
                // above.
                File file = zipFiles(srcFilePath, getStorageDir() + zipName);

                // A null or missing zip, for example from a wrong source path, ends here with a
                // toast and no upload.
                if (file == null || !file.exists()) {
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context.getApplicationContext(), "文件路径不存在或没有日志需要上传!", Toast.LENGTH_SHORT).show());
                    return;
                }
                uploadFile(file, zipName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 上传返回结果
     */
    private static class UploadResult {
        /**
         * Gson fills these fields from the JSON keys of the same names; uploadFile reads only
         * message, code and success.
         */
        public String message;
        public String code;
        public String detail;
        public String extra;
        public boolean success;
        public double ratio;
    }

}
