/*
 * Follows an analytics event from AnalyticsLogger through LogService into the log table, and out
 * as a CSV file uploaded to the server. A second test checks that starting LogService removes old
 * events. Before each test a Backend is set up and a merchant number stored, and AnalyticsLogger
 * is rebound to the service that ServiceHost provides. Rows are first stored as STATE_LOCAL and
 * marked STATE_UPLOADED once a flush has sent them.
 */
package com.quarovo.common.service.log

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.backend.Backend
import com.quarovo.base.AppConfig
import com.quarovo.database.AppDatabaseHolder
import com.quarovo.database.log.LogEntity
import com.quarovo.database.log.model.EventSource
import com.quarovo.database.log.model.Level
import com.quarovo.database.log.model.OprWay
import com.quarovo.database.log.model.State
import com.quarovo.erp.AppHost
import com.quarovo.erp.ServiceHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class LogServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use asks AppDatabaseHolder for the current database's DAO.
     */
    private val dao get() = AppDatabaseHolder.database.logDao()
    private lateinit var backend: Backend

    /**
     * The host creates the LogService the app binds at its start, and hands its binder over; the
     * service reads the LOG_SIGN_URL setting when created, so the stand-in comes first.
     */
    @Before
    fun bindLogService() {
        backend = AppHost.backend()
        AppConfig.mchtNo = "M10001"
        ServiceHost.bindable(LogService::class.java)
        // Unbinding first drops any binding left from an earlier test, so bind starts fresh.
        AnalyticsLogger.unbind()
        AnalyticsLogger.bind(app)
        // Repeats log until it returns true, so the logger can reach the bound service before the
        // tests log anything.
        ServiceHost.await { AnalyticsLogger.log(LogEvent.CashierNo("U10001")) }
    }

    @Test
    fun loggedEventIsUploadedInTheCsvExport() {
        AnalyticsLogger.log(LogEvent.OrderCancel("O20240002"))
        // Waits until the cancel event is stored as local, so it is in the table when flush builds
        // the export.
        ServiceHost.await { dao.queryForStateAndMchtNo(listOf(State.STATE_LOCAL)).any { it.eventId == "1112" } }

        AnalyticsLogger.flush()

        ServiceHost.await { backend.store.where("logFiles", "mchtNo", "M10001").isNotEmpty() }
        // The stored fileUrl starts with oss/; the rest is the name the upload is kept under.
        val name = backend.store.where("logFiles", "mchtNo", "M10001")[0]["fileUrl"].asString.removePrefix("oss/")
        val csv = backend.uploaded(name).decodeToString().lines()
        // The CSV's first line must equal LogEntity.columnNames(), the header row.
        assertEquals(LogEntity.columnNames(), csv[0])
        assertTrue(csv.any { it.contains("1112") && it.contains("O20240002") })
        // Once uploaded, the same row must move to STATE_UPLOADED.
        ServiceHost.await { dao.queryForStateAndMchtNo(listOf(State.STATE_UPLOADED)).any { it.eventId == "1112" } }
    }

    @Test
    fun startDeletesEventsOlderThan31Days() {
        // Milliseconds in one day.
        val day = 86_400_000L
        fun event(daysAgo: Long) = LogEntity().apply {
            level = Level.HIGH
            eventId = "1013"
            oprWay = OprWay.CLICK
            source = EventSource()
            createTime = System.currentTimeMillis() - daysAgo * day
        }
        // An event 32 days old, which must be removed, and one 30 days old, which must stay.
        dao.insert(event(32))
        dao.insert(event(30))

        // Only creating the service is needed; no start command is sent.
        Robolectric.buildService(LogService::class.java).create()

        ServiceHost.await {
            // Ages are whole days by integer division, so 30 days and a few ms counts as 30; 30
            // must remain and nothing of 31 or more.
            val ages = dao.queryForStateAndMchtNo(listOf(State.STATE_LOCAL)).map { (System.currentTimeMillis() - it.createTime) / day }
            ages.contains(30L) && ages.none { it >= 31 }
        }
    }
}
