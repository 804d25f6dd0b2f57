// Stand-in for the Umeng SDK (com.umeng), which no registry serves: only the members this app calls. It logs what it is asked.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Page-session analytics: every call is only logged. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + name(context));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + name(context));
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "onKillProcess");
    }

    public static void onProfileSignIn(String uid) {
        Log.d(TAG, "onProfileSignIn " + uid);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "onProfileSignOff");
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
