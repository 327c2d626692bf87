/*
 * Data-binding adapters that pass XML image attributes to the loader from ImageLoaderProvider.
 * loadImage takes a String URL or an Int resource id in src and picks a sized or unsized call from
 * pixelW and pixelH. loadThumbnail loads only string sources, at a fixed size and without
 * rounding.
 */
package com.quarovo.common.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter(
        value = ["src", "placeholder", "error", "radius", "pixelW", "pixelH"],
        requireAll = false
    )
    /**
     * With requireAll false, a layout may set any subset of these attributes.
     */
    fun loadImage(
        imageView: ImageView,
        src: Any?,
        placeholder: Drawable? = null,
        error: Drawable? = null,
        radius: Int = 0,
        pixelW: Int = 0,
        pixelH: Int = 0
    ) {
        // A null src returns early, so the view keeps its previous image; types other than String
        // and Int fall through both branches and do nothing.
        if (src == null) {
            return
        }
        // Either dimension being positive picks the sized path, e.g. pixelW 120 with pixelH 0
        // passes 120 and 0 to the override.
        if (pixelW > 0 || pixelH > 0) {
            when (src) {
                is String -> {
                    ImageLoaderProvider.imageLoader.loadImage(
                        src,
                        placeholder,
                        error,
                        imageView,
                        pixelW,
                        pixelH,
                        radius
                    )
                }

                is Int -> {
                    ImageLoaderProvider.imageLoader.loadResourceImage(
                        src,
                        placeholder,
                        error,
                        imageView,
                        pixelW,
                        pixelH,
                        radius
                    )
                }
            }
        } else {
            when (src) {
                is String -> {
                    ImageLoaderProvider.imageLoader.loadWithRadius(
                        src,
                        placeholder,
                        error,
                        imageView,
                        radius
                    )
                }

                is Int -> {
                    // The unsized resource path ignores placeholder, error and radius.
                    ImageLoaderProvider.imageLoader.loadResource(src, imageView)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["thumbnail", "thumbnailWidth", "thumbnailHeight"], requireAll = true)
    fun loadThumbnail(
        imageView: ImageView,
        thumbnail: Any?,
        width: Int,
        height: Int
    ) {
        if (thumbnail == null) {
            return
        }
        // Non-string thumbnails are ignored; radius 0 means no corner rounding.
        if (thumbnail is String) {
            ImageLoaderProvider.imageLoader.loadWithSize(thumbnail, imageView, width, height, 0)
        }
    }
}
