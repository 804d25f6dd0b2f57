/*
 * Thin wrapper that writes an error-level message through android.util.Log.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
