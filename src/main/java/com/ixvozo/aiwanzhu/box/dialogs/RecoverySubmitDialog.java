/*
 * Centered confirmation dialog for recovering one smurf account for coins. It shows the game,
 * nickname, pay amount and the coin value, which is the pay amount times 0.05. The user first
 * requests an SMS code from "Smurf/smurfRecoverCheck", and a reply starts a 60-second countdown on
 * the code button. Confirming then posts the account's suid and the typed code to
 * "Smurf/smurfRecoverDo". A code 200 reply calls the listener and closes the dialog, and any other
 * outcome re-enables the confirm button. Closing the dialog cancels the countdown.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSmurfInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RecoverySubmitDialog extends AlertDialog {
    private GameIconView imgAppIcon;
    private TextView tvAppName;
    private TextView tvSmurf;
    private TextView tvRecoveryAmount;
    private TextView tvRecoveryDesc;
    private EditText edCode;
    private TextView tvGetCode;
    private TextView tvSureBtn;
    private TextView tvCancelBtn;
    private TextView tvNotice;
    /**
     * Created in onCreate and nulled in dismiss. The null check before start keeps a late code
     * reply from restarting it.
     */
    private CountDownTimer countdownTimer;
    private OnRecoveryListener listener;
    private String notice;
    private TradeSmurfInfoBean data;
    /**
     * Taken at construction and read when the code button is tapped, to check for a bound phone
     * number.
     */
    private MApplication application = MApplication.getInstance();

    public RecoverySubmitDialog(Context context, String notice, TradeSmurfInfoBean data, OnRecoveryListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.notice = notice;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_recovery);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);// 让输入框可弹出软键盘
        window.setAttributes(lp);
        imgAppIcon = findViewById(R.id.img_app_icon);
        tvAppName = findViewById(R.id.tv_app_name);
        tvSmurf = findViewById(R.id.tv_smurf);
        tvRecoveryAmount = findViewById(R.id.tv_recovery_amount);
        tvRecoveryDesc = findViewById(R.id.tv_recovery_desc);
        edCode = findViewById(R.id.ed_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvSureBtn = findViewById(R.id.tv_sure_btn);
        tvCancelBtn = findViewById(R.id.tv_cancel_btn);
        tvNotice = findViewById(R.id.tv_notice);
        //回收所得猪猪币：充值金额的5%
        String pigAmount = String.format("%.2f", data.getPay_amount() * 0.05f);
        imgAppIcon.load(data.getApp_icon());
        tvAppName.setText(data.getApp_name());
        tvSmurf.setText(data.getSnickname());
        tvRecoveryAmount.setText(pigAmount);
        // The pay amount goes inside a red font tag, and Html.fromHtml turns the string into
        // styled text.
        tvRecoveryDesc.setText(Html.fromHtml("实际充值：<font color='#EB4F4D'>" + data.getPay_amount()
                + "元</font>（注：按实际充值金额5%回收猪猪币）"));
        // The notice is treated as HTML markup, not plain text.
        tvNotice.setText(Html.fromHtml(notice));
        //获取验证码
        tvGetCode.setOnClickListener((v) -> {
            // Only the presence of a bound phone is checked here. The code request itself posts no
            // parameters.
            if (TextUtils.isEmpty(application.getUserBean().getTell())) {
                ShowToast.showShortToast(getContext(), "请先前往个人中心绑定您的手机号码");
            } else {
                getRecoveryGetCode();
            }
        });
        //确认按钮
        tvSureBtn.setOnClickListener((v) -> {
            // The only check is that the code is non-empty. Its format is left to the server.
            if (TextUtils.isEmpty(edCode.getText().toString())) {
                ShowToast.showShortToast(getContext(), "请输入手机验证码");
            } else {
                smurfRecoverDo();
            }
        });
        //取消按钮
        tvCancelBtn.setOnClickListener((v) -> {
            dismiss();
        });
        //获取验证码倒计时
        countdownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            // Restores the red retry label and re-enables the button, ending the disabled state
            // set when the code was requested.
            public void onFinish() {
                tvGetCode.setText("重新获取验证码");
                tvGetCode.setTextColor(getContext().getResources().getColor(R.color.app_red));
                tvGetCode.setEnabled(true);
            }
        };
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before super.dismiss so its ticks stop touching this dialog's
        // views. Nulling it makes later code replies skip start.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.dismiss();
    }

    //获取回收验证码
    private void getRecoveryGetCode() {
        // Disabled while the request is in flight to block repeat taps. onError and a null reply
        // re-enable it.
        tvGetCode.setEnabled(false);
        HttpUtils.getInstance().post(null,
                "Smurf/smurfRecoverCheck",
                new AllCallback<BaseBean>(BaseBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        tvGetCode.setEnabled(true);
                    }

                    @Override
                    public void onResponse(BaseBean baseBean) {
                        // Any non-null reply shows its message and starts the countdown, whatever
                        // its code. The button then stays disabled until onFinish.
                        if (baseBean != null) {
                            ShowToast.showShortToast(getContext(), baseBean.getMessage());
                            tvGetCode.setEnabled(false);
                            tvGetCode.setTextColor(getContext().getResources().getColor(R.color.gray_999999));
                            if (countdownTimer != null) {
                                countdownTimer.start();
                            }
                        } else {
                            ShowToast.showShortToast(getContext(), "获取验证码失败，请稍后重试");
                            tvGetCode.setEnabled(true);
                        }
                    }
                });
    }

    //小号回收提交（从小号列表进入）
    private void smurfRecoverDo() {
        // Disabled while the submit is pending. Every outcome other than code 200 re-enables it.
        tvSureBtn.setEnabled(false);
        Map params = new HashMap();
        params.put("suid", data.getSuid());
        params.put("code", edCode.getText().toString());
        HttpUtils.getInstance().post(params,
                "Smurf/smurfRecoverDo",
                new AllCallback<BaseBean>(BaseBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        tvSureBtn.setEnabled(true);
                    }

                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (baseBean != null) {
                            if (200 == baseBean.getCode()) {
                                // The listener runs before dismiss. From the list dialog, this
                                // sets its refresh flag and reloads page 1.
                                listener.onSuccess();
                                ShowToast.showShortToast(getContext(), baseBean.getMessage());
                                dismiss();
                            } else {
                                ShowToast.showShortToast(getContext(), baseBean.getMessage());
                                tvSureBtn.setEnabled(true);
                            }
                        } else {
                            ShowToast.showShortToast(getContext(), "小号回收失败，请稍后重试");
                            tvSureBtn.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Callback for the opener. It is invoked only on a code 200 reply to the recovery submit.
     */
    public interface OnRecoveryListener {
        void onSuccess();
    }
}
