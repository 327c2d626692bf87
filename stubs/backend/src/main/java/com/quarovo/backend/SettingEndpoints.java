package com.quarovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.quarovo.backend.Endpoints.pick;
import static com.quarovo.backend.Endpoints.store;
import static com.quarovo.backend.Store.str;

/**
 * The backend stand-in's routes for com.hd.setting's SettingService (pay types, receipt templates, stall goods),
 * com.hd.update's UpdateService (the upgrade server) and the receipt the app prints from a template
 * (OrderApi.printOrder). Kinds: payConfigs, stalls, categories, goods, releases {appCode, version, pkgId, size, note,
 * updateType, mchtNo} (seed); receiptConfigs {key storeNo#receiptType, config}, receipts {storeNo, num1..num4, fontSize} as
 * calls add them; orders and payments as the checkout stores them (Endpoints lists their fields).
 */
final class SettingEndpoints {
    private SettingEndpoints() {
    }

    /** The server's required items per template section: they can't be switched off. */
    private static final String[][] REQUIRED = {
        {"topInfo", "orderType"}, {"orderInfo", "orderNo"}, {"goodsInfo", "goodsName,goodsNum"}, {"payInfo", "payAmount"}};

    static void register(Backend b) {
        Store s = b.store;

        // ---- SettingService: pay types

        // {mchtNo, storeNo, payName} -> [PayConfig]: the store's pay types with the new custom one (type "0")
        b.route("api/merchantapi/order/customPayConfig/v1/save", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            List<JsonObject> configs = s.where("payConfigs", "storeNo", storeNo);
            String name = str(body, "payName");
            if (name.isBlank()) throw new Backend.Refused("NI-02001", "收款方式名称不能为空");
            if (configs.stream().anyMatch(c -> str(c, "payName").equals(name))) throw new Backend.Refused("NI-02002", "收款方式名称已存在");
            if (configs.size() >= 6) throw new Backend.Refused("NI-02003", "收款方式最多6个");
            int code = 100 + (int) configs.stream().filter(c -> str(c, "type").equals("0")).count();
            JsonObject config = new JsonObject();
            config.addProperty("storeNo", storeNo);
            config.addProperty("id", storeNo + "-" + code);
            config.addProperty("payCode", String.valueOf(code));
            config.addProperty("payName", name);
            config.addProperty("type", "0");
            config.addProperty("wtDefault", "0");
            config.addProperty("wtDisable", "0");
            s.add("payConfigs", config);
            return s.where("payConfigs", "storeNo", storeNo);
        });
        // UpdatePayTypeDTO {mchtNo, storeNo, id, payName, wtDefault, wtDisable} -> Boolean; a new default replaces the old
        b.route("api/merchantapi/order/customPayConfig/v1/update", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            JsonObject config = s.where("payConfigs", "storeNo", storeNo).stream()
                .filter(c -> str(c, "id").equals(str(body, "id"))).findFirst()
                .orElseThrow(() -> new Backend.Refused("NI-02004", "收款方式不存在"));
            if ("1".equals(str(body, "wtDefault"))) {
                if ("1".equals(str(body, "wtDisable"))) throw new Backend.Refused("NI-02005", "默认收款方式不能停用");
                s.where("payConfigs", "storeNo", storeNo).forEach(c -> c.addProperty("wtDefault", "0"));
            } else if ("1".equals(str(config, "wtDefault")) && "1".equals(str(body, "wtDisable"))) {
                throw new Backend.Refused("NI-02005", "默认收款方式不能停用");
            }
            if (!"0".equals(str(config, "type")) && !str(config, "payName").equals(str(body, "payName"))) {
                throw new Backend.Refused("NI-02006", "系统收款方式不能改名");
            }
            for (String f : new String[]{"payName", "wtDefault", "wtDisable"}) config.addProperty(f, str(body, f));
            return true;
        });

        // ---- SettingService: receipt templates (receiptType 0 order, 1 kitchen, 2 checkout, 3 table)

        // {mchtNo, storeNo, receiptType} -> TicketRespData: the saved template, else the default one
        b.route("api/merchantapi/order/receipt_config/v1/query", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            JsonObject config = template(s, storeNo, str(body, "receiptType"));
            config.addProperty("mchtNo", str(body, "mchtNo"));
            return config;
        });
        // TicketRespData {mchtNo, storeNo, receiptType, sections...} -> String; the required items stay on
        b.route("api/merchantapi/order/receipt_config/v1/save", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            String type = str(body, "receiptType");
            JsonObject config = body.deepCopy();
            withRequired(config);
            JsonObject record = new JsonObject();
            record.addProperty("key", storeNo + "#" + type);
            record.add("config", config);
            s.put("receiptConfigs", "key", record);
            return "success";
        });
        // {storeNo} -> ReceiptDetail {storeNo, num1..num4, fontSize}
        b.route("api/merchantapi/merchant/store_config/receipt/v1/get", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            JsonObject receipt = s.find("receipts", "storeNo", storeNo);
            if (receipt != null) return receipt;
            JsonObject empty = new JsonObject();
            empty.addProperty("storeNo", storeNo);
            return empty;
        });
        // ReceiptDetail -> Any
        b.route("api/merchantapi/merchant/store_config/receipt/v1/save", (body, session) -> {
            store(s, session, str(body, "storeNo"));
            s.put("receipts", "storeNo", pick(body, "storeNo", "num1", "num2", "num3", "num4", "fontSize"));
            return true;
        });

        // ---- SettingService: the goods a label printer's stall prints (goodsMenuType 2 cashier menus, 1 online)

        // ErpStallConfigsDTO {storeNo} -> StoreMenuExistData {cashierMenuExist, onlineMenuExist}
        b.route("api/merchantapi/merchant/stall_config/v1/store_menu_exist", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            JsonObject result = new JsonObject();
            result.addProperty("cashierMenuExist", !s.where("categories", "storeNo", storeNo).isEmpty());
            result.addProperty("onlineMenuExist", !s.where("onlineMenus", "storeNo", storeNo).isEmpty());
            return result;
        });
        // StallMenuGoodsDTO {storeNo, goodsMenuType, id} -> StallMenuGoodsData {stallMenuGoods: [StallMenuGood]}
        b.route("api/merchantapi/merchant/stall_config/v1/query_stall_menu_goods", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            boolean cashier = !"1".equals(str(body, "goodsMenuType"));
            JsonObject stall = stall(s, storeNo, str(body, "id"));
            Set<String> chosen = codes(stall == null ? null : stall.getAsJsonArray(cashier ? "cashierGoods" : "onlineGoods"));
            JsonArray menus = new JsonArray();
            for (JsonObject menu : s.where(cashier ? "categories" : "onlineMenus", "storeNo", storeNo)) {
                JsonArray goods = new JsonArray();
                JsonArray codes = new JsonArray();
                int selected = 0;
                for (JsonObject g : s.where("goods", "menuId", str(menu, "id"))) {
                    if (!str(g, "storeNo").equals(storeNo)) continue;
                    JsonObject good = new JsonObject();
                    boolean on = chosen.contains(str(g, "goodsCode"));
                    good.addProperty("goodCode", str(g, "goodsCode"));
                    good.addProperty("name", str(g, "goodsName"));
                    good.addProperty("isSelected", on ? 1 : 0);
                    goods.add(good);
                    codes.add(str(g, "goodsCode"));
                    if (on) selected++;
                }
                JsonObject m = new JsonObject();
                m.addProperty("menuId", Integer.parseInt(str(menu, "id")));
                m.addProperty("menuName", str(menu, "menuName"));
                m.add("menuGoods", goods);
                m.add("goodsCodeList", codes);
                m.addProperty("selectNum", selected);
                m.addProperty("isSelected", selected == 0 ? 0 : selected == goods.size() ? 2 : 1);
                menus.add(m);
            }
            JsonObject result = new JsonObject();
            result.add("stallMenuGoods", menus);
            return result;
        });
        // UpdateStallGoodsDTO {id, stallName, storeNo, relatedCashierGood 0 all/1 some, relatedCashierGoodIsUpdate,
        // relatedOnlineGood, relatedOnlineGoodIsUpdate, cashierMenuGoods, onlineMenuGoods: [StallMenuGood]} -> String
        b.route("api/merchantapi/merchant/stall_config/v1/update_stall_config_goods", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            JsonObject stall = stall(s, storeNo, str(body, "id"));
            if (stall == null) throw new Backend.Refused("NI-02007", "档口不存在");
            stall.addProperty("relatedCashierGood", str(body, "relatedCashierGood"));
            stall.addProperty("relatedOnlineGood", str(body, "relatedOnlineGood"));
            if (body.has("relatedCashierGoodIsUpdate") && body.get("relatedCashierGoodIsUpdate").getAsBoolean()) {
                stall.add("cashierGoods", chosen(body.getAsJsonArray("cashierMenuGoods")));
            }
            if (body.has("relatedOnlineGoodIsUpdate") && body.get("relatedOnlineGoodIsUpdate").getAsBoolean()) {
                stall.add("onlineGoods", chosen(body.getAsJsonArray("onlineMenuGoods")));
            }
            return "success";
        });

        // ---- UpdateService (UPGRADE_URL): replies carry their value under "result"

        // CheckAppVersion {model, sysName, sysVersion, appCode, version, mchtNo, sn} -> AppVersion {version, pkgId,
        // size, note, status "1000" newer one exists / "1001" up to date, updateType "1" forced / "0" optional}: the newest
        // release above the caller's version, forced when any release above it is forced; a release naming a
        // merchant (mchtNo) goes to that merchant only
        b.openRoute("goodabase-upgrade-server/upgrade/goodaApp/check_version", (body, session) -> {
            String current = str(body, "version");
            JsonObject newest = null;
            boolean forced = false;
            for (JsonObject r : s.where("releases", "appCode", str(body, "appCode"))) {
                if (compare(str(r, "version"), current) <= 0) continue;
                if (!str(r, "mchtNo").isEmpty() && !str(r, "mchtNo").equals(str(body, "mchtNo"))) continue;
                forced |= "1".equals(str(r, "updateType"));
                if (newest == null || compare(str(r, "version"), str(newest, "version")) > 0) newest = r;
            }
            JsonObject result = new JsonObject();
            if (newest == null) {
                result.addProperty("version", current);
                result.addProperty("status", "1001");
            } else {
                result = pick(newest, "version", "pkgId", "size", "note");
                result.addProperty("status", "1000");
                result.addProperty("updateType", forced ? "1" : "0");
            }
            return new Backend.AsResult(result);
        });
        // GET ?pkgId -> DownloadFile {status, info, url, size, sign}: where the package is downloaded from, the
        // package kept there as a file
        b.openRoute("goodabase-upgrade-server/upgrade/goodaApp/download", (body, session) -> {
            JsonObject release = s.find("releases", "pkgId", str(body, "pkgId"));
            if (release == null) throw new Backend.Refused("NI-03001", "安装包不存在");
            JsonObject result = new JsonObject();
            result.addProperty("status", "1");
            result.addProperty("info", str(release, "note"));
            String file = "goodabase-upgrade-server/upgrade/goodaApp/file/" + str(release, "pkgId") + ".apk";
            b.keepFile(file, ("APK " + str(release, "appCode") + " " + str(release, "version")).getBytes(StandardCharsets.UTF_8));
            result.addProperty("url", b.url() + file);
            result.addProperty("size", str(release, "size"));
            result.addProperty("sign", Endpoints.md5(str(release, "pkgId")));
            return new Backend.AsResult(result);
        });
        // ---- OrderApi.printOrder: a receipt rendered from the store's template

        // OrderTicketDTO {mchtNo, storeNo, deviceSn, orderNo, orderStatus, orderType (2: a 美团/饿了么 order, in
        // "thirdOrders"), event, printType, printScene, setting {printNum, tailSpace, kitchenType, stallId, printerType
        // "1" counter / "2" kitchen, invoice}} -> String: the order as the store's receipt template (a kitchen ticket by the kitchen one, with no money), a JSON array
        // of TicketData {type, align, fontSize 5/6/8, fontWeight, cols, data}
        b.route("api/merchantapi/order/printer/v1/order", (body, session) -> {
            String storeNo = str(store(s, session, str(body, "storeNo")), "storeNo");
            JsonObject order = s.find("2".equals(str(body, "orderType")) ? "thirdOrders" : "orders", "orderNo", str(body, "orderNo"));
            if (order == null || !str(order, "storeNo").equals(storeNo)) throw new Backend.Refused("NI-03155", "订单不存在");
            JsonObject setting = body.has("setting") && body.get("setting").isJsonObject() ? body.getAsJsonObject("setting") : new JsonObject();
            boolean kitchen = "2".equals(str(setting, "printerType"));
            JsonObject config = template(s, storeNo, kitchen ? "1" : "0");
            List<JsonObject> paid = s.where("payments", "orderNo", str(order, "orderNo")).stream()
                .filter(p -> !"2".equals(str(p, "tradeType"))).toList();
            return Receipt.render(config, order, paid, s.find("stores", "storeNo", storeNo), kitchen, str(setting, "tailSpace")).toString();
        });
    }

    /** The store's template of a type: the saved one, else the default; with the server's required items. */
    static JsonObject template(Store s, String storeNo, String type) {
        JsonObject saved = s.find("receiptConfigs", "key", storeNo + "#" + type);
        JsonObject config = saved != null ? saved.getAsJsonObject("config").deepCopy() : JsonParser.parseString(DEFAULT).getAsJsonObject();
        config.addProperty("storeNo", storeNo);
        config.addProperty("receiptType", Integer.parseInt(type.isEmpty() ? "0" : type));
        withRequired(config);
        return config;
    }

    private static void withRequired(JsonObject config) {
        for (String[] r : REQUIRED) {
            JsonElement section = config.get(r[0]);
            if (section != null && section.isJsonObject()) section.getAsJsonObject().addProperty("required", r[1]);
        }
    }

    private static JsonObject stall(Store s, String storeNo, String id) {
        return s.where("stalls", "storeNo", storeNo).stream().filter(st -> str(st, "id").equals(id)).findFirst().orElse(null);
    }

    private static Set<String> codes(JsonArray array) {
        Set<String> out = new HashSet<>();
        if (array != null) array.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** The goods codes a StallMenuGood list selects: every good of a fully selected menu (2), the ticked ones (1) of a partly selected one. */
    private static JsonArray chosen(JsonArray menus) {
        JsonArray out = new JsonArray();
        if (menus == null) return out;
        for (JsonElement e : menus) {
            JsonObject menu = e.getAsJsonObject();
            int menuSelected = menu.has("isSelected") ? menu.get("isSelected").getAsInt() : 0;
            if (menuSelected == 0 || !menu.has("menuGoods")) continue;
            for (JsonElement g : menu.getAsJsonArray("menuGoods")) {
                JsonObject good = g.getAsJsonObject();
                if (menuSelected == 2 || (good.has("isSelected") && good.get("isSelected").getAsInt() == 1)) out.add(str(good, "goodCode"));
            }
        }
        return out;
    }

    /** Dotted version numbers compared part by part: 1.10 is above 1.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Every item of every section on, the common font; the tail thanks the customer. */
    private static final String DEFAULT = """
        {"topInfo":{"fontSize":3,"fontStyle":0,"orderIndex":1,"orderType":1,"receiptNumber":0,"storeName":1,"appointTime":1},
         "tableInfo":{"fontSize":3,"fontStyle":0,"tableNo":1},
         "customerTakeInfo":{"fontSize":3,"fontStyle":0,"takeCode":1},
         "orderInfo":{"fontSize":3,"fontStyle":0,"orderNo":1,"createTime":1,"cashierName":1,"stallName":1},
         "goodsInfo":{"fontSize":3,"fontStyle":0,"goodsName":1,"goodsPrice":1,"goodsNum":1,"composeGoods":1,"goodsRemark":1,
                      "packAmount":1,"distribAmount":1,"goodsAmount":1},
         "payInfo":{"fontSize":3,"fontStyle":0,"payMode":1,"payAmount":1,"refundAmount":1},
         "customerInfo":{"fontSize":3,"fontStyle":0,"orderReceiveInfo":1},
         "remarkInfo":{"fontSize":3,"fontStyle":0,"remark":1},
         "dineInfo":{"fontSize":3,"fontStyle":0,"dinerNumber":1},
         "tailInfo":{"fontSize":2,"fontStyle":0,"num1":"谢谢惠顾，欢迎再次光临","num2":"","num3":"","num4":""},
         "otherInfo":{"printTableReceipt":0}}
        """;
}
