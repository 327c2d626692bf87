/*
 * Plain data holder for five string settings, filled and read through matching getters and setters
 * with no checks. Fields that are never set stay null.
 */
package com.hd.mqtt.net.bean;

public class MqttConfigResp {
    private String clientId;
    private String heartBeatTopic;
    private String listenTopic;
    private String password;
    private String userName;

    public String getClientId() {
        return clientId;
    }

    public String getHeartBeatTopic() {
        return heartBeatTopic;
    }

    public String getListenTopic() {
        return listenTopic;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setHeartBeatTopic(String heartBeatTopic) {
        this.heartBeatTopic = heartBeatTopic;
    }

    public void setListenTopic(String listenTopic) {
        this.listenTopic = listenTopic;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Joins all five fields on one line in the order clientId, heartBeatTopic, listenTopic,
        // userName, password, each in single quotes. A null field prints as the word null, for
        // example clientId='null'.
        return "MqttConfigResp{" +
            "clientId='" + clientId + '\'' +
            ", heartBeatTopic='" + heartBeatTopic + '\'' +
            ", listenTopic='" + listenTopic + '\'' +
            ", userName='" + userName + '\'' +
            ", password='" + password + '\'' +
            '}';
    }
}
