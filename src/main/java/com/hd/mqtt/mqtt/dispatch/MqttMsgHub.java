/*
 * Fans each incoming message out to the registered listeners after storing it as the latest one in
 * a shared MqttMsgQueue, with all state held in static fields. The queue is created when this
 * class loads, from HttpManager.instance, so that reference must already be non-null by then.
 */
package com.hd.mqtt.mqtt.dispatch;

import com.hd.mqtt.HttpManager;
import com.hd.mqtt.mqtt.bean.MqttMsg;
import com.hd.mqtt.mqtt.queue.MqttMsgQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MqttMsgHub {

    /**
     * Holds listeners without duplicates. An onMessage implementation must not add or remove
     * listeners, because the for-each loop in dispatch would then throw
     * ConcurrentModificationException.
     */
    private static List<MqttMsgListener> listeners = new ArrayList<>();

    private static MqttMsgQueue msgQueue = new MqttMsgQueue(
        HttpManager.instance.getApplication());

    public static MqttMsgQueue getMsgQueue() {
        return msgQueue;
    }

    /**
     * Stores the message as the latest one and hands it to every registered listener.
     */
    public static void dispatch(MqttMsg msg) {
        msgQueue.setLatestMsg(msg);
        for (MqttMsgListener listener : listeners) {
            listener.onMessage(msg);
        }
    }

    public static void addListener(MqttMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(MqttMsgListener listener) {
        if (listeners.contains(listener)) {
            Iterator<MqttMsgListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                MqttMsgListener next = iterator.next();
                if (next.equals(listener)) {
                    iterator.remove();
                }
            }
        }
    }
}
