/*
 * Settings screen that shows the installed version and offers three actions: update check, account
 * deletion and logout. The update check posts the installed versionName, and if the server reports
 * a different version it builds an update dialog. That dialog's download waits for the storage
 * permission, either already held or granted later in onRequestPermissionsResult. Account deletion
 * is two requests joined by a confirmation dialog: the notice text is fetched first, and only
 * confirming it sends the delete request. Logout and a successful deletion both send the
 * MApplication.BC_LOGOUT local broadcast and then finish this screen.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.AppVersionBean;
import com.ixvozo.aiwanzhu.box.bean.AppVersionDataBean;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.DestroyInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.dialogs.AppUpdateDialog;
import com.vector.update_app.UpdateAppBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 设置：检查更新、注销账号、退出登录
 */
public class SettingActivity extends BaseActivity {

    /**
     * Single-entry array, so index 0 serves checkSelfPermission, the whole array serves
     * requestPermissions, and grantResults[0] in the result refers to the same permission.
     */
    private static final String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Filled in initUI before any click handler can run; stays "" if the package lookup fails, and
     * is both displayed and sent as the version parameter.
     */
    private String versionName = "";
    /**
     * Null until the first update dialog is built; onRequestPermissionsResult checks for null, so
     * a permission result that arrives with no dialog does nothing.
     */
    private AppUpdateDialog updateDialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_setting);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("设置");
        try {
            // Reads versionName of this app's own package; the lookup throws only if that package
            // name is not found.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        TextView tvVersion = getID(R.id.tv_version);
        // With an empty versionName the label reads "当前版本：v" with nothing after it.
        tvVersion.setText("当前版本：v" + versionName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        getID(R.id.tv_check_update).setOnClickListener(v -> checkVersion());
        getID(R.id.tv_destroy).setOnClickListener(v -> getDestroyInfo());
        //退出登录，BaseActivity收到广播后清除用户并打开登录页
        getID(R.id.tv_logout).setOnClickListener(v -> {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(MApplication.BC_LOGOUT));
            finish();
        });
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        Map<String, String> map = new HashMap<>();
        // The installed version goes under the key "version"; an empty versionName is sent as an
        // empty value.
        map.put("version", versionName);
        HttpUtils.getInstance().post(map, "Index/checkVersion", new AllCallback<AppVersionBean>(AppVersionBean.class) {
            @Override
            public void onResponse(AppVersionBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        AppVersionDataBean data = response.getData();
                        // Plain string inequality, not an ordering: installed "1.2.0" with server
                        // "1.3.0" opens the dialog, and so would server "1.1.0", while server
                        // "1.2.0" or an empty new_version falls to the up-to-date toast.
                        if (data != null && !TextUtils.isEmpty(data.getNew_version()) && !versionName.equals(data.getNew_version())) {
                            // The bean is built from the response fields as they arrive; no URL or
                            // size check happens here.
                            showUpdateDialog(new UpdateAppBean()
                                    .setUpdate("Yes")
                                    .setNewVersion(data.getNew_version())
                                    .setApkFileUrl(data.getApk_file_url())
                                    .setUpdateLog(data.getUpdate_log())
                                    .setTargetSize(data.getTarget_size()));
                        } else {
                            ToastMessage("当前已是最新版本");
                        }
                    } else {
                        // Non-200 codes show the server's own message.
                        ToastMessage(response.getMessage());
                    }
                } else {
                    // A null response has no message to show, so a fixed text is used.
                    ToastMessage("检查更新失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Each call creates a fresh dialog and overwrites updateDialog, so a later permission result
     * starts the most recently shown dialog.
     */
    private void showUpdateDialog(UpdateAppBean bean) {
        updateDialog = new AppUpdateDialog(this, bean);
        // Runs when the dialog asks to start: with storage already granted the download starts at
        // once; otherwise the permission is requested and updateStart waits for
        // onRequestPermissionsResult.
        updateDialog.setCheckRequestPermissions(() -> {
            if (ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[0]) == PackageManager.PERMISSION_GRANTED) {
                updateDialog.updateStart();
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSIONS);
            }
        });
        updateDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode filters out results of other requests, and the length check guards the [0]
        // read because grantResults can be empty when a request is interrupted.
        if (requestCode == REQUEST_PERMISSIONS && updateDialog != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateDialog.updateStart();
            } else {
                ToastMessage("请在【设置】-【应用管理】中启用存储权限！");
            }
        }
    }

    /**
     * 注销账号须知
     */
    private void getDestroyInfo() {
        // Sent with a null parameter map.
        HttpUtils.getInstance().post(null, "Personal/destroyInfo", new AllCallback<DestroyInfoBean>(DestroyInfoBean.class) {
            @Override
            public void onResponse(DestroyInfoBean response) {
                if (response != null) {
                    // A 200 code with no data falls through to the message toast, the same as any
                    // other failure code.
                    if (200 == response.getCode() && response.getData() != null) {
                        BaseDialog.createAlertDialog(SettingActivity.this, "注销账号", response.getData().getContent(),
                                "确定注销", "取消", which -> {
                                    // Only which == 1 starts the deletion request; any other value
                                    // does nothing here.
                                    if (which == 1) {
                                        destroyAccount();
                                    }
                                });
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取注销须知失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 注销账号，成功后退出登录
     */
    private void destroyAccount() {
        HttpUtils.getInstance().post(null, "Personal/destroyAccount", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    // On success the logout broadcast is sent and the screen finishes; the toast
                    // after this block runs for every non-null response, success or not.
                    if (200 == response.getCode()) {
                        LocalBroadcastManager.getInstance(SettingActivity.this).sendBroadcast(new Intent(MApplication.BC_LOGOUT));
                        finish();
                    }
                    ToastMessage(response.getMessage());
                } else {
                    // A null response gets a fixed failure text.
                    ToastMessage("注销账号失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
