package com.quarovo.base.utils.typeadapter;

import java.util.regex.Pattern;

/**
 * Tells whether a JSON string holds a number, for the type adapters that read numbers sent as text.
 */
class NumberUtils {
    private static final Pattern INTEGER = Pattern.compile("[-+]?\\d+");
    private static final Pattern NUMERIC = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?");

    static boolean isInteger(String value) {
        return value != null && INTEGER.matcher(value.trim()).matches();
    }

    static boolean isNumeric(String value) {
        return value != null && NUMERIC.matcher(value.trim()).matches();
    }
}
