/*
 * Returns the GlideImageLoader singleton wherever an ImageLoader is requested.
 */
package com.quarovo.common.image

import com.quarovo.base.image.ImageLoader

object ImageLoaderProvider {
    val imageLoader get(): ImageLoader = GlideImageLoader
}
