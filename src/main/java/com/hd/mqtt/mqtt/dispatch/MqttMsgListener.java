/*
 * Callback that MqttMsgHub.dispatch calls synchronously for each message, after the hub has stored
 * that message.
 */
package com.hd.mqtt.mqtt.dispatch;

import com.hd.mqtt.mqtt.bean.MqttMsg;

public interface MqttMsgListener {
    void onMessage(MqttMsg msg);
}
