/*
 * Uses the legacy Camera API to detect whether the device has a camera facing a given direction.
 * hasCamera answers false on any failure and relies on findCameraId returning -1 when nothing
 * matches.
 */
package com.quarovo.base.utils

import android.hardware.Camera

object CameraUtils {
  private const val NOT_FOUND = -1

  /** Check if this device has a camera */
  fun hasCamera(facing: Int = Camera.CameraInfo.CAMERA_FACING_BACK): Boolean {
    try {
      if (Camera.getNumberOfCameras() > 0) {
        val position = findCameraId(facing)
        if (position != NOT_FOUND) {
          return true
        }
      }
      return false
    } catch (e: Exception) {
      return false
    }

  }

  /**
   * Reuses one CameraInfo and returns the first id whose facing matches; an id whose info lookup
   * throws is skipped.
   */
  private fun findCameraId(facing: Int): Int {
    val info = Camera.CameraInfo()
    val cameraCount = Camera.getNumberOfCameras()

    for (id in 0 until cameraCount) {
      try {
        Camera.getCameraInfo(id, info)
        if (info.facing == facing) {
          return id
        }
      }
      catch (e:Exception) {
        e.printStackTrace()
      }
    }
    return NOT_FOUND
  }
}
