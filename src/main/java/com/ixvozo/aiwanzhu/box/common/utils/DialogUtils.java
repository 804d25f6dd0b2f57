/*
 * Shows a confirm/cancel dialog in which only the confirm button runs the caller's listener.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 确认对话框
 */
public class DialogUtils {

    /**
     * 标题、内容、确定/取消；点确定时回调 onClickListener（参数为 null）
     */
    public static void showDialog(String title, String msg, Context context, final View.OnClickListener onClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Dismissing before the callback closes the dialog even if the listener
                    // throws.
                    dialog.dismiss();
                    if (onClickListener != null) {
                        // The listener gets null instead of a View, so it must not use its
                        // argument.
                        onClickListener.onClick(null);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
