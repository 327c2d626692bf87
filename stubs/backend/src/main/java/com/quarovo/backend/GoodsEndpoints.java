package com.quarovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.stream.IntStream;

import static com.quarovo.backend.Endpoints.array;
import static com.quarovo.backend.Endpoints.num;
import static com.quarovo.backend.Endpoints.page;
import static com.quarovo.backend.Endpoints.texts;
import static com.quarovo.backend.Store.str;

/**
 * The routes of com.hd.management's GoodsManagementService (and the goods selector's searches it opens), registered
 * from Endpoints. Goods management writes the records the counter reads:
 * - "categories" are a store's groups {storeNo, id, menuName, sort, parentId?}: the top-level ones are the cashier
 *   groups (store_menu) the counter lists; as goods categories (goods/item) they are the merchant's stores' groups
 *   with their sub-categories (parentId). A category made in 分类管理, which names no store, goes to the merchant's
 *   first store.
 * - "goods" are a store's goods as the seed has them {storeNo, menuId, id, goodsId, goodsCode, goodsName, unit,
 *   goodsBarCode, goodsPrice (cents), isSingle, clearStatus, stock?}, plus what management keeps: menuIds (all its
 *   groups; menuId is the first), goodsBarCodeList, goodsSpecs, goodsPinyinCode, goodsItemIdList, composeType,
 *   composeList, sellChannel (0 store, 1 online, 2 both), status (1 on sale), inventoryFlag ("1" stock not counted),
 *   titleImgUrl, img1Url..img7Url, showOrder, quantity and nextDayQuantity (the day's 沽清 stock, "99999" unlimited).
 * Goods made without a group (batch add, or no group picked) go to the merchant's first store.
 */
final class GoodsEndpoints {
    private GoodsEndpoints() {
    }

