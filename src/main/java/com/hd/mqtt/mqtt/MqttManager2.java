/*
 * Keeps one MQTT session to the broker through a Paho Android client: setConnectConfig supplies
 * the client id, credentials and topics and must run before connect, connect opens the session,
 * and a successful first connect or automatic reconnect leads to subscribe on the listen topic.
 * Paho calls back into this object for lost connections, reconnects and arrivals. Each new JSON
 * message is parsed into MqttMsg, checked against the last message id, handed to MqttMsgHub and
 * acknowledged by a receipt published to the topic it names. After a successful subscribe a
 * periodic WorkManager job is scheduled, and close disconnects, releases the client and cancels
 * that job. Every state change goes through updateState, which notifies the listener and records
 * an online or offline event.
 */
package com.hd.mqtt.mqtt;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.multiprocess.RemoteWorkerService;

import com.google.gson.Gson;
import com.quarovo.base.api.NetConstant;
import com.quarovo.base.utils.LogUtil;
import com.hd.mqtt.ApplicationProvider;
import com.hd.mqtt.mqtt.bean.MqttMsg;
import com.hd.mqtt.mqtt.bean.MqttMsgBack;
import com.hd.mqtt.mqtt.bean.MqttMsgHeartBeat;
import com.hd.mqtt.mqtt.dispatch.MqttMsgHub;
import com.hd.mqtt.net.bean.MqttConfigResp;
import com.hd.mqtt.util.TimeUtils;
import com.hd.mqtt.work.MqttHeartRemoteWork;

import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import tools.iboxpay.artisan.ArtisanRun;

public class MqttManager2 implements MqttCallbackExtended {

    /**
     * Codes passed to StateListener.onStateChanged and copied into the heartbeat job's input data
     * under the key State.
     */
    public static final int STATE_CONNECTING = 0;
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_CONNECTED = 3;
    //订阅失败
    public static final int STATE_SUBSCRIBE_FAILED = 4;
    public static final int STATE_CLOSED = 5;
    public static final int STATE_IDLE = 6;
    /**
     * Static, so every instance shares it; a duplicate is caught only when it matches the single
     * most recent message id, so an id that comes back after a different one is dispatched again.
     */
    private static String lastMessageId = "";
    /**
     * Last code passed to updateState; createHeartWorkRequest reads it when building the job's
     * input data.
     */
    private int state;
    private MqttAndroidClient mqttClient;
    private Context context;
    private MqttConnectOptions connectOptions;
    private MqttConfigResp connectConfig;
    /**
     * In seconds, as Paho's MqttConnectOptions expects for both this and the keep-alive interval.
     */
    private final int connectionTimeout = 3;
    private final int keepAliveInterval = 90;
    /**
     * Manual reconnect attempts connectionLost may make before it stops calling connect; the count
     * is reset only by a successful subscribe or by close.
     */
    private static int maxReconnectCount = 2;
    /**
     * Set only by a successful subscribe and cleared by a lost connection, a failed subscribe or
     * close; connect's success callback skips subscribing while it is true.
     */
    private boolean subscribed = false;
    private int reconnectCount = 0;
    private final String tag = MqttManager2.class.getSimpleName();
    private StateListener stateListener;

    public MqttManager2(Context context) {
        this.context = context;
    }

