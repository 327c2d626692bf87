package com.dianping.logan;

/** Stand-in for the vendor's Logan (not served): the upload result, called on Logan's worker thread. */
public interface SendLogCallback {
    /**
     * @param statusCode the HTTP status, -1 when no answer came.
     * @param data       the response body, null unless the status is 2xx.
     */
    void onLogSendCompleted(int statusCode, byte[] data);
}
