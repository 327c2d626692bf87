package com.hd.setting

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.manager.PrintListManager
import com.hd.setting.fragment.PrinterSettingFragment
import com.quarovo.common.widget.spinner.SameSpinner
import com.quarovo.standin.NetworkPrinter
import com.example.printlibrary.PrintHost
import com.example.printlibrary.RecordingUsbManager
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Printer management in /setting/Setting: a network printer added, tried and removed. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class PrinterSettingTest {
    /**
     * Runs after each test, passed or failed, so no screen from it is left open for the next.
     */
    @After
    fun close() = SettingHost.close()

    /**
     * Set by openPrinters, and the label test reads its binding afterwards.
     */
    private lateinit var fragment: PrinterSettingFragment

    private fun openPrinters(): View {
        SettingHost.logIn()
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "打印机设置")
        fragment = SettingHost.fragment<PrinterSettingFragment>(activity)
        val page = fragment.requireView()
        // the printers kept on the device (a fresh one gets a default counter printer)
        SettingHost.waitFor { PrintListManager.getPrinterList().let { it.isNotEmpty() && SettingHost.texts(page).contains(it[0].name) } }
        return page
    }

    /** Adds a printer, makes it a network printer at the stand-in's address and connects. */
    private fun addNetworkPrinter(page: View, printer: NetworkPrinter) {
        SettingHost.tap(page.requireViewById<View>(R.id.bt_add_printer))
        // Item 2 of the type spinner picks the network type before the address fields are filled.
        SettingHost.select(page.requireViewById<SameSpinner>(R.id.print_type_spinner), 2)
        page.requireViewById<EditText>(R.id.et_ip).setText("127.0.0.1")
        page.requireViewById<EditText>(R.id.et_port).setText(printer.port.toString())
        SettingHost.tap(page.requireViewById<View>(R.id.connect_net_btn))
        SettingHost.waitFor { ours(printer) != null }
    }

    /** The kept printer at the stand-in printer's port. */
    private fun ours(printer: NetworkPrinter) =
        PrintListManager.getPrinterList().singleOrNull { it.printerType == "网络" && it.printerConfig?.port == printer.port }

    @Test
    fun aNetworkPrinterIsAddedAndPrintsItsTest() {
        NetworkPrinter(0).use { printer ->
            val page = openPrinters()
            addNetworkPrinter(page, printer)
            // Gives the app half a second of looper time after connecting, before the next tap.
            SettingHost.idle(500)
            SettingHost.tap(page.requireViewById<View>(R.id.bt_print_test))
            // the sample receipt of a counter printer
            SettingHost.waitFor { printer.text().contains("门店订单") }
            assertEquals("127.0.0.1", ours(printer)!!.printerConfig.ipAddress)
        }
    }

    @Test
    fun aPrinterIsRemovedAfterConfirming() {
        NetworkPrinter(0).use { printer ->
            val page = openPrinters()
            addNetworkPrinter(page, printer)
            SettingHost.idle(500)
            SettingHost.tap(page.requireViewById<View>(R.id.bt_del_print))
            // Removing asks first, and the newest dialog is that confirmation.
            ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_confirm).performClick()
            SettingHost.idle()
            // ours gives null once no network printer at this port is kept.
            assertEquals(null, ours(printer))
        }
    }

    /** 标签 shows the label printer's form; the USB label printer picked in it is saved and prints a test label. */
    @Test
    @Config(shadows = [RecordingUsbManager::class])
    fun aLabelPrinterIsSavedAndPrints() {
        // The USB printer is set up before the page opens, so it can show in the label device
        // list.
        PrintHost.usbPrinter(RuntimeEnvironment.getApplication())
        val page = openPrinters()
        SettingHost.tap(page.requireViewById<View>(R.id.bt_add_printer))
        // Item 3 picks the label type.
        SettingHost.select(page.requireViewById<SameSpinner>(R.id.print_type_spinner), 3)
        val label = fragment.viewDataBinding.includeLabel
        for (v in listOf(label.tvSelectLableDevice, label.checkboxCashAllDishes, label.checkboxCashOtherDishes)) assertTrue(AppHost.seen(v))
        // The usage spinner is hidden while the label type is picked.
        assertFalse(page.requireViewById<View>(R.id.print_used_spinner).isShown)
        SettingHost.tap(label.tvSelectLableDevice)
        // The tap goes to the row holding the POS-80 text, not to the text view itself.
        SettingHost.tap(SettingHost.withText(label.recyclerLabelDevices, "POS-80").parent as View)
        SettingHost.tap(page.requireViewById<View>(R.id.bt_save_print))
        // single fails the test unless exactly one label printer is kept.
        val saved = PrintListManager.getPrinterList().single { it.printerType == "标签" }
        assertEquals("POS-80", saved.printerConfig!!.getUsbName())
        SettingHost.waitFor { RecordingUsbManager.opened.isNotEmpty() }
        // The last opened device is drained before the test print, so received collects its bytes.
        val received = PrintHost.drain(shadowOf(RecordingUsbManager.opened.last()).outgoingDataStream)
        SettingHost.tap(page.requireViewById<View>(R.id.bt_print_test))
        // the sample label, in TSPL
        SettingHost.waitFor { received.text().contains("PRINT 1,1") }
        // The job must open with the peel and 40 by 30 mm size commands, then carry a sample item
        // name.
        assertTrue(received.text().startsWith("SET PEEL ON\r\nSIZE 40 mm,30 mm\r\n"))
        assertTrue(received.text().contains("测试商品1"))
    }
}
