package com.quarovo.base.utils;

/**
 * Constant order fixes ordinal(); reordering changes any value derived from it.
 */
public enum PrinterLanguage {
    /**
     * ESC 语言
     */
    ESC,
    /**
     * TSC 语言
     */
    TSC,
    /**
     * CPCL 语言
     */
    CPCL;
}
