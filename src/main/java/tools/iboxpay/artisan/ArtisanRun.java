/*
 * Runs the enabled features through a lazily created singleton. Callers obtain it with
 * with(context), register callbacks, then call build(). For each switch that Artisan reports as
 * on, build() creates one factory, hands it the context and its callback, and starts it. recycle()
 * tears down the factories it created and drops the singleton, so a later with() makes a new one.
 * insertEvent stores connection states as JSON maps in the shared multi-process MMKV store under a
 * target key. It replaces the whole map for push and MQTT and merges it for the other keys.
 */
package tools.iboxpay.artisan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import tools.iboxpay.artisan.logcat.LogcatCallback;
import tools.iboxpay.artisan.logcat.LogcatFactory;
import tools.iboxpay.artisan.mqtt.MqttCallback;
import tools.iboxpay.artisan.mqtt.MqttFactory;
import tools.iboxpay.artisan.network.NetworkCallback;
import tools.iboxpay.artisan.network.NetworkFactory;
import tools.iboxpay.artisan.permission.PermissionCallback;
import tools.iboxpay.artisan.permission.PermissionFactory;
import tools.iboxpay.artisan.print.PrintCallback;
import tools.iboxpay.artisan.print.PrintFactory;
import tools.iboxpay.artisan.push.PushCallback;
import tools.iboxpay.artisan.push.PushFactory;
import tools.iboxpay.artisan.tools.LogTools;
import tools.iboxpay.artisan.tools.ProcessTools;

public class ArtisanRun {

    /**
     * Singleton instance, created in with() and set back to null by recycle().
     */
    private static volatile ArtisanRun artisan = null;
    private Context context;

    private NetworkCallback networkCallback;

    private PermissionCallback permissionCallback;

    private PushCallback pushCallback;

    private MqttCallback mqttCallback;

    private LogcatCallback logcatCallback;

    private PrintCallback printCallback;

    private LogcatFactory logcatFactory = null;
    private NetworkFactory networkFactory = null;
    private PermissionFactory permissionFactory = null;
    private PushFactory pushFactory = null;
    private MqttFactory mqttFactory = null;
    private PrintFactory printFactory = null;

    public ArtisanRun(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept. Later calls return the same instance and ignore their
     * argument until recycle() clears it.
     */
    public static ArtisanRun with(Context context) {
        synchronized (ArtisanRun.class) {
            if (artisan == null) {
                artisan = new ArtisanRun(context);
            }
        }

        return artisan;
    }

    /**
     * Callbacks must be set before build(), which passes their current value to each factory.
     * Setting one afterwards does not reach a factory that is already built.
     */
    public ArtisanRun setNetworkCallback(NetworkCallback networkCallback) {
        this.networkCallback = networkCallback;
        return this;
    }

    public ArtisanRun setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        return this;
    }

    public ArtisanRun setPushCallback(PushCallback pushCallback) {
        this.pushCallback = pushCallback;
        return this;
    }

    public ArtisanRun setMqttCallback(MqttCallback mqttCallback) {
        this.mqttCallback = mqttCallback;
        return this;
    }

    public ArtisanRun setLogcatCallback(LogcatCallback logcatCallback) {
        this.logcatCallback = logcatCallback;
        return this;
    }

    public LogcatCallback getLogcatCallback() {
        return logcatCallback;
    }

    public ArtisanRun setPrintCallback(PrintCallback printCallback) {
        this.printCallback = printCallback;
        return this;
    }

