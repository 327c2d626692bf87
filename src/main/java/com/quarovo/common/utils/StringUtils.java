/*
 * Static string helpers: an MD5 hex digest, null-or-empty checks and a pattern for amounts with up
 * to two decimals, plus an instance method that sets an EditText hint with its own text size.
 */
package com.quarovo.common.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * md5加密
     */
    public static String md5(String str) {
        // 1、定义加密算法
        String algorithm = "MD5";
        try {
            // 2、得到加密算法的信息摘要对象
            MessageDigest md = MessageDigest.getInstance(algorithm);

            // 3、将字符串通过加密算法得到对应的字节数组（进行加密）
            byte[] array = md.digest(str.getBytes());

            // 4、将加密后的字节数组变成字符串
            StringBuilder sb = new StringBuilder();
            // Each byte becomes exactly two hex digits, padded with a leading 0 when needed, so a
            // successful result is 32 lowercase characters.
            for (byte b : array) {
                // For example, byte -1 masks to 255 and gives "ff" rather than "ffffffff".
                int in = b & 0xFF;// 和0xFF做与操作，只保留低8位，将前面的清0，所以变成int型的正数
                // 把正数基于16进制转成字符串
                String shortString = Integer.toHexString(in);

                // 判断字符串的长度，长度短，在高位补0
                if (shortString.length() == 1) {
                    // 在高位补0
                    sb.append(0);

                }
                // 把长度长点的字符串直接拼接到sb后面
                sb.append(shortString);
            }
            return sb.toString();// 返回加密后字符串
        } catch (Exception e) {
            // If the digest cannot be made, the method returns the decimal hashCode instead, which
            // is not a 32-character hex string.
            return String.valueOf(str.hashCode());

        }
    }

    /**
     * 非空验证
     *
     * @param valStr 验证的字符串
     * @return 验证结果
     */
    public static boolean isEmpty(final String valStr) {
        return !isNotEmpty(valStr);
    }

    /**
     * 非空验证
     *
     * @param valStr 验证的字符串
     * @return 验证结果
     */
    public static boolean isNotEmpty(final String valStr) {
        // Null and "" count as empty, while a whitespace-only string such as " " counts as not
        // empty.
        return valStr != null && !valStr.isEmpty();
    }

    /**
     * 验证小数点
     */
    public static boolean isDecimal(String str) {
        // Requires one or more digits, an optional dot and at most two decimals. "12", "12.",
        // "12.5" and "12.50" match, while ".5", "1.234" and "" do not.
        Pattern pattern = Pattern.compile("^[0-9]+\\.{0,1}[0-9]{0,2}$");
        Matcher match = pattern.matcher(str);
        if (!match.matches()) {
            return false;
        }

        return true;

    }

    public void setHintWithSize(EditText editText, String hint, int size) {
        SpannableString ss = new SpannableString(hint);
        // The true flag makes size a dip value, so the hint scales with screen density.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        // The span covers the whole hint, so only the hint's size changes and typed text keeps the
        // field's own size.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString = new SpannableString(ss);
        editText.setHint(spannableString);
    }


}
