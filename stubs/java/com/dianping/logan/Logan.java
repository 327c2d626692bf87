package com.dianping.logan;

import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the vendor's Logan (not served): a plain-text log file per day (no encryption), flushed on f(), a day's file uploaded by HTTP POST. */
public class Logan {

    private static volatile LoganConfig sConfig;
    private static ExecutorService sWorker;
    private static File sFile;
    private static Writer sWriter;

    /** Writes, flushes and uploads run in order on one worker thread, as in the vendor's LoganThread. */
    public static void init(LoganConfig loganConfig) {
        sConfig = loganConfig;
        new File(loganConfig.mPathPath).mkdirs();
        if (sWorker == null) {
            sWorker = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "logan-thread");
                // a host JVM (tests) may end while the thread waits for work
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    /**
     * Appends one JSON line, with the fields of the vendor's records, to today's file (yyyy-MM-dd).
     *
     * @param log  the text.
     * @param type the log type, kept in the record.
     */
    public static void w(String log, int type) {
        checkInit();
        final long time = System.currentTimeMillis();
        final Thread thread = Thread.currentThread();
        final boolean isMain = thread == Looper.getMainLooper().getThread();
        sWorker.execute(() -> {
            try {
                JSONObject record = new JSONObject();
                record.put("c", log);
                record.put("f", type);
                record.put("l", time);
                record.put("n", thread.getName());
                record.put("i", thread.getId());
                record.put("m", isMain);
                writer(day(time)).write(record.toString() + "\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** Writes what is buffered to the file. */
    public static void f() {
        checkInit();
        sWorker.execute(Logan::flush);
    }

    /**
     * Uploads the file of {@code date} (yyyy-MM-dd) to {@code url} by POST, the ids in the
     * vendor's request headers. As the vendor's, it sends nothing and gives no callback when that
     * day has no file.
     */
    public static void s(String url, String date, String appId, String unionId, String deviceId,
                         String buildVersion, String appVersion, SendLogCallback sendLogCallback) {
        checkInit();
        final Map<String, String> headers = new LinkedHashMap<>();
        headers.put("fileDate", date);
        headers.put("appId", appId);
        headers.put("unionId", unionId);
        headers.put("deviceId", deviceId);
        headers.put("buildVersion", buildVersion);
        headers.put("appVersion", appVersion);
        headers.put("platform", "1");
        sWorker.execute(() -> {
            flush();
            File file = new File(sConfig.mPathPath, date);
            if (!file.isFile()) {
                return;
            }
            int statusCode = -1;
            byte[] data = null;
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getValue() != null) {
                        c.addRequestProperty(header.getKey(), header.getValue());
                    }
                }
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                try (OutputStream out = c.getOutputStream(); InputStream in = new FileInputStream(file)) {
                    out.write(readAll(in));
                }
                statusCode = c.getResponseCode();
                if (statusCode / 100 == 2) {
                    try (InputStream in = c.getInputStream()) {
                        data = readAll(in);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.disconnect();
                }
            }
            if (sendLogCallback != null) {
                sendLogCallback.onLogSendCompleted(statusCode, data);
            }
        });
    }

    private static void checkInit() {
        if (sConfig == null) {
            throw new RuntimeException("Please initialize Logan first");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream back = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int n;
        while ((n = in.read(buffer)) != -1) {
            back.write(buffer, 0, n);
        }
        return back.toByteArray();
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    /** The open file of {@code day}; a new day (or a new path from init) closes the old one. Worker thread only. */
    private static Writer writer(String day) throws IOException {
        File file = new File(sConfig.mPathPath, day);
        if (!file.equals(sFile) || sWriter == null) {
            if (sWriter != null) {
                sWriter.close();
            }
            file.getParentFile().mkdirs();
            sWriter = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            sFile = file;
        }
        return sWriter;
    }

    private static void flush() {
        try {
            if (sWriter != null) {
                sWriter.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
