// Stand-in for ByteDance AppLog (com.bytedance.applog), which no registry serves: only the members this app calls. It logs what it is asked.
package com.bytedance.applog.game;

import android.util.Log;

/** Game conversion events (register, purchase): only logged. */
public class GameReportHelper {
    private static final String TAG = "GameReportHelper";

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d(TAG, "onEventRegister method=" + method + " success=" + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId,
                                       int contentNum, String paymentChannel, String currency,
                                       boolean isSuccess, int currencyAmount) {
        Log.d(TAG, "onEventPurchase type=" + contentType + " name=" + contentName + " id=" + contentId
                + " num=" + contentNum + " channel=" + paymentChannel + " currency=" + currency
                + " success=" + isSuccess + " amount=" + currencyAmount);
    }
}
