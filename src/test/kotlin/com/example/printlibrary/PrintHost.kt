package com.example.printlibrary

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.config.PrinterConfig
import com.example.printlibrary.connection.PrinterConnection.ConnectMethod
import com.example.printlibrary.connection.PrinterDeviceManager
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.service.PrinterPortService
import org.robolectric.Robolectric
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.time.Duration
import kotlin.concurrent.thread

/** The host side of the print tests: lets the main looper and the print threads run; reads pipes. */
object PrintHost {
    /** Runs until [done] holds (fails after [millis] ms). */
    fun waitFor(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            step()
        }
        settle()
    }

    /** Lets the work that follows finish too (the print queue's last poll): its singletons serve the next test. */
    fun settle() = repeat(10) { step() }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The counter's network printer (127.0.0.1:[port]) saved and connected by the port service. */
    fun counterPrinter(port: Int) {
        val bean = PrintListBean("前台打印机", "printer1", PrintListManager.TYPE_NETWORK).apply {
            printerConfig = PrinterConfig("printer1", ConnectMethod.NET).setNetConfig("127.0.0.1", port)
        }
        PrintListManager.savePrinterList(listOf(bean))
        Robolectric.buildService(PrinterPortService::class.java).create().startCommand(0, 1)
        waitFor { PrinterDeviceManager.getInstance().getPort(bean.id)?.isConnected == true }
    }

    /** A USB printer (POS-80) plugged in, its use permitted. */
    fun usbPrinter(ctx: Context): UsbDevice {
        val out = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
        val printerInterface = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2).apply { setEndpoints(arrayOf(out)) }
        val configuration = UsbConfiguration(1, "", 0, 50).apply { setInterfaces(arrayOf(printerInterface)) }
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x0483, 0x5720, 0, 0, 0, "Printer", "POS-80", "1.0",
            arrayOf(configuration), null, false, false, false, false, false).build(IUsbSerialReader.Default())
        shadowOf(ctx.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        return device
    }

    /** Reads [input] on a thread of its own (a pipe's writer waits for it) into the result. */
    fun drain(input: InputStream): Received {
        val received = Received()
        thread(isDaemon = true) {
            val buf = ByteArray(4096)
            try {
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    synchronized(received) { received.bytes.write(buf, 0, n) }
                }
            } catch (e: IOException) {
            }
        }
        return received
    }

    class Received {
        val bytes = ByteArrayOutputStream()
        fun text() = synchronized(this) { String(bytes.toByteArray(), Charset.forName("GBK")) }
    }
}
