/*
 * Converts strings to and from Base64 and hashes them to MD5 hex, all through stateless calls on
 * one object. Text is turned into bytes as UTF-8 and back.
 */
package com.quarovo.base.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CodecUtils {
    /**
     * A null input is decoded as empty text, giving an empty string. Malformed Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    fun decodeBase64(param: String?): String {
        val bytes =
            Base64.decode(param ?: "", Base64.DEFAULT)
        return String(bytes)
    }

    fun encodeBase64(param: String): String {
        val bytes = param.toByteArray()
        // With DEFAULT the output wraps long lines and ends with a line break, so "ab" encodes as
        // "YWI=" plus a newline.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun md5(string: String?): String? {
        if (string==null||string.isEmpty()) {
            return null
        }

        try {
            val digest = MessageDigest.getInstance("MD5")
            try {
                digest.update(string.toByteArray(charset("UTF-8")))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            val byteArray = digest.digest()
            val md5StrBuff = StringBuffer("")
            var i = 0
            val size = byteArray.size

            // Each byte becomes two lowercase hex digits: -1 is shifted to 255, giving "ff", and
            // 10 gets a leading zero, giving "0a", so the 16-byte digest gives 32 characters.
            while (i < size) {
                val b = byteArray[i].toInt()
                val unsigned = if (b < 0) b + 256 else b
                if (unsigned < 16) {
                    md5StrBuff.append("0")
                }

                md5StrBuff.append(Integer.toHexString(unsigned))
                ++i
            }

            return md5StrBuff.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }

    }


}
