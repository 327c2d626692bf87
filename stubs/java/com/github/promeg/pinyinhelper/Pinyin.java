package com.github.promeg.pinyinhelper;

import java.util.Locale;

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

    /** The pinyin of c in upper case without its tone (商 gives SHANG); a character with no reading comes back as itself. */
    public static String toPinyin(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        if (readings == null || readings.length == 0) {
            return String.valueOf(c);
        }
        return readings[0].replaceAll("[0-9]", "").toUpperCase(Locale.ROOT);
    }
}
