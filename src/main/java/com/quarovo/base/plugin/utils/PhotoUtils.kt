/*
 * cropImage only builds the fragment and adds it; the fragment's onCreate launches the crop
 * screen, and either that launch failing or onActivityResult leads to deliver, which notifies both
 * the callback and the host, then removes the fragment. The source Uri and four sizes travel in
 * the fragment's arguments, and the output Uri is written back into them before launch so the
 * result handler can still find it.
 */
package com.quarovo.base.plugin.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.io.File

/**
 * Crops a picture with the system crop screen ("com.android.camera.action.CROP") through a headless
 * fragment. The host activity receives the outcome as onActivityResult(100, resultCode, data), data
 * carrying the cropped picture's Uri; when no app can crop, the source Uri comes back as the result.
 */
object PhotoUtils {
    const val REQUEST_CROP = 100

    @JvmStatic
    fun cropImage(fm: FragmentManager, src: Uri, aspectX: Int, aspectY: Int, outX: Int, outY: Int,
                  cb: (Uri?, Boolean, String?) -> Unit) {
        val fragment = CropFragment()
        fragment.callback = cb
        fragment.arguments = Bundle().apply {
            putParcelable("src", src)
            // Order matters: onCreate reads aspectX, aspectY, outputX and outputY from indexes 0
            // to 3.
            putIntArray("size", intArrayOf(aspectX, aspectY, outX, outY))
        }
        fm.beginTransaction().add(fragment, "photo_crop").commitAllowingStateLoss()
    }

    class CropFragment : Fragment() {
        /**
         * Lives only in memory, so after the fragment is recreated it is null and only the host
         * activity hears the result.
         */
        var callback: ((Uri?, Boolean, String?) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) return // recreated while the crop screen is open
            val args = requireArguments()
            val src: Uri? = args.getParcelable("src")
            val size = args.getIntArray("size")!!
            val out = Uri.fromFile(File(requireContext().externalCacheDir, "crop_" + System.currentTimeMillis() + ".jpg"))
            args.putParcelable("out", out)
            val intent = Intent("com.android.camera.action.CROP")
                .setDataAndType(src, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", size[0]).putExtra("aspectY", size[1])
                .putExtra("outputX", size[2]).putExtra("outputY", size[3])
                .putExtra("scale", true).putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, out)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // When no activity takes the intent or launching throws, deliver gets RESULT_OK, so
            // the callback sees success with no message.
            if (intent.resolveActivity(requireContext().packageManager) == null
                || runCatching { startActivityForResult(intent, REQUEST_CROP) }.isFailure) {
                deliver(Activity.RESULT_OK, src)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == REQUEST_CROP) {
                // Prefers the Uri the crop screen returns; when its Intent is null or has no data,
                // falls back to the saved output Uri.
                deliver(resultCode, data?.data ?: requireArguments().getParcelable("out"))
            }
        }

        /** Hands the outcome to the callback and to the host activity's onActivityResult(100, …). */
        private fun deliver(resultCode: Int, uri: Uri?) {
            // Any other code, such as RESULT_CANCELED, means failure with the fixed cancel
            // message.
            val ok = resultCode == Activity.RESULT_OK
            callback?.invoke(uri, ok, if (ok) null else "裁剪已取消")
            // Activity.onActivityResult is protected, so it is reached by reflection; the host
            // gets request code 100 and the Uri as the Intent's data.
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(requireActivity(), REQUEST_CROP, resultCode, Intent().setData(uri))
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
