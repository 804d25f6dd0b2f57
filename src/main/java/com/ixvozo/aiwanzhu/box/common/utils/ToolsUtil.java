/*
 * Unrelated static helpers for unit conversion, screen size, detaching a view, a device-info JSON
 * string and phone-number checking.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class ToolsUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, and adding 0.5
        // gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕尺寸 [宽, 高]
     */
    public static int[] getScreenDisplay(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel sizes come from the current display metrics, which follow the orientation.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 从父布局中移除
     */
    public static void removeViewFromParent(View view) {
        // A null view, or one without a ViewGroup parent, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 设备信息（JSON），作为接口参数 params 上报
     */
    public static String getMobileInfo(Context context) {
        JSONObject object = new JSONObject();
        try {
            object.put("brand", Build.BRAND);
            object.put("model", Build.MODEL);
            object.put("system_version", Build.VERSION.RELEASE);
            object.put("sdk_int", Build.VERSION.SDK_INT);
            // On failure the partly filled object is still returned as text.
            object.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 角度转弧度
     */
    public static double toRadians(double angle) {
        // Example: 90 gives π/2, about 1.5708.
        return angle * Math.PI / 180;
    }

    /**
     * 是否为手机号（1 开头的 11 位数字）
     */
    public static boolean isMobileNum(String mobile) {
        // The second digit must be 3 to 9, so a number starting with 12 fails. Null returns false.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
