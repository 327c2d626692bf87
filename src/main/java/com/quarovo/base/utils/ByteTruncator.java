/*
 * Cuts a string so that its encoded form fits within a byte limit.
 */
package com.quarovo.base.utils;

import java.io.UnsupportedEncodingException;

public class ByteTruncator {


    public static String truncateToBytes(String string, int length, String charset) throws UnsupportedEncodingException {
        String result = string.substring(0, length);
        try {
            int i = length;
            // Drops one char per pass; for example, "中文ab" with a limit of 4 in UTF-8 goes through
            // 8, 7 and 6 bytes, then stops at "中" with 3.
            while (length < result.getBytes(charset).length) {
                result = result.substring(0, --i);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
