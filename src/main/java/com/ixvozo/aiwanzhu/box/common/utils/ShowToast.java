/*
 * Shows a Toast of short or long duration with the given text, using the context passed in.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ShowToast {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