    static void register(Backend b) {
        Store s = b.store;
        registerUpload(b);

        // ---- goods: add, edit, attributes, detail

        // AddGoodsDTO {composeType, goodsItemId, goodsItemIdList, goodsName, goodsPinyinCode, goodsSpecs, inventoryFlag,
        // sPrice, titleImgUrl, img1Url.., composeList [{goodsCode, goodsId, composeCount, skuCode}], goodsBarCodeList,
        // storeMenuGoods {menus, storeNo}, quantity} -> Unit
        b.route("api/merchantapi/goods/base/v1/save", (body, session) -> {
            JsonObject menus = body.has("storeMenuGoods") && body.get("storeMenuGoods").isJsonObject()
                ? body.getAsJsonObject("storeMenuGoods") : null;
            String storeNo = menus != null ? str(Endpoints.store(s, session, str(menus, "storeNo")), "storeNo") : firstStore(s, session);
            JsonObject g = newGoods(s, storeNo, body);
            if (menus != null) setMenus(g, texts(menus, "menus"));
            s.add("goods", g);
            return null;
        });
        // QueryBaseGoods as goods/base/v1/query_goods gave it, edited -> Unit
        b.route("api/merchantapi/goods/base/v1/update", (body, session) -> {
            JsonObject g = goods(s, session, str(body, "goodsBaseId"));
            if (body.has("goodsName") && str(body, "goodsName").isBlank()) throw new Backend.Refused("NI-02101", "商品名称不能为空");
            checkBarcodes(s, str(g, "storeNo"), texts(body, "goodsBarCodeList"), str(g, "goodsCode"));
            copy(body, g, "goodsName", "goodsPinyinCode", "goodsSpecs", "composeType", "composeList", "goodsItemIdList",
                "titleImgUrl", "img1Url", "img2Url", "img3Url", "img4Url", "img5Url", "img6Url", "img7Url", "unit");
            if (body.has("sPrice") && !body.get("sPrice").isJsonNull()) g.addProperty("goodsPrice", str(body, "sPrice"));
            if (body.has("inventoryFlag") && !body.get("inventoryFlag").isJsonNull()) g.addProperty("inventoryFlag", str(body, "inventoryFlag"));
            if (body.has("goodsBarCodeList")) setBarcodes(g, texts(body, "goodsBarCodeList"));
            if (body.has("storeMenuGoods") && body.get("storeMenuGoods").isJsonObject()) {
                setMenus(g, texts(body.getAsJsonObject("storeMenuGoods"), "menus"));
            }
            return null;
        });
        // {goodsId, sellChannel | status} -> Unit
        b.route("api/merchantapi/goods/v1/update", (body, session) -> {
            JsonObject g = goods(s, session, str(body, "goodsId"));
            copy(body, g, "sellChannel", "status");
            return null;
        });
        // {goodsId} -> GoodDetailResp {goodsCode (a number), goodsBaseId, itemNameList, goodsName, goodsSpecs,
        // goodsBarCodeList, goodsPinyinCode, unit, sPrice, status, composeType, inventoryFlag, sellChannel, titleImgUrl,
        // img1Url.., itemList [{id, itemName}], menus, composeList [ComposeResp], compose [{goodsCode, goodsName}]}
        b.route("api/merchantapi/goods/v1/query", (body, session) -> {
            // the counter asks the same path with {storeNo, goodsBarCode}: the sku scanned (CashEndpoints)
            if (body.has("goodsBarCode")) return CashEndpoints.scan(s, session, body);
            JsonObject g = goods(s, session, str(body, "goodsId"));
            JsonObject d = Endpoints.pick(g, "goodsName", "goodsSpecs", "goodsPinyinCode", "unit", "titleImgUrl", "img1Url",
                "img2Url", "img3Url", "img4Url", "img5Url", "img6Url", "img7Url");
            if (str(g, "goodsCode").matches("\\d+")) d.addProperty("goodsCode", Long.parseLong(str(g, "goodsCode")));
            d.addProperty("goodsBaseId", g.get("id").getAsLong());
            d.addProperty("sPrice", price(g));
            d.addProperty("pPrice", 0);
            d.addProperty("status", num(g, "status", 1));
            d.addProperty("composeType", num(g, "composeType", 0));
            d.addProperty("inventoryFlag", inventoryFlag(g));
            d.addProperty("sellChannel", num(g, "sellChannel", 0));
            d.add("goodsBarCodeList", strings(barcodes(g)));
            JsonArray items = itemList(s, session, g);
            d.add("itemList", items);
            d.add("itemNameList", strings(items.asList().stream().map(i -> str(i.getAsJsonObject(), "itemName")).toList()));
            d.add("menus", strings(menus(g)));
            JsonArray composeList = composeList(s, session, g);
            d.add("composeList", composeList);
            JsonArray compose = new JsonArray();
            composeList.forEach(c -> compose.add(Endpoints.pick(c.getAsJsonObject(), "goodsCode", "goodsName")));
            d.add("compose", compose);
            d.addProperty("goodsImgId", 0);
            return d;
        });
        // {goodsBaseId} -> QueryBaseGoods {goodsBaseId, goodsCode, goodsName, goodsPinyinCode, goodsSpecs, sPrice, composeType,
        // composeList, goodsBarCodeList, goodsItemId, goodsItemIdList, itemList [Category {id, itemName}], inventoryFlag,
        // storeMenuGoods {menus, storeNo}, titleImgUrl, img1Url.., unit, quantity}
        b.route("api/merchantapi/goods/base/v1/query_goods", (body, session) -> {
            JsonObject g = goods(s, session, str(body, "goodsBaseId"));
            JsonObject d = Endpoints.pick(g, "goodsCode", "goodsName", "goodsPinyinCode", "goodsSpecs", "unit", "titleImgUrl",
                "img1Url", "img2Url", "img3Url", "img4Url", "img5Url", "img6Url", "img7Url", "goodsItemIdList");
            d.addProperty("goodsBaseId", g.get("id").getAsLong());
            d.addProperty("sPrice", price(g));
            d.addProperty("composeType", num(g, "composeType", 0));
            d.addProperty("inventoryFlag", Integer.parseInt(inventoryFlag(g)));
            d.add("goodsBarCodeList", strings(barcodes(g)));
            JsonArray items = itemList(s, session, g);
            d.add("itemList", items);
            if (!items.isEmpty()) d.add("goodsItemId", items.get(items.size() - 1).getAsJsonObject().get("id"));
            d.add("composeList", composeList(s, session, g));
            JsonObject storeMenuGoods = new JsonObject();
            storeMenuGoods.add("menus", strings(menus(g)));
            storeMenuGoods.addProperty("storeNo", str(g, "storeNo"));
            d.add("storeMenuGoods", storeMenuGoods);
            if (g.has("stock")) d.addProperty("quantity", str(g, "stock"));
            return d;
        });
        // {storeNo, userId, mchtNo, mchtBizType} -> GoodsNumResp {single, compose}
        b.route("api/merchantapi/goods/v1/queryGoodsNum", (body, session) -> {
            List<JsonObject> all = s.where("goods", "storeNo", str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo"));
            JsonObject d = new JsonObject();
            d.addProperty("compose", all.stream().filter(g -> num(g, "composeType", 0) == 1).count());
            d.addProperty("single", all.size() - d.get("compose").getAsLong());
            return d;
        });
        // {goodsId, inventoryFlag} -> UpdateInventoryResp
        b.route("api/merchantapi/goods/base/v1/update_inventory", (body, session) -> {
            JsonObject g = goods(s, session, str(body, "goodsId"));
            g.addProperty("inventoryFlag", str(body, "inventoryFlag"));
            return new JsonObject();
        });

        // ---- goods lists and the goods selector

        // QueryGoodsDTO {current, size, storeNo, composeType, goodsName, goodsCode, goodsBarCode, sellChannel, status} ->
        // QueryGoodsResp, or the goods selector's ScanGoodsDTO {storeNo, goodsName, goodsCode, goodsBarCode, goodsItemId:
        // category or -1, composeType, menuId: the cashier group being filled, current, size} -> GoodsSearchResp: page
        // {records, size, current, pages, total} of goods rows as both read them (goodsRow)
        Backend.Handler page = (body, session) -> {
            String storeNo = str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.where("goods", "storeNo", storeNo)) {
                if (!like(g, "goodsName", body) || !like(g, "goodsCode", body)) continue;
                if (!str(body, "goodsBarCode").isEmpty() && barcodes(g).stream().noneMatch(c -> c.contains(str(body, "goodsBarCode")))) continue;
                if (!str(body, "composeType").isEmpty() && num(g, "composeType", 0) != num(body, "composeType", 0)) continue;
                if (!str(body, "goodsItemId").isEmpty() && !"-1".equals(str(body, "goodsItemId"))
                    && !texts(g, "goodsItemIdList").contains(str(body, "goodsItemId"))
                    && !menus(g).contains(str(body, "goodsItemId"))) continue;
                rows.add(goodsRow(s, session, g, str(body, "menuId")));
            }
            return page(rows, body);
        };
        b.route("api/merchantapi/goods/v1/page", page);
        b.route("api/merchantapi/goods/base/v1/page", page);
        // the goods selector's UpdateBatchDTO {mchtNo, goodsBaseIdList, actionType, composeType, inventoryFlag: 0 stock
        // kept, 1 not} -> String; written on the goods
        b.route("api/merchantapi/goods/base/v1/update_batch", (body, session) -> {
            for (String id : texts(body, "goodsBaseIdList")) goods(s, session, id).addProperty("inventoryFlag", str(body, "inventoryFlag"));
            return "success";
        });

        // ---- goods categories (分类管理)

        // {current, size, type} (分类管理; StockService {size}; CashService's StockCategoryDTO {type, current, pid, size}) ->
        // QueryCategoryResp / StockCategory {records: [{id, itemCode, itemName, children}]}: the merchant's category tree
        b.route("api/merchantapi/goods/item/v1/list", (body, session) -> {
            JsonObject d = new JsonObject();
            d.add("records", tree(s, categories(s, session), ""));
            return d;
        });
        // {itemName, parentId?, id?, type} -> Unit; refused when a sibling has the name
        b.route("api/merchantapi/goods/item/v1/verification", (body, session) -> {
            checkName(s, session, body);
            return null;
        });
        // {itemName, parentId?, id?, type} -> Unit: renames id, or adds under parentId (top level: the merchant's first store)
        b.route("api/merchantapi/goods/item/v1/save_and_update", (body, session) -> {
            checkName(s, session, body);
            if (!str(body, "id").isEmpty()) {
                category(s, session, str(body, "id")).addProperty("menuName", str(body, "itemName"));
                return null;
            }
            String parentId = str(body, "parentId");
            String storeNo = parentId.isEmpty() || parentId.equals("0") ? firstStore(s, session) : str(category(s, session, parentId), "storeNo");
            JsonObject c = newCategory(s, storeNo, str(body, "itemName"));
            if (!parentId.isEmpty() && !parentId.equals("0")) c.addProperty("parentId", parentId);
            return null;
        });
        // {id, type} -> String; refused while goods or sub-categories use the category
        b.route("api/merchantapi/goods/item/v1/delete_verification", (body, session) -> {
            JsonObject c = category(s, session, str(body, "id"));
            if (!s.where("categories", "parentId", str(c, "id")).isEmpty()) throw new Backend.Refused("NI-02102", "该分类下存在子分类，不能删除");
            if (!goodsOf(s, str(c, "id")).isEmpty()) throw new Backend.Refused("NI-02103", "该分类下存在商品，不能删除");
            return "success";
        });
        // {id, type} -> Unit
        b.route("api/merchantapi/goods/item/v1/delete", (body, session) -> {
            removeCategory(s, category(s, session, str(body, "id")));
            return null;
        });
        // UpdateGoodsClassifySortDTO {goodsItems: [{id, sort}], storeNo} -> String
        b.route("api/merchantapi/goods/item/v1/update_sort", (body, session) -> {
            for (JsonElement e : array(body, "goodsItems")) {
                category(s, session, str(e.getAsJsonObject(), "id")).addProperty("sort", num(e.getAsJsonObject(), "sort", 0));
            }
            return "success";
        });

        // ---- cashier groups (收银台分组): a store's top-level categories, and their goods

        // {storeNo, storeName, type} (and the counter's CategoryDTO) -> [QueryCashierCategoryResp {id, menuName,
        // existMustGoodsConfirmDelete}] / [CategoryInfo {id, menuName}]: the store's groups in their order
        b.route("api/merchantapi/goods/store_menu/v1/list", (body, session) ->
            groups(s, str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo")).stream().map(c -> {
                JsonObject r = Endpoints.pick(c, "id", "menuName");
                r.addProperty("existMustGoodsConfirmDelete", goodsOf(s, str(c, "id")).stream().anyMatch(GoodsEndpoints::mustOrder));
                return r;
            }).toList());
        // CashierCategoryDTO {menuName, storeName, storeNo, type} -> Int: the new group's id
        b.route("api/merchantapi/goods/store_menu/v1/save", (body, session) -> {
            String storeNo = str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo");
            if (str(body, "menuName").isBlank()) throw new Backend.Refused("NI-02104", "分组名称不能为空");
            if (groups(s, storeNo).stream().anyMatch(c -> str(c, "menuName").equals(str(body, "menuName")))) {
                throw new Backend.Refused("NI-02105", "分组名称已存在");
            }
            return Integer.parseInt(str(newCategory(s, storeNo, str(body, "menuName")), "id"));
        });
        // CashierCategoryDTO {id, menuName, storeNo} -> Unit
        b.route("api/merchantapi/goods/store_menu/v1/update", (body, session) -> {
            JsonObject c = category(s, session, str(body, "id"));
            if (groups(s, str(c, "storeNo")).stream().anyMatch(o -> o != c && str(o, "menuName").equals(str(body, "menuName")))) {
                throw new Backend.Refused("NI-02105", "分组名称已存在");
            }
            c.addProperty("menuName", str(body, "menuName"));
            return null;
        });
        // CashierCategoryDTO {id, storeNo} -> Unit: the group goes, its goods stay (out of it)
        b.route("api/merchantapi/goods/store_menu/v2/delete", (body, session) -> {
            removeCategory(s, category(s, session, str(body, "id")));
            return null;
        });
        // UpdateMenuOrderDTO {storeMenus: [{menuOrder, id}], storeNo, type} -> String
        b.route("api/merchantapi/goods/store_menu/v1/update_menu_order", (body, session) -> {
            for (JsonElement e : array(body, "storeMenus")) {
                category(s, session, str(e.getAsJsonObject(), "id")).addProperty("sort", num(e.getAsJsonObject(), "menuOrder", 0));
            }
            return "success";
        });
        // QueryCashierCategoryGoodsDTO {menuId, current, size, storeNo, type} -> page {records: [Goods {id, goodsId,
        // goodsCode, goodsName, titleImgUrl, goodsSpec, sPrice, status, showOrder, menuId, sellChannel,
        // mustGoodsConfirmDelete}], size, current, pages, total}, in showOrder
        b.route("api/merchantapi/goods/store_menu_goods/v1/page", (body, session) -> {
            JsonObject c = category(s, session, str(body, "menuId"));
            List<JsonObject> rows = goodsOf(s, str(c, "id")).stream()
                .sorted(Comparator.comparingInt(g -> num(g, "showOrder", g.get("id").getAsInt()))).map(g -> {
                    JsonObject r = Endpoints.pick(g, "goodsCode", "goodsName", "titleImgUrl");
                    r.addProperty("id", g.get("id").getAsInt());
                    r.addProperty("goodsId", g.get("id").getAsInt());
                    r.addProperty("goodsSpec", str(g, "goodsSpecs"));
                    r.addProperty("sPrice", price(g));
                    r.addProperty("status", num(g, "status", 1));
                    r.addProperty("showOrder", num(g, "showOrder", g.get("id").getAsInt()));
                    r.addProperty("menuId", Integer.parseInt(str(c, "id")));
                    r.addProperty("sellChannel", num(g, "sellChannel", 0));
                    r.addProperty("mustGoodsConfirmDelete", mustOrder(g));
                    return r;
                }).toList();
            return page(rows, body);
        });
        // AddCashierCategoryGoodsDTO {goods: [goodsCode], menuId, storeNo} -> Unit
        b.route("api/merchantapi/goods/store_menu_goods/v1/save", (body, session) -> {
            JsonObject c = category(s, session, str(body, "menuId"));
            for (String code : texts(body, "goods")) {
                JsonObject g = byCode(s, str(c, "storeNo"), code);
                List<String> menus = new ArrayList<>(menus(g));
                if (!menus.contains(str(c, "id"))) menus.add(str(c, "id"));
                setMenus(g, menus);
            }
            return null;
        });
        // DeleteCashierCategoryGoodsDTO {id, menuId, goodsCode, storeNo} -> Unit
        b.route("api/merchantapi/goods/store_menu_goods/v2/delete", (body, session) -> {
            JsonObject c = category(s, session, str(body, "menuId"));
            JsonObject g = byCode(s, str(c, "storeNo"), str(body, "goodsCode"));
            setMenus(g, menus(g).stream().filter(m -> !m.equals(str(c, "id"))).toList());
            return null;
        });
        // UpdateMenuGoodsDTO {orders: [{showOrder, id}], menuId, storeNo} -> String
        b.route("api/merchantapi/goods/store_menu_goods/v1/update", (body, session) -> {
            // last to first, so that the first goods' new place is written once all the others' are
            JsonArray orders = array(body, "orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject e = orders.get(i).getAsJsonObject();
                goods(s, session, str(e, "id")).addProperty("showOrder", num(e, "showOrder", 0));
            }
            return "success";
        });
        // {storeNo, storeName, type, goodsCode} -> [{menuId}]
        b.route("api/merchantapi/goods/store_menu_goods/v1/listByGoods", (body, session) -> {
            JsonObject g = byCode(s, str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo"), str(body, "goodsCode"));
            return menus(g).stream().map(m -> {
                JsonObject r = new JsonObject();
                r.addProperty("menuId", Long.parseLong(m));
                return r;
            }).toList();
        });
        // EditGoodsCashierCategoryDTO {menus, goods: [goodsCode], storeNo} -> Unit: the goods' groups become menus
        b.route("api/merchantapi/goods/store_menu_goods/v1/updateByGoodsCode", (body, session) -> {
            String storeNo = str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo");
            for (String code : texts(body, "goods")) setMenus(byCode(s, storeNo, code), texts(body, "menus"));
            return null;
        });
        // SysConfigStoreStatesDTO {mchtNo, storeNo, type} -> SysConfigStoreStatesResp {isOpen, mchtNo, storeNo, type}:
        // whether the store's groups follow the goods categories
        b.route("api/merchantapi/goods/store_item_config/v1/get_sychro_item_config", (body, session) ->
            itemConfig(s, str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo")));
        // {mchtNo, storeNo, type, isOpen} -> String
        b.route("api/merchantapi/goods/store_item_config/v1/synchro_item_switch", (body, session) -> {
            itemConfig(s, str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo")).addProperty("isOpen", num(body, "isOpen", 0));
            return "success";
        });
        // {mchtNo} -> [SysConfigStoreStatesResp] of the merchant's stores
        b.route("api/merchantapi/goods/store_item_config/v1/get_sychro_item_config_by_store_no", (body, session) ->
            s.where("stores", "mchtNo", str(Endpoints.merchant(s, session, str(body, "mchtNo")), "mchtNo")).stream()
                .map(st -> itemConfig(s, str(st, "storeNo"))).toList());

        // ---- batch add and the barcode library

        // {} -> LimitCountResp {saveBatchLimit, updateBatchLimit}
        b.route("api/merchantapi/goods/batch/v1/query_limit_count", (body, session) -> {
            JsonObject d = new JsonObject();
            d.addProperty("saveBatchLimit", BATCH_LIMIT);
            d.addProperty("updateBatchLimit", BATCH_LIMIT);
            return d;
        });
        // BarcodeQueryDTO {mchtNo, goodsBarCodeList} -> data [{goodsBarCode, goodsName, goodsSpecs, goodsImgUrl, sPrice}]:
        // the library is every goods the stand-in knows by a barcode
        b.route("api/merchantapi/goods/batch/v1/query_norm", (body, session) ->
            new Backend.AsData(texts(body, "goodsBarCodeList").stream().map(code -> library(s, code)).filter(r -> r != null).toList()));
        // {goodsBarCode} -> QueryLibraryResp {goodsBarCode, goodsName, goodsSpecs, engName, goodsImgUrl, sPrice}, or none
        b.route("api/merchantapi/goods/norm/v2/query", (body, session) -> library(s, str(body, "goodsBarCode")));
        // BatchAddSaveDTO {mchtNo, goodsBaseList: [{goodsName, sPrice, quantity, titleImgUrl, goodsBarCodeList,
        // inventoryFlag}]} -> [String]; refused with data = the barcodes already taken, and then none is added
        b.route("api/merchantapi/goods/batch/v1/save", (body, session) -> {
            String storeNo = firstStore(s, session);
            List<String> taken = new ArrayList<>();
            for (JsonElement e : array(body, "goodsBaseList")) {
                for (String code : texts(e.getAsJsonObject(), "goodsBarCodeList")) if (byBarcode(s, storeNo, code) != null) taken.add(code);
            }
            if (!taken.isEmpty()) throw new Backend.Refused("NI-02106", "商品条码已存在", taken);
            List<String> codes = new ArrayList<>();
            for (JsonElement e : array(body, "goodsBaseList")) {
                JsonObject g = newGoods(s, storeNo, e.getAsJsonObject());
                s.add("goods", g);
                codes.add(str(g, "goodsCode"));
            }
            return codes;
        });

        // ---- 沽清 (sold out) and the next-day restore

        // GuQingGoodsDTO {current, goodsBarCode, goodsCode, goodsName, storeNo, clearStatus} -> page {records:
        // [GuQingGoodsRecord {clearStatus, goodsBarCode, goodsCode, goodsId, goodsName, goodsSpec, sPrice, skuCode,
        // specType, quantity, nextDayQuantity}], current, size, total}
        b.route("api/merchantapi/goods/v1/query_goods_for_clear", (body, session) -> {
            String storeNo = str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.where("goods", "storeNo", storeNo)) {
                if (!like(g, "goodsName", body) || !like(g, "goodsCode", body) || !like(g, "goodsBarCode", body)) continue;
                if (!str(body, "clearStatus").isEmpty() && num(g, "clearStatus", 0) != num(body, "clearStatus", 0)) continue;
                JsonObject r = Endpoints.pick(g, "goodsCode", "goodsName", "goodsBarCode");
                r.addProperty("clearStatus", num(g, "clearStatus", 0));
                r.addProperty("goodsId", g.get("id").getAsInt());
                r.addProperty("goodsSpec", str(g, "goodsSpecs"));
                r.addProperty("sPrice", price(g));
                r.addProperty("skuCode", str(g, "goodsCode"));
                r.addProperty("specType", str(g, "isSingle").equals("0") ? 1 : 0);
                r.addProperty("quantity", g.has("quantity") ? str(g, "quantity") : UNLIMITED);
                r.addProperty("nextDayQuantity", g.has("nextDayQuantity") ? str(g, "nextDayQuantity") : "-1");
                rows.add(r);
            }
            if (!body.has("size")) body.addProperty("size", 10);
            return page(rows, body);
        });
        // UpdateGuQingGoodsStatusDTO {storeNo, mchtNo, skuCode, clearStatus, goodsCode, quantity, nextDayQuantity} -> String
        b.route("api/merchantapi/goods/v1/update_goods_clear_status", (body, session) -> {
            JsonObject g = byCode(s, str(Endpoints.store(s, session, str(body, "storeNo")), "storeNo"), str(body, "goodsCode"));
            g.addProperty("clearStatus", num(body, "clearStatus", 0));
            g.addProperty("quantity", str(body, "quantity").isEmpty() ? UNLIMITED : str(body, "quantity"));
            g.addProperty("nextDayQuantity", str(body, "nextDayQuantity").isEmpty() ? "-1" : str(body, "nextDayQuantity"));
            return "success";
        });
        // {} -> RecoveryTimeConfig {restoreTime: the hour, "00".."23"}: the merchant's
        b.route("api/merchantapi/goods/restore_time_config/v1/query_one", (body, session) -> restoreConfig(s, session));
        // {} -> data [the hours that may be chosen]
        b.route("api/merchantapi/goods/restore_time_config/v1/query_restore_times", (body, session) ->
            new Backend.AsData(IntStream.range(0, 24).mapToObj(h -> String.format("%02d", h)).toList()));
        // {restoreTime} -> Any
        b.route("api/merchantapi/goods/restore_time_config/v1/save_or_update", (body, session) -> {
            String hour = str(body, "restoreTime");
            if (!hour.matches("\\d{1,2}") || Integer.parseInt(hour) > 23) throw new Backend.Refused("NI-02107", "恢复时间不正确");
            restoreConfig(s, session).addProperty("restoreTime", String.format("%02d", Integer.parseInt(hour)));
            return "success";
        });
    }

    /**
     * Goods images: common's UploadService asks for an upload signature (at HE_ZI_URL), then posts the file as a
     * multipart form to the signature's host; the stand-in is both, keeps the file and serves it at its fileUrl.
     */
    static void registerUpload(Backend b) {
        // UploadSignDTO {type, uploadFolder, uploadFileName} -> UploadSignResp {host, OSSAccessKeyId, policy, signature,
        // keyPrefix, x-oss-object-acl, expire, callback, x:biz}
        b.route("mmp/oss/v1/getUploadSign.json", (body, session) -> {
            JsonObject sign = new JsonObject();
            String folder = str(body, "uploadFolder").isEmpty() ? str(body, "type") : str(body, "uploadFolder");
            sign.addProperty("host", b.url() + "oss/upload");
            sign.addProperty("OSSAccessKeyId", "standin");
            sign.addProperty("policy", "standin");
            sign.addProperty("signature", Endpoints.md5(session.account.get("userId").getAsString() + folder));
            sign.addProperty("keyPrefix", folder + "/" + java.util.UUID.randomUUID().toString().replace("-", ""));
            sign.addProperty("x-oss-object-acl", "public-read");
            sign.addProperty("callback", "");
            return sign;
        });
        // multipart {OSSAccessKeyId, policy, signature, key, x-oss-object-acl, callback, file} -> UploadFileResp
        // {fileName, type, fileUrl, compressedFileUrl}; the file is then served at fileUrl
        b.rawRoute("oss/upload", (body, contentType, session) -> {
            Map<String, byte[]> parts = multipart(body, contentType);
            String key = new String(parts.getOrDefault("key", new byte[0]), java.nio.charset.StandardCharsets.UTF_8);
            byte[] file = parts.get("file");
            if (key.isEmpty() || file == null) throw new Backend.Refused("NI-02112", "上传内容不完整");
            b.keepFile("oss/files/" + key, file);
            JsonObject r = new JsonObject();
            r.addProperty("fileName", key.substring(key.lastIndexOf('/') + 1));
            r.addProperty("type", "image");
            r.addProperty("fileUrl", b.url() + "oss/files/" + key);
            r.addProperty("compressedFileUrl", b.url() + "oss/files/" + key);
            return r;
        });
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, java.nio.charset.StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                String field = headers.substring(name + 6, headers.indexOf('"', name + 6));
                parts.put(field, java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static final int BATCH_LIMIT = 100;
    static final String UNLIMITED = "99999";

    // ---- goods records

    /** A goods record of the merchant's stores, by its id (goodsBaseId / goodsId), else refused. */
    static JsonObject goods(Store s, Backend.Session session, String id) {
        JsonObject g = s.find("goods", "goodsId", id);
        if (g == null) g = s.find("goods", "id", id);
        if (g == null) throw new Backend.Refused("NI-02001", "商品不存在");
        Endpoints.store(s, session, str(g, "storeNo"));
        return g;
    }

    static JsonObject byCode(Store s, String storeNo, String goodsCode) {
        return s.where("goods", "storeNo", storeNo).stream().filter(g -> str(g, "goodsCode").equals(goodsCode)).findFirst()
            .orElseThrow(() -> new Backend.Refused("NI-02001", "商品不存在"));
    }

    static JsonObject byBarcode(Store s, String storeNo, String barcode) {
        return s.where("goods", "storeNo", storeNo).stream().filter(g -> barcodes(g).contains(barcode)).findFirst().orElse(null);
    }

    /** A new goods record of the store from an add request (AddGoodsDTO or a batch row); refused without a name or price. */
    static JsonObject newGoods(Store s, String storeNo, JsonObject body) {
        if (str(body, "goodsName").isBlank()) throw new Backend.Refused("NI-02101", "商品名称不能为空");
        if (num(body, "sPrice", 0) <= 0) throw new Backend.Refused("NI-02108", "商品售价不能为空");
        checkBarcodes(s, storeNo, texts(body, "goodsBarCodeList"), null);
        int id = 1;
        for (JsonObject g : allGoods(s)) id = Math.max(id, g.get("id").getAsInt() + 1);
        JsonObject g = new JsonObject();
        g.addProperty("storeNo", storeNo);
        g.addProperty("menuId", "");
        g.addProperty("id", id);
        g.addProperty("goodsId", String.valueOf(id));
        g.addProperty("goodsCode", String.valueOf(id));
        g.addProperty("goodsName", str(body, "goodsName"));
        g.addProperty("unit", "");
        g.addProperty("goodsPrice", str(body, "sPrice"));
        g.addProperty("isSingle", "1");
        g.addProperty("isAddPrice", "0");
        g.addProperty("clearStatus", 0);
        g.addProperty("status", 1);
        g.addProperty("sellChannel", 0);
        g.addProperty("composeType", num(body, "composeType", 0));
        g.addProperty("inventoryFlag", str(body, "inventoryFlag").isEmpty() ? "0" : str(body, "inventoryFlag"));
        if (str(g, "inventoryFlag").equals("0")) g.addProperty("stock", str(body, "quantity").isEmpty() ? 0 : (int) num(body, "quantity", 0));
        setBarcodes(g, texts(body, "goodsBarCodeList"));
        copy(body, g, "goodsPinyinCode", "goodsSpecs", "goodsItemIdList", "composeList", "titleImgUrl", "img1Url", "img2Url",
            "img3Url", "img4Url", "img5Url", "img6Url", "img7Url");
        return g;
    }

    /** Refused when another goods of the store (not goodsCode) has one of the barcodes. */
    static void checkBarcodes(Store s, String storeNo, List<String> codes, String goodsCode) {
        for (String code : codes) {
            JsonObject other = byBarcode(s, storeNo, code);
            if (other != null && !str(other, "goodsCode").equals(goodsCode)) throw new Backend.Refused("NI-02106", "商品条码" + code + "已存在");
        }
    }

    static List<JsonObject> allGoods(Store s) {
        return s.all("goods");
    }

    static List<String> barcodes(JsonObject g) {
        if (g.has("goodsBarCodeList")) return texts(g, "goodsBarCodeList");
        return str(g, "goodsBarCode").isEmpty() ? List.of() : List.of(str(g, "goodsBarCode"));
    }

    static void setBarcodes(JsonObject g, List<String> codes) {
        g.add("goodsBarCodeList", strings(codes));
        g.addProperty("goodsBarCode", codes.isEmpty() ? "" : codes.get(0));
    }

    /** The ids of the goods' groups. */
    static List<String> menus(JsonObject g) {
        if (g.has("menuIds")) return texts(g, "menuIds");
        return str(g, "menuId").isEmpty() ? List.of() : List.of(str(g, "menuId"));
    }

    static void setMenus(JsonObject g, List<String> menus) {
        g.add("menuIds", strings(menus));
        g.addProperty("menuId", menus.isEmpty() ? "" : menus.get(0));
    }

    static long price(JsonObject g) {
        String p = str(g, "goodsPrice");
        return p.isEmpty() ? 0 : Long.parseLong(p);
    }

    /** "1" when the goods' stock is not counted. */
    static String inventoryFlag(JsonObject g) {
        if (g.has("inventoryFlag")) return str(g, "inventoryFlag");
        return g.has("stock") ? "0" : "1";
    }

    /** A goods a table must order when opened (a catering store's must-order goods). */
    static boolean mustOrder(JsonObject g) {
        return g.has("mustOrder") && g.get("mustOrder").getAsBoolean();
    }

    /** The goods in the group (or carrying the category). */
    static List<JsonObject> goodsOf(Store s, String categoryId) {
        return allGoods(s).stream().filter(g -> menus(g).contains(categoryId) || texts(g, "goodsItemIdList").contains(categoryId)).toList();
    }

    /** [{id, itemName}] of the goods' category path (goodsItemIdList), else of its groups. */
    static JsonArray itemList(Store s, Backend.Session session, JsonObject g) {
        JsonArray out = new JsonArray();
        List<String> ids = texts(g, "goodsItemIdList").isEmpty() ? menus(g) : texts(g, "goodsItemIdList");
        for (String id : ids) {
            JsonObject c = s.find("categories", "id", id);
            if (c == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(id));
            item.addProperty("itemName", str(c, "menuName"));
            out.add(item);
        }
        return out;
    }

    /** ComposeResp rows of a combination's items. */
    static JsonArray composeList(Store s, Backend.Session session, JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(g, "composeList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject part = s.where("goods", "storeNo", str(g, "storeNo")).stream()
                .filter(o -> str(o, "goodsCode").equals(str(item, "goodsCode")) || str(o, "goodsId").equals(str(item, "goodsId")))
                .findFirst().orElse(null);
            if (part == null) continue;
            JsonObject r = Endpoints.pick(part, "goodsCode", "goodsName", "goodsSpecs", "unit");
            r.addProperty("goodsBaseId", part.get("id").getAsInt());
            r.addProperty("goodsId", part.get("id").getAsInt());
            r.addProperty("skuCode", str(item, "skuCode").isEmpty() ? str(part, "goodsCode") : str(item, "skuCode"));
            r.add("goodsBarCodeList", strings(barcodes(part)));
            r.addProperty("sPrice", price(part));
            r.add("itemList", itemList(s, null, part));
            r.addProperty("composeCount", num(item, "composeCount", 1));
            out.add(r);
        }
        return out;
    }

    /** A goods row as the goods list (QueryGoods) and the goods selector (GoodsSearchResp.Records) read it. */
    static JsonObject goodsRow(Store s, Backend.Session session, JsonObject g, String menuId) {
        JsonObject r = Endpoints.pick(g, "goodsCode", "goodsName", "goodsSpecs", "unit", "titleImgUrl", "isSingle");
        r.addProperty("goodsId", g.get("id").getAsInt());
        r.addProperty("goodsBaseId", str(g, "goodsId"));
        r.addProperty("sPrice", price(g));
        r.addProperty("skuCode", str(g, "goodsCode"));
        r.addProperty("sellChannel", num(g, "sellChannel", 0));
        r.addProperty("status", num(g, "status", 1));
        r.addProperty("composeType", num(g, "composeType", 0));
        r.addProperty("inventoryFlag", inventoryFlag(g));
        r.addProperty("goodsBarCode", str(g, "goodsBarCode"));
        r.add("goodsBarCodeList", strings(barcodes(g)));
        r.addProperty("specName", str(g, "goodsSpecs"));
        JsonArray items = itemList(s, session, g);
        r.add("itemNameList", strings(items.asList().stream().map(i -> str(i.getAsJsonObject(), "itemName")).toList()));
        if (!items.isEmpty()) r.add("goodsItemId", items.get(items.size() - 1).getAsJsonObject().get("id"));
        r.addProperty("hasMenu", menuId.isEmpty() ? (menus(g).isEmpty() ? 0 : 1) : (menus(g).contains(menuId) ? 1 : 0));
        // the selector's skus of a goods with specs {skuCode, price, list [{specName}]}, as the counter sells them
        JsonArray sellSpecs = new JsonArray();
        if (!array(g, "specs").isEmpty()) {
            for (JsonObject sku : CashEndpoints.skus(g)) {
                JsonObject one = Endpoints.pick(sku, "skuCode", "price");
                JsonArray names = new JsonArray();
                for (String name : str(sku, "specName").split("\\+")) {
                    JsonObject spec = new JsonObject();
                    spec.addProperty("specName", name);
                    names.add(spec);
                }
                one.add("list", names);
                sellSpecs.add(one);
            }
        }
        r.add("goodsSellSpeclist", sellSpecs);
        return r;
    }

    /** The library's record of a barcode: the goods the stand-in knows with it, as a standard-product entry; or null. */
    static JsonObject library(Store s, String barcode) {
        if (barcode.isEmpty()) return null;
        JsonObject g = allGoods(s).stream().filter(o -> barcodes(o).contains(barcode)).findFirst().orElse(null);
        if (g == null) return null;
        JsonObject r = new JsonObject();
        r.addProperty("goodsBarCode", barcode);
        r.addProperty("goodsName", str(g, "goodsName"));
        r.addProperty("goodsSpecs", str(g, "goodsSpecs"));
        r.addProperty("engName", str(g, "goodsPinyinCode"));
        r.addProperty("goodsImgUrl", str(g, "titleImgUrl"));
        r.addProperty("sPrice", price(g));
        return r;
    }

    // ---- categories

    /** The merchant's first store: where goods and categories go when a call names none. */
    static String firstStore(Store s, Backend.Session session) {
        if (session.mchtNo == null) throw new Backend.Refused("NI-01802", "请先选择商户");
        return str(s.where("stores", "mchtNo", session.mchtNo).get(0), "storeNo");
    }

    /** The categories of the merchant's stores. */
    static List<JsonObject> categories(Store s, Backend.Session session) {
        if (session.mchtNo == null) throw new Backend.Refused("NI-01802", "请先选择商户");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : s.where("stores", "mchtNo", session.mchtNo)) out.addAll(s.where("categories", "storeNo", str(st, "storeNo")));
        return out;
    }

    /** A category of the merchant's stores, by id, else refused. */
    static JsonObject category(Store s, Backend.Session session, String id) {
        return categories(s, session).stream().filter(c -> str(c, "id").equals(id)).findFirst()
            .orElseThrow(() -> new Backend.Refused("NI-02109", "分类不存在"));
    }

    /** A store's groups: its top-level categories, in their order. */
    static List<JsonObject> groups(Store s, String storeNo) {
        return sorted(s.where("categories", "storeNo", storeNo).stream().filter(c -> str(c, "parentId").isEmpty()).toList());
    }

    static List<JsonObject> sorted(List<JsonObject> categories) {
        return categories.stream().sorted(Comparator.comparingInt((JsonObject c) -> num(c, "sort", Integer.MAX_VALUE))
            .thenComparingInt(c -> Integer.parseInt(str(c, "id")))).toList();
    }

    /** The categories under parentId ("" the top) as QueryCategoryResp.Children, with theirs. */
    static JsonArray tree(Store s, List<JsonObject> categories, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : sorted(categories.stream().filter(c -> str(c, "parentId").equals(parentId)).toList())) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Long.parseLong(str(c, "id")));
            item.addProperty("itemCode", str(c, "id"));
            item.addProperty("itemName", str(c, "menuName"));
            item.add("children", tree(s, categories, str(c, "id")));
            out.add(item);
        }
        return out;
    }