    /**
     * Any arrival counts as proof of a live link, so the state becomes connected before parsing.
     * Exceptions are caught because Paho shuts the client down if this callback throws. Gson
     * returns null for an empty payload, which is skipped. The receipt's receive time is read only
     * after MqttMsgHub.dispatch returns.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        updateState(STATE_CONNECTED);
        try {
            String msg = new String(message.getPayload());
            LogUtil.logDebugTagged(tag, "mqtt-----receive_msg:" + msg);
            MqttMsg mMessage = new Gson().fromJson(msg, MqttMsg.class);
            if (mMessage != null) {
                //过滤推送重复消息
                if (!lastMessageId.equals(mMessage.getMessageId())) {
                    LogUtil.logDebugTagged(tag, "mqtt_messageArrived: " + mMessage.getPushType());
                    lastMessageId = mMessage.getMessageId();
                    MqttMsgHub.dispatch(mMessage);
                    sendReceipt(TimeUtils.getTimestamp(), mMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logDebugTagged(tag, "mqtt_messageArrived_Exception: " + e.getMessage());
        }
    }

    /**
     * Clears subscribed so the next successful connect subscribes again, then calls connect while
     * reconnectCount is below maxReconnectCount: with the limit 2, losses at counts 0 and 1
     * reconnect and raise the count to 1 and 2, and a third loss only reports the connecting
     * state.
     */
    @Override
    public void connectionLost(Throwable e) {
        LogUtil.logDebugTagged(tag, "mqtt-----connectionLost:reconnectCount:" + reconnectCount + "  e:" + e);
        updateState(STATE_CONNECTING);
        subscribed = false;
        if (reconnectCount < maxReconnectCount) {
            reconnectCount++;
            connect();
        }
    }

