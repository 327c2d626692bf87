package com.quarovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's data, in memory: seed.json as Gson objects, one array a kind of record (accounts,
 * merchants, stores, payConfigs, stalls, categories, goods, tableAreas, tables; purchases, devices as calls add
 * them). Records are found by a field's value; a kind not in the seed starts empty.
 */
public final class Store {
    private JsonObject data;

    Store() {
        reset();
    }

    void reset() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    private JsonArray kind(String kind) {
        if (!data.has(kind)) data.add(kind, new JsonArray());
        return data.getAsJsonArray(kind);
    }

    /** The records of a kind whose field holds value. */
    public List<JsonObject> where(String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : kind(kind)) {
            if (str(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first record of a kind whose field holds value, or null. */
    public JsonObject find(String kind, String field, String value) {
        List<JsonObject> found = where(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** All records of a kind. */
    public List<JsonObject> all(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : kind(kind)) out.add(e.getAsJsonObject());
        return out;
    }

    public void remove(String kind, JsonObject record) {
        kind(kind).remove(record);
    }

    public JsonObject add(String kind, JsonObject record) {
        kind(kind).add(record);
        return record;
    }

    /** Adds the record in place of those of its kind with the same value in field. */
    public JsonObject put(String kind, String field, JsonObject record) {
        kind(kind).asList().removeIf(e -> str(e.getAsJsonObject(), field).equals(str(record, field)));
        return add(kind, record);
    }

    /** A field as text; "" when absent or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
