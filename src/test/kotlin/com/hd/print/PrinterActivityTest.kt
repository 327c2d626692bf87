package com.hd.print

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.app.DialogFragment
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.PrintHost
import com.quarovo.standin.NetworkPrinter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.UUID

@RunWith(AndroidJUnit4::class)
class PrinterActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(PrinterActivity::class.java).setup().get()

    private fun openDialog(button: Int, tag: String): AlertDialog {
        activity.requireViewById<EditText>(R.id.printer_edt_code).setText("6930331800184")
        activity.requireViewById<View>(button).performClick()
        // The click commits the dialog fragment through the main looper; without idling,
        // findFragmentByTag returns null and the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.fragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    private fun printOverIp(port: Int): AlertDialog {
        val dialog = openDialog(R.id.printer_btn_test_ip, "ip")
        dialog.requireViewById<EditText>(R.id.printer_test_ip).setText("127.0.0.1")
        dialog.requireViewById<EditText>(R.id.printer_test_port).setText(port.toString())
        // The positive button starts the print, and callers poll the returned dialog for its
        // status.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return dialog
    }

    private fun status(dialog: AlertDialog) = dialog.requireViewById<TextView>(R.id.printer_test_status).text.toString()

    @Test
    fun testPrintReachesTheNetworkPrinter() {
        NetworkPrinter(0).use { printer ->
            val dialog = printOverIp(printer.port)
            // The test waits for the finished status before the printer's text is read.
            PrintHost.waitFor { status(dialog) == "打印完成" }
            val text = printer.text()
            assertTrue(text.contains("打印测试"))
            assertTrue(text.contains("80mm"))
            assertTrue(text.contains("6930331800184"))
            assertTrue(text.contains("\u001dv0\u0000")) // the barcode as a raster image
        }
    }

    @Test
    fun aPrinterThatRefusesTheConnectionShowsItsError() {
        // Binding port 0 lets the system pick a free port, and closing the socket at once leaves a
        // port nobody listens on, so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val dialog = printOverIp(closedPort)
        PrintHost.waitFor { status(dialog).startsWith("打印失败") }
        // The status is the failure prefix followed by the exception's message.
        assertEquals("打印失败：Connection refused", status(dialog))
    }

    @Test
    fun testPrintPairsABluetoothPrinterAndPrints() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        adapter.enable()
        val device = adapter.getRemoteDevice("00:11:22:33:44:66")
        shadowOf(device).setName("蓝牙打印机")
        // This is set up before the dialog opens, so received already holds what the test reads
        // back after the print.
        val received = PrintHost.drain(shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).outputStreamSink)
        val dialog = openDialog(R.id.printer_btn_test_bluetooth, "bluetooth")

        // discovery finds the unpaired printer; tapping it asks to pair
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        val list = dialog.requireViewById<ListView>(R.id.printer_test_devices)
        PrintHost.waitFor { list.adapter.count == 1 }
        // Tapping the one found device starts pairing rather than printing, since it is not yet
        // bonded.
        list.performItemClick(null, 0, 0)
        assertEquals("正在配对…", status(dialog))

        // the bond is made: the test page follows
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        // This broadcast, with the bond state now bonded, is what lets the test page print.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        PrintHost.waitFor { status(dialog) == "打印完成" }
        assertTrue(received.text().contains("打印测试"))
    }
}
