package com.quarovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.quarovo.backend.Endpoints.array;
import static com.quarovo.backend.Endpoints.now;
import static com.quarovo.backend.Endpoints.num;
import static com.quarovo.backend.Store.str;

/**
 * The routes of com.hd.cash's CashService that table service calls (TableActivity, the table-ordering screen), and
 * the member detail, registered from Endpoints. "tableAreas" and "tables" are seeded; a table opened is a
 * "tableRecords" record {id, storeNo, mchtNo, tableAreaId, tableId, tableNo, peopleNum, openTime, status "1" open /
 * "0" closed / "2" paid, batches (orders sent), lines [{id, batch, goodsSkuCode, goodsId, goodsName, goodsSpec,
 * attrNames, attrIds, price, goodsDiscountAmount, remark, isDiscount, vipPrice, mustDish}] (one a unit),
 * goodsAmount (what update_mount last set), changeTableDesc, orderNo (when paid)}. A table is free while no open
 * record holds it. Reprints and pre-bills are kept as "tablePrints". Amounts are in cents.
 */
final class TableEndpoints {
    private TableEndpoints() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // {storeNo} -> [TableMenu {id, storeNo, areaName, usedTableNum}]
        b.route("api/merchantapi/merchant/store_table_area/v1/list", (body, session) -> {
            String store = str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.where("tableAreas", "storeNo", store)) {
                JsonObject r = Endpoints.pick(a, "id", "storeNo", "areaName");
                r.addProperty("usedTableNum", s.where("tables", "tableAreaId", str(a, "id")).stream()
                    .filter(t -> open(s, str(t, "tableId")) != null).count());
                out.add(r);
            }
            return out;
        });
        // GetTableDTO {tableAreaId, current, size} -> TablePage {records [{tableRecordId, tableAreaId, tableId,
        // tableNo, peopleNum, goodsAmount (cents as text; null, sent as null, while free), tableOpenTime, changeTableDesc,
        // orderNum (orders sent)}], current, size, pages, total}
        b.route("api/merchantapi/merchant/store_table/v1/open_table_page", (body, session) -> {
            JsonObject area = s.find("tableAreas", "id", str(body, "tableAreaId"));
            if (area == null) throw new Backend.Refused("NI-05001", "桌台区域不存在");
            Endpoints.store(s, session, str(area, "storeNo"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.where("tables", "tableAreaId", str(area, "id"))) {
                JsonObject r = Endpoints.pick(t, "tableAreaId", "tableId", "tableNo");
                JsonObject rec = open(s, str(t, "tableId"));
                if (rec == null) {
                    r.add("goodsAmount", com.google.gson.JsonNull.INSTANCE);
                    r.addProperty("peopleNum", 0);
                    r.addProperty("orderNum", 0);
                    r.addProperty("tableOpenTime", "");
                } else {
                    r.add("tableRecordId", rec.get("id"));
                    r.add("peopleNum", rec.get("peopleNum"));
                    r.addProperty("goodsAmount", String.valueOf(rec.has("goodsAmount") ? rec.get("goodsAmount").getAsLong() : due(rec)));
                    r.add("tableOpenTime", rec.get("openTime"));
                    r.addProperty("changeTableDesc", str(rec, "changeTableDesc"));
                    r.add("orderNum", rec.get("batches"));
                }
                rows.add(r);
            }
            JsonObject page = Endpoints.page(rows, body);
            int size = page.get("size").getAsInt();
            page.addProperty("pages", Math.max(1, (rows.size() + size - 1) / size));
            // a free table's goodsAmount is null, which the app tells apart from an empty one
            return new Backend.WithNulls(page);
        });
        // OpenTableDTO {storeNo, tableAreaId, tableId, tableNo, peopleNum, version} -> String: the record's id
        // (the serialNo later calls name); refused while the table is taken
        b.route("api/merchantapi/merchant/store_table_record/v1/open_table", (body, session) -> {
            JsonObject table = table(s, session, str(body, "tableId"));
            if (open(s, str(table, "tableId")) != null) throw new Backend.Refused("NI-05002", "该桌台已开台");
            int people = (int) Double.parseDouble(str(body, "peopleNum").isEmpty() ? "0" : str(body, "peopleNum"));
            if (people <= 0) throw new Backend.Refused("NI-05003", "请输入就餐人数");
            long id = 1;
            for (JsonObject r : s.all("tableRecords")) id = Math.max(id, r.get("id").getAsLong() + 1);
            JsonObject rec = new JsonObject();
            rec.addProperty("id", id);
            rec.addProperty("storeNo", str(table, "storeNo"));
            rec.addProperty("mchtNo", session.mchtNo);
            rec.add("tableAreaId", table.get("tableAreaId"));
            rec.add("tableId", table.get("tableId"));
            rec.addProperty("tableNo", str(table, "tableNo"));
            rec.addProperty("peopleNum", people);
            rec.addProperty("openTime", now());
            rec.addProperty("status", "1");
            rec.addProperty("batches", 0);
            rec.add("lines", new JsonArray());
            s.add("tableRecords", rec);
            return String.valueOf(id);
        });
        // {id: the record} -> [EssentialGoodsResult {skuCode, goodsNum, goodsName, goodsSpecs, goodsPrice, goodsCode,
        // isSingle, isAddPrice, isEmpty, clearStatus, isDiscount, vipPrice, titleImgUrl}]: the store's goods marked
        // mustOrder, one for each guest
        b.route("api/merchantapi/merchant/store_table_record/v1/query_must_goods", (body, session) -> {
            JsonObject rec = record(s, session, str(body, "id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : s.where("goods", "storeNo", str(rec, "storeNo"))) {
                if (!"1".equals(str(g, "mustOrder"))) continue;
                JsonObject r = Endpoints.pick(g, "goodsName", "goodsCode", "isSingle", "isAddPrice", "clearStatus", "vipPrice");
                r.addProperty("skuCode", str(g, "goodsCode"));
                r.add("goodsNum", rec.get("peopleNum"));
                r.addProperty("goodsPrice", Long.parseLong(str(g, "goodsPrice")));
                r.addProperty("isDiscount", str(g, "isDiscount").isEmpty() ? 0 : g.get("isDiscount").getAsInt());
                out.add(r);
            }
            return new Backend.AsData(out);
        });
        // AddDishesDTO {channelSource, goodsInfoList [{goodsSkuCode, goodsDiscountAmount, price, goodsName, attrNames,
        // attrIds, remark, mustDish}] (one a unit), storeNo, serialNo, tableName, peopleNum} -> DishResp
        // {checkGoodsSkuCodeList, cacheId}: the units go to the table as one order (a batch); refused (NI-03186)
        // when a dish can't be sold now
        b.route("api/merchantapi/order/shop_card/v1/shop_add_goods", (body, session) -> {
            JsonObject rec = openRecord(s, session, str(body, "serialNo"));
            String store = str(rec, "storeNo");
            JsonArray units = array(body, "goodsInfoList");
            if (units.isEmpty()) throw new Backend.Refused("NI-03185", "请选择菜品");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : units) {
                JsonObject u = e.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("goodsSkuCode", str(u, "goodsSkuCode"));
                line.addProperty("goodsName", str(u, "goodsName"));
                line.addProperty("price", num(u, "price"));
                line.addProperty("isDiscount", 1);
                if (!str(u, "goodsSkuCode").isEmpty()) {
                    JsonObject sku = CashEndpoints.skuByCode(s, store, str(u, "goodsSkuCode"));
                    JsonObject g = sku == null ? null : s.find("goods", "goodsId", str(sku, "goodsId"));
                    if (g == null || "1".equals(str(g, "clearStatus")) || "0".equals(str(g, "status"))) {
                        throw new Backend.Refused("NI-03186", (g == null ? str(u, "goodsName") : str(g, "goodsName")) + "已售罄或已下架");
                    }
                    line.addProperty("goodsId", str(g, "goodsId"));
                    line.addProperty("goodsName", str(g, "goodsName"));
                    line.addProperty("goodsSpec", str(sku, "specName"));
                    if (g.has("isDiscount")) line.add("isDiscount", g.get("isDiscount"));
                    if (g.has("vipPrice")) line.add("vipPrice", g.get("vipPrice"));
                }
                line.addProperty("goodsDiscountAmount", num(u, "goodsDiscountAmount"));
                for (String f : new String[]{"attrNames", "attrIds", "remark"}) line.addProperty(f, str(u, f));
                line.addProperty("mustDish", str(u, "mustDish").isEmpty() ? 0 : u.get("mustDish").getAsInt());
                lines.add(line);
            }
            long id = 1;
            for (JsonObject r : s.all("tableRecords")) for (JsonElement l : array(r, "lines")) id = Math.max(id, l.getAsJsonObject().get("id").getAsLong() + 1);
            int batch = rec.get("batches").getAsInt();
            for (JsonObject line : lines) {
                line.addProperty("id", id++);
                line.addProperty("batch", batch);
                rec.getAsJsonArray("lines").add(line);
            }
            rec.addProperty("batches", batch + 1);
            rec.remove("goodsAmount");
            JsonObject out = new JsonObject();
            out.add("checkGoodsSkuCodeList", new JsonArray());
            out.addProperty("cacheId", str(rec, "id") + "-" + batch);
            return out;
        });
        // GetDishesDTO {channelSource, storeNo, serialNo, shopFlag} -> TableDishes {isDish (orders sent),
        // goodsInfoList [GoodsInfo {id, type 0, goodsSkuCode, goodsId, goodsName, goodsSpec, attrNames, attrIds,
        // goodsNum (text), price, packPrice, isDish (its order: "0" the first, then the additions), goodsDiscountAmount,
        // Ids (the units' ids), remark, isDiscount, vipPrice, mustDish}]}: like units of one order make one row
        b.route("api/merchantapi/order/shop_card/v1/shop_list_goods", (body, session) -> {
            JsonObject rec = record(s, session, str(body, "serialNo"));
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonElement e : array(rec, "lines")) {
                JsonObject l = e.getAsJsonObject();
                String key = String.join("|", str(l, "batch"), str(l, "goodsSkuCode"), str(l, "goodsName"), str(l, "attrIds"),
                    str(l, "remark"), str(l, "price"), str(l, "goodsDiscountAmount"), str(l, "mustDish"));
                JsonObject row = rows.get(key);
                if (row == null) {
                    row = Endpoints.pick(l, "id", "goodsSkuCode", "goodsId", "goodsName", "goodsSpec", "attrNames", "attrIds",
                        "price", "goodsDiscountAmount", "remark", "isDiscount", "vipPrice", "mustDish");
                    row.addProperty("type", 0);
                    row.addProperty("packPrice", 0);
                    row.addProperty("isDish", str(l, "batch"));
                    row.add("Ids", new JsonArray());
                    rows.put(key, row);
                }
                row.getAsJsonArray("Ids").add(l.get("id"));
                row.addProperty("goodsNum", String.valueOf(row.getAsJsonArray("Ids").size()));
            }
            JsonObject out = new JsonObject();
            out.add("isDish", rec.get("batches"));
            JsonArray list = new JsonArray();
            rows.values().forEach(list::add);
            out.add("goodsInfoList", list);
            return out;
        });
        // UpdateDiscountDTO {channelSource, storeNo, serialNo, goodsInfoList [{id, goodsDiscountAmount}]} -> Boolean:
        // each unit's discount (its price at most: a gift takes it all)
        b.route("api/merchantapi/order/shop_card/v1/shop_update_goods", (body, session) -> {
            JsonObject rec = openRecord(s, session, str(body, "serialNo"));
            for (JsonElement e : array(body, "goodsInfoList")) {
                JsonObject u = e.getAsJsonObject();
                JsonObject line = line(rec, str(u, "id"));
                long off = num(u, "goodsDiscountAmount");
                if (off < 0 || off > line.get("price").getAsLong()) throw new Backend.Refused("NI-03187", "优惠金额不能大于菜品价格");
                line.addProperty("goodsDiscountAmount", off);
            }
            rec.remove("goodsAmount");
            return true;
        });
        // DeleteDishesDTO {channelSource, storeNo, serialNo, goodsInfoList [{id}], tableName, peopleNum} -> DishResp:
        // the units are taken back (退菜)
        b.route("api/merchantapi/order/shop_card/v1/shop_del_goods", (body, session) -> {
            JsonObject rec = openRecord(s, session, str(body, "serialNo"));
            for (JsonElement e : array(body, "goodsInfoList")) {
                rec.getAsJsonArray("lines").remove(line(rec, str(e.getAsJsonObject(), "id")));
            }
            rec.remove("goodsAmount");
            JsonObject out = new JsonObject();
            out.add("checkGoodsSkuCodeList", new JsonArray());
            out.addProperty("cacheId", str(rec, "id"));
            return out;
        });
        // ExchangeTableDTO {storeNo, mchtNo, fromTableId, tableId} -> String: the open record moves to the free table
        b.route("api/merchantapi/merchant/store_table_record/v1/change_table", (body, session) -> {
            JsonObject from = table(s, session, str(body, "fromTableId"));
            JsonObject to = table(s, session, str(body, "tableId"));
            JsonObject rec = open(s, str(from, "tableId"));
            if (rec == null) throw new Backend.Refused("NI-05004", "该桌台未开台");
            if (!str(from, "storeNo").equals(str(to, "storeNo"))) throw new Backend.Refused("NI-05005", "只能换到本店的桌台");
            if (open(s, str(to, "tableId")) != null) throw new Backend.Refused("NI-05002", "该桌台已开台");
            rec.add("tableAreaId", to.get("tableAreaId"));
            rec.add("tableId", to.get("tableId"));
            rec.addProperty("tableNo", str(to, "tableNo"));
            rec.addProperty("changeTableDesc", "由" + str(from, "tableNo") + "换至" + str(to, "tableNo"));
            return "success";
        });
        // CloseTableDTO {id: the record, mchtNo, storeNo, tableNo} -> String: the table is cleared (撤台); refused while
        // dishes are on it
        b.route("api/merchantapi/merchant/store_table_record/v1/close_table", (body, session) -> {
            JsonObject rec = openRecord(s, session, str(body, "id"));
            if (!array(rec, "lines").isEmpty()) throw new Backend.Refused("NI-05006", "请先退菜再撤台");
            rec.addProperty("status", "0");
            rec.addProperty("closeTime", now());
            return "success";
        });
        // CloseTableDTO {id: the record} -> {data: Boolean}: whether it is still open
        b.route("api/merchantapi/merchant/store_table_record/v1/query_table_is_open", (body, session) ->
            "1".equals(str(record(s, session, str(body, "id")), "status")));
        // UpdateTablePriceDTO {id: the record, goodsAmount} -> String: the amount the table map shows
        b.route("api/merchantapi/merchant/store_table_record/v1/update_mount", (body, session) -> {
            JsonObject rec = openRecord(s, session, str(body, "id"));
            if (num(body, "goodsAmount") < 0) throw new Backend.Refused("NI-05007", "金额有误");
            rec.addProperty("goodsAmount", num(body, "goodsAmount"));
            return "success";
        });
        // ReprintShoppingListDTO {storeNo, mchtNo, channelSource, serialNo, tableName, peopleNum, isDish (the order),
        // reprintType 1 back kitchen / 2 table / 3 table label} -> String: the order's lines go to print again
        b.route("api/merchantapi/order/shop_card/v1/reprint_shopping_list", (body, session) -> {
            JsonObject rec = record(s, session, str(body, "serialNo"));
            JsonArray lines = new JsonArray();
            for (JsonElement e : array(rec, "lines")) {
                if (str(e.getAsJsonObject(), "batch").equals(str(body, "isDish"))) lines.add(e.deepCopy());
            }
            if (lines.isEmpty()) throw new Backend.Refused("NI-05008", "该单没有可打印的菜品");
            JsonObject print = Endpoints.pick(body, "serialNo", "tableName", "peopleNum", "isDish", "reprintType");
            print.addProperty("storeNo", str(rec, "storeNo"));
            print.add("lines", lines);
            print.addProperty("printTime", now());
            s.add("tablePrints", print);
            return "success";
        });
        // PrintSettlementDTO {storeNo, mchtNo, storeName, channelSource, serialNo, tableName, peopleNum} -> DishResp:
        // the pre-bill (预结单) of the table's dishes and what they come to
        b.route("api/merchantapi/order/shop_card/v1/print_settlement", (body, session) -> {
            JsonObject rec = openRecord(s, session, str(body, "serialNo"));
            JsonObject print = Endpoints.pick(body, "serialNo", "tableName", "peopleNum", "storeName");
            print.addProperty("storeNo", str(rec, "storeNo"));
            print.addProperty("reprintType", "settlement");
            print.add("lines", array(rec, "lines").deepCopy());
            print.addProperty("amount", due(rec));
            print.addProperty("printTime", now());
            s.add("tablePrints", print);
            JsonObject out = new JsonObject();
            out.add("checkGoodsSkuCodeList", new JsonArray());
            out.addProperty("cacheId", str(rec, "id"));
            return out;
        });

        // ---- the member detail (VipInfoActivity): {mchtNo, id: the member's custId}

        // -> BaseVipInfo {headImageUrl, levelIdentityName, balance (cents), totalCoupons, totalMembercards,
        // totalTimesServices, bonus}
        b.route("erp/customerServer/v1/memberDetail.json", (body, session) -> {
            JsonObject m = member(s, session, body);
            JsonObject out = new JsonObject();
            out.addProperty("headImageUrl", str(m, "headImageUrl"));
            out.addProperty("levelIdentityName", str(m, "membershipIdentityName"));
            out.addProperty("balance", str(m, "prepaidBalance"));
            out.addProperty("totalCoupons", String.valueOf(s.where("coupons", "custId", str(m, "custId")).stream()
                .filter(c -> !c.get("used").getAsBoolean()).count()));
            out.addProperty("totalMembercards", str(m, "prepaidBalance").isEmpty() ? "0" : "1");
            out.addProperty("totalTimesServices", "0");
            out.addProperty("bonus", str(m, "bonus"));
            return out;
        });
        // -> DetailVipInfo {id, mobile, createTime, customFields [{name, value}]}
        b.route("erp/customerServer/v1/memberInfo.json", (body, session) -> {
            JsonObject m = member(s, session, body);
            JsonObject out = new JsonObject();
            out.addProperty("id", str(m, "custId"));
            out.addProperty("mobile", str(m, "mobile"));
            out.addProperty("createTime", str(m, "createTime"));
            JsonArray fields = new JsonArray();
            for (String[] f : new String[][]{{"姓名", "custName"}, {"会员卡号", "membershipNumber"}, {"会员折扣", "membershipDiscount"}}) {
                JsonObject field = new JsonObject();
                field.addProperty("name", f[0]);
                field.addProperty("value", str(m, f[1]));
                fields.add(field);
            }
            out.add("customFields", fields);
            return out;
        });
    }

    /** The pay of a table's order (combine_pay_order with tableRecordId): the table's record is paid and it is free. */
    static void paid(Store s, JsonObject body, String orderNo) {
        String id = str(body, "tableRecordId");
        if (id.isEmpty()) return;
        JsonObject rec = s.find("tableRecords", "id", id);
        if (rec == null || !"1".equals(str(rec, "status"))) throw new Backend.Refused("NI-05004", "该桌台未开台");
        rec.addProperty("status", "2");
        rec.addProperty("orderNo", orderNo);
    }

    /** The open record of the table, or null. */
    private static JsonObject open(Store s, String tableId) {
        for (JsonObject r : s.where("tableRecords", "tableId", tableId)) {
            if ("1".equals(str(r, "status"))) return r;
        }
        return null;
    }

    /** A table of a store of the caller's merchant. */
    private static JsonObject table(Store s, Backend.Session session, String tableId) {
        JsonObject t = s.find("tables", "tableId", tableId);
        if (t == null) throw new Backend.Refused("NI-05009", "桌台不存在");
        Endpoints.store(s, session, str(t, "storeNo"));
        return t;
    }

    /** A table record of a store of the caller's merchant. */
    private static JsonObject record(Store s, Backend.Session session, String id) {
        JsonObject r = s.find("tableRecords", "id", id);
        if (r == null) throw new Backend.Refused("NI-05010", "开台记录不存在");
        Endpoints.store(s, session, str(r, "storeNo"));
        return r;
    }

    private static JsonObject openRecord(Store s, Backend.Session session, String id) {
        JsonObject r = record(s, session, id);
        if (!"1".equals(str(r, "status"))) throw new Backend.Refused("NI-05004", "该桌台未开台");
        return r;
    }

    private static JsonObject line(JsonObject rec, String id) {
        for (JsonElement e : array(rec, "lines")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new Backend.Refused("NI-03188", "菜品不存在");
    }

    /** What the table's dishes come to: prices less their discounts. */
    private static long due(JsonObject rec) {
        long due = 0;
        for (JsonElement e : array(rec, "lines")) {
            JsonObject l = e.getAsJsonObject();
            due += l.get("price").getAsLong() - l.get("goodsDiscountAmount").getAsLong();
        }
        return due;
    }

    private static JsonObject member(Store s, Backend.Session session, JsonObject body) {
        for (JsonObject m : s.where("members", "custId", str(body, "id"))) {
            if (str(m, "mchtNo").equals(session.mchtNo)) return m;
        }
        throw new Backend.Refused("NI-03501", "未查询到会员信息");
    }
}
