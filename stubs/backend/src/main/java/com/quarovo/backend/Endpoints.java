package com.quarovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;

import static com.quarovo.backend.Store.str;

/**
 * The backend stand-in's routes, by the app's Retrofit service that calls them; each comment gives the request
 * body and what the app reads from the reply. Paths are relative to the app's URL settings.
 */
final class Endpoints {
    private Endpoints() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // ---- com.hd.user UserService: login, merchant and store selection, login info

        // LoginDTO {accountNo, password: md5} -> LoginResult {token, userId, userName}
        b.openRoute("erp/authorizer/v1/login.json", (body, session) -> {
            JsonObject account = s.find("accounts", "accountNo", str(body, "accountNo"));
            if (account == null || !md5(str(account, "password")).equals(str(body, "password"))) {
                throw new Backend.Refused("NI-01801", "账号或密码错误");
            }
            JsonObject result = pick(account, "userId", "userName");
            result.addProperty("token", b.login(account));
            return result;
        });
        // LoginViewModel.reportDeviceInfo, at REPORT_URL: {sn, model, version, mchtNo, storeNo, ...} -> String; kept by sn
        b.openRoute("goodabase-upgrade-server/server/apps/report", (body, session) -> {
            s.put("devices", "sn", body);
            return "success";
        });
        // no body -> [MchtInfo {mchtName, mchtNo}]: the account's merchants
        b.route("erp/mchtUser/v1/queryAllMcht.json", (body, session) ->
            merchants(s, session).stream().map(m -> pick(m, "mchtNo", "mchtName")).toList());
        // {mchtNo} -> SelectMchtInfo {userId, userName, selectMchtBizType}; the session keeps the merchant
        b.route("erp/authorizer/v1/selectmcht.json", (body, session) -> {
            JsonObject merchant = merchant(s, session, str(body, "mchtNo"));
            session.mchtNo = str(merchant, "mchtNo");
            JsonObject result = pick(session.account, "userId", "userName");
            result.addProperty("selectMchtBizType", str(merchant, "mchtType"));
            return result;
        });
        // CheckVIPDTO {codeType} -> [CheckVIPResult {serviceName, serviceCode, activationStartTime,
        // activationEndTime, status 1 in force / 3 lapsed, statusDesc}]: the picked merchant's purchase records
        b.route("erp/goodamcht-mcht-manager/mcht/v1/mcht_query_buy_record", (body, session) -> {
            if (session.mchtNo == null) throw new Backend.Refused("NI-01802", "请先选择商户");
            String today = LocalDate.now(ZONE).toString();
            return s.where("purchases", "mchtNo", session.mchtNo).stream().map(p -> {
                JsonObject r = pick(p, "serviceName", "serviceCode", "activationStartTime", "activationEndTime");
                boolean inForce = today.compareTo(str(p, "activationEndTime")) <= 0;
                r.addProperty("status", inForce ? 1 : 3);
                r.addProperty("statusDesc", inForce ? "已开通" : "已过期");
                return r;
            }).toList();
        });
        // {mchtNo} -> [StoreInfo {storeNo, name, mchtNo}]
        b.route("erp/storeInfo/v1/queryAllStoreInfo.json", (body, session) ->
            s.where("stores", "mchtNo", str(merchant(s, session, str(body, "mchtNo")), "mchtNo")).stream()
                .map(st -> pick(st, "storeNo", "name", "mchtNo")).toList());
        // {mchtNo} -> CashType {mchtNo, cashType: 0 counter, 1 table service}, NumberPlateInfo {numberFunc: 1 number
        // plates on, peopleNumLimit} when the merchant has them
        b.route("api/merchantapi/merchant/mc_cash_config/v1/query", (body, session) ->
            pick(merchant(s, session, str(body, "mchtNo")), "mchtNo", "cashType", "numberFunc", "peopleNumLimit"));
        // {storeNo} -> Logo {logoUrl}
        b.route("api/merchantapi/merchant/store_config/v1/query_store_logo", (body, session) ->
            pick(store(s, session, str(body, "storeNo")), "logoUrl"));
        // {mchtNo, storeNo, taxConfigType, boxSn} -> InvoicesSetting {existTaxConfig "1"/"0"}
        b.route("erp/marketingServer/v1/existTaxConfig.json", (body, session) ->
            pick(store(s, session, str(body, "storeNo")), "existTaxConfig"));
        // {resType} -> [UserPermission {code, name}]: the account's
        b.route("erp/res/v1/getUserRes.json", (body, session) -> session.account.get("permissions"));

        // ---- com.quarovo.base BaseService: erp status, pay config, stall config, manager password

