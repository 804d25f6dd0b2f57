// Stand-in for ByteDance AppLog (com.bytedance.applog), which no registry serves: only the members this app calls. It logs what it is asked.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Attribution analytics: every call is only logged; there is no device id. */
public class AppLog {
    private static final String TAG = "AppLog";
    private static boolean inited;

    public static void init(Context context, InitConfig config) {
        inited = true;
        Log.d(TAG, "init " + config);
    }

    public static boolean hasStarted() {
        return inited;
    }

    public static void setEncryptAndCompress(boolean enable) {
        Log.d(TAG, "setEncryptAndCompress " + enable);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + (context == null ? null : context.getClass().getSimpleName()));
    }

    /** The device id the SDK would have been given: none here. */
    public static String getDid() {
        return "";
    }

    public static void setUserUniqueID(String id) {
        Log.d(TAG, "setUserUniqueID " + id);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, "onEventV3 " + event + " " + params);
    }
}
