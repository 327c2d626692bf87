package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC speech SDK (not served): SDK log switch; the stand-in writes no
 * SDK log.
 */
public class Setting {
    public static void setShowLog(boolean show) {
    }
}
