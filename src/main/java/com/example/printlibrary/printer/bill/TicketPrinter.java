/*
 * Rebuilds a receipt from the ticketDatas JSON. Each parsed item sets its own alignment and
 * boldness, then prints as a divider, a code or text. Text items with more than one column are
 * read a second time as SubTicketData and laid out in two, three or four columns. Bold and
 * alignment are reset at the end so the next job starts plain.
 */
package com.example.printlibrary.printer.bill;

import android.content.Context;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.bean.TicketData;
import com.example.printlibrary.template.PrintTemplate;
import com.example.printlibrary.utils.EscCommand;
import com.example.printlibrary.utils.EscPrinter;
import com.example.printlibrary.utils.PrintFormat;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Ticket from the store's receipt template (print type 30): ticketDatas is a JSON array of
 * TicketData items, each a text line ("text"; with cols > 1 its data is an array of
 * SubTicketData columns), a divider ("line"), a QR code ("qrcode") or a barcode ("barcode"), with
 * its alignment, font size (5 is normal) and weight (1 is bold).
 */
public class TicketPrinter extends PrintTemplate {

    public TicketPrinter(Context context, OutputStream outputStream, String charset) {
        super(context, outputStream, charset);
    }

    @Override
    protected void layout(EscPrinter p, PrintBillInfo bill) throws IOException {
        Gson gson = new Gson();
        TicketData[] items = gson.fromJson(bill.getTicketDatas(), TicketData[].class);
        for (TicketData item : items) {
            // data is an array for multi-column items, so only a String is used as text; anything
            // else becomes empty.
            String data = item.data instanceof String ? (String) item.data : "";
            p.setAlign(align(item.align));
            // Set per item, so a bold item does not carry into the next one; any weight other than
            // 1 is normal.
            p.setBold(item.fontWeight == 1);
            switch (item.type) {
                case "line":
                    p.printDividingLine();
                    break;
                case "qrcode":
                    // The QR code gets the item's alignment number, e.g. center gives 1.
                    raw(p, EscCommand.buildQrCode(data, align(item.align), 6));
                    break;
                case "barcode":
                    raw(p, EscCommand.buildBarcode(data, 4, 60, 2, 2));
                    p.newLine();
                    break;
                // Covers text and any type not matched above.
                default:
                    if (item.cols > 1) {
                        // data was parsed as a generic value, so it is turned back into a JSON
                        // tree and read again as SubTicketData columns.
                        columns(p, Arrays.asList(gson.fromJson(gson.toJsonTree(item.data), TicketData.SubTicketData[].class)));
                    } else {
                        p.printString(data + "\n", size(item.fontSize));
                    }
                    break;
            }
        }
        p.setBold(false);
        p.setAlign(0);
    }

    private static void columns(EscPrinter p, List<TicketData.SubTicketData> cols) throws IOException {
        // The whole row uses the first column's font size; two and three columns have their own
        // layouts, and any other count takes the first four.
        PrintFormat.FontSize size = size(cols.get(0).fontSize);
        if (cols.size() == 2) {
            p.printTwoDataCol(cols.get(0).text, cols.get(1).text, size);
        } else if (cols.size() == 3) {
            p.printItemCols(cols.get(0).text, cols.get(1).text, cols.get(2).text, size);
        } else {
            p.printItemCols4(cols.get(0).text, cols.get(1).text, cols.get(2).text, cols.get(3).text, size);
        }
        p.newLine();
    }

    private static int align(String align) {
        return "center".equals(align) ? 1 : "right".equals(align) ? 2 : 0;
    }

    private static PrintFormat.FontSize size(int fontSize) {
        // Examples: 8 or more is LARGE, 6 and 7 are MIDDLE, and 5 and below are SMALL.
        return fontSize >= 8 ? PrintFormat.FontSize.LARGE : fontSize > 5 ? PrintFormat.FontSize.MIDDLE : PrintFormat.FontSize.SMALL;
    }
}
