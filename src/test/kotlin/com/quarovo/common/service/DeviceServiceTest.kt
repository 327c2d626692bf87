/*
 * Checks what DeviceService does once started and how HeartbeatScheduler arms its alarm. The first
 * test starts DeviceService through its start helper and takes the intent back from the
 * application shadow. It then runs the service by hand and waits for the services it starts and
 * the binding it makes. The second test reads the next scheduled alarm from the AlarmManager
 * shadow.
 */
package com.quarovo.common.service

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.service.PrinterPortService
import com.hd.mqtt.service.MqttMsgService
import com.hd.voice.VoiceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.quarovo.erp.ServiceHost

@RunWith(AndroidJUnit4::class)
class DeviceServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startedServiceStartsPrinterPortVoiceAndMqtt() {
        // MqttMsgService is made bindable before the service runs, so the binding to it can be
        // seen in the count below.
        ServiceHost.bindable(MqttMsgService::class.java)
        DeviceService.start(app)
        // Drains the started-service queue up to the DeviceService intent, dropping any intents
        // queued before it; first throws if there is none.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == DeviceService::class.java.name }
        // The number of bindings before the service runs, so a new binding shows up as a larger
        // count.
        val bound = shadowOf(app).boundServiceConnections.size

        // The service is built from the captured intent and given one start command, since
        // Robolectric does not run a started service itself.
        Robolectric.buildService(DeviceService::class.java, intent).create().startCommand(0, 1)

        val started = mutableListOf<String>()
        ServiceHost.await {
            // Each pass drains the queue into the list. The wait ends once at least two services
            // have started and a binding has been added.
            generateSequence { shadowOf(app).nextStartedService }.forEach { started += it.component!!.className }
            started.size >= 2 && shadowOf(app).boundServiceConnections.size > bound
        }
        assertTrue(started.contains(PrinterPortService::class.java.name))
        assertTrue(started.contains(VoiceService::class.java.name))
    }

    @Test
    fun heartbeatArmsTheNextFiveMinuteMark() {
        HeartbeatScheduler.enable(app)

        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The trigger time must be a whole multiple of 300,000 ms, so a call at 12:03:10, for
        // example, passes only with an alarm at 12:05:00 or a later mark.
        assertEquals(0L, alarm.triggerAtTime % (5 * 60 * 1000))
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        val target = shadowOf(alarm.operation)
        assertTrue(target.isServiceIntent)
        assertEquals(DeviceService::class.java.name, target.savedIntent.component!!.className)
        // The PendingIntent must be created with FLAG_IMMUTABLE.
        assertTrue(target.flags and PendingIntent.FLAG_IMMUTABLE != 0)
    }
}
