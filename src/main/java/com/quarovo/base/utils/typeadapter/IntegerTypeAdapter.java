/*
 * Gson adapter that reads any JSON token into a non-null Integer. It falls back to 0 for null,
 * booleans, strings NumberUtils.isInteger rejects, fractions and values that do not fit an int.
 * write emits null as 0.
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
public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader reader) throws IOException {

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0;
            }else if(reader.peek() == JsonToken.BOOLEAN){
                reader.nextBoolean();
                return 0;
            }else if(reader.peek() == JsonToken.STRING){
                String stringValue = reader.nextString();
                if (NumberUtils.isInteger(stringValue)) {
                    // A string like "42" gives 42. One that passes the check but overflows an int,
                    // such as "3000000000", throws here, and the outer catch returns 0.
                    return  Integer.parseInt(stringValue);
                }
                return 0;
            }
            // nextInt throws NumberFormatException for 1.5 or 3000000000. skipValue consumes that
            // number so the next read starts at the following token, and the rethrow is then
            // logged and 0 returned.
            try {
                return reader.nextInt();
            } catch (NumberFormatException e) {
                reader.skipValue();
                throw e;
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return 0;
    }

    @Override
    public void write(JsonWriter writer, Integer value) throws IOException {
        try {
            if (value == null) {
                value = 0;
            }
            writer.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
