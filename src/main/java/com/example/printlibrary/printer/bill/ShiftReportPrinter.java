/*
 * Writes a shift report through the EscPrinter from PrintTemplate. It prints a centered title and
 * store name, then left-aligned cashier and times, then the collection and refund sections. Each
 * section is a total row followed by one indented row per payment method, and the turnover comes
 * last in middle size.
 */
package com.example.printlibrary.printer.bill;

import android.content.Context;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.template.PrintTemplate;
import com.example.printlibrary.utils.EscPrinter;
import com.example.printlibrary.utils.PrintFormat;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Shift handover report (print type 16): cashier and hours, takings and refunds by payment
 * method, and the shift's turnover.
 */
public class ShiftReportPrinter extends PrintTemplate {

    public ShiftReportPrinter(Context context, OutputStream outputStream, String charset) {
        super(context, outputStream, charset);
    }

    @Override
    protected void layout(EscPrinter p, PrintBillInfo bill) throws IOException {
        p.setAlign(1);
        p.printString("交班单\n", PrintFormat.FontSize.LARGE);
        line(p, "", bill.getStoreName());
        p.setAlign(0);
        line(p, "收银员：", bill.getIncludingPeople());
        line(p, "上班时间：", bill.getWorkTime());
        line(p, "交班时间：", bill.getOffWorkTime());
        p.printDividingLine();
        section(p, "收款（金额/笔数）", bill.getGetMoneySize(), bill.getGroceriesMap());
        section(p, "退款（金额/笔数）", bill.getOutMoneySize(), bill.getRefundMap());
        p.printDividingLine();
        // The only row in middle size, set apart by the divider above it.
        p.printTwoDataCol("实收金额", orEmpty(bill.getMoneyAllNumber()), PrintFormat.FontSize.MIDDLE);
        p.newLine();
    }

    /**
     * Prints the title with the total, then each entry two spaces in, in the map's own iteration
     * order; an empty map leaves only the title row.
     */
    private static void section(EscPrinter p, String title, String total, Map<String, String> byMethod) throws IOException {
        p.printTwoDataCol(title, orEmpty(total));
        p.newLine();
        for (Map.Entry<String, String> e : byMethod.entrySet()) {
            p.printTwoDataCol("  " + e.getKey(), orEmpty(e.getValue()));
            p.newLine();
        }
    }
}
