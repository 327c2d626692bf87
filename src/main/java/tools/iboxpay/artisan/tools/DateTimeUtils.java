/*
 * Turns a Date into text with a SimpleDateFormat pattern, returning an empty string when the date
 * is null or formatting fails.
 */
package tools.iboxpay.artisan.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class 日期时间工具类
 *
 */
public class DateTimeUtils {

    /**
     * Set to the formatter made by the latest call to format with a non-null date; null until
     * then.
     */
    public static DateFormat dateFormat;

    public static String getDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A bad pattern makes SimpleDateFormat throw, which is caught and printed, so the caller gets
     * "" just as for a null date.
     */
    public static String format(Date date, String pattern) {
        String s = "";
        try {
            if (date != null) {
                DateFormat df = new SimpleDateFormat(pattern);
                dateFormat = df;
                s = df.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
