// Stand-in for the Umeng SDK (com.umeng), which no registry serves: only the members this app calls. It logs what it is asked.
package com.umeng.socialize;

import android.util.Log;

/** Share-platform keys: only logged. */
public class PlatformConfig {
    private static final String TAG = "PlatformConfig";

    public static void setWeixin(String id, String secret) {
        Log.d(TAG, "setWeixin " + id);
    }

    public static void setWXFileProvider(String authority) {
        Log.d(TAG, "setWXFileProvider " + authority);
    }

    public static void setQQZone(String id, String key) {
        Log.d(TAG, "setQQZone " + id);
    }

    public static void setQQFileProvider(String authority) {
        Log.d(TAG, "setQQFileProvider " + authority);
    }
}
