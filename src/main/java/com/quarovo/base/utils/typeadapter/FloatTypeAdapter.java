/*
 * Gson adapter that reads any JSON token into a non-null Float. Null, booleans, non-numeric
 * strings and values that fail to parse all give 0. write stores the number as a JSON string, not
 * a JSON number.
 */
package com.quarovo.base.utils.typeadapter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * description ： 服务器返回null时候，默认为0.0f
 */
public class FloatTypeAdapter extends TypeAdapter<Float> {

    @Override
    public void write(JsonWriter writer, Float value) throws IOException {
        try {
            if (value == null) {
                value = 0F;
            }
            // Because toString output is written as a string, 1.5f becomes "1.5" and null becomes
            // "0.0" in the output.
            writer.value(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Float read(JsonReader reader) throws IOException {

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0F;
            }else if(reader.peek() == JsonToken.BOOLEAN){
                // The boolean is consumed, so the reader is past it before 0 is returned.
                reader.nextBoolean();
                return 0F;
            }else if(reader.peek() == JsonToken.STRING){
                String stringValue = reader.nextString();
                if (NumberUtils.isNumeric(stringValue)) {
                    return  Float.parseFloat(stringValue);
                }
                return 0F;
            }
            // For a NUMBER token nextString returns its literal text, so 2.5 reads as 2.5f. For an
            // object or array it throws, and the catch returns 0.
            return Float.valueOf(reader.nextString());
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return 0F;
    }
}
