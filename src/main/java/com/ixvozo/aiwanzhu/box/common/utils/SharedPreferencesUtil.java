/*
 * Stores and reads single values in one private preferences file, choosing the typed
 * SharedPreferences call by the runtime class of the value or of the default. A value must be read
 * back with a default of the same class it was written with.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.aiwanzhu.box.common.base.MApplication;

/**
 * SharedPreferences 读写，值的类型由默认值（读）或值本身（写）决定
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "aiwanzhu_box";

    private static SharedPreferences getSp() {
        // Fetched on every call through the application instance, so it works without a caller's
        // context.
        return MApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据：String、Integer、Boolean、Float、Long
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other class is stored as its toString text, so a Double 1.5 comes back as the
            // String "1.5". A null value passed to putString removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply();
    }

    /**
     * 读取数据，返回值类型与默认值相同
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof Integer) {
            // If a value of another type is stored under the same key, these typed getters throw
            // ClassCastException.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
