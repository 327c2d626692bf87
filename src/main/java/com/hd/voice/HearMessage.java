/*
 * Carries one voice request, a content value and a type code, from VoiceClient to VoiceService as
 * a Parcelable intent extra.
 */
package com.hd.voice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聽信息
 */
public class HearMessage implements Parcelable {
    /**
     * 聲音的內容
     */
    public Object content;
    /**
     * 播報的文本類型{@link VoiceClient#TYPE_TEXT},訂單類型,{@link VoiceClient#TYPE_ORDER}，支付類型{@link VoiceClient#TYPE_PAYMENT}
     */
    public int type;

    public HearMessage() {
    }

    protected HearMessage(Parcel in) {
        // Content is written as its toString() text, so after a round trip through a Parcel it is
        // always a String, even when an Integer was set.
        this.content = in.readString();
        this.type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content must be set before the message is written, since toString() is called on it.
        dest.writeString(this.content.toString());
        dest.writeInt(this.type);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<HearMessage> CREATOR = new Creator<HearMessage>() {
        public HearMessage createFromParcel(Parcel source) {
            return new HearMessage(source);
        }

        public HearMessage[] newArray(int size) {
            return new HearMessage[size];
        }
    };
}
