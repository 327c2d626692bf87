/*
 * render builds one Receipt per call and fills its private out array in a fixed section order,
 * checking each item with on and appending through text, cols and line, which look up the
 * section's font size every time; cols prints a single column as a plain left-aligned text line,
 * and tailSpace adds that many blank lines only when it is all digits.
 */
package com.quarovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.quarovo.backend.Store.str;

/**
 * Renders an order as the receipt the app prints (TicketPrinter's JSON array of TicketData) by the store's receipt
 * template: a section's item prints only when the template has it on (1), in the section's font size (1 large,
 * 2 middle, 3 small); the tail lines close the receipt. The order and its payments are as the checkout stores them
 * (Endpoints lists their fields); fields a checkout order doesn't carry (table, take code, remark...) print when
 * there. Amounts are in cents, printed in yuan.
 */
final class Receipt {
    private final JsonArray out = new JsonArray();
    private final JsonObject template;

    private Receipt(JsonObject template) {
        this.template = template;
    }

    static JsonArray render(JsonObject template, JsonObject order, List<JsonObject> pays, JsonObject store, boolean kitchen,
                            String tailSpace) {
        Receipt r = new Receipt(template);
        JsonObject o = order;
        List<JsonObject> goods = list(order, "goods");

        if (r.on("topInfo", "orderIndex") && !str(o, "orderIndex").isEmpty()) r.text("topInfo", "#" + str(o, "orderIndex"), "center", 1);
        if (r.on("topInfo", "storeName") && store != null) r.text("topInfo", str(store, "name"), "center", 1);
        if (r.on("topInfo", "orderType")) r.text("topInfo", "2".equals(str(o, "dineWay")) ? "外带" : "堂食", "center", 0);
        if (r.on("topInfo", "receiptNumber")) r.text("topInfo", kitchen ? "后厨联" : "顾客联", "center", 0);
        if (r.on("topInfo", "appointTime") && !str(o, "appointTime").isEmpty()) r.text("topInfo", "预约时间：" + str(o, "appointTime"), "left", 0);
        r.line();
        if (r.on("tableInfo", "tableNo") && !str(o, "tableNo").isEmpty()) r.text("tableInfo", "桌台号：" + str(o, "tableNo"), "left", 0);
        if (r.on("customerTakeInfo", "takeCode") && !str(o, "takeCode").isEmpty()) r.text("customerTakeInfo", "取餐码：" + str(o, "takeCode"), "left", 0);
        if (r.on("orderInfo", "orderNo")) r.text("orderInfo", "订单编号：" + str(o, "orderNo"), "left", 0);
        if (r.on("orderInfo", "createTime")) r.text("orderInfo", "下单时间：" + str(o, "createTime"), "left", 0);
        if (!kitchen && r.on("orderInfo", "cashierName") && !str(o, "mchtUserName").isEmpty()) r.text("orderInfo", "收银员：" + str(o, "mchtUserName"), "left", 0);
        if (kitchen && r.on("orderInfo", "stallName") && !str(o, "stallName").isEmpty()) r.text("orderInfo", "档口：" + str(o, "stallName"), "left", 0);
        r.line();

        boolean name = r.on("goodsInfo", "goodsName"), price = !kitchen && r.on("goodsInfo", "goodsPrice"),
            num = r.on("goodsInfo", "goodsNum"), amount = !kitchen && r.on("goodsInfo", "goodsAmount");
        for (JsonObject g : goods) {
            // the name on a line of its own when two or more columns follow it
            String goodsName = str(g, "goodsName") + (str(g, "goodsSpecs").isEmpty() ? "" : "(" + str(g, "goodsSpecs") + ")");
            List<String> row = new ArrayList<>();
            if (price) row.add(String.format("%.2f", cents(g, "goodsTotalAmount") / 100.0 / Math.max(1, cents(g, "goodsNum"))));
            if (num) row.add("x" + str(g, "goodsNum"));
            if (amount) row.add(yuan(g, "goodsTotalAmount"));
            if (name && row.size() > 1) {
                r.text("goodsInfo", goodsName, "left", 0);
                r.cols("goodsInfo", row);
            } else {
                if (name) row.add(0, goodsName);
                if (!row.isEmpty()) r.cols("goodsInfo", row);
            }
            if (r.on("goodsInfo", "composeGoods")) {
                for (JsonObject c : list(g, "composeGoodsList")) r.text("goodsInfo", "  " + str(c, "goodsName") + " x" + str(c, "goodsNum"), "left", 0);
            }
            if (kitchen && r.on("goodsInfo", "goodsRemark") && !str(g, "attrNames").isEmpty()) r.text("goodsInfo", "  备注：" + str(g, "attrNames"), "left", 0);
        }
        if (!kitchen) {
            if (r.on("goodsInfo", "packAmount") && cents(o, "packAmount") > 0) r.cols("goodsInfo", List.of("包装费", yuan(o, "packAmount")));
            if (r.on("goodsInfo", "distribAmount") && cents(o, "distribAmount") > 0) r.cols("goodsInfo", List.of("配送费", yuan(o, "distribAmount")));
            if (r.on("goodsInfo", "goodsAmount")) r.cols("goodsInfo", List.of("商品总额", yuan(o, "orderAmount")));
            r.line();
            if (r.on("payInfo", "payMode")) {
                for (JsonObject p : pays) r.cols("payInfo", List.of("支付方式", str(p, "payName")));
            }
            if (r.on("payInfo", "payAmount")) r.cols("payInfo", List.of("实付金额", yuan(o, "payAmount")));
            if (r.on("payInfo", "refundAmount") && cents(o, "refundAmount") > 0) r.cols("payInfo", List.of("退款金额", yuan(o, "refundAmount")));
            if (r.on("customerInfo", "orderReceiveInfo") && !str(o, "receiveName").isEmpty()) {
                r.text("customerInfo", "收货人：" + str(o, "receiveName") + " " + str(o, "receivePhone"), "left", 0);
                r.text("customerInfo", "地址：" + str(o, "receiveAddress"), "left", 0);
            }
        }
        if (r.on("remarkInfo", "remark") && !str(o, "remark").isEmpty()) r.text("remarkInfo", "备注：" + str(o, "remark"), "left", 0);
        if (!kitchen) {
            JsonObject tail = template.has("tailInfo") && template.get("tailInfo").isJsonObject() ? template.getAsJsonObject("tailInfo") : null;
            if (tail != null) {
                r.line();
                for (String n : new String[]{"num1", "num2", "num3", "num4"}) {
                    if (!str(tail, n).isEmpty()) r.text("tailInfo", str(tail, n), "center", 0);
                }
            }
        }
        int blank = tailSpace.matches("\\d+") ? Integer.parseInt(tailSpace) : 0;
        for (int i = 0; i < blank; i++) r.text("tailInfo", " ", "left", 0);
        return r.out;
    }

