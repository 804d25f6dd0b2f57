/*
 * Signs the user in, trying one-tap phone-number login first and otherwise leaving the account and
 * password form on screen. startFunction starts the SDK environment check. A positive check styles
 * and opens the authorization page, and the token that page returns is posted to the phone-auth
 * login endpoint. The form posts to the account login endpoint instead. Both paths end in
 * startLogin, which stores the api token and user data and closes the screen on code 200.
 */
package com.ixvozo.aiwanzhu.box.activities.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LoginBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.MAuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录：本机号码一键登录，不可用时使用账号密码登录
 */
public class LoginActivity extends BaseActivity {
    /**
     * Assigned in initUI and read only when the login button is tapped.
     */
    EditText etAccount;
    EditText etPwd;

    /**
     * 一键登录
     */
    private PhoneNumberAuthHelper mAuthHelper;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_login);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("登录");
        etAccount = getID(R.id.et_account);
        etPwd = getID(R.id.et_pwd);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The checks run in order, so only the first empty field is reported. Input is not
        // trimmed, so a value made only of spaces still passes.
        getID(R.id.tv_login).setOnClickListener(v -> {
            String username = etAccount.getText().toString();
            String passwd = etPwd.getText().toString();
            if (TextUtils.isEmpty(username)) {
                ToastMessage("请输入账号！");
            } else if (TextUtils.isEmpty(passwd)) {
                ToastMessage("请输入密码！");
            } else {
                Map<String, String> datas = new HashMap<>();
                datas.put("username", username);
                datas.put("passwd", passwd);
                datas.put("device_token", "");
                datas.put("params", ToolsUtil.getMobileInfo(this));
                startLogin(datas, "Personal/login");
            }
        });
        getID(R.id.tv_register).setOnClickListener(v -> myStartActivity(RegisterActivity.class));
        getID(R.id.tv_agree).setOnClickListener(v -> getWebData("Personal/userAgreement", "用户协议"));
        getID(R.id.tv_privacy).setOnClickListener(v -> getWebData("Personal/userPrivacy", "隐私政策"));
    }

    @Override
    protected void startFunction() {
        initOneKeyLogin();
    }

    /**
     * 本机号码一键登录：环境可用时拉起授权页，否则留在账号密码登录
     */
    private void initOneKeyLogin() {
        // One listener handles both the environment-check reply and the later token reply, which
        // are told apart by their result code.
        mAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                TokenRet tokenRet = TokenRet.fromJson(s);
                // A reply that cannot be parsed is ignored, so the password form stays usable.
                if (tokenRet == null) {
                    return;
                }
                // The environment supports one-tap login: the auth page is styled before
                // getLoginToken opens it, and the token result returns to this same listener with
                // a 5000 ms limit.
                if (ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
                    new MAuthUIConfig(LoginActivity.this, mAuthHelper).configAuthPage();
                    mAuthHelper.getLoginToken(LoginActivity.this, 5000);
                } else if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    // The auth page is closed before the login request, so the response is handled
                    // with this activity back on top.
                    mAuthHelper.quitLoginPage();
                    Map<String, String> datas = new HashMap<>();
                    datas.put("access_token", tokenRet.getToken());
                    datas.put("device_token", "");
                    datas.put("params", ToolsUtil.getMobileInfo(LoginActivity.this));
                    startLogin(datas, "Personal/loginByPhoneAuth");
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // 不支持一键登录或用户选择其他方式：留在账号密码登录
                mAuthHelper.quitLoginPage();
            }
        });
        mAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        // The answer to this check arrives through the listener above, which then drives the rest
        // of one-tap login.
        mAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /**
     * 登录，成功后保存token和用户信息并返回
     */
    private void startLogin(Map<String, String> datas, String url) {
        // Used by both the password path and the one-tap path, and url chooses the endpoint. The
        // token is stored under "login_api_token" before the user bean is saved.
        HttpUtils.getInstance().postLogin(datas, url, new AllCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onResponse(LoginBean response) {
                if (response != null) {
                    // Only code 200 with data counts as success. The server message is toasted for
                    // every non-null response, success or not, and only a null response gets the
                    // fixed failure text.
                    if (response.getCode() == 200 && response.getData() != null) {
                        SharedPreferencesUtil.setParam("login_api_token", response.getData().getApi_token());
                        //保存用户数据
                        MApplication.getInstance().saveUserBean(response.getData());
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

    @Override
    protected void onDestroy() {
        // mAuthHelper stays null if startFunction never ran. Removing the listener stops late SDK
        // callbacks from reaching a destroyed activity.
        if (mAuthHelper != null) {
            mAuthHelper.setAuthListener(null);
        }
        super.onDestroy();
    }
}