        // {storeNo, sn, updateType: 1 store entered, 2 handed over} -> String; kept on the store by device
        b.route("api/merchantapi/merchant/mc_cash_config/v1/update_erp_status", (body, session) -> {
            JsonObject store = store(s, session, str(body, "storeNo"));
            if (!store.has("erpStatus")) store.add("erpStatus", new JsonObject());
            store.getAsJsonObject("erpStatus").addProperty(str(body, "sn"), str(body, "updateType"));
            return "success";
        });
        // {mchtNo, storeNo, memberPay} -> [PayConfig {id, payCode, payName, type, wtDefault, wtDisable}]
        b.route("api/merchantapi/order/customPayConfig/v1/list", (body, session) ->
            s.where("payConfigs", "storeNo", str(store(s, session, str(body, "storeNo")), "storeNo")));
        // {storeNo} -> [StallBean {id, stallName, stallType, relatedCashierGood, relatedOnlineGood, status}]
        b.route("api/merchantapi/merchant/stall_config/v1/query_erp_stall_configs", (body, session) ->
            s.where("stalls", "storeNo", str(store(s, session, str(body, "storeNo")), "storeNo")));
        // {mchtNo} -> PasswordStatus {status "1" set / "0" not}
        b.route("app/mchtManager/v1/checkHasManagePwd.json", (body, session) -> {
            JsonObject result = new JsonObject();
            result.addProperty("status", str(merchant(s, session, str(body, "mchtNo")), "managePwd").isEmpty() ? "0" : "1");
            return result;
        });
        // {mchtNo, managePwd: md5} -> Boolean
        b.route("api/merchantapi/order/v1/check_manage_pwd", (body, session) ->
            md5(str(merchant(s, session, str(body, "mchtNo")), "managePwd")).equals(str(body, "managePwd")));

        // ---- com.quarovo.common GoodsSelectorServer: the goods selector's search and its stock setting

        // its pages (goods/v1/page, goods/base/v1/page) and stock setting (goods/base/v1/update_batch): in GoodsEndpoints

        // {orderNo, operateType, operateStatus, takeCoe, storeNo} -> ScanVerificationBean {message, operateStatus, orderNo}.
        // operateType 2 with operateStatus 7 writes off (核销) an order of the store by its take code, once (an online order
        // is then done: onlineStatus 3); the other operations (take, refuse, deliver, arrived, refund) are OrderEndpoints.operate
        b.route("api/merchantapi/order/v1/operate", (body, session) -> {
            JsonObject order = s.find("orders", "orderNo", str(body, "orderNo"));
            if (order == null || !str(order, "storeNo").equals(str(body, "storeNo"))) {
                throw new Backend.Refused("NI-03001", "订单不存在");
            }
            store(s, session, str(order, "storeNo"));
            if (!"2".equals(str(body, "operateType")) || !"7".equals(str(body, "operateStatus"))) {
                return OrderEndpoints.operate(s, session, order, body);
            }
            if (!str(order, "takeCode").equals(str(body, "takeCoe"))) throw new Backend.Refused("NI-03003", "取餐码不正确");
            if ("7".equals(str(order, "status"))) throw new Backend.Refused("NI-03004", "订单已核销");
            order.addProperty("status", 7);
            if ("0".equals(str(order, "orderType"))) order.addProperty("onlineStatus", 3);
            JsonObject result = pick(order, "orderNo");
            result.addProperty("operateStatus", 7);
            result.addProperty("message", "核销成功");
            return result;
        });

        // ---- com.quarovo.common OrderApi: the order's ticket for PrintVoiceService (a push, a reprint): rendered from
        // the store's receipt template, in SettingEndpoints

        // ---- com.hd.mqtt MqttManager (its own OkHttp client: no token; replies RespBean {resultCode, result})

        // MqttConfigReq {mac, mchtNo, storeNo} -> MqttConfigResp {clientId, userName, password, listenTopic,
        // heartBeatTopic}: the store's topics, a client id of the device in the store; the broker is the app's
        // MQTT_URL setting. The app's sources name no path for it: MqttManager.CONFIG_PATH is the project's own
        b.plainRoute("api/merchantapi/merchant/mqtt/v1/config", (body, session) -> {
            JsonObject reply = new JsonObject();
            JsonObject store = s.find("stores", "storeNo", str(body, "storeNo"));
            if (store == null || !str(store, "mchtNo").equals(str(body, "mchtNo"))) {
                reply.addProperty("resultCode", "0");
                reply.addProperty("errorCode", "NI-01804");
                reply.addProperty("errorDesc", "门店不存在");
                return reply;
            }
            String storeNo = str(store, "storeNo");
            JsonObject config = new JsonObject();
            config.addProperty("clientId", "erp_" + storeNo + "_" + str(body, "mac").replace(":", ""));
            config.addProperty("userName", str(store, "mchtNo"));
            config.addProperty("password", md5(storeNo + str(body, "mac")));
            config.addProperty("listenTopic", "erp/push/" + storeNo);
            config.addProperty("heartBeatTopic", "erp/heartbeat/" + storeNo);
            reply.addProperty("resultCode", "1");
            reply.add("result", config);
            return reply;
        });

