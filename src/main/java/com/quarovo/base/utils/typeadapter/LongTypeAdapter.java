/*
 * Gson adapter that reads any JSON token into a non-null Long. Null, booleans, strings
 * NumberUtils.isInteger rejects and numbers nextLong cannot take all read as 0L. write emits null
 * as 0, so the output always holds a number.
 */
package com.quarovo.base.utils.typeadapter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * description ： 服务器返回null时候，默认为0
 */
public class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public Long read(JsonReader reader) throws IOException {

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0L;
            }else if(reader.peek() == JsonToken.BOOLEAN){
                reader.nextBoolean();
                return 0L;
            }else if(reader.peek() == JsonToken.STRING){
                String stringValue = reader.nextString();
                if (NumberUtils.isInteger(stringValue)) {
                    // "123" reads as 123L, but a string such as "1.5" fails the integer check and
                    // reads as 0L, not 1.
                    return  Long.parseLong(stringValue);
                }
                return 0L;
            }
            // A fractional number such as 1.5 makes nextLong throw, so it is skipped and reads as 0L.
            try {
                return reader.nextLong();
            } catch (NumberFormatException e) {
                // Without skipValue the unread number would stay in the stream, and the next field
                // would be read against it.
                reader.skipValue();
                throw e;
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return 0L;
    }

    @Override
    public void write(JsonWriter writer, Long value) throws IOException {
        try {
            if (value == null) {
                value = 0L;
            }
            writer.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
