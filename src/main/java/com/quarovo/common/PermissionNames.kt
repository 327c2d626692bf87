/*
 * String copies of Android permission names for location, camera, microphone and storage, usable
 * wherever a permission name string is expected.
 */
package com.quarovo.common

object PermissionNames {
    const val ACCESS_FINE_LOCATION: String = "android.permission.ACCESS_FINE_LOCATION"
    const val ACCESS_COARSE_LOCATION: String = "android.permission.ACCESS_COARSE_LOCATION"
    const val CAMERA: String = "android.permission.CAMERA"
    const val RECORD_AUDIO: String = "android.permission.RECORD_AUDIO"
    const val READ_EXTERNAL_STORAGE: String = "android.permission.READ_EXTERNAL_STORAGE"
    const val WRITE_EXTERNAL_STORAGE: String = "android.permission.WRITE_EXTERNAL_STORAGE"
}
