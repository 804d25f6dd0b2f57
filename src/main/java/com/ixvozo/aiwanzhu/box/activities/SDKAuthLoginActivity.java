/*
 * Lets a game's SDK sign a user in, then hands the resulting api token and user name back to it as
 * the activity result. initUI chooses between two views: a one-tap panel when a user is already
 * signed in, or an account/phone form otherwise. initData loads the calling game's icon and name
 * from the "appid" extra. onViewClicked routes every tap, and all three login paths go through
 * startLogin, which saves the user and finishes with RESULT_OK; the close button finishes with
 * RESULT_CANCELED. A 60-second countdown starts only after an SMS code request succeeds, relabels
 * the get-code button, and is cancelled in onDestroy.
 */
package com.ixvozo.aiwanzhu.box.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.GameNameIconBean;
import com.ixvozo.aiwanzhu.box.bean.LoginBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 游戏SDK授权登录：游戏的SDK打开本页（extra "appid"），登录后把token和账号返回给游戏
 */
public class SDKAuthLoginActivity extends BaseActivity {
    // Set by SDKAuthLoginActivity_ViewBinding, which also sends the clicks to onViewClicked.
    GameIconView imgGame;
    //已登录用户快速登录
    LinearLayout llQuick;
    TextView tvUserName;
    TextView tvNickName;
    TextView tvLoginQuick;
    //账号密码、手机验证码登录
    LinearLayout llLogin;
    LinearLayout llLoginAccount;
    EditText etAccount;
    EditText etPwd;
    LinearLayout llLoginPhone;
    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    CheckedTextView ctvAgreement;

