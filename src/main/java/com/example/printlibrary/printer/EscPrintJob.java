package com.example.printlibrary.printer;

import com.example.printlibrary.connection.PrinterConnection;
import com.example.printlibrary.connection.PrinterDeviceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The ESC/POS bytes of one print job, collected as a stream and then sent in one piece to the port
 * of the printer with the job's id.
 */
public class EscPrintJob extends ByteArrayOutputStream {

    private final String printerId;

    public EscPrintJob(String printerId) {
        this.printerId = printerId;
    }

    public void send() throws IOException {
        PrinterConnection port = PrinterDeviceManager.getInstance().getPort(printerId);
        if (port == null || !port.write(toByteArray())) {
            throw new IOException("打印机未连接：" + printerId);
        }
        reset();
    }
}
