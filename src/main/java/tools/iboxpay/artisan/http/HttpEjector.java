/*
 * Sends HTTP POST requests over HttpURLConnection with 15-second connect and read timeouts,
 * writing the body as UTF-8 bytes. sendPost returns the body on status 200, returns null on any
 * other status, and lets exceptions propagate. sendPostJson sets a JSON content type, reports the
 * outcome with the caller's tag through an optional HttpCallback, catches exceptions, and returns
 * the body or null. Both read the reply through readInputStream and disconnect in finally.
 */
package tools.iboxpay.artisan.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpEjector {
    /**
     * Drains the stream in 1024-byte chunks until read returns -1, then closes both streams. The
     * whole response is held in one array, so its size is bounded only by memory.
     */
    private byte[] readInputStream(InputStream inStream)
            throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int len = 0;

        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }

        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    /**
     * Throws on a malformed URL or on connection or I/O failure. A reply with any status other
     * than 200 gives null instead of an exception, so callers have to check for null.
     */
    public String sendPost(String data, String path) throws Exception {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();

            byte[] bt = data.toString().getBytes("UTF-8");
            OutputStream outStream = conn.getOutputStream();

            outStream.write(bt);
            outStream.close();

            String result;
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                result = new String(readInputStream(inputStream), "UTF-8");
            } else {
                result = null;
            }
            return result;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // conn is still null if URL parsing or openConnection threw, which is why disconnect
            // is guarded.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * On 200 the body goes to onSuccess and is returned. On another status onFailure gets the
     * status text, and on any exception it gets the exception's message. A null callback only
     * silences the reporting.
     */
    public String sendPostJson(String tag, String targetAddress, String param, HttpCallback httpCallback) {
        String response = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(targetAddress);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(15 * 1000);
            urlConnection.setReadTimeout(15 * 1000);
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.connect();

            byte[] bt = param.toString().getBytes("UTF-8");
            OutputStream outputStream = urlConnection.getOutputStream();
            outputStream.write(bt);
            outputStream.close();

            // Any status other than 200, including other 2xx codes, is treated as a failure.
            if (urlConnection.getResponseCode() == 200) {
                InputStream inputStream = urlConnection.getInputStream();
                response = new String(readInputStream(inputStream), "UTF-8");
                if (httpCallback != null) {
                    httpCallback.onSuccess(tag, response);
                }
            } else {
                if (httpCallback != null) {
                    httpCallback.onFailure(tag, "request fail, code is " + urlConnection.getResponseCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (httpCallback != null) {
                // getMessage can be null for some exceptions, so onFailure may receive null.
                httpCallback.onFailure(tag, e.getMessage());
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Still null after any failure, while a 200 with an empty body returns an empty string.
        return response;
    }
}
