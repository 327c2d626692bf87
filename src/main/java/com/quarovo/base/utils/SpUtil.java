/*
 * Keeps settings in step across PrefsStore.INSTANCE and the SharedPreferences file, choosing the
 * typed getter or putter from the runtime class of the value or default. put and clear use
 * EditorApplier, while remove commits synchronously. containsKey and getAll look only at the file,
 * so they do not see values held only in PrefsStore.
 */
package com.quarovo.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quarovo.base.AppConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Values are written both to PrefsStore and to the private "share_data" SharedPreferences file.
 * Reads prefer PrefsStore.
 */
public class SpUtil {
    public static final String PREFS_NAME = "share_data";
    public static void clear(Context context) {
        // Keys in the SharedPreferences file are removed from PrefsStore before the file is cleared.
        for (String key : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll().keySet()) {
            PrefsStore.INSTANCE.remove(key);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        EditorApplier.apply(editor);
    }

    public static boolean containsKey(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(key);
    }

    public static Object get(String key, Object defaultValue) {
        Object obj = PrefsStore.INSTANCE.get(key, defaultValue);
        // A PrefsStore value is used only when it is non-null and differs from the default; a
        // stored value equal to the default falls through to the file. For example, get("count",
        // 0) returns 5 from PrefsStore, but if PrefsStore yields 0, the file's value is returned
        // instead.
        if (obj != null && !obj.equals(defaultValue)) {
            Log.d("SPUtil", "SpMMKV get: key:" + key + "   value:" + obj);
            return obj;
        }

        SharedPreferences preferences = AppConfig.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The file getter is chosen from the default's type, and a default of any other type, or
        // null, makes the result null.
        if (defaultValue instanceof String) {
            obj = preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            obj = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            obj = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            obj = preferences.getFloat(key, (Float) defaultValue);

        } else if (defaultValue instanceof Long) {
            obj = preferences.getLong(key, (Long) defaultValue);

        } else {
            obj = null;
        }

        Log.d("SPUtil", "get: key:" + key + "   value:" + obj);
        return obj;
    }

    public static Map<String, ?> getAll(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
    }

    public static void put(Context context, String key, Object value) {
        Log.d("SPUtil", "put: key:" + key + "   value:" + value);
        PrefsStore.INSTANCE.put(key, value);

        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored in the file as its toString() text.
            editor.putString(key, value.toString());
        }

        EditorApplier.apply(editor);
    }

    /**
     * Uses AppConfig.appContext, so that must be set before the first call.
     */
    public static void put(String key, Object value) {
        SpUtil.put(AppConfig.appContext, key, value);
    }


    public static void remove(Context context, String key) {
        PrefsStore.INSTANCE.remove(key);
        // commit writes synchronously, unlike the apply path used by put and clear.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * Uses Editor.apply when it can be found, which writes to disk asynchronously, and falls back
     * to the synchronous commit otherwise.
     */
    private static class EditorApplier {


        /**
         * Looked up once when the class loads, and null if the method is absent.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        public static void apply(SharedPreferences.Editor editor) {
            try {
                // A reflection failure skips the return and falls through to commit, so the edit
                // is still saved.
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }

            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }
    }
}
