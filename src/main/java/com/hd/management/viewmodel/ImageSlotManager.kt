package com.hd.management.viewmodel

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.hd.management.bean.Img
import java.io.File

// Img state: 0 = empty slot, 1 = slot waiting for a picked image
class ImageSlotManager {
    val imgList = mutableListOf<Img>()
    private var maxCount = 8

    init {
        refillSlots()
    }

    private fun findEmptySlot(): Img? {
        return imgList.find { it.state == 0 }
    }

    private fun hasEmptySlot(): Boolean {
        return imgList.any { it.state == 0 }
    }

    /**
     * Adds at most one empty slot per call, and only below maxCount entries, so maxCount images
     * leave no empty slot; the limit is set through setMaxCount.
     */
    fun refillSlots() {
        if (imgList.size < maxCount) {
            imgList.add(Img())
        }
    }

    fun setImagePaths(imgPath: List<String>) {
        imgList.clear()
        imgPath.forEach {
            imgList.add(Img(it))
        }
        refillSlots()
    }

    fun getNetworkPaths(): List<String> {
        return imgList
            .filter { !it.isLocal() && it.imgPath != null }
            .map { it.imgPath!! }
    }

    fun getLocalFiles(): List<File> {
        return imgList.filter { it.isLocal() }
            .map { UriUtils.uri2File(it.uri) }
    }

    /**
     * Network images go into the empty slots in order; the ones past the last slot are dropped.
     */
    fun addImagePaths(paths: List<String>) {
        paths.forEach { path -> findEmptySlot()?.let { it.imgPath = path; refillSlots() } }
    }

    fun replaceImagePaths(data: List<String>) {
        imgList.clear()
        data.forEach { imgList.add(Img(it)) }
        refillSlots()
    }

    fun isSlotEmpty(item: Int): Boolean = imgList[item].state == 0

    fun removeImage(item: Int) {
        imgList.removeAt(item)
        // Example: 8 images, remove one, giving 7 entries with none empty, so one empty slot is
        // added.
        if(!hasEmptySlot()) refillSlots()
    }

    fun clearImages() {
        imgList.clear()
        refillSlots()
    }

    fun markUploading(item: Int) {
        imgList[item].state = 1
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /**
     * Every slot in state 1 receives the same uri; a null uri returns those slots to state 0.
     */
    fun fillUri(uri: Uri?) {
        // iterate over a copy, refillSlots() adds to imgList
        imgList.toList().forEach {
            if(it.state == 1) {
                if (uri == null) {
                    it.state = 0
                } else {
                    it.uri = uri
                    refillSlots()
                }
            }
        }
    }
}
