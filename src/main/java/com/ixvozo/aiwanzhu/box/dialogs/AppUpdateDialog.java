/*
 * Shows a non-cancelable update dialog with the new version, size and release notes, then
 * downloads and installs the APK. Tapping the button only calls the permission listener.
 * updateStart uses views bound in onCreate, so it must be called only after the dialog has been
 * shown. updateStart swaps the button for a progress bar and feeds FileDownloader progress into
 * it. On completion it installs the APK and dismisses the dialog; on error it brings the button
 * back as a retry, which goes through the permission listener again.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.vector.update_app.UpdateAppBean;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.utils.FileUtils;

/**
 * @describe 版本更新对话框
 */

public class AppUpdateDialog extends AlertDialog {

    private UpdateAppBean updateApp;

    private TextView tvVersion;
    private TextView tvSize;
    private TextView tvContent;
    private TextView tvBtn;
    private LinearLayout llProgressLayout;
    private ProgressBar progressBar;
    private TextView tvProgress1;
    private TextView tvProgress2;

    /**
     * Must be set before the update button is tapped, because the click handler calls it directly.
     */
    private OnCheckRequestPermissionsListener permissionsListener;

    public interface OnCheckRequestPermissionsListener {
        void checkRequestPermissions();
    }

    public AppUpdateDialog(Context context, UpdateAppBean updateApp) {
        super(context, R.style.ActionSheetDialogStyle);
        this.updateApp = updateApp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);//返回键不可dismiss
        setCanceledOnTouchOutside(false);//触摸弹框外部不可dimiss
        Window dialogWindow = getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft keyboard
        // like a normal focusable window.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setContentView(R.layout.dia_app_update);
        dialogWindow.setGravity(Gravity.CENTER);
        //设置弹窗的宽度为和屏幕一样宽，这样就能保证全屏
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // MATCH_PARENT width makes the dialog as wide as the screen, while the height follows the
        // content.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        //获取控件并初始化
        tvVersion = findViewById(R.id.tv_version);
        tvSize = findViewById(R.id.tv_apk_size);
        tvContent = findViewById(R.id.tv_update_content);
        tvBtn = findViewById(R.id.tv_update_btn);
        llProgressLayout = findViewById(R.id.ll_progress_layout);
        progressBar = findViewById(R.id.progress);
        tvProgress1 = findViewById(R.id.tv_progress1);
        tvProgress2 = findViewById(R.id.tv_progress2);
        tvVersion.setText(TextUtils.isEmpty(updateApp.getNewVersion()) ? "版本号：暂无更新版本号" : "版本号：" + updateApp.getNewVersion());
        tvSize.setText(TextUtils.isEmpty(updateApp.getTargetSize()) ? "更新大小：暂无更新大小" : "更新大小：" + updateApp.getTargetSize());
        // Literal backslash-n pairs in the release notes are turned into real line breaks.
        tvContent.setText(TextUtils.isEmpty(updateApp.getUpdateLog()) ? "暂无更新内容~" : updateApp.getUpdateLog().replace("\\n", "\n"));
        progressBar.setMax(100);
        // The button starts nothing by itself. It only hands control to the permission listener.
        tvBtn.setOnClickListener(v -> permissionsListener.checkRequestPermissions());
    }

    /**
     * 开始更新
     */
    public void updateStart() {
        tvBtn.setVisibility(View.GONE);
        llProgressLayout.setVisibility(View.VISIBLE);
        FileDownloader.getImpl()
                .create(updateApp.getApkFileUrl())
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Ratio of bytes received: 512 of 2048 gives 0.25, which rounds to 25 and
                        // shows as "25%" and "25/100". With totalBytes 0, the float division gives
                        // NaN or infinity instead of throwing.
                        float percent = (float) soFarBytes / (float) totalBytes;
                        int progress = Math.round(percent * 100f);
                        progressBar.setProgress(progress);
                        tvProgress1.setText(progress + "%");
                        tvProgress2.setText(progress + "/100");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The downloaded file's path goes straight to the installer before the
                        // dialog closes.
                        FileUtils.installAPk(getContext(), task.getPath());
                        AppUpdateDialog.this.dismiss();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // After the automatic retries fail, the progress area hides and the button
                        // returns with a try-again label. Tapping it goes through the permission
                        // listener again.
                        llProgressLayout.setVisibility(View.GONE);
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText("再试一次");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                })
                .setAutoRetryTimes(3)
                .start();
    }

    public void setCheckRequestPermissions(OnCheckRequestPermissionsListener permissionsListener) {
        this.permissionsListener = permissionsListener;
    }

}
