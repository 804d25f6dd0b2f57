/*
 * Shows a full-screen real-name verification form with name and ID fields. Submit requires both
 * fields to be non-empty, hides the keyboard and posts them to "Personal/setAuth". On code 200 it
 * writes the returned check status and the entered values into the user bean cached by
 * MApplication and saves it, then reports SUCCESS. Tapping the back area reports CANCEL. The
 * dialog never dismisses itself; the OnSubmitListener handles that.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.KeywordsUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 实名认证
 */

public class PersonalAuthDialog extends AlertDialog {

    private LinearLayout llBack;
    EditText edRealName;
    EditText edIdCard;
    private TextView btnSubmit;
    /**
     * Receives CANCEL from the back area and SUCCESS after the user bean is saved; it must be
     * non-null.
     */
    OnSubmitListener listener;

    /**
     * CANCEL is 0 and SUCCESS is 1.
     */
    public interface OnSubmitListener{
        int CANCEL=0;
        int SUCCESS=1;
        void onSubmitListener(int type);
    }

    public PersonalAuthDialog(Context context,OnSubmitListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener=listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dia_personal_auth);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        final Window window = this.getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full height plus zero dim makes the dialog cover the screen like a page, with nothing
        // behind it darkened.
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setAttributes(attrs);
        window.setDimAmount(0f);//修改背景变暗程度(0f不变暗,1f全暗)

        llBack=(LinearLayout)findViewById(R.id.ll_back);
        edRealName=(EditText)findViewById(R.id.ed_real_name);
        edIdCard=(EditText)findViewById(R.id.ed_id_card);
        btnSubmit=(TextView) findViewById(R.id.btn_submit);

        llBack.setOnClickListener(v -> listener.onSubmitListener(PersonalAuthDialog.OnSubmitListener.CANCEL));
        btnSubmit.setOnClickListener(v -> {
            String realName=edRealName.getText().toString();
            String idCard=edIdCard.getText().toString();
            // Only emptiness is checked here; any check of the ID format is left to the server.
            if(!TextUtils.isEmpty(realName)&&!TextUtils.isEmpty(idCard)){
                // Both fields are closed because either one may hold focus when submit is tapped.
                KeywordsUtils.closeKeyboard(edRealName,getContext());
                KeywordsUtils.closeKeyboard(edIdCard,getContext());

                Map<String,String> map=new HashMap<>();
                map.put("realname",realName);
                map.put("idcard",idCard);
                HttpUtils.getInstance().post(map, "Personal/setAuth", new AllCallback<BaseDataBean>(BaseDataBean.class) {
                    @Override
                    public void onResponse(BaseDataBean data) {
                        if(data!=null){
                            // The server message is shown for every non-null reply, whether it is
                            // a success or not.
                            ShowToast.showShortToast(getContext(), data.getMessage());
                            if (data.getCode() == 200) {
                                // A user bean must already be cached, because it is updated here
                                // without a null check.
                                LoginDataBean bean=MApplication.getInstance().getUserBean();
                                bean.setIs_check_real(data.getData());
                                // The fields are read again when the reply arrives, so the saved
                                // values are whatever the fields hold at that moment.
                                bean.setReal_name(edRealName.getText().toString());
                                bean.setId_card(edIdCard.getText().toString());
                                // The bean is saved before the listener runs, so the listener sees
                                // the verified state.
                                MApplication.getInstance().saveUserBean(bean);
                                listener.onSubmitListener(OnSubmitListener.SUCCESS);
                            }
                        }else {
                            // A null parse result shows a fixed retry message and reports nothing
                            // to the listener.
                            ShowToast.showShortToast(getContext(), "实名认证失败，请稍后重试");

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
            }else {
                // With either field empty no request is sent.
                ShowToast.showShortToast(getContext(),"请输入姓名和身份证号");
            }
        });
    }
}
