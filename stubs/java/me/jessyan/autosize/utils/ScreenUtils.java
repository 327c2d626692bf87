package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's ScreenUtils (com.github.JessYanCoding:AndroidAutoSize, served by
 * JitPack only): the screen size, read from the display metrics. Only the member the app calls.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
