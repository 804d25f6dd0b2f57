/*
 * Builds and shows dialogs in one call: a full-width sheet from a custom layout, system confirm
 * boxes in default or light theme, and a permission notice. Button presses reach the caller
 * through OnClickListener as 1 for the positive button and 0 for the negative one. Each method
 * returns the dialog already showing.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

import com.ixvozo.aiwanzhu.box.R;

/**
 * 通用弹窗
 */
public class BaseDialog {

    /**
     * 按钮回调：1 确定，0 取消
     */
    public interface OnClickListener {
        void onClick(int which);
    }

    /**
     * 用指定布局创建并显示弹窗，宽度铺满，位置由 gravity 决定；返回时已显示，可直接 findViewById
     */
    public static AlertDialog createDialog(Context context, int layout, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        // show must come before setContentView: AlertDialog builds its own content when first
        // shown, which would replace a layout set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        // 允许布局中的输入框弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(layout);
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    /**
     * 系统样式确认框，内容支持 html
     */
    public static AlertDialog createAlertDialog(Context context, String title, String msg, String ok, String cancel, OnClickListener listener) {
        return showAlert(new AlertDialog.Builder(context), title, msg, ok, cancel, listener);
    }

    /**
     * 白色（浅色主题）确认框
     */
    public static AlertDialog createAlertDialogWhite(Context context, String title, String msg, String ok, String cancel, OnClickListener listener) {
        return showAlert(new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT), title, msg, ok, cancel, listener);
    }

    /**
     * 启动时的权限说明，只有"确定"，不可取消
     */
    public static AlertDialog createAlertDialogRequest(Context context, OnClickListener listener) {
        // Not cancelable and with one button, so the listener only ever receives 1.
        AlertDialog dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("权限申请")
                .setMessage("为了正常下载、安装游戏和保障账号安全，爱玩猪需要获取存储和设备信息权限。")
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> listener.onClick(1))
                .create();
        dialog.show();
        return dialog;
    }

    private static AlertDialog showAlert(AlertDialog.Builder builder, String title, String msg, String ok, String cancel, OnClickListener listener) {
        // Newlines become <br> because Html.fromHtml collapses them, so "a\nb" shows as two lines.
        // A null msg throws here.
        AlertDialog dialog = builder.setTitle(title)
                .setMessage(Html.fromHtml(msg.replace("\n", "<br>")))
                .setPositiveButton(ok, (d, which) -> listener.onClick(1))
                .setNegativeButton(cancel, (d, which) -> listener.onClick(0))
                .create();
        // Back or an outside tap closes the dialog without calling the listener at all.
        dialog.show();
        return dialog;
    }
}
