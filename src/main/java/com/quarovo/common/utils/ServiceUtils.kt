/*
 * Reports whether a service whose component class name equals the given name appears in
 * ActivityManager's list of running services, requesting up to Int.MAX_VALUE entries.
 */
package com.quarovo.common.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context

object ServiceUtils {
    @SuppressLint("ServiceCast")
    fun isServiceRunning(context: Context, serviceName: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningServiceInfoList = activityManager.getRunningServices(Int.MAX_VALUE)
        if (runningServiceInfoList.isEmpty()) {
            return false
        }
        val runningServiceInfoListSize = runningServiceInfoList.size
        for (i in 0 until runningServiceInfoListSize) {
            // The match is exact on the full class name, so a simple name or package prefix
            // returns false.
            if (serviceName == runningServiceInfoList[i].service.className) {
                return true
            }
        }
        return false
    }
}