    /**
     * Created in initUI and started only from the success branch of getPhoneCode. onDestroy
     * cancels it so its ticks stop writing to tvGetCode after the activity is gone.
     */
    private CountDownTimer countdownTimer;
    /**
     * true：手机验证码登录；false：账号密码登录
     */
    private boolean isPhoneLogin = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_sdk_auth_login);
    }

    @Override
    protected void initUI() {
        // The quick panel needs both the app's signed-in flag and a cached user bean; if either is
        // missing, the account/phone form is shown instead.
        LoginDataBean userBean = MApplication.getInstance().getUserBean();
        if (MApplication.getInstance().getUserIsLogin() && userBean != null) {
            llQuick.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            tvUserName.setText(userBean.getUser_name());
            tvNickName.setText(userBean.getNick_name());
        } else {
            llQuick.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
        }
        // Runs 60,000 ms with a 1,000 ms interval. onTick gets the remaining milliseconds and
        // integer-divides them, so 42,300 ms left shows "42s"; at the end the label switches to
        // the retry text.
        countdownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取验证码");
            }
        };
    }

    @Override
    protected void initData() {
        // With no appid, no request is made and the game header stays as inflated; login itself
        // does not depend on it.
        String appid = getIntent().getStringExtra("appid");
        if (TextUtils.isEmpty(appid)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("appid", appid);
        // The header changes only for a 200 code with data. Other codes, a null response and
        // network errors all leave it as it was.
        HttpUtils.getInstance().postLogin(map, "Game/getGameNameIcon", new AllCallback<GameNameIconBean>(GameNameIconBean.class) {
            @Override
            public void onResponse(GameNameIconBean response) {
                if (response != null && response.getCode() == 200 && response.getData() != null) {
                    imgGame.load(response.getData().getIcon());
                    imgGame.setDesc(response.getData().getName());
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Branch order matters. Close, the agreement toggle, the two document links, form switching
     * and code requests are all handled before the agreement check, so only the quick-login and
     * login buttons require the checkbox to be ticked.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_title_close) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.ctv_agreement) {
            // A CheckedTextView does not flip its own state on click, so the toggle is done by
            // hand.
            ctvAgreement.setChecked(!ctvAgreement.isChecked());
        } else if (id == R.id.tv_agree) {
            getWebData("Personal/userAgreement", "用户协议");
        } else if (id == R.id.tv_privacy) {
            getWebData("Personal/userPrivacy", "隐私政策");
        } else if (id == R.id.tv_login_account) {
            showLoginForm(false);
        } else if (id == R.id.tv_login_phone || id == R.id.tv_forget_pwd) {
            //忘记密码时使用手机验证码登录
            showLoginForm(true);
        } else if (id == R.id.tv_get_code) {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastMessage("请输入手机号！");
            } else if (!ToolsUtil.isMobileNum(phone)) {
                ToastMessage("请输入正确的手机号！");
            } else {
                // A code is requested only after the number is non-empty and passes
                // ToolsUtil.isMobileNum.
                getPhoneCode(phone);
            }
        } else if (!ctvAgreement.isChecked()) {
            ToastMessage("请同意用户协议和隐私政策！");
        } else if (id == R.id.tv_login_quick) {
            // Quick login re-authenticates with the cached api token instead of credentials.
            // device_token is sent empty, and params carries the string from
            // ToolsUtil.getMobileInfo.
            Map<String, String> map = new HashMap<>();
            map.put("api_token", MApplication.getInstance().getUserBean().getApi_token());
            map.put("device_token", "");
            map.put("params", ToolsUtil.getMobileInfo(this));
            startLogin(map, "Personal/loginByToken");
        } else if (id == R.id.tv_login) {
            Map<String, String> map = new HashMap<>();
            // isPhoneLogin decides which two fields are checked and sent, and which endpoint is
            // called below. It changes only through showLoginForm. Here the phone number is only
            // checked for being non-empty, not passed through isMobileNum.
            if (isPhoneLogin) {
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage("请输入手机号！");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastMessage("请输入验证码！");
                    return;
                }
                map.put("mobile", phone);
                map.put("code", code);
            } else {
                String account = etAccount.getText().toString();
                String passwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastMessage("请输入账号！");
                    return;
                } else if (TextUtils.isEmpty(passwd)) {
                    ToastMessage("请输入密码！");
                    return;
                }
                map.put("username", account);
                map.put("passwd", passwd);
            }
            map.put("device_token", "");
            map.put("params", ToolsUtil.getMobileInfo(this));
            startLogin(map, isPhoneLogin ? "Personal/loginBySMS" : "Personal/login");
        }
    }

    /**
     * 显示账号密码或手机验证码登录
     */
    private void showLoginForm(boolean phone) {
        // Also hides the quick panel. Nothing later shows it again, so once the user switches
        // forms the one-tap option is gone for this screen.
        isPhoneLogin = phone;
        llQuick.setVisibility(View.GONE);
        llLogin.setVisibility(View.VISIBLE);
        llLoginPhone.setVisibility(phone ? View.VISIBLE : View.GONE);
        llLoginAccount.setVisibility(phone ? View.GONE : View.VISIBLE);
    }

    /**
     * 登录，成功后保存用户并把token和账号返回给游戏
     */
    private void startLogin(Map<String, String> map, String url) {
        // On a 200 response with data, the token goes to preferences under "login_api_token" and
        // the user bean is cached in the application before setResult and finish. The server
        // message is toasted for every non-null response, success included.
        HttpUtils.getInstance().postLogin(map, url, new AllCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onResponse(LoginBean response) {
                if (response != null) {
                    if (response.getCode() == 200 && response.getData() != null) {
                        LoginDataBean user = response.getData();
                        SharedPreferencesUtil.setParam("login_api_token", user.getApi_token());
                        MApplication.getInstance().saveUserBean(user);
                        Intent intent = new Intent();
                        intent.putExtra("api_token", user.getApi_token());
                        intent.putExtra("user_name", user.getUser_name());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    ToastMessage(response.getMessage());
                } else {
                    ToastMessage("登录失败，请稍后重试！");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 获取登录验证码
     */
    private void getPhoneCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "2");
        HttpUtils.getInstance().postLogin(map, "Personal/requestSendSMS", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    // The countdown starts only on a 200 code; the server message is shown either
                    // way.
                    if (200 == response.getCode()) {
                        countdownTimer.start();
                    }
                    ToastMessage(response.getMessage());
                } else {
                    ToastMessage("获取验证码失败，请稍后重试！");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

}
