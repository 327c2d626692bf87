package com.quarovo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.HexFormat;
import java.util.List;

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
            String today = LocalDate.now().toString();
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

        // ---- com.hd.management GoodsManagementService: goods, categories, cashier groups, batch add, 沽清
        GoodsEndpoints.register(b);

        // ---- com.hd.cash CashService: checkout and pay (goods, specs, calculation, orders, payments, refunds)
        CashEndpoints.register(b);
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
