/*
 * Derives fingerprints of the app's own signing certificate and also makes random UUID strings and
 * joins string maps into delimited key-value text. One method Base64-encodes a "SHA" digest of the
 * first signature. Two others parse that signature as X.509 and return MD5 or SHA-1 digests of it
 * as colon-separated hex. The object holds no state; each fingerprint method reads signatures
 * through PackageManager, hashes them and returns null if anything throws, with hex output
 * formatted by bytesToHex.
 */
package com.quarovo.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.UUID

object SignatureUtils {

    private fun bytesToHex(bs: ByteArray): String {
        val buffer = StringBuilder(bs.size * 2)
        var str: String
        for ((i, b) in bs.withIndex()) {
            // Negative bytes sign-extend, so -128 gives "ffffff80" and only the last two
            // characters, "80", are kept; 5 gives "5", padded to "05".
            str = Integer.toHexString(b.toInt())
            val length = str.length
            if (length == 1) {
                str = "0$str"
            }
            if (length > 2) {
                str = str.substring(length - 2, length)
            }
            buffer.append(str.uppercase(Locale.getDefault()))
            // A colon goes between bytes only, so 16 MD5 bytes give 47 characters.
            if (i < bs.size - 1) {
                buffer.append(':')
            }
        }
        return buffer.toString()
    }

    fun compactUuid(): String {
        val uuid = UUID.randomUUID().toString()
        // Cuts out the hyphens at indexes 8, 13, 18 and 23 of the 36-character form, leaving 32
        // hex characters.
        return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) + uuid.substring(19, 23) + uuid.substring(
            24
        )
    }

    fun randomUuid(): String {
        return UUID.randomUUID().toString()
    }

    @SuppressLint("WrongConstant", "PackageManagerGetSignatures")
    fun getSignatureShaBase64(context: Context): String? {
        return try {
            val signatures =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!!
            // An empty array falls through to null; a null array throws and is caught as null.
            if (signatures.isNotEmpty()) {
                val signature = signatures[0] as Signature
                val messageDigest = MessageDigest.getInstance("SHA")
                messageDigest.update(signature.toByteArray())
                val publicKeyStr = Base64.encodeToString(
                    messageDigest.digest(), Base64.DEFAULT
                )
                // Strip leading and trailing whitespace/control characters
                var start = 0
                var end = publicKeyStr.length - 1
                var skip = true
                // Two phases: start moves forward past characters at or below space, then end
                // moves back past them, which drops the newline that Base64.DEFAULT appends.
                while (start <= end) {
                    val spaceCheckIndex = if (skip) start else end
                    val space = publicKeyStr[spaceCheckIndex].code <= ' '.code
                    if (skip) if (!space) skip = false else start++ else if (!space) break else end--
                }
                return publicKeyStr.subSequence(start, end + 1).toString()
            }
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("WrongConstant")
    fun getCertificateMd5(context: Context?): String? {
        return try {
            if (context == null) {
                return null
            }
            val signatureBytes = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            ).signatures!![0].toByteArray()
            val inputStream = ByteArrayInputStream(signatureBytes)
            val x509Cert = CertificateFactory.getInstance("X509").generateCertificate(inputStream) as X509Certificate
            val messageDigest = MessageDigest.getInstance("MD5")
            val bytes = messageDigest.digest(x509Cert.encoded)
            bytesToHex(bytes)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("WrongConstant", "PackageManagerGetSignatures")
    fun getCertificateSha1(context: Context): String? {
        return try {
            val signatureBytes = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            ).signatures!![0].toByteArray()
            val inputStream = ByteArrayInputStream(signatureBytes)
            val x509Cert = CertificateFactory.getInstance("X509").generateCertificate(inputStream) as X509Certificate
            val messageDigest = MessageDigest.getInstance("SHA1")
            val bytes = messageDigest.digest(x509Cert.encoded)
            bytesToHex(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Joins entries in key iteration order, sp between them; {a=1, b=2} with "&" and "=" gives
     * "a=1&b=2", and an empty map gives "".
     */
    fun buildQueryString(params: Map<String, String>, sp: String, eq: String): String {
        val buffer = StringBuffer()
        var i = 1
        for (key in params.keys) {
            if (i > 1) {
                buffer.append(sp + key + eq + params[key].toString())
            } else {
                buffer.append(key + eq + params[key].toString())
            }
            i++
        }
        return buffer.toString()
    }
}
