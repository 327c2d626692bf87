/*
 * Static helpers over Android SharedPreferences in private mode. Primitive and string calls use
 * the file named by Constants.SP_NAME. Object calls turn the value into bytes with Java
 * serialization, Base64-encode them and store the result as a string, then reverse that on read.
 * Every write makes a fresh editor and calls apply(). That updates the in-memory map at once, so
 * an immediate read sees the new value, while the disk write happens later.
 */
package com.hd.update.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.hd.update.constants.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * sp存储
 *
 */
public class PreferenceHelper {

    /**
     * Writes obj through ObjectOutputStream into memory and returns the bytes as Base64 text; flag
     * 0 is Base64.DEFAULT, which wraps long output with line breaks. Returns null on IOException,
     * including NotSerializableException when obj or one of its fields isn't Serializable.
     */
    private static String serialize(Object obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String objectVal = new String(Base64.encode(baos.toByteArray(), 0));
            oos.close();
            return objectVal;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses serialize. Stream or class-lookup failures return null, but a malformed Base64
     * string makes decode throw IllegalArgumentException before the try, so that exception reaches
     * the caller.
     */
    private static Object deserialize(String objectVal) {
        byte[] buffer = Base64.decode(objectVal.getBytes(), 0);
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Missing-key defaults differ by type: false for booleans, -1 for int and long, "" for strings
     * and null for objects. A stored -1 therefore reads the same as an absent key.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, -1);
    }

    public static long getLong(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(key, -1);
    }

    public static Object getObject(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        // With a null default, an absent key skips deserialize and returns null.
        String objectVal = prefs.getString(key, null);
        if (objectVal != null) {
            return deserialize(objectVal);
        }
        return null;
    }

    /**
     * Same as getObject but reads from the named file; it pairs with putObjectToSpName using the
     * same spName and key.
     */
    public static Object getObjectFromSpName(Context context, String spName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        String objectVal = prefs.getString(key, null);
        if (objectVal != null) {
            return deserialize(objectVal);
        }
        return null;
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static void remove(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * If serialize returns null, putString with a null value acts as remove, so a failed
     * serialization deletes any value already stored under the key.
     */
    public static void putObject(Context context, String key, Object value) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, serialize(value));
        editor.apply();
    }

    /**
     * Writes to the named file instead of SP_NAME; read it back with getObjectFromSpName and the
     * same spName.
     */
    public static void putObjectToSpName(Context context, String spName, String key, Object value) {
        SharedPreferences prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, serialize(value));
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
