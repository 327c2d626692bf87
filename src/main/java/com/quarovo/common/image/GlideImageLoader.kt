/*
 * Implements ImageLoader on Glide. Each method ties the request to the target view with
 * Glide.with(imageView) and loads the result into that view. The methods differ only in the source
 * (a URL string, a resource id or a Uri) and the options they add: size override, placeholder and
 * error images, centre crop, no animation, or rounded corners. The rounded variants share
 * roundedOptions, so a radius of zero or less gives unrounded images.
 */
package com.quarovo.common.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quarovo.base.image.ImageLoader

object GlideImageLoader : ImageLoader {
    /**
     * Any positive radius becomes a RoundedCorners bitmap transform, e.g. 8 rounds each corner by
     * 8 pixels; 0 or less gives default options.
     */
    private fun roundedOptions(radius: Int): RequestOptions {
        return if (radius > 0) {
            RequestOptions.bitmapTransform(RoundedCorners(radius))
        } else {
            RequestOptions()
        }
    }

    override fun loadImage(
        url: String,
        placeholder: Drawable?,
        error: Drawable?,
        imageView: ImageView,
        width: Int,
        height: Int,
        radius: Int
    ) {
        // The corner transform comes first, and the size override, placeholder and error image are
        // added on top of it.
        Glide.with(imageView)
            .load(url)
            .apply(roundedOptions(radius).override(width, height).placeholder(placeholder).error(error))
            .into(imageView)
    }

    /**
     * Not an ImageLoader override; it takes placeholder and error as resource ids instead of
     * Drawables.
     */
    fun loadWithPlaceholderRes(
        url: String,
        placeholderId: Int,
        errorId: Int,
        imageView: ImageView
    ) {
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions().placeholder(placeholderId).error(errorId))
            .into(imageView)
    }

    override fun loadResourceImage(
        resourceId: Int,
        placeholder: Drawable?,
        error: Drawable?,
        imageView: ImageView,
        width: Int,
        height: Int,
        radius: Int
    ) {
        Glide.with(imageView)
            .load(resourceId)
            .apply(roundedOptions(radius).override(width, height).placeholder(placeholder).error(error))
            .into(imageView)
    }

    override fun loadUrl(url: String, imageView: ImageView) {
        Glide.with(imageView)
            .load(url)
            .into(imageView)
    }

    override fun loadResource(resourceId: Int, imageView: ImageView) {
        Glide.with(imageView)
            .load(resourceId)
            .into(imageView)
    }

    override fun loadWithPlaceholders(
        url: String,
        placeholderId: Drawable?,
        errorId: Drawable?,
        imageView: ImageView
    ) {
        // Only this variant applies centerCrop, and it neither resizes nor rounds.
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions().placeholder(placeholderId).error(errorId).centerCrop())
            .into(imageView)
    }

    /**
     * No placeholder or error image, so the view keeps its prior content while loading.
     */
    override fun loadWithSize(url: String, imageView: ImageView, width: Int, height: Int, radius: Int) {
        Glide.with(imageView)
            .load(url)
            .apply(roundedOptions(radius).override(width, height))
            .into(imageView)
    }

    override fun loadWithRadius(
        url: String,
        placeholderId: Drawable?,
        errorId: Drawable?,
        imageView: ImageView,
        radius: Int
    ) {
        // dontAnimate skips Glide's transition from the placeholder, and with no override Glide
        // sizes the image to the view.
        Glide.with(imageView)
            .load(url)
            .apply(roundedOptions(radius).placeholder(placeholderId).error(errorId).dontAnimate())
            .into(imageView)
    }

    override fun loadWithTransform(
        url: String,
        placeholderId: Int,
        errorId: Int,
        imageView: ImageView,
        width: Int,
        height: Int,
        radius: Int
    ) {
        Glide.with(imageView)
            .load(url)
            .apply(roundedOptions(radius).override(width, height).placeholder(placeholderId).error(errorId))
            .into(imageView)
    }

    /**
     * Resizes only, with no placeholder, error image or rounding.
     */
    override fun loadImageSized(url: String, width: Int, height: Int, imageView: ImageView) {
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions().override(width, height))
            .into(imageView)
    }

    override fun loadUri(uri: Uri, imageView: ImageView) {
        Glide.with(imageView)
            .load(uri)
            .into(imageView)
    }
}
