package com.example.printlibrary.template;

import android.content.Context;
import android.text.TextUtils;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.printer.EscPrintJob;
import com.example.printlibrary.utils.EscPrinter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A bill layout. The bill is written in ESC/POS (EscPrinter) into the job, then the printer's
 * blank lines and a cut, and the job is sent to its printer's port. The stream given to the
 * constructor is not written: every kind of port is reached through the job.
 */
public abstract class PrintTemplate {

    /** GS V 65 0: feed to the cutter and cut */
    private static final byte[] CUT = {0x1D, 0x56, 0x41, 0x00};

    protected final Context context;
    protected final String charset;

    public PrintTemplate(Context context, OutputStream outputStream, String charset) {
        this.context = context;
        this.charset = charset;
    }

    public void print(EscPrintJob job, PrintBillInfo bill) throws Exception {
        EscPrinter printer = new EscPrinter();
        printer.setOutputStream(job);
        printer.setEncoding(charset);
        printer.setModel(bill.getPageWidth());
        printer.init(context);
        layout(printer, bill);
        printer.newLine(bill.getEmptyNum());
        raw(printer, CUT);
        job.send();
    }

    protected abstract void layout(EscPrinter printer, PrintBillInfo bill) throws IOException;

    /** "label value" on a line of its own, left out when the value is empty. */
    protected static void line(EscPrinter printer, String label, String value) throws IOException {
        if (!TextUtils.isEmpty(value)) {
            printer.printString(label + value + "\n");
        }
    }

    /** Raw bytes after whatever the printer's writer still holds (alignment, bold). */
    protected static void raw(EscPrinter printer, byte[] bytes) throws IOException {
        printer.printString("");
        printer.writeRaw(bytes);
    }

    protected static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
