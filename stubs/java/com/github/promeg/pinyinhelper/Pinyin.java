package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Stand-in for TinyPinyin's Pinyin (not served; the code called it under the obfuscated name
 * i.a.a.a.c): the members this app calls, handing on to pinyin4j.
 */
public class Pinyin {

    /** True for a Chinese character, i.e. one pinyin4j has a reading for. */
    public static boolean isChinese(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        return readings != null && readings.length > 0;
    }
}