    /** The section's item is on. */
    private boolean on(String section, String item) {
        JsonElement s = template.get(section);
        return s != null && s.isJsonObject() && "1".equals(str(s.getAsJsonObject(), item));
    }

    /** The section's font size as TicketPrinter's: large 8, middle 6, small 5. */
    private int size(String section) {
        JsonElement s = template.get(section);
        String f = s != null && s.isJsonObject() ? str(s.getAsJsonObject(), "fontSize") : "3";
        return "1".equals(f) ? 8 : "2".equals(f) ? 6 : 5;
    }

    private void text(String section, String text, String align, int weight) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "text");
        item.addProperty("align", align);
        item.addProperty("fontSize", size(section));
        item.addProperty("fontWeight", weight);
        item.addProperty("data", text);
        out.add(item);
    }

    private void cols(String section, List<String> texts) {
        if (texts.size() == 1) {
            text(section, texts.get(0), "left", 0);
            return;
        }
        JsonArray data = new JsonArray();
        for (String t : texts) {
            JsonObject col = new JsonObject();
            col.addProperty("text", t);
            col.addProperty("fontSize", size(section));
            data.add(col);
        }
        JsonObject item = new JsonObject();
        item.addProperty("type", "text");
        item.addProperty("cols", texts.size());
        item.add("data", data);
        out.add(item);
    }

    private void line() {
        JsonObject item = new JsonObject();
        item.addProperty("type", "line");
        out.add(item);
    }

    private static List<JsonObject> list(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(field);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    private static long cents(JsonObject o, String field) {
        String v = str(o, field);
        return v.isEmpty() ? 0 : Long.parseLong(v);
    }

    private static String yuan(JsonObject o, String field) {
        return String.format("%.2f", cents(o, field) / 100.0);
    }
}
