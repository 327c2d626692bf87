package com.quarovo.erp

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Plays the part of Android for services under Robolectric, which records startService and
 * bindService but creates no service: creates the services the app starts, and answers the app's
 * binds with the binder of the service named.
 */
object ServiceHost {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Creates [classes] now; a later bindService naming one of them is answered with its binder. */
    fun bindable(vararg classes: Class<out Service>) {
        for (cls in classes) {
            val intent = Intent().setClassName(app, cls.name)
            val service = Robolectric.buildService(cls, intent).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app, cls), service.onBind(intent)
            )
        }
    }

    /** Creates each service the app has started since the last call and hands it its intent. */
    fun startPending(): List<Service> {
        val started = mutableListOf<Service>()
        var intent = shadowOf(app).nextStartedService
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Service>
            started += Robolectric.buildService(cls, intent).create().startCommand(0, 1).get()
            intent = shadowOf(app).nextStartedService
        }
        return started
    }

    /** Runs the main looper's due tasks until [done] holds; fails after [millis]. */
    fun await(millis: Long = 30_000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
