/*
 * Lays out a kitchen ticket on the EscPrinter passed in by PrintTemplate. It prints a centered
 * header whose optional parts appear only when non-empty, then left-aligned order details, one row
 * per dish with its spec line under it, and the remark and delivery details after a divider.
 */
package com.example.printlibrary.printer.bill;

import android.content.Context;
import android.text.TextUtils;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.template.PrintTemplate;
import com.example.printlibrary.utils.EscPrinter;
import com.example.printlibrary.utils.PrintFormat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Kitchen ticket (print type 25): table or serial number, the dishes in large text with their
 * quantities (and unit prices when the bill asks for them), specs and the remark.
 */
public class KitchenOrderPrinter extends PrintTemplate {

    public KitchenOrderPrinter(Context context, OutputStream outputStream, String charset) {
        super(context, outputStream, charset);
    }

    @Override
    protected void layout(EscPrinter p, PrintBillInfo bill) throws IOException {
        // Centered for the header; alignment goes back to left before the order details.
        p.setAlign(1);
        if (!TextUtils.isEmpty(bill.getTicketName())) {
            p.printString(bill.getTicketName() + "\n", PrintFormat.FontSize.LARGE);
        }
        line(p, "", bill.getStoreName());
        if (!TextUtils.isEmpty(bill.getTableNumber())) {
            p.printString(bill.getTableNumber() + "\n", PrintFormat.FontSize.LARGE);
        }
        if (!TextUtils.isEmpty(bill.getSerialNumber())) {
            p.printString(bill.getSerialNumber() + "\n", PrintFormat.FontSize.MIDDLE);
        }
        p.setAlign(0);
        line(p, "", bill.getStatus());
        line(p, "", bill.getDistribType());
        line(p, "订单号：", bill.getOrderNumber());
        line(p, "下单时间：", bill.getOrderTime());
        p.printDividingLine();
        for (PrintBillInfo.GoodsBean goods : bill.getGoodsBeanList()) {
            String name = orEmpty(goods.getGoodsName());
            String count = "x" + goods.getGoodsNumber();
            // A third, price column appears only when the bill asks for prices and this dish has
            // one; otherwise the row has name and count, e.g. x2 for two.
            if (bill.getPrintGoodsPrice() && !TextUtils.isEmpty(goods.getGoodsPrice())) {
                p.printItemCols(name, count, goods.getGoodsPrice(), PrintFormat.FontSize.MIDDLE);
            } else {
                p.printTwoDataCol(name, count, PrintFormat.FontSize.MIDDLE);
            }
            p.newLine();
            line(p, "  ", goods.getGoodsSku());
        }
        p.printDividingLine();
        if (!TextUtils.isEmpty(bill.getRemark())) {
            p.printString("备注：" + bill.getRemark() + "\n", PrintFormat.FontSize.MIDDLE);
        }
        // With no user name an empty value is passed, so the phone is dropped too; otherwise name
        // and phone share one line, separated by a space.
        line(p, "顾客：", TextUtils.isEmpty(bill.getUserName()) ? "" : bill.getUserName() + " " + orEmpty(bill.getUserPhone()));
        line(p, "地址：", bill.getUseraddress());
        line(p, "送达时间：", bill.getClaimGoodsTime());
    }
}