    static JsonObject newCategory(Store s, String storeNo, String name) {
        int id = 1;
        for (JsonObject c : s.all("categories")) id = Math.max(id, Integer.parseInt(str(c, "id")) + 1);
        JsonObject c = new JsonObject();
        c.addProperty("storeNo", storeNo);
        c.addProperty("id", String.valueOf(id));
        c.addProperty("menuName", name);
        return s.add("categories", c);
    }

    /** Refused for an empty name, or one a sibling category (same parent, same store) has. */
    static void checkName(Store s, Backend.Session session, JsonObject body) {
        String name = str(body, "itemName");
        if (name.isBlank()) throw new Backend.Refused("NI-02110", "分类名称不能为空");
        String id = str(body, "id");
        String parentId = str(body, "parentId").equals("0") ? "" : str(body, "parentId");
        String storeNo;
        if (!id.isEmpty()) {
            JsonObject c = category(s, session, id);
            parentId = str(c, "parentId");
            storeNo = str(c, "storeNo");
        } else {
            storeNo = parentId.isEmpty() ? firstStore(s, session) : str(category(s, session, parentId), "storeNo");
        }
        String parent = parentId;
        boolean taken = s.where("categories", "storeNo", storeNo).stream()
            .anyMatch(c -> !str(c, "id").equals(id) && str(c, "parentId").equals(parent) && str(c, "menuName").equals(name));
        if (taken) throw new Backend.Refused("NI-02111", "分类名称已存在");
    }

