/*
 * Full-width dialog, centred on screen, that shows the notice text and closes from its button.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

/**
 * 首页公告
 */
public class HomeNoticeDialog extends AlertDialog {
    private String content;

    public HomeNoticeDialog(Context context, String content) {
        super(context, R.style.ActionSheetDialogStyle);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside does not close the dialog; the button and the back key still do.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        // Setting the window's content after super.onCreate replaces AlertDialog's own layout, and
        // the views below are found in this one.
        window.setContentView(R.layout.dia_home_notice);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width and height take effect once the attributes are written back.
        window.setAttributes(params);

        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvBtn = findViewById(R.id.tv_btn);
        tvContent.setText(content);
        tvBtn.setOnClickListener(v -> dismiss());
    }
}
