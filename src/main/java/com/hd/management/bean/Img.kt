/*
 * Holds one image given either as a local Uri or as a path string, plus a list position and a
 * selection state drawn from the companion constants.
 */
package com.hd.management.bean

import android.net.Uri

class Img() {
    private var isLocal: Boolean = false
    var uri:Uri? = null
        set(value) {
            isLocal = true
            state = 2
            field = value
        }

    var position: Int = 0
    var imgPath: String? = null
        set(value) {
            isLocal = false
            state = 2
            field = value
        }

    var state: Int = 0


    constructor(imgPath: String) : this() {
        this.imgPath = imgPath
    }

    constructor(imgUri: Uri) : this() {
        this.uri = imgUri
    }

    fun isLocal():Boolean{
        return isLocal
    }

    companion object {
        const val NOT_SELECT: Int = 0

        const val PROCESS_SELECT: Int = 1

        const val COMPLETE_SELECT: Int = 2
    }

}
