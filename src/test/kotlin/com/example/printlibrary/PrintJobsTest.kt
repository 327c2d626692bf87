/*
 * Robolectric tests of the print path, from a saved printer to the bytes it receives. Each test
 * saves PrintListBean entries, starts PrinterPortService and waits for PrinterDeviceManager to
 * report their ports connected. It then queues a PrintBillInfo through PrintUtil.addToQueue and
 * startPrint, and polls with PrintHost.waitFor until the captured text holds a marker written late
 * in the job. Network beans point at a NetworkPrinter on a local port. The Bluetooth test reads
 * the shadow RFCOMM socket's sink, and the USB test reads a connection that RecordingUsbManager
 * recorded.
 */
package com.example.printlibrary

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.bean.PrintBillInfo
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.config.PrinterConfig
import com.example.printlibrary.connection.PrinterConnection.ConnectMethod
import com.example.printlibrary.connection.PrinterDeviceManager
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.service.PrinterPortService
import com.example.printlibrary.utils.EscCommand
import com.example.printlibrary.utils.PrintUtil
import com.quarovo.base.utils.SpUtil
import com.quarovo.standin.NetworkPrinter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbManager
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AndroidJUnit4::class)
class PrintJobsTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new test instance per test, so each test gets its own NetworkPrinter. Tests
     * reach it only through printer.port and printer.text().
     */
    private val printer = NetworkPrinter(0)

    /**
     * Runs after every test, pass or fail, so the printer from one test is closed before the next
     * one creates its own.
     */
    @After
    fun stop() = printer.close()

    /**
     * Only the type differs between callers: TYPE_NETWORK for receipts, TYPE_LABEL for labels. The
     * config always targets this test's printer.port.
     */
    private fun netPrinter(type: String) = PrintListBean("前台打印机", "printer1", type).apply {
        printerConfig = PrinterConfig("printer1", ConnectMethod.NET).setNetConfig("127.0.0.1", printer.port)
    }

    /** Saves the printers and starts the port service; returns once it has connected them. */
    private fun startPorts(vararg printers: PrintListBean) {
        PrintListManager.savePrinterList(printers.toList())
        Robolectric.buildService(PrinterPortService::class.java).create().startCommand(0, 1)
        // Waits until every given bean has a connected port; waitFor fails the test once its
        // timeout passes. If no beans are given, all() is true at once and the wait returns
        // immediately.
        PrintHost.waitFor { printers.all { PrinterDeviceManager.getInstance().getPort(it.id)?.isConnected == true } }
    }

    /**
     * The two goods lines are 36.00 and 12.00, so goodsAmount and practicalMoney of 48.00 match
     * their sum. The assertions on receipts and kitchen tickets rely on these figures.
     */
    private fun paidOrder(type: Int) = PrintBillInfo().apply {
        printType = type
        storeName = "测试门店"
        orderNumber = "6930331800184"
        goodsBeanList = arrayListOf(
            PrintBillInfo.GoodsBean("拿铁咖啡", 2, "18.00", "36.00", "大杯/少冰"),
            PrintBillInfo.GoodsBean("牛角包", 1, "12.00", "12.00", "")
        )
        goodsAmount = "48.00"
        practicalMoney = "48.00"
        payType = "微信支付"
    }

    @Test
    fun receiptReachesTheNetworkPrinter() {
        val bean = netPrinter(PrintListManager.TYPE_NETWORK)
        startPorts(bean)
        // Queued first and printed after: startPrint is the call that sends queued jobs out.
        PrintUtil.getInstance().addToQueue(ctx, bean, paidOrder(PrintBillInfo.TYPE_RETAIL))
        PrintUtil.getInstance().startPrint()

        // Waits for the paid-amount label, which comes after the goods lines, then reads the whole
        // text once for every check below.
        PrintHost.waitFor { printer.text().contains("实付金额") }
        val text = printer.text()
        assertTrue(text.startsWith("\u001b@"))
        for (s in listOf("测试门店", "拿铁咖啡", "x2", "36.00", "牛角包", "x1", "实付金额", "48.00", "微信支付")) {
            assertTrue(s, text.contains(s))
        }
        assertTrue(text.contains("\u001dk\u0045\u000d6930331800184")) // CODE39 barcode of the order
        assertTrue(text.contains("\u001b\u0070\u0000")) // cash drawer
        assertTrue(text.endsWith("\u001dV\u0041\u0000")) // cut
    }

    /** A CODE128 barcode (type 10) goes out as the barcode command, not as plain text. */
    @Test
    fun aCode128BarcodeIsABarcodeCommand() {
        // Builds bytes only, with no printer or port involved. The bytes are decoded as ISO-8859-1
        // so each byte becomes one char and the expected string can be written with escapes.
        val bytes = EscCommand.buildBarcode("NO123", 10, 60, 2, 2)
        assertTrue(String(bytes, Charsets.ISO_8859_1).endsWith("\u001dk\u0049\u0007{BNO123"))
    }

    @Test
    fun labelsReachTheNetworkPrinterAsTspl() {
        // The label bean also sets enableLabel, besides having TYPE_LABEL as its type.
        val bean = netPrinter(PrintListManager.TYPE_LABEL).apply { enableLabel = true }
        startPorts(bean)
        val bill = paidOrder(PrintBillInfo.TYPE_RETAIL).apply {
            // a sku of 28 GBK bytes: 24 on the first line, the rest on the second
            goodsBeanList = arrayListOf(PrintBillInfo.GoodsBean("柠檬红茶", 2, "9.00", "18.00", "大杯/少冰/去糖/加珍珠/加椰果"))
        }
        PrintUtil.getInstance().addToQueue(ctx, bean, bill)
        PrintUtil.getInstance().startPrint()

        // "2/2" is the counter printed on the second label, which is the last of the two.
        PrintHost.waitFor { printer.text().contains("2/2") }
        // Splitting on "CLS\r\n" yields the text before the first label plus one piece per label,
        // so 3 pieces means 2 labels. That matches the quantity of 2 on the single goods line.
        val labels = printer.text().split("CLS\r\n")
        assertEquals(3, labels.size) // two labels, one per cup
        assertTrue(labels[0].startsWith("SET PEEL ON\r\nSIZE 40 mm,30 mm\r\n"))
        // labels[0] holds the setup text before the first CLS, so labels[2] is the second label.
        val second = labels[2]
        // The spec text splits into 24 GBK bytes on the row at y 120 and the remaining 4 bytes
        // (two characters) on the row at y 150, 28 bytes in all. The price row shows the unit
        // price, 9.00, not the line total of 18.00.
        for (s in listOf("TEXT 250,10,\"TSS24.BF2\",0,1,1,\"2/2\"", "TEXT 15,60,\"TSS24.BF2\",0,2,2,\"柠檬红茶\"",
                "TEXT 15,120,\"TSS24.BF2\",0,1,1,\"大杯/少冰/去糖/加珍珠/加\"", "TEXT 15,150,\"TSS24.BF2\",0,1,1,\"椰果\"",
                "TEXT 200,180,\"TSS24.BF2\",0,1,1,\"￥9.00\"", "PRINT 1,1\r\n")) {
            assertTrue(s, second.contains(s))
        }
    }

    @Test
    fun kitchenTicketGoesToABluetoothPrinter() {
        // The permission is granted on the application before the port service starts, so its
        // Bluetooth calls run with it.
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        adapter.enable()
        val address = "00:11:22:33:44:55"
        // the shadow hands every RFCOMM request the same socket: read what the printer is sent
        val socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(UUID.randomUUID())
        // Draining starts before printing because the pipe's writer waits for a reader. Without it
        // the print thread would stall.
        val received = PrintHost.drain(shadowOf(socket).outputStreamSink)
        val bean = PrintListBean("后厨打印机", "printer2", PrintListManager.TYPE_BLUETOOTH).apply {
            printUsed = PrintListManager.USAGE_KITCHEN
            printerConfig = PrinterConfig("printer2", ConnectMethod.BLUETOOTH).setBltConfig(address, "厨房")
        }
        startPorts(bean)
        // The remark is the last thing awaited below, so it marks the kitchen ticket as fully
        // received.
        val ticket = paidOrder(PrintBillInfo.TYPE_KITCHEN).apply { tableNumber = "二楼-3号桌"; remark = "不要香菜" }
        PrintUtil.getInstance().addToQueue(ctx, bean, ticket)
        PrintUtil.getInstance().startPrint()

        PrintHost.waitFor { received.text().contains("不要香菜") }
        val text = received.text()
        for (s in listOf("二楼-3号桌", "拿铁咖啡", "x2", "大杯/少冰", "牛角包", "x1")) {
            assertTrue(s, text.contains(s))
        }
        assertFalse(text.contains("48.00")) // no money on a kitchen ticket
    }

    @Test
    fun storeTicketTemplateIsPrinted() {
        val bean = netPrinter(PrintListManager.TYPE_NETWORK)
        startPorts(bean)
        val ticket = PrintBillInfo().apply {
            printType = PrintBillInfo.TYPE_TICKET
            // The template lists a centred bold header, a rule, a three-column goods row, a
            // two-column total row and a centred QR code.
            ticketDatas = """[{"align":"center","fontSize":8,"fontWeight":1,"data":"测试门店"},{"type":"line"},
                {"cols":3,"data":[{"text":"拿铁咖啡"},{"text":"x2"},{"text":"36.00"}]},
                {"cols":2,"data":[{"text":"合计"},{"text":"36.00"}]},{"type":"qrcode","align":"center","data":"https://q.example/6930"}]"""
        }
        PrintUtil.getInstance().addToQueue(ctx, bean, ticket)
        PrintUtil.getInstance().startPrint()

        // Waits for the QR code's data, the template's last element.
        PrintHost.waitFor { printer.text().contains("q.example") }
        val text = printer.text()
        assertTrue(text.contains("\u001ba\u0001\u001bE\u000f\u001b!0测试门店\n")) // centred, bold, large
        assertTrue(text.contains("拿铁咖啡")) // three columns, the last one at the line's end
        // The three-column and two-column rows put the same command bytes before their last
        // column's 36.00.
        assertTrue(text.contains("x2\u001b\$D\u000136.00"))
        assertTrue(text.contains("合计\u001b\$D\u000136.00"))
        assertTrue(text.contains("\u001d(k\u0019\u00001P0https://q.example/6930")) // QR code data
    }

    @Test
    fun aPortCheckKeepsHealthyPorts() {
        val bean = netPrinter(PrintListManager.TYPE_NETWORK)
        startPorts(bean)
        // The port is captured before the checks, so the assertion reads this same object after
        // three checks.
        val port = PrinterDeviceManager.getInstance().getPort(bean.id)
        repeat(3) { // the third check is a full one
            // Each broadcast is followed by settle(), so each check can run on the looper and
            // print threads before the next one is sent.
            ctx.sendBroadcast(Intent(PrinterPortService.ACTION_SCHEDULE_CHECK))
            PrintHost.settle()
        }
        assertTrue(port.isConnected)
    }

    @Test
    fun splitModeKeepsKitchenAndLabelPrintersSaved() {
        // The mode flag is written before saving, because it affects what getLabelPrinterIds
        // returns.
        SpUtil.put("split_print_mode", true)
        val kitchen = netPrinter(PrintListManager.TYPE_NETWORK).apply { id = "k"; printUsed = PrintListManager.USAGE_KITCHEN }
        val label = netPrinter(PrintListManager.TYPE_LABEL).apply { id = "l" }
        val cashier = netPrinter(PrintListManager.TYPE_NETWORK).apply { id = "c" }
        // Only saved, with no port service started: this test checks the stored lists, not
        // printing.
        PrintListManager.savePrinterList(listOf(kitchen, label, cashier))

        // The kitchen and label printers come back in their saved order; the plain cashier printer
        // "c" is left out. The next assertion shows that all three stay in the full list.
        assertEquals(listOf("k", "l"), PrintListManager.getLabelPrinterIds())
        assertEquals(listOf("k", "l", "c"), PrintListManager.getPrinterList().map { it.id })
    }

    @Test
    @Config(shadows = [RecordingUsbManager::class])
    fun shiftReportGoesToAUsbPrinter() {
        // Registers the USB device with use permitted, before the port service looks for it.
        val device = PrintHost.usbPrinter(ctx)
        val bean = PrintListBean("收银台打印机", "printer3", PrintListManager.TYPE_USB).apply {
            printerConfig = PrinterConfig("printer3", ConnectMethod.USB).setUsbConfig(device.deviceName, "POS-80", 0x5720, 0x0483)
        }
        startPorts(bean)
        // opened belongs to the companion, so it keeps connections from earlier tests too. last()
        // takes the newest, the one startPorts just opened, and draining begins before any print
        // job is queued.
        val received = PrintHost.drain(shadowOf(RecordingUsbManager.opened.last()).outgoingDataStream)
        val report = PrintBillInfo().apply {
            printType = PrintBillInfo.TYPE_16
            storeName = "测试门店"
            includingPeople = "张三"
            getMoneySize = "148.00 / 3"
            // Hash maps give no fixed order, so the checks below test only whether each string is
            // present.
            groceriesMap = hashMapOf("微信" to "100.00", "现金" to "48.00")
            outMoneySize = "12.00 / 1"
            refundMap = hashMapOf("微信" to "12.00")
            moneyAllNumber = "136.00"
        }
        PrintUtil.getInstance().addToQueue(ctx, bean, report)
        PrintUtil.getInstance().startPrint()

        PrintHost.waitFor { received.text().contains("实收金额") }
        val text = received.text()
        for (s in listOf("交班单", "测试门店", "张三", "148.00 / 3", "微信", "100.00", "现金", "12.00 / 1", "136.00")) {
            assertTrue(s, text.contains(s))
        }
    }
}

/** Robolectric's USB manager, keeping the connections it opens so a test can read what they are sent. */
@Implements(UsbManager::class)
class RecordingUsbManager : ShadowUsbManager() {
    @Implementation
    public override fun openDevice(device: UsbDevice): UsbDeviceConnection = super.openDevice(device).also { opened += it }

    companion object {
        /**
         * A CopyOnWriteArrayList, so iteration never throws ConcurrentModificationException while
         * the list is appended to.
         */
        val opened = CopyOnWriteArrayList<UsbDeviceConnection>()
    }
}
