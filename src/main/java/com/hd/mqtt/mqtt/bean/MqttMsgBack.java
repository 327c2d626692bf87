/*
 * Receipt body that MqttManager2.sendReceipt fills and Gson turns into JSON, so each field name
 * becomes a key in the acknowledgement published to the incoming message's callback topic.
 */
package com.hd.mqtt.mqtt.bean;

public class MqttMsgBack {
  private String messageType;//消息类型 001回执
  private String messageId;
  private String clientId;
  /**
   * receiveTime and handleTime both come from TimeUtils.getTimestamp, read in that order: the
   * first by messageArrived and the second inside sendReceipt.
   */
  private String receiveTime;
  private String handleTime;

  public String getClientId() {
    return clientId;
  }

  public String getHandleTime() {
    return handleTime;
  }

  public String getMessageId() {
    return messageId;
  }

  public String getMessageType() {
    return messageType;
  }

  public String getReceiveTime() {
    return receiveTime;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setHandleTime(String handleTime) {
    this.handleTime = handleTime;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setMessageType(String messageType) {
    this.messageType = messageType;
  }

  public void setReceiveTime(String receiveTime) {
    this.receiveTime = receiveTime;
  }

  @Override
  public String toString() {
    return "MqttMsgBack{" +
            "messageType='" + messageType + '\'' +
            ", messageId='" + messageId + '\'' +
            ", clientId='" + clientId + '\'' +
            ", receiveTime='" + receiveTime + '\'' +
            ", handleTime='" + handleTime + '\'' +
            '}';
  }
}
