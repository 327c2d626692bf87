/*
 * Binds MqttMsgService with the application context, and once the binder arrives registers the
 * message listener and tries to start the session. start() sends connect with the stored merchant
 * and store the first time and reconnect afterwards, while stop() sends disconnect; both need the
 * service bound and both lock the single instance. Each relayed MqttMsg is turned into PushData
 * plus an integer channel and handed to PrintVoiceService.
 */
package com.hd.mqtt.mqtt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.quarovo.base.utils.LogUtil;
import com.quarovo.common.service.PrintVoiceService;
import com.quarovo.common.service.PushData;
import com.hd.mqtt.mqtt.bean.MqttMsg;
import com.hd.mqtt.mqtt.bean.TableOrder;
import com.hd.mqtt.service.MqttMsgService;

/**
 * The app's side of the MQTT push: binds MqttMsgService, starts or stops its session for the
 * chosen merchant and store, and listens for the messages it relays.
 */
public class MqttManager3 {
    private static final String TAG = "MqttManager3";
    private static MqttManager3 instance;

    private IMqttService service;
    private Context context;
    /**
     * Empty until setMerchantInfo; start() does nothing while mchtNo is empty, whereas storeNo is
     * passed on as it is, even when empty.
     */
    private String mchtNo = "";
    private String storeNo = "";
    /**
     * True after a connect call returned without RemoteException; cleared by stop() and when the
     * service disconnects, so the next start() sends connect again instead of reconnect.
     */
    private boolean started;

    /**
     * Hands each message to PrintVoiceService, which acts on its pushType (voice, print, table
     * update) for the order's channel, the message's orderType.
     */
    private final IMqttMsgListener listener = new IMqttMsgListener.Stub() {
        @Override
        public void onMessage(MqttMsg msg) {
            LogUtil.logDebugTagged(TAG, "onMessage: " + msg);
            // The order may be null, and then both table fields of PushData are null.
            TableOrder order = msg.getOrder();
            PushData pushData = new PushData(msg.getPushType(), msg.getEvent(), msg.getStatus(), msg.getScene(),
                    msg.getThirdSource(), msg.getPreOrderType(), msg.getNewBaseMessageType(), msg.getDeviceSn(),
                    order == null ? null : order.getTableRecordId(), order == null ? null : order.getTableNo());
            int channelType;
            try {
                // orderType is a string: "3" gives 3, while null or any non-numeric text throws
                // NumberFormatException and becomes -1.
                channelType = Integer.parseInt(msg.getOrderType());
            } catch (NumberFormatException e) {
                channelType = -1;
            }
            // context is set by bind(), and this listener is registered only after that binding
            // connects, so context is non-null here.
            PrintVoiceService.Companion.start(context, msg.getOrderNo(), channelType, -1, 0L, pushData, null, false, false);
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IMqttService.Stub.asInterface(binder);
            try {
                // Registered before start() so messages from the new session reach the listener; a
                // failure is only logged and start() still runs.
                service.registerListener(listener);
            } catch (RemoteException e) {
                LogUtil.logDebugTagged(TAG, "registerListener: " + e);
            }
            // Covers setMerchantInfo having been called before the service was bound.
            start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            started = false;
        }
    };

    public static synchronized MqttManager3 getInstance() {
        if (instance == null) {
            instance = new MqttManager3();
        }
        return instance;
    }

    public void bind(Context context) {
        this.context = context.getApplicationContext();
        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected comes
        // later, so service stays null until then.
        this.context.bindService(new Intent(this.context, MqttMsgService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void setMerchantInfo(String mchtNo, String storeNo) {
        this.mchtNo = mchtNo;
        this.storeNo = storeNo;
    }

    /**
     * Connects the session once a store is set and the service is bound; later calls only ask the
     * service to reconnect if its session failed.
     */
    public synchronized void start() {
        if (service == null || TextUtils.isEmpty(mchtNo)) {
            return;
        }
        try {
            if (started) {
                service.reconnect();
            } else {
                service.connect(mchtNo, storeNo);
                started = true;
            }
        } catch (RemoteException e) {
            LogUtil.logDebugTagged(TAG, "start: " + e);
        }
    }

    public synchronized void stop() {
        if (service == null || !started) {
            return;
        }
        try {
            service.disconnect();
        } catch (RemoteException e) {
            LogUtil.logDebugTagged(TAG, "stop: " + e);
        }
        started = false;
    }
}