        // ---- com.quarovo.common LogUploadApi (LOG_SIGN_URL, a service outside the gateway: replies {code, data}),
        // LogApi (LOG_URL): the operation log's CSV files

        // UploadSignRequest {name: object name, sign: object key, contentType} -> {code "0", data: LogUploadSignResult
        // {uploadUrl, authorization, date}}: the one PUT to uploadUrl that carries authorization is kept
        b.plainRoute("fsg_service/v1/public/sign/upload", (body, session) -> {
            JsonObject reply = new JsonObject();
            String name = str(body, "name");
            if (name.isEmpty() || str(body, "sign").isEmpty()) {
                reply.addProperty("code", "1");
                reply.addProperty("msg", "缺少对象名或签名");
                return reply;
            }
            String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
            String authorization = "OSS " + md5(name + "\n" + str(body, "sign") + "\n" + date);
            JsonObject data = new JsonObject();
            data.addProperty("uploadUrl", b.allowUpload(name, authorization));
            data.addProperty("authorization", authorization);
            data.addProperty("date", date);
            reply.addProperty("code", "0");
            reply.add("data", data);
            return reply;
        });
        // LogDTO {mchtNo, deviceType, fileUrl: oss/NAME of an uploaded file} -> "success"; kept as a logFile
        b.openRoute("goodabase-log-collection/terminal/saveFileInfo", (body, session) -> {
            String fileUrl = str(body, "fileUrl");
            if (!fileUrl.startsWith("oss/") || b.uploaded(fileUrl.substring("oss/".length())) == null) {
                throw new Backend.Refused("NI-09001", "日志文件不存在");
            }
            s.add("logFiles", body);
            return "success";
        });

        // ---- com.hd.stock StockService: stock query, warning values, stock movements
        // A goods record's "stock" is its stock now (goods without one, or with inventoryFlag "1", are not counted),
        // "mini"/"max" its warning values. The checkout's orders and refunds move it; the movements are worked out
        // from them (see movements).

