/*
 * Writes a customer receipt through the EscPrinter from PrintTemplate. It prints a centered
 * header, then left-aligned order lines, an item table and totals, and finally centered codes. The
 * drawer bytes go last, so the pulse follows the whole receipt.
 */
package com.example.printlibrary.printer.bill;

import android.content.Context;
import android.text.TextUtils;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.template.PrintTemplate;
import com.example.printlibrary.utils.EscCommand;
import com.example.printlibrary.utils.EscPrinter;
import com.example.printlibrary.utils.PrintFormat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Customer receipt (print type 20): store, order, goods with quantities and amounts, totals and
 * payment, the order's QR code and barcode; then the cash drawer is opened.
 */
public class ReceiptPrinter extends PrintTemplate {

    /** ESC p 0 25 250: a pulse on drawer pin 2 */
    private static final byte[] OPEN_DRAWER = {0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};

    public ReceiptPrinter(Context context, OutputStream outputStream, String charset) {
        super(context, outputStream, charset);
    }

    @Override
    protected void layout(EscPrinter p, PrintBillInfo bill) throws IOException {
        p.setAlign(1);
        // The store name is printed without an emptiness check, unlike the header lines below it.
        p.printString(bill.getStoreName() + "\n", PrintFormat.FontSize.LARGE);
        if (!TextUtils.isEmpty(bill.getSerialNumber())) {
            p.printString(bill.getSerialNumber() + "\n", PrintFormat.FontSize.MIDDLE);
        }
        if (!TextUtils.isEmpty(bill.getTakeFoodNumber())) {
            p.printString("取餐号：" + bill.getTakeFoodNumber() + "\n", PrintFormat.FontSize.LARGE);
        }
        p.setAlign(0);
        line(p, "订单号：", bill.getOrderNumber());
        line(p, "下单时间：", bill.getOrderTime());
        line(p, "桌号：", bill.getTableNumber());
        line(p, "送达时间：", bill.getClaimGoodsTime());
        p.printDividingLine();
        // Header row of the item table, in the same three columns as the item rows.
        p.printItemCols("商品", "数量", "金额");
        p.newLine();
        for (PrintBillInfo.GoodsBean goods : bill.getGoodsBeanList()) {
            p.printItemCols(orEmpty(goods.getGoodsName()), "x" + goods.getGoodsNumber(), orEmpty(goods.getGoodsMoney()));
            p.newLine();
            line(p, "  ", goods.getGoodsSku());
        }
        p.printDividingLine();
        // Each total prints only when non-empty, through row.
        row(p, "商品金额", bill.getGoodsAmount());
        row(p, "优惠金额", bill.getDiscountsMoney());
        row(p, "实付金额", bill.getPracticalMoney());
        line(p, "支付方式：", bill.getPayType());
        line(p, "备注：", bill.getRemark());
        p.setAlign(1);
        if (!TextUtils.isEmpty(bill.getQRCodeContent())) {
            // Only when the bill carries QR content; the bytes come whole from EscCommand and go
            // out unchanged through raw.
            raw(p, EscCommand.buildQrCode(bill.getQRCodeContent(), 1, 6));
        }
        if (!TextUtils.isEmpty(bill.getOrderNumber())) {
            // CODE39 (GS k 69) with the number printed below
            raw(p, EscCommand.buildBarcode(bill.getOrderNumber(), 4, 60, 2, 2));
            p.newLine();
        }
        p.setAlign(0);
        // Sent after alignment is reset to left, so the next job starts left-aligned and the pulse
        // comes after every printed line.
        raw(p, OPEN_DRAWER);
    }

    /**
     * Skips label and line feed together when the amount is null or empty, so a missing total
     * leaves no blank row.
     */
    private static void row(EscPrinter p, String label, String amount) throws IOException {
        if (!TextUtils.isEmpty(amount)) {
            p.printTwoDataCol(label, amount);
            p.newLine();
        }
    }
}
