/*
 * Holds one pushed message as Gson parses it from the MQTT payload, with JSON keys matching the
 * field names and a nested TableOrder. It also implements Parcelable: writeToParcel writes the 18
 * strings and then the order in one fixed sequence, and both the Parcel constructor and
 * readFromParcel must read them back in exactly that sequence. Adding or reordering a field means
 * changing all three together, or later values land in the wrong members.
 */
package com.hd.mqtt.mqtt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MqttMsg implements Parcelable {

    /**
     * Gson fills each field from the JSON key of the same name, so renaming a field changes which
     * key it reads; a key missing from the payload leaves the field null.
     */
    private String messageInfo;
    private String callbackTopic;//回执主题
    private String messageId;//消息Id
    private String title;//标题
    private String subtitle;//	副标题
    private String url;
    private String messageType;
    private String newBaseMessageType;
    private String pushType;
    private String event;
    private String orderType;
    private String orderNo;
    private String mchtType;
    private String thirdSource;
    private String deviceSn;
    private String preOrderType;
    private String scene;
    private String status;
    /**
     * Filled from a nested JSON object and null when the payload has none; both Parcel paths
     * handle null, because writeParcelable writes a null marker that readParcelable turns back
     * into null.
     */
    private TableOrder order;

    /**
     * Gson can use this no-argument constructor when parsing, and callers can use it to build a
     * message by hand.
     */
    public MqttMsg() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: eighteen strings, then the order.
     */
    public MqttMsg(Parcel in) {
        this.messageInfo = in.readString();
        this.callbackTopic = in.readString();
        this.messageId = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.url = in.readString();
        this.messageType = in.readString();
        this.newBaseMessageType = in.readString();
        this.pushType = in.readString();
        this.event = in.readString();
        this.orderType = in.readString();
        this.orderNo = in.readString();
        this.mchtType = in.readString();
        this.thirdSource = in.readString();
        this.deviceSn = in.readString();
        this.preOrderType = in.readString();
        this.scene = in.readString();
        this.status = in.readString();
        // The class loader lets the Parcel locate TableOrder's CREATOR while reading.
        this.order = in.readParcelable(TableOrder.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<MqttMsg> CREATOR = new Creator<MqttMsg>() {
        @Override
        public MqttMsg createFromParcel(Parcel in) {
            return new MqttMsg(in);
        }

        @Override
        public MqttMsg[] newArray(int size) {
            return new MqttMsg[size];
        }
    };

    /**
     * MqttManager2 publishes the receipt for this message to this topic.
     */
    public String getCallbackTopic() {
        return callbackTopic;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getEvent() {
        return event;
    }

    public String getMchtType() {
        return mchtType;
    }

    /**
     * MqttManager2 compares this id with the last one it handled to drop repeats, and echoes it
     * back in the receipt.
     */
    public String getMessageId() {
        return messageId;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getNewBaseMessageType() {
        return newBaseMessageType;
    }

    public TableOrder getOrder() {
        return order;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPreOrderType() {
        return preOrderType;
    }

    /**
     * Logged by MqttManager2 when it accepts a new message.
     */
    public String getPushType() {
        return pushType;
    }

    public String getScene() {
        return scene;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThirdSource() {
        return thirdSource;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCallbackTopic(String callbackTopic) {
        this.callbackTopic = callbackTopic;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMchtType(String mchtType) {
        this.mchtType = mchtType;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setNewBaseMessageType(String newBaseMessageType) {
        this.newBaseMessageType = newBaseMessageType;
    }

    public void setOrder(TableOrder order) {
        this.order = order;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPreOrderType(String preOrderType) {
        this.preOrderType = preOrderType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThirdSource(String thirdSource) {
        this.thirdSource = thirdSource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Meant for logs; a null order prints as an empty string between the quotes instead of null.
     */
    @Override
    public String toString() {
        return "MqttMsg{" +
                "messageInfo='" + messageInfo + '\'' +
                ", callbackTopic='" + callbackTopic + '\'' +
                ", messageId='" + messageId + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", url='" + url + '\'' +
                ", messageType='" + messageType + '\'' +
                ", newBaseMessageType='" + newBaseMessageType + '\'' +
                ", pushType='" + pushType + '\'' +
                ", event='" + event + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", mchtType='" + mchtType + '\'' +
                ", thirdSource='" + thirdSource + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", preOrderType='" + preOrderType + '\'' +
                ", scene='" + scene + '\'' +
                ", status='" + status + '\'' +
                ", order='" + (order != null ? order.toString():"") + '\'' +
                '}';
    }

    /**
     * Zero because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order used here is the one both readers follow; flags 0 is passed on to the nested
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageInfo);
        dest.writeString(this.callbackTopic);
        dest.writeString(this.messageId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.url);
        dest.writeString(this.messageType);
        dest.writeString(this.newBaseMessageType);
        dest.writeString(this.pushType);
        dest.writeString(this.event);
        dest.writeString(this.orderType);
        dest.writeString(this.orderNo);
        dest.writeString(this.mchtType);
        dest.writeString(this.thirdSource);
        dest.writeString(this.deviceSn);
        dest.writeString(this.preOrderType);
        dest.writeString(this.scene);
        dest.writeString(this.status);
        dest.writeParcelable(this.order, 0);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor; it is not part of
     * the Parcelable interface.
     */
    public void readFromParcel(Parcel source) {
        this.messageInfo = source.readString();
        this.callbackTopic = source.readString();
        this.messageId = source.readString();
        this.title = source.readString();
        this.subtitle = source.readString();
        this.url = source.readString();
        this.messageType=source.readString();
        this.newBaseMessageType=source.readString();
        this.pushType = source.readString();
        this.event = source.readString();
        this.orderType = source.readString();
        this.orderNo = source.readString();
        this.mchtType = source.readString();
        this.thirdSource = source.readString();
        this.deviceSn = source.readString();
        this.preOrderType = source.readString();
        this.scene = source.readString();
        this.status = source.readString();
        this.order = source.readParcelable(TableOrder.class.getClassLoader());
    }
}
