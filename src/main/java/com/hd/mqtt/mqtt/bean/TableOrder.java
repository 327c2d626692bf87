/*
 * Order details carried inside MqttMsg: Gson fills them from the nested order object of a pushed
 * message, and Parcelable support lets the enclosing message write and read them through a Parcel.
 * The Parcel layout is one int followed by five strings in declaration order, and the constructor,
 * readFromParcel and writeToParcel must all follow it.
 */
package com.hd.mqtt.mqtt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TableOrder implements Parcelable {

    /**
     * A primitive, so it stays 0 when the JSON has no id, and a real zero cannot be told apart
     * from a missing id.
     */
    private int id;
    private String tableRecordId;
    private String mchtNo;
    private String storeNo;
    private String orderNo;
    private String tableNo;

    
    public TableOrder() {
    }

    /**
     * Reads id first with readInt and then the five strings, matching writeToParcel exactly.
     */
    public TableOrder(Parcel in) {
        this.id = in.readInt();
        this.tableRecordId = in.readString();
        this.mchtNo = in.readString();
        this.storeNo = in.readString();
        this.orderNo = in.readString();
        this.tableNo = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR; MqttMsg relies on it when reading its
     * nested order.
     */
    public static final Parcelable.Creator<com.hd.mqtt.mqtt.bean.TableOrder> CREATOR = new Parcelable.Creator<com.hd.mqtt.mqtt.bean.TableOrder>() {
        @Override
        public com.hd.mqtt.mqtt.bean.TableOrder createFromParcel(Parcel in) {
            return new com.hd.mqtt.mqtt.bean.TableOrder(in);
        }

        @Override
        public com.hd.mqtt.mqtt.bean.TableOrder[] newArray(int size) {
            return new com.hd.mqtt.mqtt.bean.TableOrder[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getMchtNo() {
        return mchtNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public String getTableRecordId() {
        return tableRecordId;
    }


    /**
     * Same order as the Parcel constructor, used to refill an existing instance.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.tableRecordId = source.readString();
        this.mchtNo = source.readString();
        this.storeNo = source.readString();
        this.orderNo = source.readString();
        this.tableNo = source.readString();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMchtNo(String mchtNo) {
        this.mchtNo = mchtNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public void setTableRecordId(String tableRecordId) {
        this.tableRecordId = tableRecordId;
    }

    @Override
    public String toString() {
        return "TableOrder{" +
                "id=" + id +
                ", tableRecordId='" + tableRecordId + '\'' +
                ", mchtNo='" + mchtNo + '\'' +
                ", storeNo='" + storeNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", tableNo='" + tableNo + '\'' +
                '}';
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the layout both readers follow; a field added here must be read at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.tableRecordId);
        dest.writeString(this.mchtNo);
        dest.writeString(this.storeNo);
        dest.writeString(this.orderNo);
        dest.writeString(this.tableNo);
    }
}
