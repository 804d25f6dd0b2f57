/*
 * Acts as the launch screen: it asks for privacy consent once, then starts the app and hands over
 * to MainActivity. initData reads the stored consent flag and either shows FlashPrivacyDialog or
 * calls doStart directly. doStart starts a one-second timer that opens MainActivity, and in
 * parallel sends two requests: one revalidates the saved login token, the other preloads home-page
 * data into MApplication. The timer does not wait for either request, so MainActivity can open
 * before their callbacks have written to MApplication or SharedPreferences.
 */
package com.ixvozo.aiwanzhu.box.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bytedance.applog.AppLog;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentBean;
import com.ixvozo.aiwanzhu.box.bean.LoginBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.common.utils.StatusBarUtil;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.dialogs.FlashPrivacyDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FlashActivity extends AppCompatActivity {
    private CountDownTimer countdownTimer;
    private static final int REQUEST_PERMISSIONS = 1;
    private static final String[] PERMISSIONS_ARR = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private String privacyAgree = "";
    private FlashPrivacyDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the task root and was launched by the launcher's MAIN intent,
        // the app is already running below it. Finishing at once returns the user to that task
        // instead of stacking a second launch screen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action  = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // The title and fullscreen flags must be set before any content is attached, which is why
        // they come right after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        initData();
    }

    @Override
    protected void onPause() {
        AppLog.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from opening MainActivity after this screen has been
        // destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 101 from an activity started for a result takes the same path to
        // MainActivity as the timer does.
        if (101 == resultCode) {
            doStartActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays mean the permission request was interrupted. Otherwise startup continues
        // whether the permissions were granted or denied.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (requestCode == REQUEST_PERMISSIONS) {
                doStart();
            }
        }
    }

    private void initData() {
        // The empty default means consent was never given. Any non-empty stored value skips the
        // dialog, and this class only ever writes "1".
        privacyAgree = (String) SharedPreferencesUtil.getParam("privacy_agree", "");
        if (privacyAgree.equals("")) {
            showPrivacyDia();
        } else {
            doStart();
        }

    }

    private void showPrivacyDia() {
        // A result of 1 saves consent and continues. Any other result ends the process without
        // saving, so the dialog appears again on the next launch.
        privacyDialog = new FlashPrivacyDialog(this, result -> {
            privacyDialog.dismiss();
            if (result == 1) {
                SharedPreferencesUtil.setParam("privacy_agree", "1");
                doStart();
            } else {
                System.exit(0);
            }
        });
        privacyDialog.show();
    }

    private void showPermissions() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int permissionNumber = 0;
            for (String permission : PERMISSIONS_ARR) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionNumber += 1;
                }
            }
            if (permissionNumber > 0) {
                long currentTime = new Date().getTime();
                long lastTime = (long) SharedPreferencesUtil.getParam("time_permissions_request", 0L);
                // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms (two days), which still fits in an int
                // before it is widened for the comparison. Inside that window the prompt time is
                // left as it is and startup goes on.
                if ((currentTime - lastTime) > 2 * 24 * 60 * 60 * 1000) {
                    SharedPreferencesUtil.setParam("time_permissions_request", currentTime);
                } else {
                    doStart();
                    return;
                }
            } else {
                doStart();
                return;
            }
        } else {
            doStart();
            return;
        }
    }

    private void showAppRequest() {
        // The dialog's result value is ignored; the callback always requests all three
        // permissions, and the answer arrives in onRequestPermissionsResult.
        BaseDialog.createAlertDialogRequest(this, result -> ActivityCompat.requestPermissions(FlashActivity.this, PERMISSIONS_ARR, REQUEST_PERMISSIONS));
    }

    private void doStart() {
        // The plugin is initialised before the timer and the requests start, so nothing after it
        // here runs against an uninitialised application.
        MApplication.getInstance().initPlugin();
        startTimer();
        doLogin();
        preloadData();
    }

    private void startTimer() {
        // 总时间1秒，间隔1秒
        countdownTimer = new CountDownTimer(1000, 1000) {
            // 计时过程
            @Override
            public void onTick(long millisUntilFinished) {
            }

            // 计时完毕后调用
            @Override
            public void onFinish() {
                doStartActivity();
            }
        };
        // new CountDownTimer(1000, 1000) calls onFinish about one second after start, and onTick
        // does nothing.
        countdownTimer.start();
    }

    private void doLogin() {
        // A refresh needs both a saved token and a cached user bean. If either is missing, both
        // are cleared so the app starts logged out.
        String token = (String) SharedPreferencesUtil.getParam("login_api_token", "");
        LoginDataBean loginDataBean = MApplication.getInstance().getUserBean();
        if (!TextUtils.isEmpty(token) && loginDataBean != null) {
            Map<String, String> upData = new HashMap<>();
            upData.put("api_token", token);
            upData.put("device_token", "");
            upData.put("params", ToolsUtil.getMobileInfo(this));
            HttpUtils.getInstance().postLogin(upData, "Personal/loginByToken", new AllCallback<LoginBean>(LoginBean.class) {
                @Override
                public void onResponse(LoginBean response) {
                    // Only code 200 with data counts as success, and the token returned then
                    // replaces the stored one. Any other response logs the user out, while onError
                    // leaves the stored state unchanged.
                    if (response != null && response.getCode() == 200 && response.getData() != null) {
                        SharedPreferencesUtil.setParam("login_api_token", response.getData().getApi_token());
                        MApplication.getInstance().saveUserBean(response.getData());
                    } else {
                        MApplication.getInstance().removeUserBean();
                        SharedPreferencesUtil.setParam("login_api_token", "");
                    }

                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        } else {
            MApplication.getInstance().removeUserBean();
            SharedPreferencesUtil.setParam("login_api_token", "");
        }
    }

    private void doStartActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes this screen from the back stack, so pressing back in MainActivity does
        // not return to it.
        finish();
    }

    private void preloadData() {
        getIndex();
    }

    private void getIndex() {
        // On success the response data and its ad type are cached in MApplication for later
        // screens. A null body or an error leaves those values as they were.
        HttpUtils.getInstance().post(null, "Game/getIndex_220906", new AllCallback<GameFragmentBean>(GameFragmentBean.class) {
            @Override
            public void onResponse(GameFragmentBean bean) {
                if (bean != null && bean.getData() != null) {
                    MApplication app = MApplication.getInstance();
                    app.setBdAdType(bean.getData().getAd_douyin_adtype());
                    app.setGameTabRecommendData(bean.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
