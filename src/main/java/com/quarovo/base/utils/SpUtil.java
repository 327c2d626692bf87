package com.quarovo.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quarovo.base.AppConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Values are written both to PrefsStore and to the private "share_data" SharedPreferences file
 * (mode 0 is MODE_PRIVATE). Reads prefer PrefsStore.
 */
public class SpUtil {
    public static final String PREFS_NAME = "share_data";
    public static void clear(Context paramContext) {
        // Keys in the SharedPreferences file are removed from PrefsStore before the file is cleared.
        for (String key : paramContext.getSharedPreferences("share_data", 0).getAll().keySet()) {
            PrefsStore.INSTANCE.remove(key);
        }
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("share_data", 0).edit();
        localEditor.clear();
        EditorApplier.apply(localEditor);
    }

    public static boolean containsKey(Context paramContext, String paramString) {
        return paramContext.getSharedPreferences("share_data", 0).contains(paramString);
    }

    /**
     * A PrefsStore value is returned only if it is non-null and differs from the default;
     * otherwise SharedPreferences is read. The default's type picks the getter, so it must match
     * the stored type or SharedPreferences throws ClassCastException. Unsupported default types
     * give null.
     */
    public static Object get(String paramString, Object paramObject) {
        Object obj = PrefsStore.INSTANCE.get(paramString, paramObject);
        if (obj != null && !obj.equals(paramObject)) {
            Log.d("SPUtil", "SpMMKV get: key:" + paramString + "   value:" + obj);
            return obj;
        }

        SharedPreferences localSharedPreferences = AppConfig.appContext.getSharedPreferences("share_data", 0);
        if (paramObject instanceof String) {
            obj = localSharedPreferences.getString(paramString, (String) paramObject);
        } else if (paramObject instanceof Integer) {
            obj = localSharedPreferences.getInt(paramString, Integer.valueOf(((Integer) paramObject).intValue()));
        } else if (paramObject instanceof Boolean) {
            obj = localSharedPreferences.getBoolean(paramString, Boolean.valueOf(((Boolean) paramObject).booleanValue()));
        } else if (paramObject instanceof Float) {
            obj = localSharedPreferences.getFloat(paramString, Float.valueOf(((Float) paramObject).floatValue()));

        } else if (paramObject instanceof Long) {
            obj = localSharedPreferences.getLong(paramString, Long.valueOf(((Long) paramObject).longValue()));

        } else {
            obj = null;
        }

        Log.d("SPUtil", "get: key:" + paramString + "   value:" + obj);
        return obj;
    }

    public static Map<String, ?> getAll2(Context paramContext) {
        return paramContext.getSharedPreferences("share_data", 0).getAll();
    }

    public static void put(Context paramContext, String paramString, Object paramObject) {
        Log.d("SPUtil", "put: key:" + paramString + "   value:" + paramObject);
        PrefsStore.INSTANCE.put(paramString, paramObject);

        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("share_data", 0).edit();
        if ((paramObject instanceof String)) {
            localEditor.putString(paramString, (String) paramObject);
        } else if ((paramObject instanceof Integer)) {
            localEditor.putInt(paramString, ((Integer) paramObject).intValue());
        } else if ((paramObject instanceof Boolean)) {
            localEditor.putBoolean(paramString, ((Boolean) paramObject).booleanValue());
        } else if ((paramObject instanceof Float)) {
            localEditor.putFloat(paramString, ((Float) paramObject).floatValue());
        } else if ((paramObject instanceof Long)) {
            localEditor.putLong(paramString, ((Long) paramObject).longValue());
        } else {
            // Other types are stored as toString(), so they can only be read back with a String
            // default.
            localEditor.putString(paramString, paramObject.toString());
        }

        EditorApplier.apply(localEditor);
    }

    public static void put(String key, Object value) {
        SpUtil.put(AppConfig.appContext, key, value);
    }


    public static void remove2(Context paramContext, String paramString) {
        PrefsStore.INSTANCE.remove(paramString);
        // commit() writes synchronously, unlike the apply() path used elsewhere.
        paramContext.getSharedPreferences("share_data", 0).edit().remove(paramString).commit();
    }

    /**
     * Looks up apply() once by reflection and falls back to the synchronous commit() if the method
     * is missing or invoking it fails.
     */
    private static class EditorApplier {


        private static final Method APPLY_METHOD = findApplyMethod();

        public static void apply(SharedPreferences.Editor paramEditor) {
            try {
                boolean bool = APPLY_METHOD != null;
                if (bool) {
                    APPLY_METHOD.invoke(paramEditor);
                    return;
                }
            } catch (IllegalArgumentException localIllegalArgumentException) {
            } catch (IllegalAccessException localIllegalAccessException) {
            } catch (InvocationTargetException localInvocationTargetException) {
            }

            paramEditor.commit();
        }

        private static Method findApplyMethod() {
            try {
                Method localMethod = SharedPreferences.Editor.class.getMethod("apply", new Class[0]);
                return localMethod;
            } catch (NoSuchMethodException localNoSuchMethodException) {
            }
            return null;
        }
    }
}
