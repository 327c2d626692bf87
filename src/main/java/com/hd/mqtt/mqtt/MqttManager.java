package com.hd.mqtt.mqtt;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarovo.base.api.NetConstant;
import com.quarovo.base.utils.DeviceUtilsKt;
import com.quarovo.base.utils.LogUtil;
import com.hd.mqtt.ApplicationProvider;
import com.hd.mqtt.HttpManager;
import com.hd.mqtt.mqtt.bean.MqttMsgHeartBeat;
import com.hd.mqtt.mqtt.dispatch.MqttMsgHub;
import com.hd.mqtt.mqtt.dispatch.MqttMsgListener;
import com.hd.mqtt.net.bean.MqttConfigReq;
import com.hd.mqtt.net.bean.MqttConfigResp;
import com.hd.mqtt.net.bean.RespBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The MQTT session of this process. It asks the backend for the store's connection config (client
 * id, credentials, listen and heartbeat topics), then connects MqttManager2 with it. The state
 * takes MqttManager2's values, plus STATE_CONFIG_FAIL when the config request fails.
 */
public class MqttManager implements MqttManager2.StateListener {

    public static final MqttManager instance = new MqttManager();

    public static final int STATE_CONFIG_FAIL = 6;
    /**
     * Under NetConstant.BASE_URL. The sources name no path for this request (the request itself is
     * missing, and no constant, caller or resource names one): this one is the project's own, and
     * the backend stand-in answers it.
     */
    public static final String CONFIG_PATH = "api/merchantapi/merchant/mqtt/v1/config";

    private final String tag = MqttManager.class.getSimpleName();
    private MqttManager2 client;
    private MqttConfigResp config;
    private int state;
    /**
     * Config requests failed in a row; MqttMsgService stops asking again after 10.
     */
    private int reconnectCount;

    private MqttManager() {
    }

    public int getState() {
        return state;
    }

    public int getReconnectCount() {
        return reconnectCount;
    }

    @Override
    public void onStateChanged(int state) {
        this.state = state;
    }

    /**
     * Asks for the config in the background; on an answer, connects with it.
     */
    public void requestConfig(String mchNo, String storeNo) {
        MqttConfigReq req = new MqttConfigReq();
        req.setMac(DeviceUtilsKt.getMacAddress(ApplicationProvider.getContext()));
        req.setMchtNo(mchNo);
        req.setStoreNo(storeNo);
        Request request = new Request.Builder()
                .url(NetConstant.INSTANCE.getBASE_URL() + CONFIG_PATH)
                .post(RequestBody.create(new Gson().toJson(req), MediaType.get("application/json; charset=utf-8")))
                .build();
        HttpManager.instance.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                configFailed(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                RespBean<MqttConfigResp> resp = null;
                try {
                    resp = new Gson().fromJson(response.body().string(),
                            new TypeToken<RespBean<MqttConfigResp>>() {}.getType());
                } catch (Exception e) {
                    LogUtil.logDebugTagged(tag, "mqtt-----config_parse_fail:" + e);
                } finally {
                    response.close();
                }
                if (resp == null || resp.getResult() == null) {
                    configFailed(resp == null ? "http " + response.code() : resp.getErrorDesc());
                } else {
                    reconnectCount = 0;
                    connect(resp.getResult());
                }
            }
        });
    }

    private void configFailed(String reason) {
        LogUtil.logDebugTagged(tag, "mqtt-----config_fail:" + reason);
        reconnectCount++;
        state = STATE_CONFIG_FAIL;
    }

    private synchronized void connect(MqttConfigResp config) {
        LogUtil.logDebugTagged(tag, "mqtt-----config:" + config.getClientId());
        if (client == null) {
            client = new MqttManager2(ApplicationProvider.getContext());
            client.setStateListener(this);
        }
        this.config = config;
        client.setConnectConfig(config);
        client.connect();
    }

    public synchronized void disconnect() {
        if (client != null) {
            client.close();
        }
    }

    public void addListener(MqttMsgListener listener) {
        MqttMsgHub.addListener(listener);
    }

    public void removeListener(MqttMsgListener listener) {
        MqttMsgHub.removeListener(listener);
    }

    /**
     * Publishes this device's heartbeat to the config's heartbeat topic; nothing before a config.
     */
    public synchronized void sendHeartBeat() {
        if (config == null) {
            return;
        }
        Context context = ApplicationProvider.getContext();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        MqttMsgHeartBeat msg = new MqttMsgHeartBeat();
        msg.setClientId(config.getClientId());
        msg.setOsVsersion(DeviceUtilsKt.getOsVersion());
        msg.setAppVersion(DeviceUtilsKt.getVersionName(context));
        msg.setMac(DeviceUtilsKt.getMacAddress(context));
        msg.setManufacturer(Build.MANUFACTURER);
        msg.setModel(DeviceUtilsKt.getModel());
        msg.setOperator(telephony != null ? telephony.getNetworkOperatorName() : "");
        msg.setIp(DeviceUtilsKt.getIpAddress(context));
        client.sendHeartBeat(msg);
    }
}
