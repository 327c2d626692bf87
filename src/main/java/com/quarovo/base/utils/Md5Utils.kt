/*
 * Hashes a string's UTF-8 bytes with MD5 into lowercase hex, two digits per byte.
 */
package com.quarovo.base.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    fun md5(text: String): String {
        try {
            //生成实现指定摘要算法的 MessageDigest 对象。
            val md = MessageDigest.getInstance("MD5")
            //使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            val digests = md.digest(text.toByteArray())
            val result = StringBuffer()
            for (digest in digests) {
                //将整数转换为十六进制数字的字符串形式。
                val hexString = Integer.toHexString(0xff and digest.toInt())
                //如果16进制不够2位数，高位补0
                if (hexString.length < 2) {
                    result.append("0$hexString")
                } else {
                    result.append(hexString)
                }
            }
            return result.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }

    }
}
