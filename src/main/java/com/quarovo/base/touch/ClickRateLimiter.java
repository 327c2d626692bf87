/*
 * Static debounce shared by the whole process. Each call site gets its own last-accepted
 * timestamp, and a call counts as a fast click when it comes within the interval after that site's
 * last accepted call.
 */
package com.quarovo.base.touch;

import java.util.HashMap;
import java.util.Map;

public class ClickRateLimiter {
    private static final int MAX_RECORDS = 200;
    private static Map<String, Long> lastClickTimes = new HashMap<>();
    private static int defaultIntervalMs = 200;

    /**
     * 默认判断
     */
    public static boolean isFastClick() {
        return isFastClickWithin(defaultIntervalMs);
    }

    /**
     * 判断是否快速点击
     *
     * @param fastClickIntervalMs 毫秒的时间范围
     */
    public static boolean isFastClickWithin(int fastClickIntervalMs) {

        // Once more than 200 sites are stored, all of them are dropped, so the next call from any
        // site passes.
        if (lastClickTimes.size() > MAX_RECORDS) {
            lastClickTimes.clear();
        }
        // 以调用位置（文件名+行号）区分点击来源
        final StackTraceElement caller = new Throwable().getStackTrace()[2];
        final String key = caller.getFileName() + caller.getLineNumber();

        Long last = lastClickTimes.get(key);
        long now = System.currentTimeMillis();
        long elapsed = now - (last == null ? 0 : last);

        // With interval 200, a last accepted time of 1000 and now at 1150, elapsed is 150, so the
        // call is rejected and the stored time stays 1000. A first call gives elapsed equal to now
        // and passes.
        boolean isFastClick = 0 < elapsed && elapsed < fastClickIntervalMs;
        if (!isFastClick) {
            lastClickTimes.put(key, now);
        }

        return isFastClick;
    }

    public static boolean isRapidClick(){
        return isFastClickWithin(800);
    }
}
