/*
 * Starts the print library's PrinterPortService only when a service with that class name is not
 * already running.
 */
package com.quarovo.common.print

import android.content.Context
import com.example.printlibrary.service.PrinterPortService
import com.quarovo.common.utils.ServiceUtils

object PrinterServiceLauncher {

    @JvmStatic
    fun startPrinterService(context: Context) {
        // The running check matches the fully qualified class name given as a string.
        if (!ServiceUtils.isServiceRunning(
                context, "com.example.printlibrary.service.PrinterPortService"
            )
        ) {
            PrinterPortService.LAUNCHER.start(context)
        }
    }
}
