/*
 * Picks the printer for a bill from its numeric print type. Types 16, 20, 25 and 30 each map to a
 * different printer built from the same context, stream and character set. Any other type throws
 * an Exception with a Chinese message. An empty character set is replaced by GBK before it reaches
 * the printer.
 */
package com.example.printlibrary.utils;

import android.content.Context;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.printer.bill.KitchenOrderPrinter;
import com.example.printlibrary.printer.bill.ReceiptPrinter;
import com.example.printlibrary.printer.bill.ShiftReportPrinter;
import com.example.printlibrary.printer.bill.TicketPrinter;
import com.example.printlibrary.template.PrintTemplate;

import java.io.OutputStream;

public class PrinterFactory {
    public static PrintTemplate createPrinter(Context mContext, OutputStream outputStream, String characterSet,
                                              PrintBillInfo billInfo) throws Exception {
        int i = billInfo.getPrintType();

        PrintTemplate result;

        switch (i) {
            // characterSet must be non-null, since equals is called on it; only the empty string,
            // not null, falls back to GBK.
            case 16:
                result = new ShiftReportPrinter(mContext, outputStream,
                        characterSet.equals("") ? "GBK" : characterSet);
                break;
            case 20:
                result = new ReceiptPrinter(mContext, outputStream,
                        characterSet.equals("") ? "GBK" : characterSet);
                break;
            case 25:
                result = new KitchenOrderPrinter(mContext, outputStream,
                        characterSet.equals("") ? "GBK" : characterSet);
                break;
            case 30:
                result = new TicketPrinter(mContext, outputStream, characterSet.equals("") ? "GBK" : characterSet);
                break;
            default:
                throw new Exception("未找到对应的打印模版");
        }

        return result;
    }
}
