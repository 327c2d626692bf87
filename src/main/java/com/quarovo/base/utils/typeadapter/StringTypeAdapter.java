/*
 * Gson adapter for String that passes JSON null through as null and reads other tokens with
 * nextString. write emits null as JSON null and otherwise writes the string.
 */
package com.quarovo.base.utils.typeadapter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader reader) throws IOException {

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a String", e);
        }
        // nextString also returns a number's literal text, so 12 becomes "12". It sits outside the
        // try, so a boolean or object token throws out of read.
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        try {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
