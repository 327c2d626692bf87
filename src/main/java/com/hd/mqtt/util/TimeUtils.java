/*
 * Gives the current System.currentTimeMillis() value as a decimal string.
 */
package com.hd.mqtt.util;

public class TimeUtils {

    /**
     * 当前时间戳（毫秒）
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