    /** Removes the category with its sub-categories; goods leave them. */
    static void removeCategory(Store s, JsonObject c) {
        for (JsonObject child : s.where("categories", "parentId", str(c, "id"))) removeCategory(s, child);
        String id = str(c, "id");
        for (JsonObject g : goodsOf(s, id)) {
            setMenus(g, menus(g).stream().filter(m -> !m.equals(id)).toList());
            g.add("goodsItemIdList", strings(texts(g, "goodsItemIdList").stream().filter(m -> !m.equals(id)).toList()));
        }
        s.remove("categories", c);
    }

    static JsonObject itemConfig(Store s, String storeNo) {
        JsonObject c = s.find("itemConfigs", "storeNo", storeNo);
        if (c != null) return c;
        c = new JsonObject();
        c.addProperty("isOpen", 0);
        c.addProperty("mchtNo", str(s.find("stores", "storeNo", storeNo), "mchtNo"));
        c.addProperty("storeNo", storeNo);
        c.addProperty("type", 2);
        return s.add("itemConfigs", c);
    }

    static JsonObject restoreConfig(Store s, Backend.Session session) {
        if (session.mchtNo == null) throw new Backend.Refused("NI-01802", "请先选择商户");
        JsonObject c = s.find("restoreTimes", "mchtNo", session.mchtNo);
        if (c != null) return c;
        c = new JsonObject();
        c.addProperty("mchtNo", session.mchtNo);
        c.addProperty("restoreTime", "00");
        return s.add("restoreTimes", c);
    }

    // ---- JSON helpers

    /** Copies the fields the body has (not null) onto the record. */
    static void copy(JsonObject body, JsonObject record, String... fields) {
        for (String f : fields) {
            JsonElement e = body.get(f);
            if (e != null && !e.isJsonNull()) record.add(f, e.deepCopy());
        }
    }

    static JsonArray strings(List<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    static boolean like(JsonObject record, String field, JsonObject body) {
        return str(record, field).contains(str(body, field));
    }
}