    /**
     * A factory is recycled only when its switch is still on and build() created it. The callbacks
     * are then dropped and the singleton is reset.
     */
    public void recycle() {
        if (Artisan.isNetworkEnable() && networkFactory != null) {
            networkFactory.recycle();
        }
        if (Artisan.isPermissionEnable() && permissionFactory != null) {
            permissionFactory.recycle();
        }
        if (Artisan.isPushEnable() && pushFactory != null) {
            pushFactory.recycle();
        }
        if (Artisan.isMqttEnable() && mqttFactory != null) {
            mqttFactory.recycle();
        }
        if (Artisan.isPrintEnable() && printFactory != null) {
            printFactory.recycle();
        }

        networkCallback = null;
        permissionCallback = null;
        pushCallback = null;
        printCallback = null;
        artisan = null;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required to start an Activity from a non-Activity context such as
     * the application context.
     */
    public void checkout() {
        Intent intent = new Intent(context, ArtisanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The switches are read at call time, so Artisan must be built first. Each factory's init
     * returns the object whose check() starts it. The log factory is only initialised, never
     * checked.
     */
    public void build() {
        if (Artisan.isLogEnable()) {
            logcatFactory = new LogcatFactory();
            logcatFactory.init(context, logcatCallback);
        }

        if (Artisan.isNetworkEnable()) {
            networkFactory = new NetworkFactory();
            networkFactory.init(context, networkCallback).check();
        }

        if (Artisan.isPermissionEnable()) {
            permissionFactory = new PermissionFactory();
            permissionFactory.init(context, permissionCallback).check();
        }

        if (Artisan.isPushEnable()) {
            pushFactory = new PushFactory();
            pushFactory.init(context, pushCallback).check();
        }

        if (Artisan.isMqttEnable()) {
            mqttFactory = new MqttFactory();
            mqttFactory.init(context, mqttCallback).check();
        }

        if (Artisan.isPrintEnable()) {
            printFactory = new PrintFactory();
            printFactory.init(context, printCallback).check();
        }
    }


    /**
     * Each constant carries an int code from 0 to 2 in its public state field.
     */
    public enum State {
        STATE_UNKNOWN(0), STATE_CONNECT(1), STATE_DISCONNECT(2);

        public int state;

        State(int state) {
            this.state = state;
        }
    }


    //将状态写入mmkv
    //prams1是mmkv中存储的数据key, prams2是存入的状态
    public void insertEvent(String target, String prams1, int prams2) {
        // A null or empty key is ignored and nothing is stored. Otherwise the pair becomes a
        // one-entry map for the overload below. For example, insertEvent(USB_STATE, "p", 1) hands
        // over the map {"p":1}.
        LogTools.i("insertEvent>>>" + target + ";;;;prams1==" + prams1 + ";;prams2==" + prams2);
        if (!TextUtils.isEmpty(prams1)) {
            Map<String, Integer> map = new HashMap<>(1);
            map.put(prams1, prams2);
            insertEvent(target, map);
        }

    }

    /**
     * Keys in the shared store. The Artisan constructor resets all five of them in the main
     * process.
     */
    public static final String PUSH_STATE = "artisan_push_status";
    public static final String MQTT_STATE = "artisan_mqtt_status";

    public static final String USB_STATE = "artisan_print_usb";
    public static final String WIFI_STATE = "artisan_print_wifi";
    public static final String BLE_STATE = "artisan_print_ble";


    public void insertEvent(String target, Map<String, Integer> map) {
        LogTools.i("insertEvent>>>" + target + ";;;;map==" + map.size() + ";;;;;pro:" + ProcessTools.getProcessName(android.os.Process.myPid()));

        // The target doubles as the MMKV key the map is stored under.
        switch (target) {
            case MQTT_STATE:
            case PUSH_STATE:
                // 推送与MQTT状态直接覆盖
                MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).encode(target, new Gson().toJson(map));
                LogTools.i("insertEvent>>>" + target + ";;;;Gson==" + new Gson().toJson(map));
                break;
            default:
                // 其它状态与已存储的内容合并
                String former = MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).decodeString(target, "");
                // An empty string, as left by the Artisan reset, or the text "null" counts as
                // nothing to merge, so the new map is written alone.
                if (!TextUtils.isEmpty(former) && !("null").equals(former)) {
                    // Gson reads an untyped map with its numbers as Double. So a stored {"a":1}
                    // merged with {"b":2} is written back as {"a":1.0,"b":2}, and a key present in
                    // both takes the new value.
                    Map<String, Integer> rMap = new Gson().fromJson(former, Map.class);
                    for (String key : map.keySet()) {
                        rMap.put(key, map.get(key));
                    }
                    MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).encode(target, new Gson().toJson(rMap));
                } else {
                    MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).encode(target, new Gson().toJson(map));
                }
                LogTools.i("insertEvent>>>" + target + ";;;;former==" + former);
                break;
        }

    }

}
