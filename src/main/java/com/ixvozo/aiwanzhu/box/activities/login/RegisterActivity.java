/*
 * Runs phone-number sign-up. A single click handler validates the form and starts one of four POST
 * requests, and each request is handled in its own AllCallback. Requesting an SMS code stores the
 * number in phone, and a 200 reply starts a one-minute countdown shown on tvGetCode. Registering
 * sends that stored number with the typed code and password, and a 200 reply starts an automatic
 * login with the same phone and passwd fields. A successful login saves the token and the user
 * data, asks AppManager to finish LoginActivity, opens MainActivity and closes this screen, while
 * the two agreement links fetch HTML for WebDataActivity.
 */
package com.ixvozo.aiwanzhu.box.activities.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.game.GameReportHelper;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.MainActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.LoginBean;
import com.ixvozo.aiwanzhu.box.common.AppManager;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ctv_agreement)
    CheckedTextView ctvAgreement;
    //用户协议
    @BindView(R.id.tv_agree)
    TextView tvUserAgreement;
    //隐私政策
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    /**
     * Created in initUI and started only when the SMS request returns code 200. It is cancelled in
     * onDestroy so that its ticks stop writing to tvGetCode once the screen is gone.
     */
    private CountDownTimer countdownTimer;
    /**
     * Filled from the account field only when the get-code branch accepts a number, not when
     * registering. registerAccount and startLogin both read this value, so the number they send is
     * the one captured at that tap.
     */
    private String phone = "";
    /**
     * Set on the register tap and kept so that startLogin can log in with the password just used
     * for the new account.
     */
    private String passwd = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_register);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("注册");

        // Runs for 60000 ms and ticks every 1000 ms. Integer division truncates the remaining
        // time, so a tick with 59400 ms left shows "59s".
        countdownTimer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Swaps the seconds label for a prompt once the minute is up, so the user can see
                // that a new code may be requested.
                tvGetCode.setText("重新获取验证码");
            }
        };
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void onDestroy() {
        // Guards against the activity being destroyed before initUI has created the timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler serves all six bound views and picks its branch by view id. Both the checkbox
     * and the read text flip the same CheckedTextView, because a CheckedTextView does not toggle
     * itself on click.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_read, R.id.tv_agree, R.id.tv_privacy, R.id.tv_register_btn, R.id.ctv_agreement})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_get_code) {
            phone = etAccount.getText().toString();
            // The checks run in order: empty first, then ToolsUtil.isMobileNum. Only a number that
            // passes both reaches the SMS request.
            if (TextUtils.isEmpty(phone)) {
                ToastMessage("请输入手机号！");
            } else if (!ToolsUtil.isMobileNum(phone)) {
                ToastMessage("请输入正确的手机号！");
            } else {
                Map<String, String> data = new HashMap<>();
                data.put("mobile", phone);
                data.put("type", "1");
                getPhoneCode(data);
            }
        } else if (view.getId() == R.id.ctv_agreement || view.getId() == R.id.tv_read) {//同意用户协议
            boolean checked = ctvAgreement.isChecked();
            ctvAgreement.setChecked(!checked);
        } else if (view.getId() == R.id.tv_agree) {
            getUserAgreement();
        } else if (view.getId() == R.id.tv_privacy) {
            getUserPrivacy();
        } else if (view.getId() == R.id.tv_register_btn) {
            String code = etCode.getText().toString();
            passwd = etPwd.getText().toString();
            // The code, the password and the agreement box are checked in that order, and the
            // first failure shows a single toast. The phone number is not read again here; the
            // stored phone field is used instead.
            if (TextUtils.isEmpty(code)) {
                ToastMessage("请输入验证码！");
            } else if (TextUtils.isEmpty(passwd)) {
                ToastMessage("请输入密码！");
            } else if (!ctvAgreement.isChecked()) {
                ToastMessage("请同意用户协议和隐私政策！");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);//手机号码
                map.put("code", code);//验证码
                map.put("passwd", passwd);//登录密码
                // Fixed values are sent unchanged to Personal/register. device_token is sent
                // empty, and params carries the output of ToolsUtil.getMobileInfo.
                map.put("reg_type", "4");
                map.put("edition_id", "0");
                map.put("platform_id", "0");
                map.put("app_id", "9");
                map.put("device_token", "");
                map.put("params", ToolsUtil.getMobileInfo(this));
                registerAccount(map);
            }
        }
    }

    /**
     * 注册
     *
     * @param data
     */
    private void registerAccount(Map<String, String> data) {
        //注册
        HttpUtils.getInstance().postLogin(data, "Personal/register", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        startLogin();
                    }
                    ToastMessage(response.getMessage());
                } else {
                    ToastMessage("注册账号失败，请稍后重试！");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }


    /**
     * 开启登录
     */
    private void startLogin() {
        //开始登陆
        Map<String, String> datas = new HashMap<>();
        // Reuses the stored phone and password, so the new account logs in without the user typing
        // them again.
        datas.put("username", phone);
        datas.put("passwd", passwd);
        datas.put("device_token", "");
        datas.put("params", ToolsUtil.getMobileInfo(this));
        HttpUtils.getInstance().postLogin(datas, "Personal/login", new AllCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onResponse(LoginBean response) {
                if (response != null) {
                    // Requires both code 200 and a data object, because the token and the user
                    // bean are read from getData().
                    if (response.getCode() == 200 && response.getData() != null) {
                        MApplication instance = MApplication.getInstance();
                        // The API token is written to shared preferences under login_api_token
                        // before the user bean is handed to MApplication.
                        SharedPreferencesUtil.setParam("login_api_token", response.getData().getApi_token());
                        //保存用户数据
                        instance.saveUserBean(response.getData());
                        // Finishes LoginActivity through AppManager, then opens MainActivity. This
                        // screen finishes a few lines later, after the report step.
                        AppManager.getInstance().finishActivity(LoginActivity.class);
                        myStartActivity(MainActivity.class);

                        /**
                         * 上报头条sdk注册事件
                         */
                        if (instance.getCoopID().equals("66")){
                            // The register event is reported only when the coop ID equals "66" and
                            // the ad type is 2. Any other combination skips reporting and goes
                            // straight to finish.
                            if (instance.getBdAdType() == 2){
                                GameReportHelper.onEventRegister("douyin", true);
                            }

                        }
                        finish();
                    }
                    // Shown for every non-null reply, so a failed login still shows the server's
                    // message.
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
     * 获取手机验证码
     *
     * @param data
     */
    private void getPhoneCode(Map<String, String> data) {
        HttpUtils.getInstance().postLogin(data, "Personal/requestSendSMS", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // A reply other than 200 leaves the label untouched and only shows the
                        // server message.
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

    /**
     * 获取用户协议
     */
    private void getUserAgreement() {
        // Posts with a null map. On code 200, getData() holds an HTML fragment that is passed as
        // the content extra, and fromPage becomes the title WebDataActivity shows.
        HttpUtils.getInstance().postLogin(null, "Personal/userAgreement", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", response.getData());
                        bundle.putString("fromPage", "用户协议");
                        myStartActivity(WebDataActivity.class, bundle);
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取用户协议失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 获取用户隐私政策
     */
    private void getUserPrivacy() {
        // Follows the same flow as getUserAgreement, but uses the privacy endpoint and the privacy
        // title.
        HttpUtils.getInstance().postLogin(null, "Personal/userPrivacy", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", response.getData());
                        bundle.putString("fromPage", "隐私政策");
                        myStartActivity(WebDataActivity.class, bundle);
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取隐私政策失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
