package com.quarovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.quarovo.backend.Endpoints.array;
import static com.quarovo.backend.Endpoints.now;
import static com.quarovo.backend.Endpoints.num;
import static com.quarovo.backend.Endpoints.page;
import static com.quarovo.backend.Endpoints.texts;
import static com.quarovo.backend.Store.str;

/**
 * The routes of com.hd.cash's CashService that the counter's checkout and pay call, registered from Endpoints.
 * Goods are a store's "goods" records; a goods' skus are its spec combinations ("specs": groups of options with a
 * price and maybe a barcode) or, without specs, the goods itself (skuCode = goodsCode). Retail goods count "stock".
 * "members", "coupons" and "guides" are seeded; "orders" are what check_order_goods opens and combine_pay_order pays
 * (lines, payments, amounts), "refunds" what a refund without code records. Amounts are in cents.
 */
final class CashEndpoints {
    private CashEndpoints() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // goods/v1/query with ScanGoodsDTO {storeNo, goodsBarCode} is answered by scan(), from GoodsEndpoints' route of
        // that path (which answers the goods detail by goodsId)
        // SearchGoodsDTO {storeNo, goodsName, current, size} -> GoodsSearchResult {records, current, pages}: the goods
        // whose name, code or barcode holds the text
        b.route("api/merchantapi/goods/v1/query_goods_list_4_app", (body, session) -> {
            String store = storeNo(s, session, body);
            String key = str(body, "goodsName").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject g : s.where("goods", "storeNo", store)) {
                if (!onSale(g)) continue;
                if (str(g, "goodsName").contains(key) || str(g, "goodsCode").contains(key) || GoodsEndpoints.barcodes(g).stream().anyMatch(c -> c.contains(key))) {
                    JsonObject r = listed(g);
                    r.addProperty("goodsId", Long.parseLong(str(g, "goodsId")));
                    r.addProperty("sPrice", GoodsEndpoints.price(g));
                    hits.add(r);
                }
            }
            return page(hits, num(body, "current", 1), num(body, "size", 10));
        });
        // the store's cashier groups (goods/store_menu/v1/list) are answered by GoodsEndpoints' route of that path
        // GetGoodsDTO {storeNo, menuId, current, size} -> GoodsListInfo {size, current, pages, total, records [Records]}
        b.route("api/merchantapi/goods/store_menu_goods/v1/cus_page", (body, session) -> {
            String menuId = str(body, "menuId");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject g : s.where("goods", "storeNo", storeNo(s, session, body))) {
                if (onSale(g) && GoodsEndpoints.menus(g).contains(menuId)) {
                    JsonObject r = listed(g);
                    r.addProperty("goodsId", str(g, "goodsId"));
                    r.addProperty("goodsPrice", str(g, "goodsPrice"));
                    records.add(r);
                }
            }
            return page(records, num(body, "current", 1), num(body, "size", 30));
        });
        // {goodsId, goodsBaseId} -> GoodsSpecAttr {goodsSpecAttList [{id, specName, specCode, attList [{id, specName,
        // specCode, isSelect}]}], goodsAttList [{id, attrName, isChoice, manyChoice, attList [{id, attrName, attrPrice}]}]}
        b.route("api/merchantapi/goods/store_menu_goods/v1/query_spec_attr", (body, session) -> {
            JsonObject g = GoodsEndpoints.goods(s, session, str(body, "goodsId"));
            JsonArray specs = new JsonArray();
            for (JsonElement e : array(g, "specs")) {
                JsonObject spec = Endpoints.pick(e.getAsJsonObject(), "id", "specName", "specCode");
                spec.addProperty("status", "1");
                JsonArray atts = new JsonArray();
                int i = 0;
                for (JsonElement a : array(e.getAsJsonObject(), "attList")) {
                    JsonObject att = Endpoints.pick(a.getAsJsonObject(), "id", "specName", "specCode");
                    att.addProperty("status", "1");
                    att.addProperty("isSelect", i++ == 0);
                    atts.add(att);
                }
                spec.add("attList", atts);
                specs.add(spec);
            }
            JsonArray attrs = new JsonArray();
            for (JsonElement e : array(g, "attrs")) {
                JsonObject group = e.getAsJsonObject();
                JsonObject attr = Endpoints.pick(group, "id", "attrName", "isChoice", "manyChoice");
                attr.addProperty("attrPrice", 0);
                JsonArray atts = new JsonArray();
                for (JsonElement a : array(group, "attList")) {
                    JsonObject att = Endpoints.pick(a.getAsJsonObject(), "id", "attrName", "attrPrice");
                    att.add("isChoice", group.get("isChoice"));
                    att.add("manyChoice", group.get("manyChoice"));
                    att.addProperty("isSelect", false);
                    atts.add(att);
                }
                attr.add("attList", atts);
                attrs.add(attr);
            }
            JsonObject out = new JsonObject();
            out.add("goodsSpecAttList", specs);
            out.add("goodsAttList", attrs);
            return out;
        });
        // {goodsId, specIdlist [{specId}]} -> GoodsSpecPrice {price, skuCode, composeSpecName, clearStatus, vipPrice}
        b.route("api/merchantapi/goods/v1/query_price_by_spec", (body, session) -> {
            JsonObject g = GoodsEndpoints.goods(s, session, str(body, "goodsId"));
            Set<String> picked = new LinkedHashSet<>();
            for (JsonElement e : array(body, "specIdlist")) picked.add(str(e.getAsJsonObject(), "specId"));
            for (JsonObject sku : skus(g)) {
                if (new LinkedHashSet<>(texts(sku, "specIds")).equals(picked)) {
                    JsonObject out = new JsonObject();
                    out.addProperty("price", sku.get("price").getAsLong());
                    out.addProperty("skuCode", str(sku, "skuCode"));
                    out.addProperty("composeSpecName", str(sku, "specName"));
                    out.addProperty("clearStatus", num(g, "clearStatus", 0));
                    if (g.has("vipPrice")) out.add("vipPrice", g.get("vipPrice"));
                    return out;
                }
            }
            throw new Backend.Refused("NI-02303", "该规格不存在");
        });
        // ShopCalcGoodsReq {storeNo, goodsInfoList [GoodsSkuList], customerMobile, couponCode, customDiscountAmount,
        // figure, figureType} -> ShopCalcGoodsResp {orderMarketingCampaignResVo, recognitionCodeResponse}
        b.route("api/merchantapi/order/shop_card/v1/shop_calc_goods", (body, session) -> {
            storeNo(s, session, body);
            try {
                return calc(s, session, body, str(body, "customerMobile"), str(body, "couponCode"), str(body, "customDiscountAmount"));
            } catch (Backend.Refused refused) {
                JsonObject recognition = new JsonObject();
                recognition.addProperty("resultCode", "0");
                recognition.addProperty("errorCode", refused.code);
                recognition.addProperty("errorDesc", refused.getMessage());
                JsonObject out = new JsonObject();
                out.add("recognitionCodeResponse", recognition);
                return out;
            }
        });
        // PreVerifyDTO {goodsSkuList, mchtBizType, storeNo, tableRecordId} -> PreVerifyResult {orderNo,
        // checkGoodsSkuCodeList [Records]}: the lines that can't be sold now; an order to pay is opened
        b.route("api/merchantapi/order/v1/check_order_goods", (body, session) -> {
            String store = storeNo(s, session, body);
            JsonArray invalid = new JsonArray();
            Map<String, Long> counts = new HashMap<>();
            for (JsonElement e : array(body, "goodsSkuList")) {
                JsonObject line = e.getAsJsonObject();
                counts.merge(str(line, "goodsSkuCode"), (long) num(line, "goodsNum", 1), Long::sum);
            }
            for (Map.Entry<String, Long> c : counts.entrySet()) {
                if (c.getKey().isEmpty()) continue; // uncoded goods
                JsonObject sku = skuByCode(s, store, c.getKey());
                JsonObject g = sku == null ? null : s.find("goods", "goodsId", str(sku, "goodsId"));
                boolean ok = g != null && onSale(g) && num(g, "clearStatus", 0) != 1 && (!g.has("stock") || g.get("stock").getAsLong() >= c.getValue());
                if (!ok) {
                    JsonObject r = new JsonObject();
                    r.addProperty("goodsId", g == null ? "" : str(g, "goodsId"));
                    r.addProperty("goodsName", g == null ? "" : str(g, "goodsName"));
                    r.addProperty("skuCode", c.getKey());
                    r.addProperty("isSingle", g == null ? "1" : str(g, "isSingle"));
                    r.addProperty("isAddPrice", g == null ? "0" : str(g, "isAddPrice"));
                    r.addProperty("clearStatus", g == null ? 0 : num(g, "clearStatus", 0));
                    r.addProperty("isEmpty", 1);
                    invalid.add(r);
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "O" + LocalDateTime.now(Endpoints.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", s.where("orders", "storeNo", store).size() + 1));
            order.addProperty("storeNo", store);
            order.addProperty("mchtNo", session.mchtNo);
            order.addProperty("status", "0");
            order.addProperty("createTime", now());
            if (invalid.isEmpty()) s.add("orders", order);
            JsonObject out = new JsonObject();
            out.addProperty("orderNo", str(order, "orderNo"));
            out.add("checkGoodsSkuCodeList", invalid);
            return out;
        });
        // PayOrderDTO {orderNo, goodsSkuList, storeNo, actualAmount, changeAmount, h5PayRequestVoList [{transAmount,
        // isCash, payMode, barCode, memberIdentCode}], customerMobile, couponCode, diyDiscountAmount, figure, figureType,
        // shoppingGuideId/Name, remark, numberPlate, dineWay, payType} -> {orderNo, status}; resultCode "2" while a
        // payment waits for the payer
        b.route("api/merchantapi/order/v1/erp/combine_pay_order", (body, session) -> pay(s, session, body));
        // {orderNo} -> resultCode "1" paid (a confirmed payment's records are written now), "2" still waiting; refused
        // when the payment failed or the order is unknown
        b.route("api/merchantapi/order/trade/v1/quary_status", (body, session) -> {
            JsonObject order = s.find("orders", "orderNo", str(body, "orderNo"));
            if (order == null || !session.mchtNo.equals(str(order, "mchtNo"))) throw new Backend.Refused("NI-03202", "订单不存在");
            JsonObject out = Endpoints.pick(order, "orderNo", "status");
            return switch (str(order, "status")) {
                case "1" -> {
                    if (s.where("payments", "orderNo", str(order, "orderNo")).isEmpty()) {
                        order.addProperty("payTime", now());
                        paid(s, order);
                    }
                    yield out;
                }
                case "2" -> new Backend.Pending(out);
                default -> throw new Backend.Refused("NI-03203", "支付失败");
            };
        });
        // RefundWithoutCodeDTO {storeNo, storeName, payAmount, goodsSkuList, freeOrder} -> String: the refund is kept,
        // the goods go back to stock and the amount is paid back in cash (a payment record, tradeType 2)
        b.route("api/merchantapi/order/generate/v1/save", (body, session) -> {
            String store = storeNo(s, session, body);
            long goodsAmount = 0;
            for (JsonElement e : array(body, "goodsSkuList")) {
                JsonObject line = e.getAsJsonObject();
                goodsAmount += num(line, "goodsPrice") * num(line, "goodsNum", 1);
            }
            long amount = num(body, "payAmount");
            if (amount <= 0) throw new Backend.Refused("NI-03402", "退款金额必须大于0");
            if (amount > goodsAmount) throw new Backend.Refused("NI-03401", "退款金额不能大于商品金额");
            for (JsonElement e : array(body, "goodsSkuList")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sku = skuByCode(s, store, str(line, "goodsSkuCode"));
                JsonObject g = sku == null ? null : s.find("goods", "goodsId", str(sku, "goodsId"));
                if (g != null && g.has("stock")) g.addProperty("stock", g.get("stock").getAsLong() + num(line, "goodsNum", 1));
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("refundNo", "R" + LocalDateTime.now(Endpoints.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", s.where("refunds", "storeNo", store).size() + 1));
            refund.addProperty("storeNo", store);
            refund.addProperty("refundAmount", amount);
            refund.add("goodsSkuList", body.get("goodsSkuList"));
            refund.addProperty("createTime", now());
            s.add("refunds", refund);
            s.add("payments", payment(s, str(refund, "refundNo"), store, "0", amount, 2, str(refund, "createTime")));
            return "success";
        });
        // {storeNo, name} -> GuideInfoResp {records [{id, name, mobile, status}]}
        b.route("api/merchantapi/merchant/shopping_guide/v1/page", (body, session) -> {
            String name = str(body, "name");
            JsonArray records = new JsonArray();
            for (JsonObject g : s.where("guides", "storeNo", storeNo(s, session, body))) {
                if (str(g, "name").contains(name)) records.add(Endpoints.pick(g, "id", "name", "mobile", "status"));
            }
            JsonObject out = new JsonObject();
            out.add("records", records);
            return out;
        });
        // no body -> UserInfo {userId, userPhone, userName, selectMchtNo, selectMchtRoleName, selectMchtRoleType}
        b.route("erp/authorizer/v1/logininfo.json", (body, session) -> {
            JsonObject out = Endpoints.pick(session.account, "userId", "userName");
            out.addProperty("userPhone", str(session.account, "accountNo"));
            out.addProperty("selectMchtNo", session.mchtNo);
            out.addProperty("selectMchtRoleName", "店长");
            out.addProperty("selectMchtRoleType", "1");
            return out;
        });

        // ---- store messages: {mchtNo, storeNo, type (1 orders, 2 stock warnings)}

        // -> MsgCountBean {totalMsgNum}: unread ones
        b.route("api/merchantapi/merchant/store_message/v1/get_not_read_num", (body, session) -> {
            JsonObject out = new JsonObject();
            out.addProperty("totalMsgNum", messages(s, session, body, "").stream().filter(m -> num(m, "isRead", 0) == 0).count());
            return out;
        });
        // {.., current, size} -> MsgResult {list {records, total, size, current}, orderMsgNum, stockMsgNum}
        b.route("api/merchantapi/merchant/store_message/v1/list", (body, session) -> messageResult(s, session, body, true));
        // {.., id} -> MsgResult: that message read
        b.route("api/merchantapi/merchant/store_message/v1/read", (body, session) -> {
            for (JsonObject m : messages(s, session, body, str(body, "type"))) {
                if (str(m, "id").equals(str(body, "id"))) m.addProperty("isRead", 1);
            }
            return messageResult(s, session, body, false);
        });
        // -> MsgResult: all of the type read
        b.route("api/merchantapi/merchant/store_message/v1/read_all", (body, session) -> {
            for (JsonObject m : messages(s, session, body, str(body, "type"))) m.addProperty("isRead", 1);
            return messageResult(s, session, body, false);
        });
    }

    // ---- goods

    /**
     * ScanGoodsDTO {storeNo, goodsBarCode} -> Shopping {id, goodsCode, goodsName, skuCode, specName, goodsPrice,
     * goodNum 1, isDiscount, vipPrice, minSellQuantity, goodsStockNumber}: the sku with that barcode.
     */
    static JsonObject scan(Store s, Backend.Session session, JsonObject body) {
        String store = storeNo(s, session, body);
        String code = str(body, "goodsBarCode").trim();
        for (JsonObject g : s.where("goods", "storeNo", store)) {
            if (!onSale(g)) continue;
            for (JsonObject sku : skus(g)) {
                if (!code.isEmpty() && (code.equals(str(sku, "goodsBarCode")) || GoodsEndpoints.barcodes(g).contains(code))) {
                    JsonObject out = new JsonObject();
                    out.addProperty("id", Long.parseLong(str(g, "goodsId")));
                    out.addProperty("goodsCode", str(g, "goodsCode"));
                    out.addProperty("goodsName", str(g, "goodsName"));
                    out.addProperty("imgUrl", str(g, "titleImgUrl"));
                    out.addProperty("isSingle", str(g, "isSingle"));
                    out.addProperty("skuCode", str(sku, "skuCode"));
                    out.addProperty("specName", str(sku, "specName"));
                    out.addProperty("goodsSpecs", str(sku, "specName"));
                    out.addProperty("goodsBarCode", code);
                    out.addProperty("goodsPrice", String.valueOf(sku.get("price").getAsLong()));
                    out.addProperty("unit", str(g, "unit"));
                    out.addProperty("goodNum", 1);
                    out.addProperty("isDiscount", num(g, "isDiscount", 0));
                    if (g.has("vipPrice")) out.add("vipPrice", g.get("vipPrice"));
                    if (g.has("minSellQuantity")) out.add("minSellQuantity", g.get("minSellQuantity"));
                    if (g.has("stock")) out.addProperty("goodsStockNumber", str(g, "stock"));
                    return out;
                }
            }
        }
        throw new Backend.Refused("NI-02301", "未找到条码为" + code + "的商品");
    }

    /** A goods as the lists show it (Records / GoodsSearchResult.Records), less goodsId and its price. */
    private static JsonObject listed(JsonObject g) {
        JsonObject r = Endpoints.pick(g, "goodsCode", "goodsName", "unit", "goodsBarCode", "isSingle", "isAddPrice", "vipPrice", "minSellQuantity");
        r.addProperty("id", Long.parseLong(str(g, "goodsId")));
        r.addProperty("goodsBaseId", Long.parseLong(str(g, "goodsId")));
        r.addProperty("imgUrl", str(g, "titleImgUrl"));
        r.addProperty("skuCode", str(skus(g).get(0), "skuCode"));
        r.addProperty("goodsSpecs", str(g, "goodsSpecs"));
        r.addProperty("clearStatus", num(g, "clearStatus", 0));
        r.addProperty("isDiscount", num(g, "isDiscount", 0));
        r.addProperty("isEmpty", g.has("stock") && g.get("stock").getAsLong() <= 0 ? 1 : 0);
        r.addProperty("isSellTime", 1);
        return r;
    }

    /**
     * The skus of a goods {skuCode, specName, price, goodsBarCode, specIds}: each combination of one option per spec
     * group (skuCode goodsCode-optionIds, price the base price plus each option's difference to it), or the goods
     * itself when it has no specs.
     */
    static List<JsonObject> skus(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject base = new JsonObject();
        base.addProperty("goodsId", str(g, "goodsId"));
        base.addProperty("skuCode", str(g, "goodsCode"));
        base.addProperty("specName", str(g, "goodsSpecs"));
        base.addProperty("price", GoodsEndpoints.price(g));
        base.addProperty("goodsBarCode", str(g, "goodsBarCode"));
        base.add("specIds", new JsonArray());
        out.add(base);
        for (JsonElement e : array(g, "specs")) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject sku : out) {
                for (JsonElement a : array(e.getAsJsonObject(), "attList")) {
                    JsonObject att = a.getAsJsonObject();
                    JsonObject k = sku.deepCopy();
                    boolean first = k.getAsJsonArray("specIds").isEmpty();
                    k.addProperty("skuCode", str(k, "skuCode") + "-" + str(att, "id"));
                    k.addProperty("specName", first ? str(att, "specName") : str(k, "specName") + "+" + str(att, "specName"));
                    if (!str(att, "price").isEmpty()) k.addProperty("price", k.get("price").getAsLong() + Long.parseLong(str(att, "price")) - GoodsEndpoints.price(g));
                    if (!str(att, "goodsBarCode").isEmpty()) k.addProperty("goodsBarCode", str(att, "goodsBarCode"));
                    k.getAsJsonArray("specIds").add(str(att, "id"));
                    next.add(k);
                }
            }
            out = next;
        }
        return out;
    }

    /** The sku of the store with that code, or null. */
    static JsonObject skuByCode(Store s, String storeNo, String skuCode) {
        for (JsonObject g : s.where("goods", "storeNo", storeNo)) {
            for (JsonObject sku : skus(g)) {
                if (str(sku, "skuCode").equals(skuCode)) return sku;
            }
        }
        return null;
    }

    /** On sale (status 1, or none) and sold in store (sellChannel 0 store or 2 both, not 1 online only). */
    private static boolean onSale(JsonObject g) {
        return (!g.has("status") || "1".equals(str(g, "status"))) && !"1".equals(str(g, "sellChannel"));
    }

    // ---- the calculation

    /**
     * The order's amounts: the goods at their prices (member prices for a member), less the lines' own discounts,
     * the member's discount on the goods that take it, the coupon and the custom discount, then the rounding the
     * settings ask for (figure 1 half up, 2 down, 3 up; figureType the unit: 1 a fen, 2 a jiao, 3 a yuan, 4 ten yuan).
     */
    static JsonObject calc(Store s, Backend.Session session, JsonObject body, String customer, String couponCode, String custom) {
        JsonObject member = null;
        if (!customer.isEmpty()) {
            for (JsonObject m : s.where("members", "mchtNo", session.mchtNo)) {
                if (customer.equals(str(m, "mobile")) || customer.equals(str(m, "membershipNumber"))) member = m;
            }
            if (member == null) throw new Backend.Refused("NI-03501", "未查询到会员信息");
        }
        long goodsAmount = 0, single = 0, memberPrice = 0, memberBase = 0;
        for (JsonElement e : array(body, "goodsInfoList").isEmpty() ? array(body, "goodsSkuList") : array(body, "goodsInfoList")) {
            JsonObject line = e.getAsJsonObject();
            long num = num(line, "goodsNum", 1);
            long unit = num(line, "goodsPrice");
            long off = num(line, "goodsDiscountAmount");
            long vip = num(line, "vipPrice");
            boolean takesMember = num(line, "isDiscount", 0) == 1;
            goodsAmount += unit * num;
            single += off * num;
            if (member != null && takesMember && off == 0 && vip > 0 && vip < unit) {
                memberPrice += (unit - vip) * num;
            } else if (takesMember) {
                memberBase += (unit - off) * num;
            }
        }
        long trans = goodsAmount - memberPrice;
        long memberDiscount = member == null ? 0 : Math.round(memberBase * (100 - Long.parseLong(str(member, "membershipDiscount"))) / 100.0);
        long coupon = 0;
        JsonObject theCoupon = null;
        if (!couponCode.isEmpty()) {
            for (JsonObject c : s.where("coupons", "couponCode", couponCode)) {
                if (session.mchtNo.equals(str(c, "mchtNo")) && !c.get("used").getAsBoolean()) theCoupon = c;
            }
            if (theCoupon == null) throw new Backend.Refused("NI-03502", "优惠券不存在或已使用");
            if (trans - single - memberDiscount < theCoupon.get("threshold").getAsLong()) throw new Backend.Refused("NI-03503", "未达到优惠券使用门槛");
            coupon = theCoupon.get("amount").getAsLong();
        }
        long customOff = custom.isEmpty() ? 0 : Math.min(Long.parseLong(custom), Math.max(0, trans - single - memberDiscount - coupon));
        long privilege = single + memberDiscount + coupon + customOff;
        long due = Math.max(0, trans - privilege);
        Long wipe = null;
        long figure = num(body, "figure", 0);
        if (figure >= 1 && figure <= 3) {
            long unit = switch (num(body, "figureType", 1)) {
                case 2 -> 10;
                case 3 -> 100;
                case 4 -> 1000;
                default -> 1;
            };
            long rounded = switch ((int) figure) {
                case 2 -> due / unit * unit;
                case 3 -> (due + unit - 1) / unit * unit;
                default -> (due + unit / 2) / unit * unit;
            };
            wipe = due - rounded;
            due = rounded;
        }
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", "1");
        r.addProperty("custId", member != null ? str(member, "custId") : theCoupon != null && theCoupon.has("custId") ? str(theCoupon, "custId") : "-1");
        if (member != null) {
            for (String f : new String[]{"custName", "mobile", "membershipNumber", "membershipIdentityName", "membershipDiscount", "bonus"}) {
                r.addProperty(f, str(member, f));
            }
            r.addProperty("discount", str(member, "membershipDiscount"));
            r.addProperty("prepaidBalance", member.get("prepaidBalance").getAsLong());
        }
        r.addProperty("transAmount", trans);
        r.addProperty("goodsDiscountAmount", single);
        r.addProperty("discountAmount", memberDiscount);
        r.addProperty("couponAmount", coupon);
        if (theCoupon != null) {
            r.addProperty("couponCode", couponCode);
            r.addProperty("couponTitle", str(theCoupon, "couponTitle"));
        }
        r.addProperty("customDiscountAmount", customOff);
        r.addProperty("payPrivilegeAmount", 0);
        r.addProperty("privilegeAmount", privilege + (wipe == null ? 0 : wipe));
        if (wipe != null) r.addProperty("dictAmount", wipe);
        r.addProperty("realAmount", due);
        JsonObject campaign = new JsonObject();
        campaign.addProperty("goodsAmount", goodsAmount);
        campaign.addProperty("memberPriceAmount", memberPrice);
        campaign.addProperty("discountAmount", memberDiscount);
        campaign.addProperty("orderAmount", due);
        JsonObject out = new JsonObject();
        out.add("orderMarketingCampaignResVo", campaign);
        out.add("recognitionCodeResponse", r);
        return out;
    }

    // ---- paying

    /**
     * Pays the order check_order_goods opened: the amount due is worked out again and must be what the pay screen
     * showed (else NI-03101, the discounts changed), the tenders must add up to it; cash, a custom tender and a
     * member's balance are taken at once, a scan payment of 1000 yuan or more waits for the payer (resultCode "2").
     * Paid: the lines, tenders and amounts stay with the order, the coupon is used, the stock goes down.
     */
    private static Object pay(Store s, Backend.Session session, JsonObject body) {
        String store = storeNo(s, session, body);
        JsonObject order = s.find("orders", "orderNo", str(body, "orderNo"));
        if (order == null || !store.equals(str(order, "storeNo"))) throw new Backend.Refused("NI-03201", "订单不存在");
        if (!"0".equals(str(order, "status"))) throw new Backend.Refused("NI-03204", "订单已支付");
        String custom = body.has("diyDiscountAmount") && !body.get("diyDiscountAmount").isJsonNull() ? str(body, "diyDiscountAmount") : "";
        JsonObject calc = calc(s, session, body, str(body, "customerMobile"), str(body, "couponCode"), custom);
        JsonObject r = calc.getAsJsonObject("recognitionCodeResponse");
        long due = r.get("realAmount").getAsLong();
        if (due != num(body, "actualAmount")) throw new Backend.Refused("NI-03101", "订单优惠发生变化，请重新确认支付金额");
        long paid = 0;
        boolean waits = false;
        JsonArray tenders = new JsonArray();
        for (JsonElement e : array(body, "h5PayRequestVoList")) {
            JsonObject p = e.getAsJsonObject();
            long amount = num(p, "transAmount");
            JsonObject tender = new JsonObject();
            tender.addProperty("amount", amount);
            if (p.has("isCash") && p.get("isCash").getAsBoolean()) {
                tender.addProperty("payCode", "0");
            } else if (!str(p, "barCode").isEmpty()) {
                if (!str(p, "barCode").matches("\\d{16,24}")) throw new Backend.Refused("NI-03301", "付款码无效，请重新扫码");
                tender.addProperty("payCode", "99");
                waits |= amount >= 100000;
            } else if (!str(p, "memberIdentCode").isEmpty()) {
                JsonObject member = null;
                for (JsonObject m : s.where("members", "membershipNumber", str(p, "memberIdentCode"))) {
                    if (session.mchtNo.equals(str(m, "mchtNo"))) member = m;
                }
                if (member == null) throw new Backend.Refused("NI-03501", "未查询到会员信息");
                if (member.get("prepaidBalance").getAsLong() < amount) throw new Backend.Refused("NI-03302", "会员余额不足");
                tender.addProperty("payCode", "4");
                tender.addProperty("memberIdentCode", str(p, "memberIdentCode"));
            } else {
                String code = str(p, "payMode");
                if (s.where("payConfigs", "storeNo", store).stream().noneMatch(c -> str(c, "payCode").equals(code))) {
                    throw new Backend.Refused("NI-03303", "不支持的支付方式");
                }
                tender.addProperty("payCode", code);
            }
            paid += amount;
            tenders.add(tender);
        }
        if (paid != due) throw new Backend.Refused("NI-03102", "支付金额与应收金额不符");
        for (JsonElement t : tenders) {
            JsonObject tender = t.getAsJsonObject();
            if ("4".equals(str(tender, "payCode"))) {
                JsonObject m = s.find("members", "membershipNumber", str(tender, "memberIdentCode"));
                m.addProperty("prepaidBalance", m.get("prepaidBalance").getAsLong() - tender.get("amount").getAsLong());
            }
        }
        if (r.has("couponCode")) {
            for (JsonObject c : s.where("coupons", "couponCode", str(r, "couponCode"))) c.addProperty("used", true);
        }
        for (JsonElement e : array(body, "goodsSkuList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = skuByCode(s, store, str(line, "goodsSkuCode"));
            JsonObject g = sku == null ? null : s.find("goods", "goodsId", str(sku, "goodsId"));
            if (g != null && g.has("stock")) g.addProperty("stock", g.get("stock").getAsLong() - num(line, "goodsNum", 1));
        }
        TableEndpoints.paid(s, body, str(order, "orderNo"));
        order.add("goodsSkuList", body.get("goodsSkuList"));
        order.add("payments", tenders);
        order.add("amounts", r);
        order.addProperty("actualAmount", due);
        order.addProperty("changeAmount", num(body, "changeAmount"));
        for (String f : new String[]{"customerMobile", "couponCode", "shoppingGuideId", "shoppingGuideName", "remark", "numberPlate",
            "dineWay", "tableNo", "peopleNum", "payType", "mchtBizType", "tableRecordId"}) {
            if (body.has(f) && !body.get(f).isJsonNull()) order.add(f, body.get(f));
        }
        order.addProperty("status", waits ? "2" : "1");
        order.addProperty("payTime", now());
        recorded(s, session, order, body, calc, tenders);
        JsonObject out = Endpoints.pick(order, "orderNo", "status");
        return waits ? new Backend.Pending(out) : out;
    }

    /**
     * The paid order as the stock, the reports, the handover and the receipt read it (Endpoints lists the fields):
     * its cashier, amounts and goods lines, and one "payments" record for each tender.
     */
    private static void recorded(Store s, Backend.Session session, JsonObject order, JsonObject body, JsonObject calc, JsonArray tenders) {
        String store = str(order, "storeNo");
        long goodsAmount = calc.getAsJsonObject("orderMarketingCampaignResVo").get("goodsAmount").getAsLong();
        long due = order.get("actualAmount").getAsLong();
        long custom = num(calc.getAsJsonObject("recognitionCodeResponse"), "customDiscountAmount");
        order.addProperty("orderType", num(body, "orderType", 1));
        order.addProperty("mchtUserName", str(session.account, "userName"));
        order.addProperty("orderAmount", goodsAmount);
        order.addProperty("discountAmount", goodsAmount - due - custom);
        order.addProperty("diyDiscountAmount", custom);
        order.addProperty("payAmount", due);
        JsonArray goods = new JsonArray();
        for (JsonElement e : array(body, "goodsSkuList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = skuByCode(s, store, str(line, "goodsSkuCode"));
            JsonObject g = sku == null ? null : s.find("goods", "goodsId", str(sku, "goodsId"));
            int num = num(line, "goodsNum", 1);
            JsonObject r = new JsonObject();
            r.addProperty("goodsId", g == null ? "" : str(g, "goodsId"));
            r.addProperty("goodsCode", g == null ? "" : str(g, "goodsCode"));
            r.addProperty("goodsName", str(line, "goodsName"));
            r.addProperty("goodsSpecs", sku == null ? "" : str(sku, "specName"));
            r.addProperty("goodsNum", num);
            r.addProperty("goodsTotalAmount", (num(line, "goodsPrice") - num(line, "goodsDiscountAmount")) * num);
            goods.add(r);
        }
        order.add("goods", goods);
        if ("1".equals(str(order, "status"))) paid(s, order);
    }

    /** One "payments" record for each of the order's tenders, once the order is paid (a scan payment waiting for the
     * payer, once the pay status finds it confirmed). */
    private static void paid(Store s, JsonObject order) {
        for (JsonElement t : order.getAsJsonArray("payments")) {
            JsonObject tender = t.getAsJsonObject();
            s.add("payments", payment(s, str(order, "orderNo"), str(order, "storeNo"), str(tender, "payCode"),
                tender.get("amount").getAsLong(), 1, str(order, "payTime")));
        }
    }

    /** A "payments" record (Endpoints lists its fields): tradeType 1 paid, 2 refunded. */
    private static JsonObject payment(Store s, String orderNo, String store, String payCode, long amount, int tradeType, String time) {
        JsonObject p = new JsonObject();
        p.addProperty("orderNo", orderNo);
        p.addProperty("storeNo", store);
        p.addProperty("payMode", Integer.parseInt(payCode));
        p.addProperty("payName", s.where("payConfigs", "storeNo", store).stream().filter(c -> str(c, "payCode").equals(payCode))
            .map(c -> str(c, "payName")).findFirst().orElse(""));
        p.addProperty("payAmount", amount);
        p.addProperty("tradeType", tradeType);
        p.addProperty("payTime", time);
        return p;
    }

    // ---- messages

    private static List<JsonObject> messages(Store s, Backend.Session session, JsonObject body, String type) {
        String store = storeNo(s, session, body);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.where("messages", "storeNo", store)) {
            if (type.isEmpty() || type.equals(str(m, "type"))) out.add(m);
        }
        return out;
    }

    private static JsonObject messageResult(Store s, Backend.Session session, JsonObject body, boolean list) {
        JsonObject out = new JsonObject();
        out.addProperty("orderMsgNum", messages(s, session, body, "1").stream().filter(m -> num(m, "isRead", 0) == 0).count());
        out.addProperty("stockMsgNum", messages(s, session, body, "2").stream().filter(m -> num(m, "isRead", 0) == 0).count());
        if (list) {
            List<JsonObject> records = messages(s, session, body, str(body, "type"));
            records.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            JsonObject page = page(records, num(body, "current", 1), num(body, "size", 10));
            page.remove("pages");
            out.add("list", page);
        }
        return out;
    }

    // ---- helpers

    /** The body's storeNo, a store of the caller's merchant. */
    private static String storeNo(Store s, Backend.Session session, JsonObject body) {
        return str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo");
    }
}
