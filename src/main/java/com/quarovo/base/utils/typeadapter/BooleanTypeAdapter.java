/*
 * Gson adapter that reads server values into a Boolean where only the number 1 means true. read
 * never yields null: null, any other number, non-numeric strings and anything that throws all give
 * false. write emits a JSON boolean and writes null as false.
 */
package com.quarovo.base.utils.typeadapter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * description ： 服务器返回的 1/0 用布尔类型解析
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader reader) throws IOException {
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return false;
            } else if (reader.peek() == JsonToken.NUMBER) {
                double doubleValue = reader.nextDouble();
                // Only a value equal to 1 gives true: 1 and 1.0 read as true, while 0, 2 and -1
                // read as false.
                return doubleValue == Double.valueOf(1.0) ? true : false;
            } else if (reader.peek() == JsonToken.STRING) {
                String stringValue = reader.nextString();
                // A string such as "1" is parsed like a number. A string NumberUtils.isNumeric
                // rejects, such as "yes", is already consumed and falls through to the final
                // return false.
                if (NumberUtils.isNumeric(stringValue)) {
                    return Double.valueOf(stringValue).equals(Double.valueOf(1.0)) ? true : false;
                }
            } else {
                // Reached for BOOLEAN and for every other token. nextBoolean throws on a
                // non-boolean token, and the catches below turn that into false.
                return reader.nextBoolean();
            }

        } catch (NumberFormatException e) {
            Log.e("TypeAdapter", e.getMessage(), e);
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
        }
        return false;
    }

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        try {
            if (value == null) {
                value = false;
            }
            writer.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
