/*
 * Keeps AppConfig.activityStack in step with live activities. It appends each activity as it is
 * created and removes it when it is destroyed, so the list holds activities in creation order.
 * AppHelper.init registers it, so activities created before that call are never tracked.
 */
package com.quarovo.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppConfig.activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        AppConfig.activityStack.remove(activity)
    }
}
