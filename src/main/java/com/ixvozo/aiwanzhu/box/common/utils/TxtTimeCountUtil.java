/*
 * A CountDownTimer that writes the prefix and the remaining time into a TextView on each tick, and
 * the end text when the countdown finishes. start() must be called to run it.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：每次 tick 显示 前缀 + 剩余时间，结束时显示结束文字
 */
public class TxtTimeCountUtil extends CountDownTimer {

    private TextView textView;
    private String prefix;
    private String endText;

    public TxtTimeCountUtil(long millisInFuture, long countDownInterval, Context context,
                            TextView textView, String prefix, String endText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.prefix = prefix;
        this.endText = endText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the partial second: 59999 ms shows as 59 seconds.
        textView.setText(prefix + formatTime(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        textView.setText(endText);
    }

    /**
     * 秒数格式化：1天02:03:04，不足一天为 02:03:04
     */
    private static String formatTime(long seconds) {
        // Example: 3725 s gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        String time = String.format("%02d:%02d:%02d", hour, minute, second);
        return day > 0 ? day + "天" + time : time;
    }
}
