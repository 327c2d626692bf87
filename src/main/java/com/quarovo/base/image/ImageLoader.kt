/*
 * Declares the image-loading operations that callers use to put images into an ImageView. Sources
 * can be a URL string, an integer resource id or a Uri. Variants add placeholder and error
 * drawables, a target width and height, a quality value, a corner radius, or a generic transform
 * given as a type, a value and flags, all plain integers. Callers depend only on this interface,
 * so how loading, caching or transforming is done is left to whichever implementation is supplied.
 */
package com.quarovo.base.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/**
 * 图片加载器接口
 */
interface ImageLoader {
    /**
     * 基础加载图片方法
     */
    fun loadImage(
        url: String,
        placeholder: Drawable?,
        error: Drawable?,
        imageView: ImageView,
        width: Int,
        height: Int,
        isCircle: Int,
    )

    /**
     * 加载资源图片
     */
    fun loadResourceImage(
        url: Int,
        placeholder: Drawable?,
        error: Drawable?,
        imageView: ImageView,
        width: Int,
        height: Int,
        isCircle: Int,
    )

    /**
     * 加载Uri图片
     */
    fun loadUri(uri: Uri, imageView: ImageView)

    /**
     * 指定尺寸加载图片
     */
    fun loadImageSized(url: String, width: Int, height: Int, imageView: ImageView)

    /**
     * 简单的图片加载不加任何处理
     */
    fun loadResource(url: Int, imageView: ImageView)
    /**
     * Takes a URL string where loadResource above takes an integer resource id, with no
     * placeholder, size or transform parameters.
     */
    fun loadUrl(url: String, imageView: ImageView)

    /**
     * 带占位图的加载
     */
    fun loadWithPlaceholders(url: String, placeholder: Drawable?, error: Drawable?, imageView: ImageView)

    /**
     * 定尺寸和自定义质量的图片加载
     */
    fun loadWithSize(url: String, imageView: ImageView, width: Int, height: Int,quality:Int)

    /**
     * 圆角加载
     */
    fun loadWithRadius( url: String,  placeholder: Drawable?,  error: Drawable?,  imageView: ImageView,  radius: Int)
    /**
     * 通用的图片变换加载
     * @param url 图片URL
     * @param width 目标宽度
     * @param height 目标高度
     * @param imageView 目标ImageView
     */
    fun loadWithTransform(
        url: String,
        width: Int,
        height: Int,
        imageView: ImageView,
        transformType: Int,
        transformValue: Int,
        transformFlags: Int
    )
}
