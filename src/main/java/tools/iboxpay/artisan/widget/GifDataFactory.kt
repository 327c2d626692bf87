/*
 * Reads GIF data fully into memory as a byte array, either from any InputStream or from a raw
 * resource id.
 */
package tools.iboxpay.artisan.widget

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * @Description: Gif图片解析
 */
class GifDataFactory {
    companion object {
        
        /**
         * 读取Gif相关信息
         * @param inputStream 输入流
         */
        @JvmStatic
        @Throws(IOException::class)
        fun loadGif(inputStream: InputStream): ByteArray {
            val baos = ByteArrayOutputStream()
            // Copies in 10240-byte chunks until read returns -1. The stream is not closed here, so
            // the caller remains responsible for it.
            val buffer = ByteArray(10240)
            var len = 0
            len = inputStream.read(buffer)
            while (len != -1) {
                baos.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
            return baos.toByteArray()
        }
        /**
         * 读取Gif相关信息
         * @param context 上下文
         * @param resId 资源ID
         */
        @JvmStatic
        @Throws(IOException::class)
        fun loadGif(context: Context, resId: Int): ByteArray {
            // use closes the resource stream even when reading throws.
            context.resources.openRawResource(resId).use { inputStream ->
                return loadGif(inputStream)
            }
        }
    }

}
