/*
 * Shows a centred privacy consent dialog with four buttons. Agree and exit only report AGREE or
 * EXIT to the listener passed in and do not close the dialog, so the caller decides what happens
 * next. The user-agreement and privacy buttons each post to their own endpoint with no parameters.
 * On code 200 they open WebDataActivity with the returned text under "content" and a page title
 * under "fromPage". The two request methods differ only in endpoint, title and failure message.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.login.WebDataActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;

import okhttp3.Call;

public class FlashPrivacyDialog extends AlertDialog {
    /**
     * Called directly by the agree and exit buttons, so it must be non-null before the dialog is
     * shown.
     */
    private FlashPrivacyDialog.OnClickListener listener;

    private TextView tvUserBtn,tvPrivacyBtn,tvAgreeBtn,tvExitBtn;

    /**
     * The codes passed to onClickListener are EXIT 0 and AGREE 1.
     */
    public interface OnClickListener{
        int EXIT=0;
        int AGREE=1;
        void onClickListener(int type);
    }

    public FlashPrivacyDialog(Context context, FlashPrivacyDialog.OnClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dia_flash_privacy);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Touches outside the dialog do not close it, which leaves the buttons as the way to
        // answer.
        setCanceledOnTouchOutside(false);

        tvUserBtn=(TextView)findViewById(R.id.tv_user);
        tvPrivacyBtn=(TextView)findViewById(R.id.tv_privacy);
        tvAgreeBtn=(TextView)findViewById(R.id.tv_agree);
        tvExitBtn=(TextView)findViewById(R.id.tv_exit);

        tvUserBtn.setOnClickListener(v -> getUserDataDetails());
        tvPrivacyBtn.setOnClickListener(v -> getPrivacyDetails());
        // Only the listener is called; dismissing the dialog is the caller's job.
        tvAgreeBtn.setOnClickListener(v -> listener.onClickListener(FlashPrivacyDialog.OnClickListener.AGREE));
        tvExitBtn.setOnClickListener(v -> listener.onClickListener(FlashPrivacyDialog.OnClickListener.EXIT));
    }

    private void getUserDataDetails() {
        // The request carries no parameters and goes through postLogin rather than post.
        HttpUtils.getInstance().postLogin(null, "Personal/userAgreement", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onResponse(BaseDataBean data) {
                if (data != null) {
                    if (200 == data.getCode()) {
                        // WebDataActivity reads these two extras: the server's data string as the
                        // page content and a fixed title.
                        Bundle bundle = new Bundle();
                        bundle.putString("content", data.getData());
                        bundle.putString("fromPage", "用户协议");
                        Intent intent = new Intent();
                        intent.setClass(FlashPrivacyDialog.this.getContext(), WebDataActivity.class);
                        intent.putExtras(bundle);
                        FlashPrivacyDialog.this.getContext().startActivity(intent);
                    } else {
                        // On a non-200 code the server's message is shown and no page opens.
                        ShowToast.showShortToast(FlashPrivacyDialog.this.getContext(), data.getMessage());
                    }
                } else {
                    // A null parse result shows a fixed retry message.
                    ShowToast.showShortToast(FlashPrivacyDialog.this.getContext(), "获取用户协议失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void getPrivacyDetails() {
        // Follows the same flow as getUserDataDetails, but uses the privacy endpoint and its own
        // title and failure text.
        HttpUtils.getInstance().postLogin(null, "Personal/userPrivacy", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onResponse(BaseDataBean data) {
                if (data != null) {
                    if (200 == data.getCode()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", data.getData());
                        bundle.putString("fromPage", "隐私政策");
                        Intent intent = new Intent();
                        intent.setClass(FlashPrivacyDialog.this.getContext(), WebDataActivity.class);
                        intent.putExtras(bundle);
                        FlashPrivacyDialog.this.getContext().startActivity(intent);
                    } else {
                        ShowToast.showShortToast(FlashPrivacyDialog.this.getContext(), data.getMessage());
                    }
                } else {
                    ShowToast.showShortToast(FlashPrivacyDialog.this.getContext(), "获取隐私政策失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

}
