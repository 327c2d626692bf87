/*
 * Keeps only one message rather than a queue: each setLatestMsg overwrites the previous value, and
 * getLatestMsg returns null until the first set.
 */
package com.hd.mqtt.mqtt.queue;

import android.app.Application;

import com.hd.mqtt.mqtt.bean.MqttMsg;

/**
 * Holds the most recently dispatched message.
 */
public class MqttMsgQueue {

    Application application;

    public MqttMsgQueue(Application application) {
        this.application = application;
    }

    MqttMsg latestMsg;

    public void setLatestMsg(MqttMsg latestMsg) {
        this.latestMsg = latestMsg;
    }

    public MqttMsg getLatestMsg() {
        return latestMsg;
    }
}
