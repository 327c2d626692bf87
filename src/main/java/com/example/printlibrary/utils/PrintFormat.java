/*
 * Font sizes callers pick, and the mapping of each to a scale.
 */
package com.example.printlibrary.utils;

public interface PrintFormat {
    int getFontScale(FontSize fontSize);

    enum FontSize {
        SMALL,
        SMALL_BLOD,
        MIDDLE,
        LARGE
    }
}
