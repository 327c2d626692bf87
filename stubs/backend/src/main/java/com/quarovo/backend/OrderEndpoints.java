package com.quarovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.quarovo.backend.Endpoints.array;
import static com.quarovo.backend.Endpoints.now;
import static com.quarovo.backend.Endpoints.num;
import static com.quarovo.backend.Endpoints.page;
import static com.quarovo.backend.Endpoints.pick;
import static com.quarovo.backend.Endpoints.store;
import static com.quarovo.backend.Store.str;

/**
 * The routes of com.hd.order's OrderService (and OrderApi's order detail) that the order screen (/order/Order) calls,
 * registered from Endpoints. They read the orders and payments the checkout stores (Endpoints lists their fields):
 * an order of orderType 1 is a counter (offline) order, one of orderType 0 an online order with the status the app
 * knows (9 to take, 1 to deliver, 2 on its way, 12 to pick up, 3 done, 4 cancelled, 11 refused). A refund raises
 * its lines' goodsRefundNum/goodsRefundAmount and the order's refundAmount, sets refundTime, puts the goods back in
 * stock and adds a payment of tradeType 2; the order's refundable amount is what was paid less what was refunded.
 * The app's pay records say tradeType 0 for a payment and 1 for a refund. Amounts are in cents.
 */
final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // OfflineOrderDto {orderType 1, storeNo, status, channelTradeNo, orderNo, current, size} or OnlineOrderListDto
        // {mchtNo, mchtBizType, takeCode, channelTradeNo, storeNo, orderNo, status, current, size, orderType 0} ->
        // page of order rows {orderNo, createTime, payAmount (text), status, goodsNum, orderSource, qrOrder, ...},
        // newest first; orderNo matches in part, channelTradeNo a payment's trade number, takeCode the pickup code
        b.route("api/merchantapi/order/v1/query_order_page", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            int orderType = str(body, "orderType").isEmpty() ? 0 : (int) num(body, "orderType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(s, storeNo)) {
                if (orderType(o) != orderType) continue;
                if (!str(body, "status").isEmpty() && status(o) != num(body, "status")) continue;
                if (!str(body, "orderNo").isEmpty() && !str(o, "orderNo").contains(str(body, "orderNo"))) continue;
                if (!str(body, "takeCode").isEmpty() && !str(o, "takeCode").equals(str(body, "takeCode"))) continue;
                if (!str(body, "channelTradeNo").isEmpty() && payRecords(s, o).stream()
                    .noneMatch(p -> str(p, "tradeNo").equals(str(body, "channelTradeNo")))) continue;
                JsonObject r = pick(o, "orderNo", "createTime", "receiveName", "receivePhone", "takeCode", "distribType",
                    "dineWay", "preOrderType", "logisticsCompany", "logisticsStatus");
                r.addProperty("id", rows.size() + 1);
                r.addProperty("storeName", str(s.find("stores", "storeNo", storeNo), "storeName"));
                r.addProperty("goodsNum", String.valueOf(lines(o).stream().mapToLong(l -> num(l, "goodsNum")).sum()));
                r.addProperty("orderAmount", String.valueOf(num(o, "orderAmount")));
                r.addProperty("payAmount", String.valueOf(num(o, "payAmount")));
                r.addProperty("status", status(o));
                r.addProperty("orderSource", orderType == 1 ? "1" : "12");
                r.addProperty("qrOrder", 0);
                if (!r.has("distribType")) r.addProperty("distribType", 0);
                rows.add(r);
            }
            return page(rows, body);
        });

        // OrderDetailDto {orderNo, orderType, printFlag} -> Detail {orderDetail: Order, orderGoodsDetailList: [OrderGoods
        // {id, goodsName, goodsNum, goodsPrice, goodsPrivilegePrice (paid a piece), goodsTotalAmount, goodsRefundNum,
        // goodsSkuCode, ...}], orderPayRecordDetailList: [OrderPayRecords], orderLogDetailList: [OrderLogs]}
        b.route("api/merchantapi/order/v1/order_detail", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            JsonObject order = pick(o, "orderNo", "mchtNo", "orderAmount", "discountAmount", "diyDiscountAmount", "payAmount",
                "createTime", "payTime", "remark", "takeCode", "receiveName", "receivePhone", "receiveAddress", "tableNo",
                "numberPlate", "dineWay", "distribType", "logisticsCompany", "logisticsStatus", "cancelRemark", "distribAmount",
                "channelDeliveryFee", "pickUpRemind");
            order.addProperty("orderType", orderType(o));
            order.addProperty("status", status(o));
            order.addProperty("goodsAmount", num(o, "orderAmount"));
            order.addProperty("orderSource", orderType(o) == 1 ? "1" : "12");
            order.addProperty("mchtType", (int) num(s.find("merchants", "mchtNo", str(o, "mchtNo")), "mchtType"));
            JsonArray goods = new JsonArray();
            List<JsonObject> lines = lines(o);
            for (int i = 0; i < lines.size(); i++) {
                JsonObject l = lines.get(i);
                long n = Math.max(1, num(l, "goodsNum"));
                JsonObject g = pick(l, "goodsName", "goodsSpecs", "goodsNum", "goodsTotalAmount");
                g.addProperty("attrNames", "");
                g.addProperty("id", i + 1);
                g.addProperty("orderNo", str(o, "orderNo"));
                g.addProperty("mchtNo", str(o, "mchtNo"));
                if (!str(l, "goodsId").isEmpty()) g.addProperty("goodsId", Long.parseLong(str(l, "goodsId")));
                g.addProperty("goodsSkuCode", skuCode(o, i, l));
                g.addProperty("goodsCode", str(l, "goodsCode"));
                g.addProperty("goodsPrice", num(l, "goodsTotalAmount") / n);
                g.addProperty("goodsOriginalPrice", num(l, "goodsTotalAmount") / n);
                g.addProperty("goodsPrivilegePrice", num(l, "goodsTotalAmount") / n);
                g.addProperty("goodsRefundNum", num(l, "goodsRefundNum"));
                goods.add(g);
            }
            JsonArray pays = new JsonArray();
            payRecords(s, o).forEach(pays::add);
            JsonArray logs = new JsonArray();
            logs(o).forEach(logs::add);
            JsonObject detail = new JsonObject();
            detail.add("orderDetail", order);
            detail.add("orderGoodsDetailList", goods);
            detail.add("orderPayRecordDetailList", pays);
            detail.add("orderLogDetailList", logs);
            return detail;
        });

        // RequestRefundPartDto {mchtNo, orderNo, goodsSkuList [{id, goodsSkuCode, goodsPrice, goodsRefundNum}],
        // basePayRequestVoList [{origTradeNo, orderNo, isCash, payMode, transAmount}]} -> Operate {orderNo,
        // operateStatus 13 partly / 7 wholly refunded, message}: the lines and the amounts go back, by tender
        b.route("api/merchantapi/order/v1/erp/combine_refund_order", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            List<JsonObject> lines = lines(o);
            long[] back = new long[lines.size()];
            long linesAmount = 0;
            for (JsonElement e : array(body, "goodsSkuList")) {
                JsonObject sku = e.getAsJsonObject();
                long n = num(sku, "goodsRefundNum");
                if (n <= 0) continue;
                int i = (int) num(sku, "id") - 1;
                if (i < 0 || i >= lines.size()) throw new Backend.Refused("NI-03601", "退货商品不存在");
                JsonObject l = lines.get(i);
                if (n > num(l, "goodsNum") - num(l, "goodsRefundNum")) throw new Backend.Refused("NI-03602", "退货数量超出可退数量");
                back[i] = n;
                linesAmount += n * (num(l, "goodsTotalAmount") / Math.max(1, num(l, "goodsNum")));
            }
            if (linesAmount == 0) throw new Backend.Refused("NI-03603", "请选择退货商品");
            long amount = 0;
            for (JsonElement e : array(body, "basePayRequestVoList")) amount += num(e.getAsJsonObject(), "transAmount");
            if (amount <= 0 || amount > refundable(o)) throw new Backend.Refused("NI-03604", "退款金额超出可退金额");
            String time = now();
            long left = amount;
            for (int i = 0, last = lastIndex(back); i < lines.size(); i++) {
                if (back[i] == 0) continue;
                JsonObject l = lines.get(i);
                long part = i == last ? left : amount * back[i] * (num(l, "goodsTotalAmount") / Math.max(1, num(l, "goodsNum"))) / linesAmount;
                left -= part;
                l.addProperty("goodsRefundNum", num(l, "goodsRefundNum") + back[i]);
                l.addProperty("goodsRefundAmount", num(l, "goodsRefundAmount") + part);
                JsonObject g = str(l, "goodsId").isEmpty() ? null : s.find("goods", "goodsId", str(l, "goodsId"));
                if (g != null && g.has("stock")) g.addProperty("stock", g.get("stock").getAsLong() + back[i]);
            }
            for (JsonElement e : array(body, "basePayRequestVoList")) {
                JsonObject t = e.getAsJsonObject();
                boolean cash = t.has("isCash") && !t.get("isCash").isJsonNull() && t.get("isCash").getAsBoolean();
                refunded(s, o, cash ? 0 : (int) num(t, "payMode"), num(t, "transAmount"), time);
            }
            o.addProperty("refundTime", time);
            log(o, 13, "退款 ¥" + String.format("%.2f", amount / 100.0), time, str(session.account, "userName"));
            return operate(o, "退款成功");
        });

        // UnprocessedOrderDto {payStatus, mchtNo, storeNo} -> [OrderMessage {orderStatus, message: count}]: the store's
        // online orders to take (9), to deliver (1), on their way (2), to pick up (12); applications to review (5), to
        // refund (6)
        b.route("api/merchantapi/order/v1/query_order_status", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            List<JsonObject> out = new ArrayList<>();
            for (int st : new int[]{9, 1, 2, 12}) {
                JsonObject m = new JsonObject();
                m.addProperty("orderStatus", String.valueOf(st));
                m.addProperty("message", orders(s, storeNo).stream().filter(o -> orderType(o) == 0 && status(o) == st).count());
                out.add(m);
            }
            for (int st : new int[]{5, 6}) {
                JsonObject m = new JsonObject();
                m.addProperty("orderStatus", String.valueOf(st));
                m.addProperty("message", s.where("refundApplies", "storeNo", storeNo).stream().filter(r -> num(r, "status") == st).count());
                out.add(m);
            }
            return out;
        });

        // RefundOrderListDto {storeNo, status, orderNo, current, size} -> page of the store's after-sales applications
        // ("refundApplies": {id, storeNo, orderNo, realName, mobile, goodsNum, orderPrice, refundPrice, applyTime,
        // payTime, reason, status 5 to review, 6 to refund, 7 refunded, 8 refused}), newest first
        b.route("api/merchantapi/order/trade/refund_apply/v1/list", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.where("refundApplies", "storeNo", storeNo)) {
                if (!str(body, "status").isEmpty() && num(r, "status") != num(body, "status")) continue;
                if (!str(body, "orderNo").isEmpty() && !str(r, "orderNo").contains(str(body, "orderNo"))) continue;
                rows.add(0, r);
            }
            return page(rows, body);
        });
        // ThirdOrderListDto {mchtNo, orderNo, status, current, size, storeNo} -> ThirdPartyData {current, size, total,
        // records, orders}: the store's 美团/饿了么 orders ("thirdOrders"), newest first
        b.route("api/merchantapi/third/order/v1/list", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.where("thirdOrders", "storeNo", storeNo)) {
                if (!str(body, "status").isEmpty() && num(r, "status") != num(body, "status")) continue;
                if (!str(body, "orderNo").isEmpty() && !str(r, "orderNo").contains(str(body, "orderNo"))) continue;
                rows.add(0, r);
            }
            JsonObject out = page(rows, body);
            out.add("orders", new JsonArray());
            return out;
        });

        // CancelOrderReasonDto {mchtNo, storeNo, orderNo} -> CancelOrderReason {deliveryChannel (the order's
        // logisticsCompany), cancelCharge, reasonAndCodeList [{reason, reasonCode}]}: the courier's cancel reasons
        b.route("api/merchantapi//logistics/v1/get_cancel_takeaway_order_reason", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            JsonArray reasons = new JsonArray();
            String[] texts = {"顾客取消订单", "商品已售完", "骑手未到店"};
            for (int i = 0; i < texts.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("reason", texts[i]);
                r.addProperty("reasonCode", String.valueOf(i + 1));
                reasons.add(r);
            }
            JsonObject out = new JsonObject();
            out.addProperty("deliveryChannel", (int) num(o, "logisticsCompany"));
            out.addProperty("cancelCharge", "0");
            out.add("reasonAndCodeList", reasons);
            return out;
        });
        // CancelDeliverOrderDto {mchtNo, storeNo, orderNo, cancelReason, otherReason, cancelCharge, cancelReasonCode}
        // -> CancelHummingbirdOrder {data {orderNo, storeNo, cancelReason, cancelStatus}, resultCode}: the delivery of
        // an order being delivered (logisticsStatus 2, 3, 4) is cancelled (logisticsStatus 9), the reason in its log
        b.route("api/merchantapi//logistics/v1/cancel_isv_order", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            long ls = num(o, "logisticsStatus");
            if (ls < 2 || ls > 4) throw new Backend.Refused("NI-03007", "配送单不能取消");
            o.addProperty("logisticsStatus", 9);
            log(o, 9, "取消配送", now(), str(session.account, "userName")).addProperty("cancelReason", str(body, "cancelReason"));
            JsonObject data = pick(o, "orderNo", "storeNo", "mchtNo");
            data.addProperty("cancelReason", str(body, "cancelReason"));
            data.addProperty("cancelStatus", 1);
            return courierReply(data);
        });

        // CloudReceiptDTO {mchtNo, storeNo, orderNo} -> "success": the store's cloud printer is asked to print the
        // order again (counted on the order)
        b.route("api/merchantapi/order/v1/print_receipt", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            o.addProperty("cloudPrints", num(o, "cloudPrints") + 1);
            return "success";
        });

        // RefundOrderDetailDto {orderId} -> RefundDetail {id, orderNo, applyTime, realName, mobile, status, payMode,
        // payTime, payAmount, goodsAmount, goodsInfo [{goodsName, goodsSpec, goodsPrice, goodsNum, goodsTotalPrice}],
        // orderProcess [{applyTime, status 2 paid, 3 applied, 8 passed, 10 refused, userName}], refundInfo {applyDate,
        // message (the review's reason when one was given, else the customer's), payPrice (the amount asked)}}
        b.route("api/merchantapi/order/trade/refund_apply/v1/detail", (body, session) -> {
            JsonObject r = refundApply(s, session, str(body, "orderId"));
            JsonObject o = order(s, session, str(r, "orderNo"));
            JsonObject d = pick(r, "id", "orderNo", "applyTime", "realName", "mobile", "status");
            d.addProperty("address", str(o, "receiveAddress"));
            for (String f : new String[]{"payTime", "payAmount", "takeCode", "remark", "dineWay", "distribType", "discountAmount"}) {
                if (o.has(f)) d.add(f, o.get(f).deepCopy());
            }
            d.addProperty("orderSource", orderType(o) == 1 ? "1" : "12");
            d.addProperty("payMode", payMode(s, o));
            d.addProperty("goodsAmount", num(o, "orderAmount"));
            JsonArray goods = new JsonArray();
            for (JsonObject l : lines(o)) {
                JsonObject g = pick(l, "goodsName", "goodsNum");
                g.addProperty("goodsSpec", str(l, "goodsSpecs"));
                g.addProperty("goodsPrice", String.valueOf(num(l, "goodsTotalAmount") / Math.max(1, num(l, "goodsNum"))));
                g.addProperty("goodsTotalPrice", String.valueOf(num(l, "goodsTotalAmount")));
                goods.add(g);
            }
            d.add("goodsInfo", goods);
            JsonArray process = new JsonArray();
            process.add(step(str(o, "payTime"), 2, str(o, "mchtUserName")));
            process.add(step(str(r, "applyTime"), 3, str(r, "realName")));
            if (!str(r, "reviewTime").isEmpty()) process.add(step(str(r, "reviewTime"), num(r, "status") == 8 ? 10 : 8, str(r, "reviewer")));
            d.add("orderProcess", process);
            JsonObject info = new JsonObject();
            info.addProperty("applyDate", str(r, "applyTime"));
            info.addProperty("message", str(r, str(r, "reviewMessage").isEmpty() ? "reason" : "reviewMessage"));
            info.addProperty("payPrice", num(r, "refundPrice"));
            d.add("refundInfo", info);
            return d;
        });
        // OrderVerifyDto {orderId, status 1 pass / 2 refuse, message} -> "success": an application to review (5) passed
        // refunds its order what was asked (operate 2) and is refunded (7); refused (8) it keeps the reason given
        b.route("api/merchantapi/order/trade/refund_apply/v1/reviewed", (body, session) -> {
            JsonObject r = refundApply(s, session, str(body, "orderId"));
            if (num(r, "status") != 5) throw new Backend.Refused("NI-03701", "售后申请不是待审核状态");
            boolean passed = num(body, "status") == 1;
            if (passed) {
                JsonObject refund = new JsonObject();
                refund.addProperty("operateStatus", 2);
                refund.addProperty("payAmount", num(r, "refundPrice"));
                operate(s, session, order(s, session, str(r, "orderNo")), refund);
            } else if (num(body, "status") != 2 || str(body, "message").isEmpty()) {
                throw new Backend.Refused("NI-03702", "请选择审核结果并填写拒绝原因");
            }
            r.addProperty("reviewMessage", str(body, "message"));
            r.addProperty("reviewTime", now());
            r.addProperty("reviewer", str(session.account, "userName"));
            r.addProperty("status", passed ? 7 : 8);
            return "success";
        });

        // ---- the 美团/饿了么 orders ("thirdOrders", as the platform hands them on: orderNo, storeNo, thirdSource, status,
        // distribType, orderIndex, createTime, payTime, receiveName/Phone/Address, payAmount, goodsAmount, packAmount,
        // distribAmount, totalCouponAmount, payMode, goods [{goodsName, goodsNum, goodsTotalAmount}]). Status as the
        // app knows it (THIRD_STATUS); a courier called for it has logisticsStatus 1 (0 none, 8 its fee refused,
        // 9 cancelled, 10 turned to the merchant's own delivery). The operate routes reply "success".

        // ThirdOrderDetailsDto {orderNo} -> ThirdOrderDetailData {order: ThirdOrder, orderGoods [OrderGood], orderLogs
        // [OrderLog {logType, logTypeStr, createTime, operateName}], operateMenus (thirdMenus), takeaway}
        b.route("api/merchantapi/third/order/v1/info", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"));
            JsonObject order = pick(o, "orderNo", "mchtNo", "storeNo", "thirdSource", "status", "distribType",
                "orderIndex", "createTime", "payTime", "receiveName", "receivePhone", "receiveAddress", "remark", "payMode",
                "mealFlag", "prepareCompletedTime", "cancelRemark");
            order.addProperty("statusDesc", THIRD_STATUS.getOrDefault((int) num(o, "status"), ""));
            for (String f : new String[]{"payAmount", "goodsAmount", "packAmount", "distribAmount", "totalCouponAmount"}) {
                order.addProperty(f, num(o, f));
            }
            JsonArray goods = new JsonArray();
            for (JsonObject l : lines(o)) {
                JsonObject g = pick(l, "goodsName", "goodsNum", "goodsSpecs", "goodsTotalAmount");
                g.addProperty("goodsPrice", num(l, "goodsTotalAmount") / Math.max(1, num(l, "goodsNum")));
                g.addProperty("attrNames", "");
                goods.add(g);
            }
            JsonArray logs = new JsonArray();
            logs.add(thirdLog(0, "用户下单", str(o, "createTime"), ""));
            if (o.has("logs")) o.getAsJsonArray("logs").forEach(logs::add);
            JsonArray menus = new JsonArray();
            thirdMenus(o).forEach(menus::add);
            JsonObject out = new JsonObject();
            out.add("order", order);
            out.add("orderGoods", goods);
            out.add("orderLogs", logs);
            out.add("operateMenus", menus);
            if (o.has("takeaway")) out.add("takeaway", o.get("takeaway"));
            return out;
        });

        // ThirdOrderDetailsDto -> "success": an order waiting (9) is taken, to deliver (1), its goods being prepared
        // (mealFlag 0, from the log of type 13)
        b.route("api/merchantapi/third/order/v1/confirm", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 9);
            o.addProperty("mealFlag", 0);
            thirdStatus(o, 1, 13, "商家已接单，备餐中", session);
            return "success";
        });

        // PrepMealCompleteDto {orderNo, prepareCompletedTime} -> "success": the goods of a taken order are ready
        // (mealFlag 1) at the time the app shows
        b.route("api/merchantapi/third/order/v1/preparation_meal_complete", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 1);
            if (num(o, "mealFlag") != 0 || !o.has("mealFlag")) throw new Backend.Refused("NI-03011", "订单不在备餐中");
            o.addProperty("prepareCompletedTime", str(body, "prepareCompletedTime").isEmpty() ? now() : str(body, "prepareCompletedTime"));
            o.addProperty("mealFlag", 1);
            thirdStatus(o, 1, 14, "备餐完成", session);
            return "success";
        });

        // ThirdOrderDetailsDto -> "success": the merchant sets out with an order to deliver (1 -> 2)
        b.route("api/merchantapi/third/order/v1/delivering", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 1);
            if (num(o, "logisticsStatus") == 1) throw new Backend.Refused("NI-03012", "骑手配送中，请先取消配送");
            thirdStatus(o, 2, 2, "商家自配送发货", session);
            return "success";
        });

        // ThirdOrderDetailsDto -> "success": an order on its way (2) or to be picked up (12) is done (3)
        b.route("api/merchantapi/third/order/v1/arrived", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 2, 12);
            thirdStatus(o, 3, 3, "订单已送达", session);
            return "success";
        });

        // CancelReasonListDto {thirdSource} -> [ReasonListData {code, text}]: the platform's reasons for the merchant
        // to cancel an order
        b.route("api/merchantapi/third/order/v1/reason_code_list", (body, session) -> {
            String[] texts = {"商品已售完", "商家已打烊", "用户要求取消", "配送超出范围"};
            JsonArray out = new JsonArray();
            for (int i = 0; i < texts.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("code", (num(body, "thirdSource") % 2 == 1 ? 2000 : 3000) + i + 1);
                r.addProperty("text", texts[i]);
                out.add(r);
            }
            return out;
        });

        // ThirdMerchantCancelDto {orderNo, reason, reasonCode} -> "success": an order waiting or to deliver is
        // cancelled (4), the reason its cancelRemark, what was paid back to the customer
        b.route("api/merchantapi/third/order/v1/cancel", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 9, 1);
            o.addProperty("cancelRemark", str(body, "reason"));
            o.addProperty("cancelReasonCode", num(body, "reasonCode"));
            o.addProperty("refundAmount", num(o, "payAmount"));
            thirdStatus(o, 4, 4, "商家取消订单：" + str(body, "reason"), session);
            return "success";
        });

        // RejectOrderDto {orderNo, reason} -> "success": the customer's refund (6) is granted (7, all paid back) or
        // the cancel asked (16) agreed (4)
        b.route("api/merchantapi/third/order/v1/refund/agree", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 6, 16);
            boolean cancel = num(o, "status") == 16;
            o.addProperty("refundAmount", num(o, "payAmount"));
            o.addProperty("refundReason", str(body, "reason"));
            thirdStatus(o, cancel ? 4 : 7, cancel ? 4 : 7, (cancel ? "同意取消：" : "同意退款：") + str(body, "reason"), session);
            return "success";
        });

        // RejectOrderDto {orderNo, reason} -> "success": the customer's refund (6) is refused (8), or the cancel asked
        // (16) (18)
        b.route("api/merchantapi/third/order/v1/refund/reject", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 6, 16);
            boolean cancel = num(o, "status") == 16;
            o.addProperty("rejectReason", str(body, "reason"));
            thirdStatus(o, cancel ? 18 : 8, cancel ? 18 : 8, (cancel ? "拒绝取消：" : "拒绝退款：") + str(body, "reason"), session);
            return "success";
        });

        // ThirdCallTakeWayDto {orderNo, shippingFee} -> CallLogisticsData {flag, errorDesc, shippingFee}: without the
        // fee agreed, flag 1 and the courier's fee (cents) to agree; with it, the courier is called (logisticsStatus 1)
        b.route("api/merchantapi/third/order/v1/call_logistics", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 1);
            if (num(o, "logisticsStatus") == 1) throw new Backend.Refused("NI-03013", "已呼叫配送");
            long fee = 500 + 100 * lines(o).stream().mapToLong(l -> num(l, "goodsNum")).sum();
            JsonObject out = new JsonObject();
            out.addProperty("shippingFee", fee);
            if (num(body, "shippingFee") != fee) {
                out.addProperty("flag", 1);
                out.addProperty("errorDesc", "本单配送费" + String.format("%.2f", fee / 100.0) + "元，是否继续呼叫配送？");
                return out;
            }
            o.addProperty("shippingFee", fee);
            courier(o, 1, "骑手待接单");
            thirdStatus(o, 1, 20, "呼叫配送，配送费" + String.format("%.2f", fee / 100.0) + "元", session);
            out.addProperty("flag", 0);
            out.addProperty("errorDesc", "");
            return out;
        });

        // ThirdOrderDetailsDto -> "success": the courier's fee is not agreed (logisticsStatus 8); the merchant may call
        // again or deliver it
        b.route("api/merchantapi/third/order/v1/disagree_current_shipping_fee", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 1);
            courier(o, 8, "配送费未同意");
            thirdStatus(o, 1, 21, "不同意当前配送费", session);
            return "success";
        });

        // ThirdOrderDetailsDto -> "success": the courier called is cancelled (logisticsStatus 9)
        b.route("api/merchantapi/third/order/v1/logistics_cancel", (body, session) -> {
            JsonObject o = called(thirdOrder(s, session, str(body, "orderNo"), 1));
            courier(o, 9, "配送已取消");
            thirdStatus(o, 1, 22, "取消配送", session);
            return "success";
        });

        // ThirdOrderDetailsDto -> "success": the courier called is let go, the merchant delivers it (logisticsStatus 10)
        b.route("api/merchantapi/third/order/v1/logistics_change_self", (body, session) -> {
            JsonObject o = called(thirdOrder(s, session, str(body, "orderNo"), 1));
            courier(o, 10, "已转商家自配送");
            thirdStatus(o, 1, 23, "转自配送", session);
            return "success";
        });

        // AfreshDeliveryDto {orderNo, distribType} -> "success": a cancelled delivery (logisticsStatus 9) is pushed to
        // the couriers again (1)
        b.route("api/merchantapi/third/order/v1/logistics_push", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"), 1);
            if (num(o, "logisticsStatus") != 9) throw new Backend.Refused("NI-03014", "配送未取消");
            courier(o, 1, "骑手待接单");
            thirdStatus(o, 1, 24, "重新发起配送", session);
            return "success";
        });

        // ThirdAddFee {orderNo, tipAmount (cents)} -> "success": a tip for the courier called, added to the order's
        // tipAmount
        b.route("api/merchantapi/third/order/v1/add_fee", (body, session) -> {
            JsonObject o = called(thirdOrder(s, session, str(body, "orderNo"), 1));
            if (num(body, "tipAmount") <= 0) throw new Backend.Refused("NI-03015", "请选择小费金额");
            o.addProperty("tipAmount", num(o, "tipAmount") + num(body, "tipAmount"));
            thirdStatus(o, 1, 25, "增加小费" + String.format("%.2f", num(body, "tipAmount") / 100.0) + "元", session);
            return "success";
        });

        // CloudReceiptDTO {mchtNo, storeNo, orderNo} -> "success": the store's devices are asked to print the order's
        // receipt: the push the server sends on the store's topic ("pushes": {storeNo, topic, message MqttMsg
        // {messageId, callbackTopic, pushType 2 print, orderType 4 third order, thirdSource, orderNo}}), which the
        // devices' print service answers by fetching the ticket (order/printer/v1/order, orderType 2)
        b.route("api/merchantapi/third/order/print/v1/receipt", (body, session) -> {
            JsonObject o = thirdOrder(s, session, str(body, "orderNo"));
            String storeNo = str(o, "storeNo");
            JsonObject message = pick(o, "orderNo", "thirdSource");
            message.addProperty("messageId", "p" + (s.all("pushes").size() + 1));
            message.addProperty("callbackTopic", "erp/receipt/" + storeNo);
            message.addProperty("pushType", "2");
            message.addProperty("orderType", "4");
            JsonObject push = new JsonObject();
            push.addProperty("storeNo", storeNo);
            push.addProperty("topic", "erp/push/" + storeNo);
            push.add("message", message);
            s.add("pushes", push);
            return "success";
        });

        // CheckOrderFeesDto {mchtNo, storeNo, orderNo} -> OrderDeliveryFee {deliveryFee (yuan, text)}: the courier's fee
        // for an order with no delivery under way: the delivery fee the customer paid (distribAmount)
        b.route("api/merchantapi//logistics/v1/get_isv_delivery_fee", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            if (delivering(o)) throw new Backend.Refused("NI-03008", "订单配送中");
            JsonObject out = new JsonObject();
            out.addProperty("deliveryFee", String.format("%.2f", num(o, "distribAmount") / 100.0));
            return out;
        });
        // CreateHummingOrderDto {mchtNo, storeNo, orderNo, deliveryChannel} -> CreateHummingbirdOrder {data: CreateData
        // {orderNo, storeNo, mchtNo, deliveryChannel, deliveryFee, takeawayOrderStatus, createTime}, resultCode}: a new
        // delivery by that courier (logisticsCompany 1 蜂鸟, 2 达达) waiting for a rider (logisticsStatus 2), its fee
        // (channelDeliveryFee) that of get_isv_delivery_fee
        b.route("api/merchantapi//logistics/v1/create_isv_order", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            long channel = num(body, "deliveryChannel");
            if (channel != 1 && channel != 2) throw new Backend.Refused("NI-03009", "不支持的配送渠道");
            if (delivering(o)) throw new Backend.Refused("NI-03008", "订单配送中");
            String time = now();
            o.addProperty("logisticsCompany", channel);
            o.addProperty("channelDeliveryFee", num(o, "distribAmount"));
            log(o, 2, channel == 2 ? "已呼叫达达配送" : "已呼叫蜂鸟配送", time, str(session.account, "userName"));
            o.addProperty("logisticsStatus", 2);
            JsonObject data = pick(o, "orderNo", "storeNo", "mchtNo");
            data.addProperty("deliveryChannel", channel);
            data.addProperty("deliveryFee", num(o, "distribAmount"));
            data.addProperty("takeawayOrderStatus", 2);
            data.addProperty("createTime", time);
            return courierReply(data);
        });
        // ConfirmOrderCancel {mchtNo, storeNo, orderNo, isConfirm} -> "success": the rider's request to cancel
        // (logisticsStatus 7, its reason the cancelReason of the order's last log) agreed (1: delivery cancelled,
        // logisticsStatus 6, the reason logged) or refused (0: the rider goes on, logisticsStatus 3)
        b.route("api/merchantapi/logistics/v1/confirm_order_cancel", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            if (num(o, "logisticsStatus") != 7) throw new Backend.Refused("NI-03010", "骑手未申请取消");
            String reason = lastCancelReason(o), user = str(session.account, "userName");
            boolean agreed = num(body, "isConfirm") == 1;
            o.addProperty("logisticsStatus", agreed ? 6 : 3);
            log(o, agreed ? 6 : 3, agreed ? (reason.isEmpty() ? "骑手取消配送" : reason) : "商家拒绝骑手取消", now(), user);
            return "success";
        });
        // CloudReceiptDTO {mchtNo, storeNo, orderNo} -> "success": the goods of a delivery sent back (logisticsStatus 8)
        // are received again by the store (logisticsStatus 9), the reason kept in the log
        b.route("api/merchantapi/logistics/v1/confirm_goods_returned", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            if (num(o, "logisticsStatus") != 8) throw new Backend.Refused("NI-03011", "配送单未退回");
            String reason = lastCancelReason(o);
            o.addProperty("logisticsStatus", 9);
            log(o, 9, "商家已收到退货", now(), str(session.account, "userName")).addProperty("cancelReason", reason);
            return "success";
        });
        // CloudReceiptDTO {mchtNo, storeNo, orderNo} -> "success": the one to pick the order up (pickUpRemind set, not 1
        // taken) is reminded; counted on the order (pickUpReminds) and logged
        b.route("api/merchantapi/order/v1/pick_up_remind", (body, session) -> {
            JsonObject o = order(s, session, str(body, "orderNo"));
            if (str(o, "pickUpRemind").isEmpty() || num(o, "pickUpRemind") == 1) throw new Backend.Refused("NI-03012", "无需提醒取货");
            o.addProperty("pickUpReminds", num(o, "pickUpReminds") + 1);
            log(o, 10, "已提醒取货", now(), str(session.account, "userName"));
            return "success";
        });
    }

    /**
     * order/v1/operate (routed in Endpoints) for an order's other operations: {orderNo, operateType, operateStatus,
     * payAmount, takeCoe, storeNo} -> Operate. operateStatus 3 takes an online order, 1 refuses it, 5 sends it on
     * its way (or, on its way, delivers it), 6 marks it arrived or received, 2 refunds payAmount (all that is left
     * when absent) in the way it was paid, and the order's application waiting for that refund (6) is refunded (7).
     */
    static Object operate(Store s, Backend.Session session, JsonObject o, JsonObject body) {
        int st = status(o);
        String time = now(), user = str(session.account, "userName");
        switch ((int) num(body, "operateStatus")) {
            case 3 -> {
                if (st != 9) throw new Backend.Refused("NI-03005", "订单不是待接单状态");
                o.addProperty("onlineStatus", 1);
                log(o, 3, "商家已接单", time, user);
                return operate(o, "接单成功");
            }
            case 1 -> {
                if (st != 9) throw new Backend.Refused("NI-03005", "订单不是待接单状态");
                refunded(s, o, payMode(s, o), refundable(o), time);
                log(o, 11, "商家拒绝接单", time, user);
                o.addProperty("onlineStatus", 11);
                return operate(o, "已拒单");
            }
            case 5 -> {
                if (st != 1 && st != 2) throw new Backend.Refused("NI-03006", "订单不能配送");
                o.addProperty("onlineStatus", st == 1 ? 2 : 3);
                log(o, 5, st == 1 ? "商家已发货" : "已送达", time, user);
                return operate(o, "操作成功");
            }
            case 6 -> {
                if (st != 2 && st != 12) throw new Backend.Refused("NI-03006", "订单不能送达");
                o.addProperty("onlineStatus", 3);
                log(o, 6, "订单已完成", time, user);
                return operate(o, "操作成功");
            }
            case 2 -> {
                long amount = str(body, "payAmount").isEmpty() ? refundable(o) : num(body, "payAmount");
                if (amount <= 0 || amount > refundable(o)) throw new Backend.Refused("NI-03604", "退款金额超出可退金额");
                refunded(s, o, payMode(s, o), amount, time);
                o.addProperty("refundTime", time);
                if (refundable(o) == 0) o.addProperty("onlineStatus", 7);
                s.where("refundApplies", "orderNo", str(o, "orderNo")).stream().filter(r -> num(r, "status") == 6).forEach(r -> r.addProperty("status", 7));
                log(o, 2, "退款 ¥" + String.format("%.2f", amount / 100.0), time, user);
                return operate(o, "退款成功");
            }
            default -> throw new Backend.Refused("NI-03002", "不支持的订单操作");
        }
    }

    /** The store's paid orders, newest first. */
    private static List<JsonObject> orders(Store s, String storeNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.where("orders", "storeNo", storeNo)) {
            if (!str(o, "payTime").isEmpty()) out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return out;
    }

    /** An order of one of the session's stores, else refused. */
    private static JsonObject order(Store s, Backend.Session session, String orderNo) {
        JsonObject o = s.find("orders", "orderNo", orderNo);
        if (o == null) throw new Backend.Refused("NI-03001", "订单不存在");
        store(s, session, str(o, "storeNo"));
        return o;
    }

    private static int orderType(JsonObject o) {
        return str(o, "orderType").isEmpty() ? 1 : (int) num(o, "orderType");
    }

    /** The status the app shows: an online order's own; a counter order paid (3), partly (13) or wholly refunded (7). */
    private static int status(JsonObject o) {
        if (orderType(o) == 0) return (int) num(o, "onlineStatus");
        long refunded = lines(o).stream().mapToLong(l -> num(l, "goodsRefundNum")).sum();
        if (refunded == 0 && num(o, "refundAmount") == 0) return 3;
        return refundable(o) == 0 || lines(o).stream().allMatch(l -> num(l, "goodsRefundNum") >= num(l, "goodsNum")) ? 7 : 13;
    }

    private static long refundable(JsonObject o) {
        return num(o, "payAmount") - num(o, "refundAmount");
    }

    private static List<JsonObject> lines(JsonObject o) {
        return o.has("goods") ? o.getAsJsonArray("goods").asList().stream().map(JsonElement::getAsJsonObject).toList() : List.of();
    }

    /** The sku code the checkout sold line i under (its goodsSkuList, in the same order), else the goods code. */
    private static String skuCode(JsonObject o, int i, JsonObject line) {
        JsonArray skus = o.has("goodsSkuList") && o.get("goodsSkuList").isJsonArray() ? o.getAsJsonArray("goodsSkuList") : new JsonArray();
        return i < skus.size() ? str(skus.get(i).getAsJsonObject(), "goodsSkuCode") : str(line, "goodsCode");
    }

    /** The order's payments as the app's OrderPayRecords: tradeType 0 paid, 1 refunded; trade numbers orderNo-n. */
    private static List<JsonObject> payRecords(Store s, JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.where("payments", "orderNo", str(o, "orderNo"))) {
            JsonObject r = pick(p, "orderNo", "payMode", "payAmount", "payName", "payTime");
            r.addProperty("tradeType", "2".equals(str(p, "tradeType")) ? 1 : 0);
            r.addProperty("payStatus", 1);
            r.addProperty("tradeNo", str(o, "orderNo") + "-" + (out.size() + 1));
            out.add(r);
        }
        return out;
    }

    /** The tender the order was paid with first (cash when none). */
    private static int payMode(Store s, JsonObject o) {
        return s.where("payments", "orderNo", str(o, "orderNo")).stream().findFirst().map(p -> (int) num(p, "payMode")).orElse(0);
    }

    /** A refund of amount by payMode: a payment of tradeType 2, and the order's refundAmount raised. */
    private static void refunded(Store s, JsonObject o, int payMode, long amount, String time) {
        if (amount <= 0) return;
        JsonObject p = new JsonObject();
        p.addProperty("orderNo", str(o, "orderNo"));
        p.addProperty("storeNo", str(o, "storeNo"));
        p.addProperty("payMode", payMode);
        p.addProperty("payName", s.where("payConfigs", "storeNo", str(o, "storeNo")).stream()
            .filter(c -> str(c, "payCode").equals(String.valueOf(payMode))).map(c -> str(c, "payName")).findFirst().orElse(""));
        p.addProperty("payAmount", amount);
        p.addProperty("tradeType", 2);
        p.addProperty("payTime", time);
        s.add("payments", p);
        o.addProperty("refundAmount", num(o, "refundAmount") + amount);
    }

    /** The order's log: placed and paid (from its times), then what was done to it. */
    private static List<JsonObject> logs(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        out.add(logEntry(0, "下单", str(o, "createTime"), str(o, "mchtUserName")));
        out.add(logEntry(1, "支付成功", str(o, "payTime"), str(o, "mchtUserName")));
        if (o.has("logs")) o.getAsJsonArray("logs").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Adds the entry to the order's log; the entry. */
    private static JsonObject log(JsonObject o, int type, String message, String time, String user) {
        if (!o.has("logs")) o.add("logs", new JsonArray());
        JsonObject entry = logEntry(type, message, time, user);
        o.getAsJsonArray("logs").add(entry);
        return entry;
    }

    /** A courier's reply {data, resultCode SUCCESS}. */
    private static JsonObject courierReply(JsonObject data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("resultCode", "SUCCESS");
        return out;
    }

    private static JsonObject logEntry(int type, String message, String time, String user) {
        JsonObject l = new JsonObject();
        l.addProperty("logType", type);
        l.addProperty("message", message);
        l.addProperty("createTime", time);
        l.addProperty("operateName", user);
        return l;
    }

    private static JsonObject operate(JsonObject o, String message) {
        JsonObject r = pick(o, "orderNo");
        r.addProperty("operateStatus", status(o));
        r.addProperty("message", message);
        return r;
    }

    /** What the app shows of a third order's status. */
    private static final Map<Integer, String> THIRD_STATUS = Map.ofEntries(
        Map.entry(9, "待接单"), Map.entry(1, "待配送"), Map.entry(2, "配送中"),
        Map.entry(3, "已完成"), Map.entry(4, "已取消"), Map.entry(6, "待退款"),
        Map.entry(7, "已退款"), Map.entry(8, "拒绝退款"), Map.entry(12, "待自提"),
        Map.entry(16, "用户申请取消"), Map.entry(18, "拒绝取消"));

    /** A third order of one of the session's stores, in one of the statuses given (any when none), else refused. */
    private static JsonObject thirdOrder(Store s, Backend.Session session, String orderNo, int... statuses) {
        JsonObject o = s.find("thirdOrders", "orderNo", orderNo);
        if (o == null) throw new Backend.Refused("NI-03001", "订单不存在");
        store(s, session, str(o, "storeNo"));
        if (statuses.length > 0 && Arrays.stream(statuses).noneMatch(st -> st == num(o, "status"))) {
            throw new Backend.Refused("NI-03010", "订单当前状态不能进行此操作");
        }
        return o;
    }

    /** The buttons the order's status (and its courier) allows, by the names ThirdPartyOrderFragment knows. */
    private static List<String> thirdMenus(JsonObject o) {
        long courier = num(o, "logisticsStatus");
        return switch ((int) num(o, "status")) {
            case 9 -> List.of("confirm", "cancel");
            case 1 -> courier == 1 ? List.of("addTip", "changeSelfTakeaway", "cancelTakeaway")
                : courier == 9 ? List.of("deliver", "againTakeaway", "cancel")
                : courier == 8 ? List.of("deliver", "recallTakeWay", "cancel")
                : courier == 10 || num(o, "distribType") != 1 ? List.of("deliver", "cancel")
                : List.of("deliver", "callTakeWay", "cancel");
            case 2, 12 -> List.of("arrived");
            case 6, 16 -> List.of("agreeCancel", "refuseCancel");
            default -> List.of();
        };
    }

    /** The order's status (with its text) set, and what was done logged. */
    private static void thirdStatus(JsonObject o, int status, int logType, String message, Backend.Session session) {
        o.addProperty("status", status);
        o.addProperty("statusDesc", THIRD_STATUS.getOrDefault(status, ""));
        if (!o.has("logs")) o.add("logs", new JsonArray());
        o.getAsJsonArray("logs").add(thirdLog(logType, message, now(), str(session.account, "userName")));
    }

    private static JsonObject thirdLog(int type, String message, String time, String user) {
        JsonObject l = logEntry(type, message, time, user);
        l.addProperty("logTypeStr", message);
        return l;
    }

    /** A third order whose courier is called, else refused. */
    private static JsonObject called(JsonObject o) {
        if (num(o, "logisticsStatus") != 1) throw new Backend.Refused("NI-03016", "未呼叫配送");
        return o;
    }

    /** The courier's state on the order and in its takeaway record (Takeaway). */
    private static void courier(JsonObject o, int logisticsStatus, String description) {
        o.addProperty("logisticsStatus", logisticsStatus);
        JsonObject t = o.has("takeaway") ? o.getAsJsonObject("takeaway") : pick(o, "orderNo", "mchtNo");
        t.addProperty("logisticsName", str(o, "thirdSource").matches("[13]") ? "美团配送" : "蜂鸟配送");
        t.addProperty("takeawayOrderStatus", logisticsStatus);
        t.addProperty("takeawayOrderDescription", description);
        t.addProperty("updateTime", now());
        o.add("takeaway", t);
    }

    private static int lastIndex(long[] back) {
        int last = -1;
        for (int i = 0; i < back.length; i++) if (back[i] > 0) last = i;
        return last;
    }

    /** A delivery under way: waiting for or with a rider, or the rider asking to cancel or bringing the goods back. */
    private static boolean delivering(JsonObject o) {
        long ls = num(o, "logisticsStatus");
        return ls >= 2 && ls <= 4 || ls == 7 || ls == 8;
    }

    /** The cancelReason of the order's last log, else "". */
    private static String lastCancelReason(JsonObject o) {
        JsonArray logs = array(o, "logs");
        return logs.isEmpty() ? "" : str(logs.get(logs.size() - 1).getAsJsonObject(), "cancelReason");
    }

    /** An after-sales application of one of the session's stores, else refused. */
    private static JsonObject refundApply(Store s, Backend.Session session, String id) {
        JsonObject r = s.find("refundApplies", "id", id);
        if (r == null) throw new Backend.Refused("NI-03700", "售后申请不存在");
        store(s, session, str(r, "storeNo"));
        return r;
    }

    private static JsonObject step(String time, int status, String user) {
        JsonObject p = new JsonObject();
        p.addProperty("applyTime", time);
        p.addProperty("status", status);
        p.addProperty("userName", user);
        return p;
    }
}