    /**
     * Publish results are handled by the listener given to each publish call, so nothing is done
     * here.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    /**
     * The options use a clean session, so the broker keeps no subscriptions across connections and
     * an automatic reconnect (reconnect true) has to subscribe again. On a first connect,
     * subscribing is left to connect()'s success listener, and only STATE_DISCONNECTED is reported
     * here.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        LogUtil.logDebugTagged(tag, "mqtt-----connectComplete:reconnect:" + reconnect + "//serverURI:" + serverURI);
        if (reconnect) {
            updateState(STATE_CONNECTING);
            subscribe();
        } else {
            updateState(STATE_DISCONNECTED);
        }
    }

    /**
     * Disconnect is asynchronous and only attempted while connected; resources are then
     * unregistered and the heartbeat job cancelled whether or not a disconnect was sent.
     * mqttClient is nulled even after an MqttException, so the next connect builds a new client,
     * and the counters reset so it starts with the full reconnect allowance.
     */
    public void close() {
        if (mqttClient != null) {
            try {
                if (mqttClient.isConnected()) {
                    mqttClient.disconnect(null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            LogUtil.logDebugTagged(tag, "mqtt-----disconnect_success:");
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                            LogUtil.logDebugTagged(tag, "mqtt-----disconnect_fail:e:" + e);
                        }
                    });
                }
                mqttClient.unregisterResources();
                cancelHeartAlarm();
            } catch (MqttException e) {
                e.printStackTrace();
                LogUtil.logDebugTagged(tag, "mqtt-----close:MqttException:" + e.getMessage());
            }
            mqttClient = null;
        }
        subscribed = false;
        reconnectCount = 0;
        LogUtil.logDebugTagged(tag, "mqtt-----close");
        updateState(STATE_CLOSED);
    }

    public int getReconnectCount() {
        return reconnectCount;
    }

    /**
     * Must run before connect, subscribe, sendHeartBeat or sendReceipt, which all read
     * connectConfig; it also rebuilds connectOptions, replacing anything set through
     * setConnectOptions.
     */
    public void setConnectConfig(MqttConfigResp connectConfig) {
        this.connectConfig = connectConfig;
        connectOptions = createConnectOptions();
    }

    /**
     * Does nothing when no client exists. The message keeps Paho's default QoS; a successful
     * publish marks the state connected, while a failure is only logged and leaves the state
     * unchanged.
     */
    public void sendHeartBeat(MqttMsgHeartBeat heartBeatMsg) {
        String json = new Gson().toJson(heartBeatMsg);
        MqttMessage message = new MqttMessage();
        message.setPayload(json.getBytes());
        LogUtil.logDebugTagged(tag, "mqtt-----heart：" + json);
        try {
            if (mqttClient != null)
                mqttClient.publish(connectConfig.getHeartBeatTopic(), message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        updateState(STATE_CONNECTED);
                        LogUtil.logDebugTagged(tag, "mqtt-----heart_publish_success:");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                        LogUtil.logDebugTagged(tag, "mqtt-----heart_publish_fail:e:" + e);
                    }
                });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the next connect call; a later setConnectConfig overwrites it.
     */
    public void setConnectOptions(MqttConnectOptions connectOptions) {
        this.connectOptions = connectOptions;
    }

    /**
     * Reports STATE_CONNECTING to the new listener at once, which also records an offline event if
     * a config is already set.
     */
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
        updateState(STATE_CONNECTING);
    }

    /**
     * Synchronized so concurrent callers share one client. The client is created once between
     * closes from the application context, the configured broker URL and the client id, and a call
     * made while connected does nothing. On success it subscribes unless a subscription is already
     * in place; on failure it reports STATE_FAILED, while an MqttException thrown synchronously is
     * only logged.
     */
    public void connect() {
        LogUtil.logDebugTagged(tag, "mqtt-----start");
        synchronized (this) {
            try {
                if (mqttClient == null) {
                    mqttClient = new MqttAndroidClient(context.getApplicationContext(), NetConstant.INSTANCE.getMQTT_URL(), connectConfig.getClientId());
                    mqttClient.setCallback(this);
                }
                if (mqttClient != null) {
                    if (!mqttClient.isConnected()) {
                        mqttClient.connect(connectOptions, null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                if (!subscribed) {
                                    LogUtil.logDebugTagged(tag, "mqtt-----start_success");
                                    subscribe();
                                }
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                updateState(STATE_FAILED);
                                LogUtil.logDebugTagged(tag, "mqtt-----start_fail: e:" + asyncActionToken.getException());
                            }
                        });
                    }
                }
            } catch (MqttException e) {
                e.fillInStackTrace();
                LogUtil.logDebugTagged(tag, "mqtt-----start_exception: e:" + e.toString());
            }
        }
    }

    /**
     * Subscribes to the single listen topic at QoS 1, and does nothing if no client exists.
     * Success marks the session as fully up: the reconnect allowance goes back to 0, the state
     * becomes connected and the heartbeat job is scheduled again. A failure, whether reported
     * asynchronously or thrown, clears subscribed and reports STATE_SUBSCRIBE_FAILED.
     */
    public void subscribe() {
        try {
            if (mqttClient != null) {
                String[] topic = new String[]{connectConfig.getListenTopic()};
                int[] qos = new int[]{1};
                mqttClient.subscribe(topic, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        subscribed = true;
                        reconnectCount = 0;
                        LogUtil.logDebugTagged(MqttManager2.this.tag, "mqtt-----subscribe_success:");
                        // Must stay before startHeartAlarm, because createHeartWorkRequest copies
                        // the current state, so the job receives 3 (STATE_CONNECTED).
                        updateState(STATE_CONNECTED);
                        startHeartAlarm();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        subscribed = false;
                        updateState(STATE_SUBSCRIBE_FAILED);
                        LogUtil.logDebugTagged(MqttManager2.this.tag, "mqtt-----subscribe_fail:e:" + exception);
                    }
                });
            }
        } catch (MqttException e) {
            e.fillInStackTrace();
            subscribed = false;
            updateState(STATE_SUBSCRIBE_FAILED);
            LogUtil.logDebugTagged(tag, "mqtt-----subscribe_exception: e:" + e.toString());
        }
    }

    /**
     * Acknowledges one dispatched message with this client's id, the message id and two
     * timestamps, publishing to the callback topic named by the incoming message. handleTime is
     * read here, after the caller has read receiveTime. Publish success marks the state connected;
     * a failure is only logged.
     */
    private void sendReceipt(String receiveTime, MqttMsg mMessage) {
        MqttMsgBack msg = new MqttMsgBack();
        msg.setClientId(connectConfig.getClientId());
        msg.setMessageType("001");
        msg.setMessageId(mMessage.getMessageId());
        msg.setReceiveTime(receiveTime);
        msg.setHandleTime(TimeUtils.getTimestamp());
        String json = new Gson().toJson(msg);
        LogUtil.logDebugTagged(tag, "mqtt-----receipt:" + json);
        MqttMessage message = new MqttMessage();
        message.setPayload(json.getBytes());
        try {
            if (mqttClient != null) {
                mqttClient.publish(mMessage.getCallbackTopic(), message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        updateState(STATE_CONNECTED);
                        LogUtil.logDebugTagged(tag, "mqtt-----receipt_publish_success:");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                        LogUtil.logDebugTagged(tag, "mqtt-----receipt_publish_fail:e:" + e);
                    }
                });
            }

        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the user name and password from connectConfig, so it is called only from
     * setConnectConfig. Automatic reconnect lets Paho restore the link on its own, which ends in
     * connectComplete with reconnect true.
     */
    private MqttConnectOptions createConnectOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setConnectionTimeout(connectionTimeout);
        options.setKeepAliveInterval(keepAliveInterval); //保持联接状态90秒发送一次信息
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        options.setUserName(connectConfig.getUserName());
        options.setPassword(connectConfig.getPassword().toCharArray());
        return options;
    }

    /**
     * Stores the code, notifies the listener if one is set and, once a config exists, records an
     * artisan_mqtt_status event keyed by client id. For example, STATE_FAILED (2) records a
     * disconnect and STATE_CONNECTED (3) records a connect.
     */
    private void updateState(int state) {
        this.state = state;
        if (stateListener != null)
            stateListener.onStateChanged(state);
        // states 1 and 3 are reported as connected
        boolean isOnline = state == STATE_DISCONNECTED || state == STATE_CONNECTED;
        if (connectConfig != null)
            ArtisanRun.with(ApplicationProvider.getContext())
                    .insertEvent("artisan_mqtt_status", connectConfig.getClientId(), isOnline ? ArtisanRun.State.STATE_CONNECT.state : ArtisanRun.State.STATE_DISCONNECT.state);
    }

    /**
     * work实现长连接
     */
    private void startHeartAlarm() {
        // The unique name MqttHeartWork must match the one in cancelHeartAlarm. REPLACE drops any
        // scheduled instance, so each successful subscribe restarts the 2-minute initial delay and
        // carries the latest state.
        LogUtil.logDebug("startHeartAlarm");
        WorkManager.getInstance(ApplicationProvider.getContext()).
                enqueueUniquePeriodicWork("MqttHeartWork", ExistingPeriodicWorkPolicy.REPLACE, createHeartWorkRequest());
    }

    /**
     * Called only from close; cancelling a name that has no scheduled work does nothing.
     */
    private void cancelHeartAlarm() {
        LogUtil.logDebug("cancelHeartAlarm: " + MqttHeartRemoteWork.class.getName());
        WorkManager.getInstance(ApplicationProvider.getContext()).cancelUniqueWork("MqttHeartWork");
    }

    /**
     * Without constraints the job runs whatever the network or charging state. For a
     * RemoteListenableWorker the two package and class name arguments name the RemoteWorkerService
     * to bind, here in a fixed package. Fifteen minutes is WorkManager's minimum period for
     * periodic work, and the first run comes after a 2-minute initial delay.
     */
    private PeriodicWorkRequest createHeartWorkRequest() {
        Constraints constraints = new Constraints.Builder()
                .build();

        ComponentName service = new ComponentName("com.quarovo.erp", RemoteWorkerService.class.getName());
        // State is a snapshot taken when the request is built and is not updated later.
        final Data workerData = new Data.Builder()
                .putString("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME", service.getPackageName())
                .putString("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME", service.getClassName())
                .putInt("State", state)
                .build();

        return new PeriodicWorkRequest
                .Builder(MqttHeartRemoteWork.class, 15L, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(workerData)
                .setInitialDelay(2, TimeUnit.MINUTES).build();
    }

    /**
     * Receives each STATE_* code synchronously, on the thread that called updateState.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }
}
