/*
 * Base click listener that passes a click to onSafeClick only after two filters: first the shared
 * ClickRateLimiter, then a per-instance 350 ms gap for repeated clicks on the same view id.
 */
package com.quarovo.base.touch;

import android.view.View;

import java.util.Calendar;

public abstract class SafeClickListener implements View.OnClickListener {

    private static final int    CLICK_INTERVAL_MS = 350;

    private              int    lastViewId        = -1;
    private              long   lastClickTime     = 0L;

    @Override
    public void onClick(View v) {
        // The limiter keys on this line, so every SafeClickListener shares one 200 ms window
        // across all views.
        if (ClickRateLimiter.isFastClick()) {
            return;
        }

        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        int viewId = v.getId();

        if (lastViewId != viewId) {
            lastViewId = viewId;
            lastClickTime = currentClickTime;
            onSafeClick(v);
        } else {
            // For the same view clicked at 0 ms and again at 300 ms, the second click is dropped;
            // a click at 400 ms passes.
            if (currentClickTime - lastClickTime > CLICK_INTERVAL_MS) {
                lastClickTime = currentClickTime;
                onSafeClick(v);
            }
        }
    }

    protected abstract void onSafeClick(View v);

}