        // the categories (goods/item/v1/list): in GoodsEndpoints
        // {storeNoList, goodsName, goodsBarCode, goodsCode, goodsItemId?, current, size} -> page of StockInfoResp
        // {goodsId, goodsCode, goodsName, goodsBarCode, sPrice, goodsSpecs, skuCode, quantity, unit, itemNameList,
        // storeNo, storeName, mini, max, inventoryFlag}
        b.route("api/merchantapi/goods/v1/list/store_no", (body, session) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String storeNo : texts(body, "storeNoList")) {
                JsonObject store = store(s, session, storeNo);
                Map<String, Integer> stock = stockNow(s, storeNo);
                for (JsonObject g : s.where("goods", "storeNo", storeNo)) {
                    if (!matches(g, body) || !inItem(g, body)) continue;
                    JsonObject row = stockRow(s, store, g, stock);
                    row.addProperty("inventoryFlag", counted(g) ? "0" : "1");
                    rows.add(row);
                }
            }
            return page(rows, body);
        });
        // {storeNo, queryType: 1 above its max (unsold), 2 below its min (short), goodsName, goodsBarCode, goodsCode,
        // goodsItemId?, current, size} -> page of StockWarnRecordResp (as StockInfoResp, with itemName, goodsItemId)
        b.route("api/merchantapi/stock/v1/queryWarningValue", (body, session) -> {
            JsonObject store = store(s, session, str(body, "storeNo"));
            Map<String, Integer> stock = stockNow(s, str(store, "storeNo"));
            boolean short_ = "2".equals(str(body, "queryType"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.where("goods", "storeNo", str(store, "storeNo"))) {
                String limit = short_ ? "mini" : "max";
                if (!counted(g) || !g.has(limit) || !matches(g, body) || !inItem(g, body)) continue;
                int quantity = stock.get(str(g, "goodsId"));
                if (short_ ? quantity >= g.get(limit).getAsInt() : quantity <= g.get(limit).getAsInt()) continue;
                JsonObject row = stockRow(s, store, g, stock);
                row.addProperty("itemName", category(s, g));
                row.addProperty("goodsItemId", Long.parseLong(str(g, "menuId")));
                rows.add(row);
            }
            return page(rows, body);
        });
        // {storeNo, skuCode, mini | max} -> nothing; kept on the goods record
        b.route("api/merchantapi/stock/v1/saveWarningValue", (body, session) -> {
            JsonObject store = store(s, session, str(body, "storeNo"));
            JsonObject goods = s.where("goods", "storeNo", str(store, "storeNo")).stream()
                .filter(g -> str(g, "goodsCode").equals(str(body, "skuCode"))).findFirst()
                .orElseThrow(() -> new Backend.Refused("NI-02001", "商品不存在"));
            for (String limit : List.of("mini", "max")) {
                if (body.has(limit)) goods.addProperty(limit, body.get(limit).getAsInt());
            }
            return null;
        });
        // {storeNo: [..], operationType?, operationDate? "yyyy-MM-dd 00:00:00", goodsName, goodsBarCode, goodsCode,
        // current, size} -> page of StockRecordResp {id, goodsName, goodsSpecs, goodsCode, goodsBarCode, quantity,
        // stockQuantity (after it), operationType 4 sale / 2 return, bill, createUserName, createTime}, newest first
        b.route("api/merchantapi/stock/warehouse/v1/list", (body, session) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String storeNo : texts(body, "storeNo")) {
                store(s, session, storeNo);
                for (JsonObject m : movements(s, storeNo)) {
                    String type = str(body, "operationType"), date = day(str(body, "operationDate"));
                    boolean ofType = type.isEmpty() || str(m, "operationType").equals(type);
                    boolean ofDay = date.isEmpty() || day(str(m, "createTime")).equals(date);
                    if (matches(m, body) && ofType && ofDay) rows.add(m);
                }
            }
            Collections.reverse(rows);
            return page(rows, body);
        });

        // ---- com.hd.statements StatementsService: reports, computed from the checkout's orders and payments

        // {mchtNo, storeNo, startTime} -> PayeeReportResp for that day {totalAmount (received less refunded),
        // salesAmount, refundAmount, discountAmount, salesOrderCount, refundOrderCount, payeeRecordVoList: the same
        // by cashier with startTime, endTime}
        b.route("api/merchantapi/order/statistic/v1/query_payee_report", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            String from = str(body, "startTime");
            List<JsonObject> pays = payments(s, storeNo, from, day(from) + " 23:59:59", -1);
            JsonObject report = payeeFigures(s, pays);
            Map<String, List<JsonObject>> byCashier = new TreeMap<>();
            for (JsonObject p : pays) {
                byCashier.computeIfAbsent(str(order(s, p), "mchtUserName"), k -> new ArrayList<>()).add(p);
            }
            JsonArray list = new JsonArray();
            byCashier.forEach((cashier, ps) -> {
                JsonObject r = payeeFigures(s, ps);
                r.addProperty("mchtUserName", cashier);
                r.addProperty("startTime", str(ps.get(0), "payTime"));
                r.addProperty("endTime", str(ps.get(ps.size() - 1), "payTime"));
                list.add(r);
            });
            report.add("payeeRecordVoList", list);
            return report;
        });
        // {mchtNo, storeNo, orderType: -1 all, else the orders' orderType, startTime, endTime} -> [PayModeResp
        // {payMode, payName, payAmount (received less refunded)}]
        b.route("api/merchantapi/order/statistic_pay_record/v1/query_pay_method_statistic", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            Map<Integer, JsonObject> byMode = new TreeMap<>();
            int orderType = str(body, "orderType").isEmpty() ? -1 : (int) num(body, "orderType");
            for (JsonObject p : payments(s, storeNo, str(body, "startTime"), str(body, "endTime"), orderType)) {
                JsonObject m = byMode.computeIfAbsent((int) num(p, "payMode"), mode -> {
                    JsonObject r = pick(p, "payMode", "payName");
                    r.addProperty("payAmount", 0L);
                    return r;
                });
                m.addProperty("payAmount", m.get("payAmount").getAsLong() + signed(p));
            }
            return new ArrayList<>(byMode.values());
        });
        // {startTime, endTime, rankType: 1 by amount / 0 by quantity, mchtNo, storeNo, size, current} -> GoodsRankResp
        // {records: [{storeName, goodsCode, goodsSkuCode, goodsName, goodsSpecs, salesAmount, salesVolumes}]}
        b.route("api/merchantapi/order/statistic/goods/v1/query_rank", (body, session) ->
            rank(s, session, body, line -> str(line, "goodsCode") + "\n" + str(line, "goodsSpecs"), (line, r) -> {
                r.add("goodsCode", line.get("goodsCode"));
                r.add("goodsSkuCode", line.get("goodsCode"));
                r.add("goodsName", line.get("goodsName"));
                r.add("goodsSpecs", line.get("goodsSpecs"));
            }));
        // the same by category -> CategoryRankResp {records: [{categoryName, salesAmount, salesVolumes}]}
        b.route("api/merchantapi/order/statistic/category/v1/query_rank", (body, session) ->
            rank(s, session, body, line -> category(s, s.find("goods", "goodsId", str(line, "goodsId"))),
                (line, r) -> r.addProperty("categoryName",
                    category(s, s.find("goods", "goodsId", str(line, "goodsId"))))));

        // ---- com.hd.duty DutyService: the shift's summary, the handover, the handovers kept
        // A shift runs from the store's last handover (else the start of the day); its figures are the checkout's
        // payments since. A handover is kept as submitted (kind "handovers").

        // DutyOrderInfoDto {storeNo, mchtNo, mchtUserId} -> Duty {storeNo, cashStartTime, payAmountCount,
        // refundAmountCount, payOrderCount, refundOrderCount (texts), payCashDetail / refundCashDetail:
        // [{payType: the payMode, payAmount}]}
        b.route("api/merchantapi/order/store_duty/v1/change_shifts_order_info", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            String from = s.where("handovers", "storeNo", storeNo).stream().map(h -> str(h, "handoverTime"))
                .max(Comparator.naturalOrder()).orElse(LocalDate.now(ZONE) + " 00:00:00");
            List<JsonObject> pays = s.where("payments", "storeNo", storeNo).stream()
                .filter(p -> str(p, "payTime").compareTo(from) > 0).toList();
            JsonObject duty = new JsonObject();
            duty.addProperty("storeNo", storeNo);
            duty.addProperty("cashStartTime", from);
            for (boolean refunds : List.of(false, true)) {
                String side = refunds ? "refund" : "pay";
                Map<String, Long> byMode = new TreeMap<>();
                Set<String> orders = new HashSet<>();
                long total = 0;
                for (JsonObject p : pays) {
                    if ("2".equals(str(p, "tradeType")) != refunds) continue;
                    byMode.merge(str(p, "payMode"), num(p, "payAmount"), Long::sum);
                    orders.add(str(p, "orderNo"));
                    total += num(p, "payAmount");
                }
                JsonArray detail = new JsonArray();
                byMode.forEach((mode, amount) -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("payType", mode);
                    d.addProperty("payAmount", String.valueOf(amount));
                    detail.add(d);
                });
                duty.addProperty(side + "AmountCount", String.valueOf(total));
                duty.addProperty(side + "OrderCount", String.valueOf(orders.size()));
                duty.add(side + "CashDetail", detail);
            }
            return duty;
        });
        // SubmitDutyDto {storeNo, storeName, payAmountCount, refundAmountCount, payOrderCount, refundOrderCount,
        // handOverAmount, openTime, handoverTime, createUserName, createUser, payCashDetail, refundCashDetail}
        // -> String; kept with an id, and the store's next shift starts at its handoverTime
        b.route("api/merchantapi/merchant/store_duty/v1/save", (body, session) -> {
            store(s, session, str(body, "storeNo"));
            if (str(body, "handoverTime").isEmpty()) throw new Backend.Refused("NI-04001", "交班时间不能为空");
            int id = 1;
            while (s.find("handovers", "id", String.valueOf(id)) != null) id++;
            JsonObject handover = body.deepCopy();
            handover.addProperty("id", String.valueOf(id));
            s.add("handovers", handover);
            return "success";
        });
        // HandoverRecordDto {storeNo} -> [DutyRecords {id, storeNo, storeName, payAmountCount, refundAmountCount,
        // payOrderCount, refundOrderCount, handOverAmount, openTime, handoverTime, createUser, createUserName}],
        // the latest first
        b.route("api/merchantapi/merchant/store_duty/v1/list", (body, session) -> {
            List<JsonObject> list = new ArrayList<>();
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            for (JsonObject h : s.where("handovers", "storeNo", storeNo)) {
                JsonObject r = pick(h, "id", "storeNo", "storeName", "payAmountCount", "refundAmountCount",
                    "payOrderCount", "refundOrderCount", "openTime", "handoverTime", "createUser", "createUserName");
                r.addProperty("handOverAmount", num(h, "handOverAmount"));
                list.add(0, r);
            }
            return list;
        });
        // DutyDeatilDto {id} -> Duty: the handover as kept
        b.route("api/merchantapi/merchant/store_duty/v1/detail", (body, session) -> {
            JsonObject h = s.find("handovers", "id", str(body, "id"));
            if (h == null) throw new Backend.Refused("NI-04002", "交班记录不存在");
            store(s, session, str(h, "storeNo"));
            return h;
        });
        // ---- com.hd.management GoodsManagementService: goods, categories, cashier groups, batch add, 沽清
        GoodsEndpoints.register(b);
        // ---- com.hd.cash CashService: checkout and pay (goods, specs, calculation, orders, payments, refunds)
        CashEndpoints.register(b);
        // ---- com.hd.cash CashService: table service (areas, tables, their orders) and the member detail
        TableEndpoints.register(b);
        // ---- com.hd.order OrderService: the order screen's lists, detail, refunds and statuses
        OrderEndpoints.register(b);
    }

    // What the checkout stores, and the stock, reports and handovers read:
    //   orders   {orderNo, mchtNo, storeNo, orderType, createTime "yyyy-MM-dd HH:mm:ss", mchtUserName (cashier),
    //            orderAmount, discountAmount, diyDiscountAmount, payAmount, refundTime (when goods came back),
    //            goods: [{goodsId, goodsCode, goodsName, goodsSpecs, goodsNum, goodsTotalAmount,
    //                     goodsRefundNum, goodsRefundAmount}]}
    //   payments {orderNo, storeNo, payMode, payName, payAmount, tradeType 1 paid / 2 refunded, payTime}
    //   refunds  {refundNo, storeNo, refundAmount, goodsSkuList: [{goodsSkuCode, goodsNum}], createTime}: without code
    // (CashEndpoints: a paid order also keeps these fields, one payment record a tender once paid; a refund without
    // code has a cash payment record, tradeType 2, under its refundNo.) Amounts are in cents.

    /** A store's stock movements in time order: each sold line (4) and each returned line (2) of its orders and of
     * its refunds without code, with the counted goods' stock after it, worked back from their stock now. */
    static List<JsonObject> movements(Store s, String storeNo) {
        record Move(String time, String bill, String user, JsonObject line, String goodsId, long n, boolean sale) {
        }
        List<Move> moves = new ArrayList<>();
        for (JsonObject o : s.where("orders", "storeNo", storeNo)) {
            if (!o.has("goods")) continue;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                String bill = str(o, "orderNo"), user = str(o, "mchtUserName"), goodsId = str(line, "goodsId");
                moves.add(new Move(str(o, "createTime"), bill, user, line, goodsId, num(line, "goodsNum"), true));
                if (num(line, "goodsRefundNum") > 0) {
                    String back = str(o, "refundTime").isEmpty() ? str(o, "createTime") : str(o, "refundTime");
                    moves.add(new Move(back, bill, user, line, goodsId, num(line, "goodsRefundNum"), false));
                }
            }
        }
        for (JsonObject r : s.where("refunds", "storeNo", storeNo)) {
            if (!r.has("goodsSkuList") || !r.get("goodsSkuList").isJsonArray()) continue;
            for (JsonElement e : r.getAsJsonArray("goodsSkuList")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sku = CashEndpoints.skuByCode(s, storeNo, str(line, "goodsSkuCode"));
                if (sku == null) continue;
                moves.add(new Move(str(r, "createTime"), str(r, "refundNo"), "", line, str(sku, "goodsId"), num(line, "goodsNum"), false));
            }
        }
        moves.sort(Comparator.comparing(Move::time));
        Map<String, Integer> stock = stockNow(s, storeNo);
        JsonObject[] rows = new JsonObject[moves.size()];
        for (int i = moves.size() - 1; i >= 0; i--) {
            Move m = moves.get(i);
            if (!stock.containsKey(m.goodsId)) continue;
            int after = stock.get(m.goodsId);
            stock.put(m.goodsId, after + (int) (m.sale ? m.n : -m.n));
            JsonObject r = pick(s.find("goods", "goodsId", m.goodsId), "goodsName", "goodsCode", "goodsBarCode");
            r.addProperty("goodsSpecs", str(m.line, "goodsSpecs"));
            r.addProperty("quantity", m.n);
            r.addProperty("stockQuantity", after);
            r.addProperty("operationType", m.sale ? 4 : 2);
            r.addProperty("bill", m.bill);
            r.addProperty("createUserName", m.user);
            r.addProperty("createTime", m.time);
            rows[i] = r;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (r == null) continue;
            r.addProperty("id", out.size() + 1);
            out.add(r);
        }
        return out;
    }

    /** Whether the goods' stock is counted: it has an opening stock and inventoryFlag is not "1". */
    static boolean counted(JsonObject goods) {
        return goods.has("stock") && !"1".equals(str(goods, "inventoryFlag"));
    }

    /** Each counted goods' stock now, by goodsId (the checkout and refunds keep it on the goods record). */
    static Map<String, Integer> stockNow(Store s, String storeNo) {
        Map<String, Integer> stock = new HashMap<>();
        for (JsonObject g : s.where("goods", "storeNo", storeNo)) {
            if (g.has("stock")) stock.put(str(g, "goodsId"), g.get("stock").getAsInt());
        }
        return stock;
    }

    /** A goods record as a stock row (StockInfoResp's fields). */
    static JsonObject stockRow(Store s, JsonObject store, JsonObject g, Map<String, Integer> stock) {
        JsonObject row = pick(g, "goodsCode", "goodsName", "goodsBarCode", "unit", "storeNo", "mini", "max");
        row.addProperty("goodsId", g.get("id").getAsInt());
        row.addProperty("sPrice", Long.parseLong(str(g, "goodsPrice")));
        row.addProperty("goodsSpecs", "");
        row.addProperty("skuCode", str(g, "goodsCode"));
        if (stock.containsKey(str(g, "goodsId"))) row.addProperty("quantity", stock.get(str(g, "goodsId")));
        JsonArray itemNames = new JsonArray();
        itemNames.add(category(s, g));
        row.add("itemNameList", itemNames);
        row.addProperty("storeName", str(store, "name"));
        return row;
    }

    /** The goods' category name; "" for none. */
    static String category(Store s, JsonObject goods) {
        JsonObject c = goods == null ? null : s.find("categories", "id", str(goods, "menuId"));
        return c == null ? "" : str(c, "menuName");
    }

    /** Whether the record's name, barcode and code contain the request's goodsName, goodsBarCode, goodsCode. */
    static boolean matches(JsonObject record, JsonObject body) {
        for (String f : List.of("goodsName", "goodsBarCode", "goodsCode")) {
            if (!str(record, f).contains(str(body, f))) return false;
        }
        return true;
    }

    /** Whether the goods record is of the request's category goodsItemId, if it names one. */
    static boolean inItem(JsonObject goods, JsonObject body) {
        // the counter's stock query sends 0 for "any category"
        return str(body, "goodsItemId").isEmpty() || "0".equals(str(body, "goodsItemId")) || str(goods, "menuId").equals(str(body, "goodsItemId"));
    }

    /** The request's page {current, size} of rows -> {records, current, size, pages, total}. */
    static JsonObject page(List<JsonObject> rows, JsonObject body) {
        return page(rows, num(body, "current", 1), num(body, "size", 10));
    }

    /** One page {records, current, size, pages, total} of the rows. */
    static JsonObject page(List<JsonObject> rows, int current, int size) {
        current = Math.max(1, current);
        size = Math.max(1, size);
        JsonArray records = new JsonArray();
        rows.stream().skip((long) (current - 1) * size).limit(size).forEach(records::add);
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("current", current);
        out.addProperty("size", size);
        out.addProperty("pages", Math.max(1, (rows.size() + size - 1) / size));
        out.addProperty("total", rows.size());
        return out;
    }

    /** A store's payments with payTime in [from, to] (whole seconds, as text), of orders of orderType (-1: any),
     * in time order. */
    static List<JsonObject> payments(Store s, String storeNo, String from, String to, int orderType) {
        return s.where("payments", "storeNo", storeNo).stream()
            .filter(p -> str(p, "payTime").compareTo(from) >= 0 && str(p, "payTime").compareTo(to) <= 0)
            .filter(p -> orderType == -1 || str(order(s, p), "orderType").equals(String.valueOf(orderType)))
            .sorted(Comparator.comparing(p -> str(p, "payTime"))).toList();
    }

    /** The payment's order; an empty record when the checkout kept none. */
    static JsonObject order(Store s, JsonObject payment) {
        JsonObject o = s.find("orders", "orderNo", str(payment, "orderNo"));
        return o == null ? new JsonObject() : o;
    }

    /** A payment's amount, negative for a refund. */
    static long signed(JsonObject payment) {
        return "2".equals(str(payment, "tradeType")) ? -num(payment, "payAmount") : num(payment, "payAmount");
    }

    /** PayeeReportResp's figures over payments. */
    static JsonObject payeeFigures(Store s, List<JsonObject> pays) {
        long sales = 0, refunds = 0, discounts = 0;
        Set<String> sold = new HashSet<>(), refunded = new HashSet<>();
        for (JsonObject p : pays) {
            if ("2".equals(str(p, "tradeType"))) {
                refunds += num(p, "payAmount");
                refunded.add(str(p, "orderNo"));
            } else {
                sales += num(p, "payAmount");
                if (sold.add(str(p, "orderNo"))) {
                    JsonObject o = order(s, p);
                    discounts += num(o, "discountAmount") + num(o, "diyDiscountAmount");
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("totalAmount", sales - refunds);
        r.addProperty("salesAmount", sales);
        r.addProperty("refundAmount", refunds);
        r.addProperty("discountAmount", discounts);
        r.addProperty("salesOrderCount", sold.size());
        r.addProperty("refundOrderCount", refunded.size());
        return r;
    }

    /** A sales ranking over the goods lines of the store's orders created in [startTime, endTime], summed by key
     * (net of returns), largest amount (rankType 1) or quantity first, paged -> {records}. */
    static JsonObject rank(Store s, Backend.Session session, JsonObject body, Function<JsonObject, String> key,
                           BiConsumer<JsonObject, JsonObject> describe) {
        JsonObject store = store(s, session, str(body, "storeNo"));
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (JsonObject o : s.where("orders", "storeNo", str(store, "storeNo"))) {
            String at = str(o, "createTime");
            boolean inRange = at.compareTo(str(body, "startTime")) >= 0 && at.compareTo(str(body, "endTime")) <= 0;
            if (!inRange || !o.has("goods")) continue;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject r = sums.computeIfAbsent(key.apply(line), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("storeName", str(store, "name"));
                    describe.accept(line, n);
                    n.addProperty("salesAmount", 0L);
                    n.addProperty("salesVolumes", 0);
                    return n;
                });
                r.addProperty("salesAmount",
                    num(r, "salesAmount") + num(line, "goodsTotalAmount") - num(line, "goodsRefundAmount"));
                r.addProperty("salesVolumes",
                    num(r, "salesVolumes") + num(line, "goodsNum") - num(line, "goodsRefundNum"));
            }
        }
        String by = "1".equals(str(body, "rankType")) ? "salesAmount" : "salesVolumes";
        List<JsonObject> rows = new ArrayList<>(sums.values());
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, by)).reversed());
        JsonObject out = new JsonObject();
        out.add("records", page(rows, body).get("records"));
        return out;
    }

    /** A field as a number; 0 when absent. */
    static long num(JsonObject o, String field) {
        return num(o, field, 0L);
    }

    static long num(JsonObject o, String field, long otherwise) {
        String v = str(o, field);
        return v.isEmpty() ? otherwise : (long) Double.parseDouble(v);
    }

    static int num(JsonObject o, String field, int otherwise) {
        return (int) num(o, field, (long) otherwise);
    }

    static JsonArray array(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    /** A field holding one text or an array of them, as a list. */
    static List<String> texts(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return List.of();
        if (!e.isJsonArray()) return List.of(e.getAsString());
        return e.getAsJsonArray().asList().stream().filter(x -> !x.isJsonNull()).map(JsonElement::getAsString).toList();
    }

    /** The zone the app reads the stand-in's times in (DateUtilsKt.parseDate: GMT+8). */
    static final ZoneId ZONE = ZoneId.of("GMT+8");

    static String now() {
        return LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The date part of "yyyy-MM-dd HH:mm:ss". */
    static String day(String time) {
        return time.length() < 10 ? time : time.substring(0, 10);
    }

    /** The merchants the session's account may use. */
    static List<JsonObject> merchants(Store s, Backend.Session session) {
        return session.account.getAsJsonArray("merchants").asList().stream()
            .map(no -> s.find("merchants", "mchtNo", no.getAsString())).toList();
    }

    /** One of the account's merchants, else refused. */
    static JsonObject merchant(Store s, Backend.Session session, String mchtNo) {
        return merchants(s, session).stream().filter(m -> str(m, "mchtNo").equals(mchtNo)).findFirst()
            .orElseThrow(() -> new Backend.Refused("NI-01803", "商户不存在"));
    }

    /** A store of one of the account's merchants, else refused. */
    static JsonObject store(Store s, Backend.Session session, String storeNo) {
        JsonObject store = s.find("stores", "storeNo", storeNo);
        if (store == null) throw new Backend.Refused("NI-01804", "门店不存在");
        merchant(s, session, str(store, "mchtNo"));
        return store;
    }

    /** A copy of the named fields that the record has. */
    static JsonObject pick(JsonObject record, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            JsonElement e = record.get(f);
            if (e != null) out.add(f, e.deepCopy());
        }
        return out;
    }

    /** As the app's Md5Utils: 32 lowercase hex digits of the UTF-8 text's MD5. */
    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
